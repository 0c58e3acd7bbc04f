/*
 * Copies the "password" and "isOpen" extras of the launching Intent into the matching @Autowired
 * fields of a VerifyPasswordActivity. When an extra is absent, the field keeps its current value.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VerifyPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VerifyPasswordActivity substitute = (VerifyPasswordActivity)target;
    // getExtras() returns null when the Intent carries no extras, so that case keeps the existing
    // password instead of calling getString on a null Bundle.
    substitute.password = substitute.getIntent().getExtras() == null ? substitute.password : substitute.getIntent().getExtras().getString("password", substitute.password);
    substitute.isOpen = substitute.getIntent().getBooleanExtra("isOpen", substitute.isOpen);
  }
}
