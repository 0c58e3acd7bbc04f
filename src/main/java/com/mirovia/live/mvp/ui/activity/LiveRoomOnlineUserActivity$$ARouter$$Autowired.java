/*
 * Copies intent extras into a LiveRoomOnlineUserActivity. The int extra "action" goes to mAction
 * and the string extra "id" goes to mRoomId, and each field keeps its current value when its extra
 * is absent.
 */
package com.mirovia.live.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveRoomOnlineUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveRoomOnlineUserActivity substitute = (LiveRoomOnlineUserActivity)target;
    substitute.mAction = substitute.getIntent().getIntExtra("action", substitute.mAction);
    // Checking the extras bundle for null first means an intent without one leaves mRoomId
    // unchanged.
    substitute.mRoomId = substitute.getIntent().getExtras() == null ? substitute.mRoomId : substitute.getIntent().getExtras().getString("id", substitute.mRoomId);
  }
}
