/*
 * Copies the launching Intent's extras into the appoint activity's package-visible fields:
 * "group_id" into mGroupId, "role" into mSelfRole and "type" into mAppointRole. If the Intent has
 * no extras, or a key is missing, the field keeps the value it already held.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupMembersAppointActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupMembersAppointActivity substitute = (GroupMembersAppointActivity)target;
    // The same null check on getExtras() guards each of the three reads.
    substitute.mGroupId = substitute.getIntent().getExtras() == null ? substitute.mGroupId : substitute.getIntent().getExtras().getString("group_id", substitute.mGroupId);
    substitute.mSelfRole = substitute.getIntent().getExtras() == null ? substitute.mSelfRole : substitute.getIntent().getExtras().getString("role", substitute.mSelfRole);
    substitute.mAppointRole = substitute.getIntent().getExtras() == null ? substitute.mAppointRole : substitute.getIntent().getExtras().getString("type", substitute.mAppointRole);
  }
}
