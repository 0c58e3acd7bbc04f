/*
 * Fills FragmentDialogActivity's fields from its launching Intent for ARouter. dialogPath comes
 * from the extras key dialogPath and keeps its current value when there are no extras or no such
 * key. The three Intent fields come from the parcelable extras intentData, object and
 * intentStartData, and each is left null when its extra is absent.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.content.Intent;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FragmentDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FragmentDialogActivity substitute = (FragmentDialogActivity)target;
    // getString with a default returns the existing dialogPath when the key is missing, so a null
    // extras bundle and a missing key end the same way.
    substitute.dialogPath = substitute.getIntent().getExtras() == null ? substitute.dialogPath : substitute.getIntent().getExtras().getString("dialogPath", substitute.dialogPath);
    substitute.data = (Intent) substitute.getIntent().getParcelableExtra("intentData");
    substitute.webData = (Intent) substitute.getIntent().getParcelableExtra("object");
    substitute.startData = (Intent) substitute.getIntent().getParcelableExtra("intentStartData");
  }
}
