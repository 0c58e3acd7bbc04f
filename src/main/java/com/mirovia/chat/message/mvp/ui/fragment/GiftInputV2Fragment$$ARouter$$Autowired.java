/*
 * Copies a GiftInputV2Fragment's arguments into its fields: four flags, the conversation type and
 * action, and the conversation id, name and avatar. inject must run after the arguments are set,
 * and it also fetches the router's serialization service before reading them.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GiftInputV2Fragment$$ARouter$$Autowired implements ISyringe {
   private SerializationService serializationService;

   public void inject(Object target) {
      this.serializationService = (SerializationService)ARouter.getInstance().navigation(SerializationService.class);
      GiftInputV2Fragment substitute = (GiftInputV2Fragment)target;
      // Missing keys take Bundle defaults: false for the flags, 0 for type and action, null for
      // the strings. The flag read here comes from the "hideSendGift" key, not "isHideSendGift".
      substitute.isDarkMode = substitute.getArguments().getBoolean("isDarkMode");
      substitute.isOnlyGift = substitute.getArguments().getBoolean("isOnlyGift");
      substitute.isHideSendGift = substitute.getArguments().getBoolean("hideSendGift");
      substitute.enableGiftCombo = substitute.getArguments().getBoolean("enableGiftCombo");
      substitute.mConversationType = substitute.getArguments().getInt("type");
      substitute.mAction = substitute.getArguments().getInt("action");
      substitute.mConversationId = substitute.getArguments().getString("id");
      substitute.mConversationName = substitute.getArguments().getString("name");
      substitute.mConversationAvatar = substitute.getArguments().getString("face_url");
   }
}
