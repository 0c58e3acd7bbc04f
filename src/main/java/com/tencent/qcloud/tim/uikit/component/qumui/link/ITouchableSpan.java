/*
 * Contract for a span that reacts to a click and can show a pressed state.
 */
package com.tencent.qcloud.tim.uikit.component.qumui.link;

import android.view.View;

public interface ITouchableSpan {

    void onClick(View widget);

    void setPressed(boolean isSelected);
}
