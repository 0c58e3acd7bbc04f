/*
 * Copies launch extras into LiveRoomInviteDialogActivity's fields: five strings from the intent's
 * Bundle under "id", "user_id", "face_url", "title" and "text", and an int under "number". Each
 * read falls back to the field's current value, so an absent key leaves the field unchanged.
 */
package com.mirovia.live.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveRoomInviteDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveRoomInviteDialogActivity substitute = (LiveRoomInviteDialogActivity)target;
    // The getExtras() null check avoids calling getString on a missing Bundle. The int read below
    // needs no check because getIntExtra returns the default on its own.
    substitute.mRoomId = substitute.getIntent().getExtras() == null ? substitute.mRoomId : substitute.getIntent().getExtras().getString("id", substitute.mRoomId);
    substitute.mUserId = substitute.getIntent().getExtras() == null ? substitute.mUserId : substitute.getIntent().getExtras().getString("user_id", substitute.mUserId);
    substitute.mOnlineCnt = substitute.getIntent().getIntExtra("number", substitute.mOnlineCnt);
    substitute.mUserAvatar = substitute.getIntent().getExtras() == null ? substitute.mUserAvatar : substitute.getIntent().getExtras().getString("face_url", substitute.mUserAvatar);
    substitute.mTitle = substitute.getIntent().getExtras() == null ? substitute.mTitle : substitute.getIntent().getExtras().getString("title", substitute.mTitle);
    substitute.mRoomTopic = substitute.getIntent().getExtras() == null ? substitute.mRoomTopic : substitute.getIntent().getExtras().getString("text", substitute.mRoomTopic);
  }
}
