/*
 * Renders a tip-style chat message that has an optional title, a body whose text may carry
 * tappable link spans, and up to two action buttons. initVariableViews looks up the four views,
 * and it must run before layoutViews uses them. layoutViews lets the base class lay out first and
 * clears the content frame background. It then reads a CustomMsgTipsWithBtnData from the message's
 * extra data. Button taps go to the holder's onItemClickListener as onMessageTextClick with that
 * button's cursor, and the same listener is handed to CustomMsgLinkUtil for the body spans.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.qumui.QMUISpanTouchFixTextView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkTextData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.call.CustomMsgTipsWithBtnData;

public class MessageCustomTipsWithBtnHolder extends MessageEmptyHolder {

    private TextView msgTitleTv;
    private QMUISpanTouchFixTextView msgBodyTv;
    private Button btnRight;
    private Button btnLeft;

    public MessageCustomTipsWithBtnHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_tips_with_button;
    }

    @Override
    public void initVariableViews() {
        msgTitleTv = rootView.findViewById(R.id.msg_title_tv);
        msgBodyTv = rootView.findViewById(R.id.msg_body_tv);
        btnRight = rootView.findViewById(R.id.btnRight);
        btnLeft = rootView.findViewById(R.id.btnLeft);
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        super.layoutViews(msg, position);
        msgContentFrame.setBackground(null);
        // With no extra data the method returns here, and the title, body and buttons keep
        // whatever they were last set to.
        if (msg.getExtraData() == null) {
            return;
        }
        // The extra data must be a CustomMsgTipsWithBtnData, because any other type makes this
        // cast throw ClassCastException.
        CustomMsgTipsWithBtnData msgTipsWithBtnData = (CustomMsgTipsWithBtnData) msg.getExtraData();

        if (TextUtils.isEmpty(msgTipsWithBtnData.getTitle())) {
            msgTitleTv.setVisibility(View.GONE);
        } else {
            msgTitleTv.setVisibility(View.VISIBLE);
            msgTitleTv.setText(msgTipsWithBtnData.getTitle());
        }
        // Plain text is set first and is kept when there are no cursors; otherwise it is replaced
        // below by the span-built text.
        msgBodyTv.setText(msgTipsWithBtnData.getText());
        // The body is rebuilt as a SpannableString only for a non-null, non-empty cursor list,
        // with the text and cursors wrapped in a CustomMsgLinkTextData for CustomMsgLinkUtil.
        if (msgTipsWithBtnData.getTextCursor() != null && msgTipsWithBtnData.getTextCursor().size() > 0) {
            CustomMsgLinkTextData customMsgLinkTextData = new CustomMsgLinkTextData();
            customMsgLinkTextData.text = msgTipsWithBtnData.getText();
            customMsgLinkTextData.cursor = msgTipsWithBtnData.getTextCursor();
            SpannableString text = CustomMsgLinkUtil.getLinkText(msg, customMsgLinkTextData, onItemClickListener);
            msgBodyTv.setText(text);
            msgBodyTv.setNeedForceEventToParent(true);
            msgBodyTv.setMovementMethodDefault();
        }
        // With neither cursor, both buttons are GONE. With only one cursor, the missing button is
        // INVISIBLE so it still takes its space. For example, a null left cursor and a set right
        // cursor leave btnLeft INVISIBLE and btnRight VISIBLE.
        if (msgTipsWithBtnData.getLeftButtonCursor() == null) {
            btnLeft.setVisibility(msgTipsWithBtnData.getRightButtonCursor() == null ? View.GONE : View.INVISIBLE);
        } else {
            btnLeft.setText(msgTipsWithBtnData.getLeftButtonCursor().value);
            btnLeft.setVisibility(View.VISIBLE);
            // A new listener replaces the one from any earlier bind, so a recycled button reports
            // this message and its own cursor.
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageTextClick(msg, msgTipsWithBtnData.getLeftButtonCursor());
                    }
                    // The click is reported to Sensors Data analytics after it is dispatched,
                    // whether or not a listener is set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });
        }
        if (msgTipsWithBtnData.getRightButtonCursor() == null) {
            // This mirrors the left-button rule, keyed on the left cursor.
            btnRight.setVisibility(msgTipsWithBtnData.getLeftButtonCursor() == null ? View.GONE : View.INVISIBLE);
        } else {
            btnRight.setText(msgTipsWithBtnData.getRightButtonCursor().value);
            btnRight.setVisibility(View.VISIBLE);
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onMessageTextClick(msg, msgTipsWithBtnData.getRightButtonCursor());
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
