/*
 * Builds a centered reward popup whose tip text and action button are chosen once, in the
 * constructor, from isRealPersonAuth. When the flag is false, the popup shows a span-styled upload
 * hint and an acknowledge button that only closes it. When it is true, the popup asks for
 * real-person verification, and the button calls the caller's listener before closing. The
 * findViewById calls in the constructor depend on the layout that onCreateContentView supplies to
 * the base class.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 授权相关提示框
 */
public class AwardTipsDialog extends BasePopupWindow {

    private final ImageView mIvClose;
    private final TextView mTvTips;
    private final Button mBtnAuth;
    private final ImageView mIvGold;

    public AwardTipsDialog(Context context, boolean isRealPersonAuth, final View.OnClickListener clickListener) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        mIvClose = findViewById(R.id.iv_close);
        mTvTips = findViewById(R.id.tv_tips);
        mBtnAuth = findViewById(R.id.btn_auth);
        mIvGold = findViewById(R.id.iv_gold);
        GlideUtil.loadDynamicImage(mIvGold, R.drawable.ic_user_edit_complete);
        mIvClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });

        if (!isRealPersonAuth) {
            mBtnAuth.setText(R.string.knowed);
            mBtnAuth.setTextColor(Color.parseColor("#975DF3"));
            mBtnAuth.setBackgroundResource(R.drawable.shape_user_btn_knowed);
            // The middle segment of the three-part tip, the four_sheets string, gets its own
            // foreground color. The segments before and after it keep the TextView's default
            // color.
            SpanUtils.with(mTvTips)
                    .append(context.getString(R.string.need_upload))
                    .append(context.getString(R.string.four_sheets))
                    .setForegroundColor(Color.parseColor("#FF525C"))
                    .append(context.getString(R.string.yourself_photo))
                    .create();
        } else {
            mBtnAuth.setText(R.string.real_person_auth);
            mBtnAuth.setTextColor(Color.parseColor("#FFFFFF"));
            mBtnAuth.setBackgroundResource(R.drawable.shape_user_btn_certification);
            mTvTips.setText(R.string.please_real_person_auth);
        }

        mBtnAuth.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // isRealPersonAuth is the captured constructor argument, so the listener fires
                // only in the verification variant. In the other variant a press just closes the
                // popup, and a null clickListener is tolerated.
                if (isRealPersonAuth) {
                    if (clickListener != null) {
                        clickListener.onClick(mBtnAuth);
                    }
                }
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_award_tips);
    }
}
