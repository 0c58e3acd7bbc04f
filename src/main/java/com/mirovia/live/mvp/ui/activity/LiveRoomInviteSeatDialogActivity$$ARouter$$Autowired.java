/*
 * Copies the launching Intent's extras into the invite-seat activity's fields: room id, user id,
 * nickname, avatar URL, seat index and seat type. When the extras bundle is null or a key is
 * absent, each field keeps the value it already had.
 */
package com.mirovia.live.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveRoomInviteSeatDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveRoomInviteSeatDialogActivity substitute = (LiveRoomInviteSeatDialogActivity)target;
    // Each String read first checks getExtras() for null, because there is no bundle to read from
    // when the Intent carries no extras.
    substitute.mRoomId = substitute.getIntent().getExtras() == null ? substitute.mRoomId : substitute.getIntent().getExtras().getString("id", substitute.mRoomId);
    substitute.mUserId = substitute.getIntent().getExtras() == null ? substitute.mUserId : substitute.getIntent().getExtras().getString("user_id", substitute.mUserId);
    substitute.mUserName = substitute.getIntent().getExtras() == null ? substitute.mUserName : substitute.getIntent().getExtras().getString("nickname", substitute.mUserName);
    substitute.mUserAvatar = substitute.getIntent().getExtras() == null ? substitute.mUserAvatar : substitute.getIntent().getExtras().getString("face_url", substitute.mUserAvatar);
    // getIntExtra handles a missing bundle itself, so no null check is needed, and it falls back
    // to the current mSeatNum.
    substitute.mSeatNum = substitute.getIntent().getIntExtra("index", substitute.mSeatNum);
    substitute.mSeatType = substitute.getIntent().getExtras() == null ? substitute.mSeatType : substitute.getIntent().getExtras().getString("type", substitute.mSeatType);
  }
}
