/*
 * Fills a MainActivity's routing fields from the intent it currently holds. Every field keeps its
 * earlier value when its extra is absent, so inject can run more than once without clearing data.
 */
package com.mirovia.chat.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the /app/main extras into MainActivity fields: "action" (1 opens the page in "object")
 * and "object" (the page URL). A missing extra leaves the field's current value.
 */
public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainActivity substitute = (MainActivity)target;
    // The current field value is the default, so a missing "action" keeps what the activity
    // already had.
    substitute.mAction = substitute.getIntent().getIntExtra("action", substitute.mAction);
    // getExtras() can return null, so it is checked before getString is called on it.
    substitute.mJumpData = substitute.getIntent().getExtras() == null ? substitute.mJumpData : substitute.getIntent().getExtras().getString("object", substitute.mJumpData);
  }
}
