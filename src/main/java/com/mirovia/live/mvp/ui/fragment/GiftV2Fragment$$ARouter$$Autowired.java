/*
 * Copies the fragment's arguments Bundle into GiftV2Fragment fields when inject is called with
 * that fragment. A key that is absent gives the Bundle default of false, 0 or null. getArguments
 * must not be null, or the first read throws.
 */
package com.mirovia.live.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GiftV2Fragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GiftV2Fragment substitute = (GiftV2Fragment)target;
    // Some Bundle keys differ from the field names: "hideSendGift" fills isHideSendGift, "type"
    // fills mConversationType, "id" fills mRoomId and "face_url" fills mOwnerAvatar.
    substitute.isDarkMode = substitute.getArguments().getBoolean("isDarkMode");
    substitute.isOnlyGift = substitute.getArguments().getBoolean("isOnlyGift");
    substitute.enableGiftCombo = substitute.getArguments().getBoolean("enableGiftCombo");
    substitute.isHideSendGift = substitute.getArguments().getBoolean("hideSendGift");
    substitute.mConversationType = substitute.getArguments().getInt("type");
    substitute.mAction = substitute.getArguments().getInt("action");
    substitute.mRoomId = substitute.getArguments().getString("id");
    substitute.mOwnerName = substitute.getArguments().getString("name");
    substitute.mOwnerAvatar = substitute.getArguments().getString("face_url");
  }
}
