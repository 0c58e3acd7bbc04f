/*
 * Copies the launch extras of a ReportActivity intent into its fields. Each extra falls back to
 * the field's current value when it is absent, so a missing key leaves the default in place. The
 * integer and boolean extras are read straight from the intent. The string extras are read only
 * when the intent has an extras bundle.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    // getIntExtra returns the supplied default when the key is missing, so an absent "type" keeps
    // mType as it was.
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    substitute.mLevel = substitute.getIntent().getIntExtra("level", substitute.mLevel);
    // getExtras() can be null, so without this check getString would be called on null. In that
    // case the field keeps its value.
    substitute.mUserId = substitute.getIntent().getExtras() == null ? substitute.mUserId : substitute.getIntent().getExtras().getString("user_id", substitute.mUserId);
    substitute.mFeedId = substitute.getIntent().getExtras() == null ? substitute.mFeedId : substitute.getIntent().getExtras().getString("id", substitute.mFeedId);
    substitute.mResourceId = substitute.getIntent().getExtras() == null ? substitute.mResourceId : substitute.getIntent().getExtras().getString("resourceId", substitute.mResourceId);
    // The key is "isChat" because the field's annotation gives no name.
    substitute.isChat = substitute.getIntent().getBooleanExtra("isChat", substitute.isChat);
  }
}
