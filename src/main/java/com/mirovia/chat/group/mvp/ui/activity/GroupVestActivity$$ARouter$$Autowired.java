/*
 * Runs when the activity calls ARouter's inject; it looks up the SerializationService and then
 * copies the extra into mVest, falling back to the value the field already holds.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the intent extra "name" (the group vest) into the activity; a missing extra leaves the field as it is.
 */
public class GroupVestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupVestActivity substitute = (GroupVestActivity)target;
    // The key here is name, not vest, and mVest must stay non-private for this assignment to
    // compile.
    substitute.mVest = substitute.getIntent().getExtras() == null ? substitute.mVest : substitute.getIntent().getExtras().getString("name", substitute.mVest);
  }
}
