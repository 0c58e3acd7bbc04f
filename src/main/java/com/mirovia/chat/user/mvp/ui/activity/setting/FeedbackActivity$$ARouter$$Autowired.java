/*
 * Copies route extras from the launching Intent into FeedbackActivity's package-level fields when
 * ARouter injects that activity. Each field is passed as its own default, so a missing key leaves
 * the value unchanged. String fields are read from the extras Bundle only when it is non-null,
 * while the int fields use getIntExtra directly.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeedbackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeedbackActivity substitute = (FeedbackActivity)target;
    substitute.mAction = substitute.getIntent().getExtras() == null ? substitute.mAction : substitute.getIntent().getExtras().getString("action", substitute.mAction);
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType);
    substitute.mLevel = substitute.getIntent().getIntExtra("level", substitute.mLevel);
    substitute.mUserId = substitute.getIntent().getExtras() == null ? substitute.mUserId : substitute.getIntent().getExtras().getString("user_id", substitute.mUserId);
    // The "id" key fills mFeedId and "user_id" fills mUserId, so callers must put extras under
    // exactly these names.
    substitute.mFeedId = substitute.getIntent().getExtras() == null ? substitute.mFeedId : substitute.getIntent().getExtras().getString("id", substitute.mFeedId);
    substitute.mResourceId = substitute.getIntent().getExtras() == null ? substitute.mResourceId : substitute.getIntent().getExtras().getString("resourceId", substitute.mResourceId);
  }
}
