/*
 * ARouter injector that copies routing extras from CharmLevelActivity's intent into its four
 * @Autowired string fields.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CharmLevelActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // SerializationService is looked up from ARouter on each inject; the string fields below are
    // read directly from the extras without it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CharmLevelActivity substitute = (CharmLevelActivity)target;
    // With no extras at all, or with a missing key, each field keeps the value it already had,
    // because getString falls back to that value as its default.
    substitute.mNickname = substitute.getIntent().getExtras() == null ? substitute.mNickname : substitute.getIntent().getExtras().getString("nickname", substitute.mNickname);
    substitute.mUserId = substitute.getIntent().getExtras() == null ? substitute.mUserId : substitute.getIntent().getExtras().getString("user_id", substitute.mUserId);
    substitute.mMeili = substitute.getIntent().getExtras() == null ? substitute.mMeili : substitute.getIntent().getExtras().getString("meili", substitute.mMeili);
    substitute.mMeiliRemain = substitute.getIntent().getExtras() == null ? substitute.mMeiliRemain : substitute.getIntent().getExtras().getString("meili_remain", substitute.mMeiliRemain);
  }
}
