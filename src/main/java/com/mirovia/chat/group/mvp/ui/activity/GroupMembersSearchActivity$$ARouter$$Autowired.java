/*
 * Copies intent extras into the search activity's group id, own role and appointed role fields
 * under the keys "group_id", "role" and "text".
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupMembersSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupMembersSearchActivity substitute = (GroupMembersSearchActivity)target;
    // The field's current value is both the fallback when there is no extras bundle and the
    // getString default, so a missing key leaves the field unchanged.
    substitute.mGroupId = substitute.getIntent().getExtras() == null ? substitute.mGroupId : substitute.getIntent().getExtras().getString("group_id", substitute.mGroupId);
    substitute.mSelfRole = substitute.getIntent().getExtras() == null ? substitute.mSelfRole : substitute.getIntent().getExtras().getString("role", substitute.mSelfRole);
    substitute.mAppointRole = substitute.getIntent().getExtras() == null ? substitute.mAppointRole : substitute.getIntent().getExtras().getString("text", substitute.mAppointRole);
  }
}
