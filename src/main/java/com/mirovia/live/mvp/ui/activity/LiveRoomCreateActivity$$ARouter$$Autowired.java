/*
 * Fills LiveRoomCreateActivity's theme list from its launch intent. It looks up the router's
 * SerializationService and uses it to parse the JSON string extra "list" into a List of
 * LiveRoomTheme.
 */
package com.mirovia.live.mvp.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mirovia.live.mvp.model.entity.LiveRoomTheme;

import java.util.List;

public class LiveRoomCreateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveRoomCreateActivity substitute = (LiveRoomCreateActivity)target;
    // With no serializer nothing can be parsed, so injection stops after the log and mThemeList
    // keeps its prior value, normally null.
    if (null == serializationService) {
      Log.e("ARouter::", "You want automatic inject the field 'mThemeList' in class 'LiveRoomCreateActivity' , then you should implement 'SerializationService' to support object auto inject!");
      return;
    }

    // The anonymous TypeWrapper subclass keeps the List<LiveRoomTheme> element type available at
    // runtime for the parser.
    substitute.mThemeList = serializationService.parseObject(substitute.getIntent().getStringExtra("list"), new TypeWrapper<List<LiveRoomTheme>>(){}.getType());
  }
}
