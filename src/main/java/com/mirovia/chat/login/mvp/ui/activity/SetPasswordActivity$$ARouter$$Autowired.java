/*
 * Fills SetPasswordActivity's isComplete from the boolean extra "is_real" and its phone from the
 * "phone" extra, each keeping its current value when absent. SetPasswordActivity runs it through
 * ARouter.inject before it sets up its views.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SetPasswordActivity substitute = (SetPasswordActivity)target;
    substitute.isComplete = substitute.getIntent().getBooleanExtra("is_real", substitute.isComplete);
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
  }
}
