/*
 * Fills the manage screen's routed fields from the Intent that launched it. inject casts the
 * target to GroupMembersManageActivity and reads each extra by key, passing the field's current
 * value as the default so that a missing extra leaves the field unchanged.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupMembersManageActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        GroupMembersManageActivity substitute = (GroupMembersManageActivity)target;
        substitute.mAction = substitute.getIntent().getIntExtra("action", substitute.mAction);
        // String extras first check getExtras() for null, because calling getString on a null
        // Bundle would throw. Int extras go through getIntExtra, which already falls back to the
        // default when the Intent has no extras.
        substitute.mGroupId = (substitute.getIntent().getExtras() == null ? substitute.mGroupId : substitute.getIntent().getExtras().getString("group_id", substitute.mGroupId));
        substitute.mSelfRole = (substitute.getIntent().getExtras() == null ? substitute.mSelfRole : substitute.getIntent().getExtras().getString("role", substitute.mSelfRole));
        substitute.mRoomId = (substitute.getIntent().getExtras() == null ? substitute.mRoomId : substitute.getIntent().getExtras().getString("id", substitute.mRoomId));
        substitute.mSeatNum = substitute.getIntent().getIntExtra("position", substitute.mSeatNum);
    }
}
