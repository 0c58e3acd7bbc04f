package com.mirovia.chat.expose.wdget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.R;
import com.mirovia.chat.expose.model.SignResult;

import java.text.MessageFormat;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup after a successful daily sign-in: the streak day and the reward received. When asked
 * for, it also offers to put a daily sign-in reminder into the calendar (the check listener does
 * that).
 */
public class SignSuccessPopup extends BasePopupWindow {

    /**
     * Told when the user asks for the calendar reminder.
     */
    public interface OnCheckListener {
        void onCheck();
    }

    private OnCheckListener mOnCheckListener;

    /**
     * @param showCalendar whether to offer the calendar reminder
     */
    public SignSuccessPopup(Context context, SignResult signResult, boolean showCalendar) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvHint = findViewById(R.id.tv_hint);

        tvTitle.setText(signResult != null && signResult.getDays() > 0
                ? MessageFormat.format(context.getString(R.string.sign_success_days), signResult.getDays())
                : context.getString(R.string.sign_success_title));
        if (signResult != null && !TextUtils.isEmpty(signResult.getTitle())) {
            tvContent.setText(MessageFormat.format(context.getString(R.string.sign_success_reward), signResult.getTitle()));
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        tvHint.setText(R.string.sign_open_calendar);
        tvHint.setVisibility(showCalendar ? View.VISIBLE : View.GONE);
        tvHint.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
                if (mOnCheckListener != null) {
                    mOnCheckListener.onCheck();
                }
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
        findViewById(R.id.iv_cancel).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
    }

    public void setOnCheckListener(OnCheckListener onCheckListener) {
        mOnCheckListener = onCheckListener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_sign_success);
    }
}
