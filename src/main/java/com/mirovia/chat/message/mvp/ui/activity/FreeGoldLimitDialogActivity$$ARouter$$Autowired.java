/*
 * Copies the intent extras "text" and "pageFrom" into the activity's mTips and mPageFrom when
 * ARouter injects it.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FreeGoldLimitDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FreeGoldLimitDialogActivity substitute = (FreeGoldLimitDialogActivity)target;
    // When the extras bundle is null or a key is absent, the field keeps its current value,
    // because that value is passed as the default.
    substitute.mTips = substitute.getIntent().getExtras() == null ? substitute.mTips : substitute.getIntent().getExtras().getString("text", substitute.mTips);
    substitute.mPageFrom = substitute.getIntent().getExtras() == null ? substitute.mPageFrom : substitute.getIntent().getExtras().getString("pageFrom", substitute.mPageFrom);
  }
}
