/*
 * Copies the "group_id", "name" and "face_url" intent extras into mGroupId, mGroupName and
 * mGroupAvatar of the target GroupInfoActivity when ARouter injects it. If the intent has no
 * extras bundle, or a key is absent, the field keeps the value it already had.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupInfoActivity substitute = (GroupInfoActivity)target;
    // getExtras() is read once for the null check and again for the lookup, and the current field
    // value is the default in both cases.
    substitute.mGroupId = substitute.getIntent().getExtras() == null ? substitute.mGroupId : substitute.getIntent().getExtras().getString("group_id", substitute.mGroupId);
    substitute.mGroupName = substitute.getIntent().getExtras() == null ? substitute.mGroupName : substitute.getIntent().getExtras().getString("name", substitute.mGroupName);
    substitute.mGroupAvatar = substitute.getIntent().getExtras() == null ? substitute.mGroupAvatar : substitute.getIntent().getExtras().getString("face_url", substitute.mGroupAvatar);
  }
}
