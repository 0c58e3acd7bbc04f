/*
 * Copies launch extras from the activity's Intent into NewPersonActivity's fields, and each field
 * keeps its current value when its key is absent. The string fields are read from the extras
 * Bundle only when that Bundle is non-null, so an Intent without extras leaves them untouched.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewPersonActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is fetched from ARouter on each inject call and kept in this field.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewPersonActivity substitute = (NewPersonActivity)target;
    // The extra key is "user_id" and it fills toUserId; the other keys below match their field
    // names except "redPacketType" and "priceNote".
    substitute.toUserId = substitute.getIntent().getExtras() == null ? substitute.toUserId : substitute.getIntent().getExtras().getString("user_id", substitute.toUserId);
    substitute.text = substitute.getIntent().getExtras() == null ? substitute.text : substitute.getIntent().getExtras().getString("text", substitute.text);
    substitute.gold = substitute.getIntent().getExtras() == null ? substitute.gold : substitute.getIntent().getExtras().getString("gold", substitute.gold);
    substitute.purpose = substitute.getIntent().getExtras() == null ? substitute.purpose : substitute.getIntent().getExtras().getString("purpose", substitute.purpose);
    substitute.unit = substitute.getIntent().getExtras() == null ? substitute.unit : substitute.getIntent().getExtras().getString("unit", substitute.unit);
    // "redPacketType" fills packetType and "priceNote" fills packetPrice, as the @Autowired names
    // on those fields say.
    substitute.packetType = substitute.getIntent().getExtras() == null ? substitute.packetType : substitute.getIntent().getExtras().getString("redPacketType", substitute.packetType);
    substitute.packetPrice = substitute.getIntent().getExtras() == null ? substitute.packetPrice : substitute.getIntent().getExtras().getString("priceNote", substitute.packetPrice);
    substitute.backgroundImg = substitute.getIntent().getExtras() == null ? substitute.backgroundImg : substitute.getIntent().getExtras().getString("backgroundImg", substitute.backgroundImg);
    substitute.link = substitute.getIntent().getExtras() == null ? substitute.link : substitute.getIntent().getExtras().getString("link", substitute.link);
    // getIntExtra needs no null check on the extras, because it returns the given default (the
    // current payOrderId, 0 unless set) when the key or the Bundle is missing.
    substitute.payOrderId = substitute.getIntent().getIntExtra("payOrderId", substitute.payOrderId);
  }
}
