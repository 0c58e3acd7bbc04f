/*
 * Copies four string extras from the popup activity's launch intent into its router-annotated
 * fields when ARouter injects the activity.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VoiceMatchPopupActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the target is any other type, so this injector only
    // works for VoiceMatchPopupActivity.
    VoiceMatchPopupActivity substitute = (VoiceMatchPopupActivity)target;
    // The extra is named "type" but fills mTime. With no extras at all, or with the key absent,
    // the field keeps its current value because that value is passed as the default.
    substitute.mTime = substitute.getIntent().getExtras() == null ? substitute.mTime : substitute.getIntent().getExtras().getString("type", substitute.mTime);
    substitute.mAction = substitute.getIntent().getExtras() == null ? substitute.mAction : substitute.getIntent().getExtras().getString("action", substitute.mAction);
    // For example, extras holding only user_id "42" set toUserId to "42" and leave the other three
    // fields as they were.
    substitute.toUserId = substitute.getIntent().getExtras() == null ? substitute.toUserId : substitute.getIntent().getExtras().getString("user_id", substitute.toUserId);
    substitute.toUserName = substitute.getIntent().getExtras() == null ? substitute.toUserName : substitute.getIntent().getExtras().getString("nickname", substitute.toUserName);
  }
}
