/*
 * ARouter autowiring for AlbumActivity. inject reads the string extras userId, nickname, avatar
 * and trendId from the intent that launched the activity and assigns them to the activity's
 * package-private fields. If the intent has no extras, or a key is absent or null, that field
 * keeps its current value. Since the fields have no initialiser, that value starts as null.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlbumActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlbumActivity substitute = (AlbumActivity)target;
    // The null check on getExtras is repeated for every field. Bundle.getString with a default
    // handles a missing key by returning the field's existing value.
    substitute.mUserId = substitute.getIntent().getExtras() == null ? substitute.mUserId : substitute.getIntent().getExtras().getString("userId", substitute.mUserId);
    substitute.mNickname = substitute.getIntent().getExtras() == null ? substitute.mNickname : substitute.getIntent().getExtras().getString("nickname", substitute.mNickname);
    substitute.mAvatar = substitute.getIntent().getExtras() == null ? substitute.mAvatar : substitute.getIntent().getExtras().getString("avatar", substitute.mAvatar);
    substitute.mTrendId = substitute.getIntent().getExtras() == null ? substitute.mTrendId : substitute.getIntent().getExtras().getString("trendId", substitute.mTrendId);
  }
}
