/*
 * Injects the "phone" and "pwd" intent extras into a CompleteInfoActivity's fields, leaving each
 * field unchanged when the intent carries no extras.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CompleteInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CompleteInfoActivity substitute = (CompleteInfoActivity)target;
    // The default argument keeps the field's current value when this key is absent.
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
    substitute.pwd = substitute.getIntent().getExtras() == null ? substitute.pwd : substitute.getIntent().getExtras().getString("pwd", substitute.pwd);
  }
}
