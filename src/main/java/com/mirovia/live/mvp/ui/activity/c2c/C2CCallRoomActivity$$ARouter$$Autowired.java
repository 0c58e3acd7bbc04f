/*
 * Fills a C2CCallRoomActivity's fields from its launch intent: "action" goes to callState,
 * "object" to mCallRoomInfo and "pageFrom" to from. Each string field keeps its current value when
 * the intent has no extras bundle or lacks that key.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;

public class C2CCallRoomActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    C2CCallRoomActivity substitute = (C2CCallRoomActivity)target;
    substitute.callState = substitute.getIntent().getExtras() == null ? substitute.callState : substitute.getIntent().getExtras().getString("action", substitute.callState);
    // No fallback applies here, so a missing "object" extra leaves mCallRoomInfo null.
    substitute.mCallRoomInfo = (CallRoomInfo) substitute.getIntent().getSerializableExtra("object");
    substitute.from = substitute.getIntent().getExtras() == null ? substitute.from : substitute.getIntent().getExtras().getString("pageFrom", substitute.from);
  }
}
