/*
 * A popup that shows call prices and lets the user choose a voice or video call. The type argument
 * decides which rows are made visible. The text depends on whether the logged-in user is male: a
 * male user sees a charge, and any other user sees an income. A free video call overrides both.
 * Each call row passes flags from CallChargeData to an OnClickCallListener and then dismisses the
 * popup. The chat-VIP row calls its listener without dismissing.
 */
package com.mirovia.chat.expose.wdget.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.R;
import com.mirovia.chat.expose.model.CallChargeData;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.BeautyConfigService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

import razerdp.basepopup.BasePopupWindow;

public class CallChargePopup extends BasePopupWindow {
    /**
     * TYPE_CALL_ALL shows both call rows. TYPE_CALL_VOICE shows only the voice row and
     * TYPE_CALL_VIDEO only the video row.
     */
    public static final int TYPE_CALL_ALL = 1;
    public static final int TYPE_CALL_VOICE = 2;
    public static final int TYPE_CALL_VIDEO = 3;

    LinearLayout mLayoutVoiceCall;
    LinearLayout layoutVideoCallBegin;

    TextView mTvVoiceCallType;
    TextView mTvCallCharge;
    TextView tvVideoCallChargeBegin;
    LinearLayout mLayoutChatVip;
    LinearLayout mLayoutVideoCall;
    TextView mTvVideoCallType;
    TextView mTvVideoCallCharge;
    LinearLayout mLayoutDownloadBeauty;
    TextView mTvCallCancel;

    public CallChargePopup(Context context, int type, CallChargeData callChargeData) {
        super(context);
        mLayoutVoiceCall = findViewById(R.id.layoutVoiceCall);
        layoutVideoCallBegin = findViewById(R.id.layoutVideoCallBegin);

        mTvVoiceCallType = findViewById(R.id.tvVoiceCallType);
        mTvCallCharge = findViewById(R.id.tvVoiceCallCharge);

        tvVideoCallChargeBegin = findViewById(R.id.tvVideoCallChargeBegin);

        mLayoutChatVip = findViewById(R.id.ll_chatvip);
        mLayoutDownloadBeauty = findViewById(R.id.layoutDownloadBeauty);

        mLayoutVideoCall = findViewById(R.id.layoutVideoCall);
        mTvVideoCallType = findViewById(R.id.tvVideoCallType);
        mTvVideoCallCharge = findViewById(R.id.tvVideoCallCharge);
        mTvCallCancel = findViewById(R.id.tvCallCancel);

        // Hidden by default. It is shown below only when the video row is shown for a user who is
        // not male.
        layoutVideoCallBegin.setVisibility(View.GONE);

        if (LoginUserService.getInstance().isMale()) {
            // MessageFormat puts the price into the placeholder of the charge or income string
            // resource.
            mTvCallCharge.setText(MessageFormat.format(getContext().getString(R.string.call_charge), callChargeData.getVoicePrice()));
        } else {
            mTvCallCharge.setText(MessageFormat.format(getContext().getString(R.string.call_income), callChargeData.getVoicePrice()));
        }

        // The free case is checked first, so the price text is skipped for every gender.
        // tvVideoCallChargeBegin gets its text only in the branch for users who are not male.
        if (callChargeData.isCanFreeVideoCall()) {
            mTvVideoCallCharge.setText("（" + context.getString(R.string.free) + "）");
        } else if (LoginUserService.getInstance().isMale()) {
            mTvVideoCallCharge.setText(MessageFormat.format(getContext().getString(R.string.call_charge), callChargeData.getVideoPrice()));
        } else {
            mTvVideoCallCharge.setText(MessageFormat.format(getContext().getString(R.string.call_income), callChargeData.getVideoPrice()));
            tvVideoCallChargeBegin.setText(MessageFormat.format(getContext().getString(R.string.call_income), callChargeData.getVideoPrice()));
        }
        // Rows are only ever set to VISIBLE here, so a row the type does not select keeps the
        // visibility the layout gives it.
        if (type == TYPE_CALL_ALL || type == TYPE_CALL_VOICE) {
            mLayoutVoiceCall.setVisibility(View.VISIBLE);
            if (LoginUserService.getInstance().isMale()) {
                mTvVoiceCallType.setText(R.string.voice_call);
            } else {
                mTvVoiceCallType.setText(R.string.invite_voice_call);
            }
        }
        if (type == TYPE_CALL_ALL || type == TYPE_CALL_VIDEO) {
            mLayoutVideoCall.setVisibility(View.VISIBLE);
            if (LoginUserService.getInstance().isMale()) {
                mTvVideoCallType.setText(R.string.video_call);
            } else {
                // Users who are not male get a second video row, whose click passes true as the
                // last argument of onVideoCall.
                layoutVideoCallBegin.setVisibility(View.VISIBLE);
                mTvVideoCallType.setText(R.string.invite_video_call);
            }

            if (!LoginUserService.getInstance().isMale() && !BeautyConfigService.checkBeautyLoadSuccess(getContext())) {
                mLayoutDownloadBeauty.setVisibility(View.GONE);
            } else {
                mLayoutDownloadBeauty.setVisibility(View.GONE);
            }

        }

        mLayoutDownloadBeauty.setOnClickListener(v -> {
            RouterHelper.jumpBeautyActivity(getContext());
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mLayoutVoiceCall.setOnClickListener((v -> {
            if (mListener != null) {
                // The popup does not decide whether a call is allowed. It passes the flag on for
                // the listener to handle.
                mListener.onVoiceCall(callChargeData.isCanVoiceCall());
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }));


        // Unlike the call rows, this row leaves the popup open.
        mLayoutChatVip.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mListener != null) {
                    mListener.showChatVip();
                }

            }
        });

        mLayoutVideoCall.setOnClickListener(v -> {
            if (mListener != null) {
                // Passing false tells the listener this came from the plain video row and not from
                // layoutVideoCallBegin.
                mListener.onVideoCall(callChargeData.isCanFreeVideoCall(), callChargeData.isCanVideoCall(), false);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        layoutVideoCallBegin.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onVideoCall(callChargeData.isCanFreeVideoCall(), callChargeData.isCanVideoCall(), true);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mTvCallCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void showChatVip(boolean isShow) {
        mLayoutChatVip.setVisibility(View.GONE);
    }

    /**
     * The click handlers read this field when a click happens, so a listener set after
     * construction still receives the clicks. If it is null, clicks only dismiss the popup.
     */
    private OnClickCallListener mListener;

    public void setOnClickCallListener(OnClickCallListener onClickCallListener) {
        mListener = onClickCallListener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_call_charge);
    }

    /**
     * showChatVip comes from the chat-VIP row. The other two methods come from the call rows, with
     * flags copied from CallChargeData.
     */
    public interface OnClickCallListener {
        void showChatVip();

        void onVoiceCall(boolean isCanVoiceCall);

        void onVideoCall(boolean isCanFreeVideoCall, boolean isCanVideoCall, boolean show);
    }
}
