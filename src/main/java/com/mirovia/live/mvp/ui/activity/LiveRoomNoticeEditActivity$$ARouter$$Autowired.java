/*
 * Copies the room id and the current notice text from the launching Intent's extras into the
 * notice-edit activity. Each field keeps its existing value when the bundle is null or the key is
 * missing.
 */
package com.mirovia.live.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveRoomNoticeEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveRoomNoticeEditActivity substitute = (LiveRoomNoticeEditActivity)target;
    substitute.mRoomId = substitute.getIntent().getExtras() == null ? substitute.mRoomId : substitute.getIntent().getExtras().getString("id", substitute.mRoomId);
    // The notice is read from the "text" key, the same key the edit screen uses for its result.
    substitute.mNotice = substitute.getIntent().getExtras() == null ? substitute.mNotice : substitute.getIntent().getExtras().getString("text", substitute.mNotice);
  }
}
