/*
 * Runs when the activity calls ARouter's inject. The SerializationService is looked up first, and
 * then the string extra is read with the field's current value as its default.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the intent extra "group_id" into the activity; a missing extra leaves the field as it is.
 */
public class ForbiddenRosterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ForbiddenRosterActivity substitute = (ForbiddenRosterActivity)target;
    // mGroupId must not be private, because this separate class writes it directly.
    substitute.mGroupId = substitute.getIntent().getExtras() == null ? substitute.mGroupId : substitute.getIntent().getExtras().getString("group_id", substitute.mGroupId);
  }
}
