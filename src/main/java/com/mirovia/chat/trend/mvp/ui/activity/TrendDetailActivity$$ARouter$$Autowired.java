/*
 * Copies the launch Intent's "id", "group_name" and "type" values into a TrendDetailActivity's
 * fields when the router injects it. Each field keeps its current value if the key is absent.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrendDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrendDetailActivity substitute = (TrendDetailActivity)target;
    substitute.feed_id = substitute.getIntent().getExtras() == null ? substitute.feed_id : substitute.getIntent().getExtras().getString("id", substitute.feed_id);
    substitute.groupName = substitute.getIntent().getExtras() == null ? substitute.groupName : substitute.getIntent().getExtras().getString("group_name", substitute.groupName);
    // getIntExtra returns the default when the Intent has no extras, so this line needs no null
    // check on the bundle.
    substitute.subjectType = substitute.getIntent().getIntExtra("type", substitute.subjectType);
  }
}
