/*
 * Fills GroupJoinFragmentDialog.mGroupId from the fragment's arguments when
 * ARouter.getInstance().inject is called on the dialog, which the dialog does in onCreate. It
 * writes the package-private field directly, which works because it sits in the same package.
 */
package com.mirovia.chat.group.mvp.ui.popup;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the argument "group_id" into the dialog. getArguments() must be non-null, or this throws.
 */
public class GroupJoinFragmentDialog$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupJoinFragmentDialog substitute = (GroupJoinFragmentDialog)target;
    // A missing key yields null, and that null becomes the group id sent with every request.
    substitute.mGroupId = substitute.getArguments().getString("group_id");
  }
}
