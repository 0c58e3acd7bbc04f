/*
 * Fills GroupMembersActivity's mGroupId and mSelfRole from the launching intent's "group_id" and
 * "type" extras. When the intent has no extras, or a key is missing, the field keeps its current
 * value. It has to run before initData if initData is to see these values.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupMembersActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupMembersActivity substitute = (GroupMembersActivity)target;
    substitute.mGroupId = substitute.getIntent().getExtras() == null ? substitute.mGroupId : substitute.getIntent().getExtras().getString("group_id", substitute.mGroupId);

    substitute.mSelfRole = substitute.getIntent().getExtras() == null ? substitute.mSelfRole : substitute.getIntent().getExtras().getString("type", substitute.mSelfRole);
  }
}
