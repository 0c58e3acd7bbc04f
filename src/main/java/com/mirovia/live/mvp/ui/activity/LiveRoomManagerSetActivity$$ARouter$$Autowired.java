/*
 * Copies the room id and the admin list from the launching Intent into the manager-settings
 * activity's fields.
 */
package com.mirovia.live.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class LiveRoomManagerSetActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveRoomManagerSetActivity substitute = (LiveRoomManagerSetActivity)target;
    substitute.mRoomId = substitute.getIntent().getExtras() == null ? substitute.mRoomId : substitute.getIntent().getExtras().getString("id", substitute.mRoomId);
    // Unlike the id, the list is assigned directly and becomes null when the "list" extra is
    // absent. The activity replaces a null list with an empty one.
    substitute.mManagers = (ArrayList<com.mirovia.uikit.chat.base.entity.RoomAdmin>)substitute.getIntent().getSerializableExtra("list");
  }
}
