/*
 * Copies the four routing arguments user_id, name, face_url and content out of the fragment's
 * argument Bundle into its package-visible fields. ClipGiftDialogFragment.onCreate runs it through
 * ARouter's inject call.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ClipGiftDialogFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ClipGiftDialogFragment substitute = (ClipGiftDialogFragment)target;
    // getArguments() must be non-null here or this line throws; a key absent from the Bundle just
    // leaves that field null.
    substitute.mChatUserId = substitute.getArguments().getString("user_id");
    substitute.mChatUserName = substitute.getArguments().getString("name");
    substitute.mChatUserAvatar = substitute.getArguments().getString("face_url");
    substitute.content = substitute.getArguments().getString("content");
  }
}
