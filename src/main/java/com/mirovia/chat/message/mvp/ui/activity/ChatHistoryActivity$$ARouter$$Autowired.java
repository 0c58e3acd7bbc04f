/*
 * Copies the user_id and nickname intent extras into a ChatHistoryActivity's mUserId and mUserName
 * when ARouter injects it. If the intent has no extras bundle, or a key is missing, each field
 * keeps the value it already held.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatHistoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a ChatHistoryActivity, or this cast throws ClassCastException.
    ChatHistoryActivity substitute = (ChatHistoryActivity)target;
    substitute.mUserId = substitute.getIntent().getExtras() == null ? substitute.mUserId : substitute.getIntent().getExtras().getString("user_id", substitute.mUserId);
    substitute.mUserName = substitute.getIntent().getExtras() == null ? substitute.mUserName : substitute.getIntent().getExtras().getString("nickname", substitute.mUserName);
  }
}
