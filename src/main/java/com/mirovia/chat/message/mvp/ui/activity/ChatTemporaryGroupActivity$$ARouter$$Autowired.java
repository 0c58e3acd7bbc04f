/*
 * Copies the group_id, name and face_url intent extras into a ChatTemporaryGroupActivity's
 * mGroupId, mGroupName and mGroupAvatar when ARouter injects it. If the intent has no extras
 * bundle, or a key is missing, each field keeps the value it already held.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatTemporaryGroupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ChatTemporaryGroupActivity, or this cast throws ClassCastException.
    ChatTemporaryGroupActivity substitute = (ChatTemporaryGroupActivity)target;
    substitute.mGroupId = substitute.getIntent().getExtras() == null ? substitute.mGroupId : substitute.getIntent().getExtras().getString("group_id", substitute.mGroupId);
    substitute.mGroupName = substitute.getIntent().getExtras() == null ? substitute.mGroupName : substitute.getIntent().getExtras().getString("name", substitute.mGroupName);
    substitute.mGroupAvatar = substitute.getIntent().getExtras() == null ? substitute.mGroupAvatar : substitute.getIntent().getExtras().getString("face_url", substitute.mGroupAvatar);
  }
}
