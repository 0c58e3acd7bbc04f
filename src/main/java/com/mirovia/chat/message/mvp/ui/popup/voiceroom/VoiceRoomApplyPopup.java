/*
 * Seat application form in which the user enters a reason and a count, and the complete button
 * hands both to OnClickApplyListener only when both are filled in. bindView runs from the
 * constructor. It wires the button, then turns the rule name inside the tips text into a link that
 * opens the rule web page. The count reaches the listener as the raw typed string, not as the
 * parsed number.
 */
package com.mirovia.chat.message.mvp.ui.popup.voiceroom;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class VoiceRoomApplyPopup extends BasePopupWindow {

    private EditText mEtContent;

    private EditText mEtCount;

    private TextView mBtComplete;

    private TextView mTvVoiceRoomTips;

    /**
     * Receives the reason and count text, and if it is unset the complete button does nothing.
     */
    private OnClickApplyListener mOnClickApplyListener;

    public VoiceRoomApplyPopup(Context context) {
        super(context);
        bindView();
    }

    private void bindView() {
        mEtContent = findViewById(R.id.et_reason);
        mEtCount = findViewById(R.id.et_count);
        mTvVoiceRoomTips = findViewById(R.id.tv_voice_room_tips);
        mBtComplete = findViewById(R.id.bt_complete);

        String text = getContext().getString(R.string.voice_room_apply_tips);
        String rule = getContext().getString(R.string.voice_room_rule);

        mBtComplete.setOnClickListener(new OnSingleClickListener() {

            @Override
            protected void onSingleClick() {
                String content = mEtContent.getText().toString();
                String countStr = mEtCount.getText().toString();
                // An empty count field counts as 0, which makes the check below drop the tap.
                long count = 0;
                if (TextUtils.isEmpty(countStr)) {
                    count = 0;
                } else {
                    count = Long.parseLong(countStr);
                }

                // A blank reason or a zero count, e.g. "0" or an empty field, ends the tap with no
                // feedback.
                if (TextUtils.isEmpty(content) || count == 0) {
                    return;
                }

                if (mOnClickApplyListener != null) {
                    // countStr is passed rather than count, so input such as "05" reaches the
                    // listener exactly as typed.
                    mOnClickApplyListener.onClickApply(content, countStr);
                }
            }
        });

        // Finds the rule name inside the tips text so only that stretch becomes clickable, e.g. a
        // rule at index 10 with length 4 links characters 10 to 13.
        int index = text.indexOf(rule);
        int end = index + rule.length();
        // If the tips text lacks the rule name, the method stops here and the tips view keeps its
        // layout text; the button listener is already set above.
        if (index < 0) return;
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterHelper.jumpWebActivity(getContext(), ConfigConstants.Web.VOICE_ROOM_RULE, rule);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#7C4EF2"));
                ds.setUnderlineText(false); //去下划线
            }
        }, index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the ClickableSpan receive taps on the text.
        mTvVoiceRoomTips.setText(spannableString);
        mTvVoiceRoomTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnClickApplyListener(OnClickApplyListener onClickApplyListener) {
        mOnClickApplyListener = onClickApplyListener;
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.popup_voice_room_apply);
    }

    /**
     * Implemented by the caller to submit the reason and the typed count.
     */
    public interface OnClickApplyListener {
        void onClickApply(String content, String count);
    }
}
