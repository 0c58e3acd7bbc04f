/*
 * Copies the "group_id" and "role" string extras from the launching intent of a
 * GroupAppointActivity into its mGroupId and mSelfRole fields. These are the fields that the
 * activity's @Autowired annotations name.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupAppointActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupAppointActivity substitute = (GroupAppointActivity)target;
    // When the intent has no extras bundle, the field is left as it is. getString with a default
    // also returns the field's current value when the key is absent, so a missing key never clears
    // an existing value.
    substitute.mGroupId = substitute.getIntent().getExtras() == null ? substitute.mGroupId : substitute.getIntent().getExtras().getString("group_id", substitute.mGroupId);
    substitute.mSelfRole = substitute.getIntent().getExtras() == null ? substitute.mSelfRole : substitute.getIntent().getExtras().getString("role", substitute.mSelfRole);
  }
}
