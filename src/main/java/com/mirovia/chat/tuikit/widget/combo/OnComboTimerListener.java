/*
 * Steps of a combo countdown: gift data, showing the view, each further combo, ticks with time
 * left, end.
 */
package com.mirovia.chat.tuikit.widget.combo;

import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

public interface OnComboTimerListener{
    void setComboGiftData(CustomMsgGiftData msgGiftData);
    void onShowComboView();
    void onCombo();
    void onTick(long millisUntilFinished);
    void onFinish();
}
