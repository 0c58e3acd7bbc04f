/*
 * Shows a centered invitation popup for a VoiceUser, inflated from dialog_invite, with a refuse
 * control and a join button. The constructor passes the user to initView, which fills in the
 * avatar, name, city and age and wires both controls. Each control calls the matching
 * OnInviteListener method if one is set, then dismisses. The lambdas read the listener at click
 * time, so setOnInviteListener may be called after construction.
 */
package com.mirovia.chat.index.mvp.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.expose.model.VoiceUser;
import com.mirovia.chat.index.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class InvitePopup extends BasePopupWindow {

    private TextView mTvRefuse;
    private TextView mTvName;
    private ImageView mIvHead;
    private TextView mTvSexAge;
    private TextView mTvCity;
    private TextView mTvTips;
    private Button mBtnJoinVoice;
    private OnInviteListener mOnInviteListener;

    public InvitePopup(Context context, VoiceUser user) {
        super(context);
        initView(user);
    }

    private void initView(VoiceUser user) {
        // A null user returns before any view lookup, so the gravity, texts and click handlers are
        // never set and the controls do nothing.
        if (user == null) {
            return;
        }
        setPopupGravity(Gravity.CENTER);
        mTvRefuse = (TextView) findViewById(R.id.tv_refuse);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mIvHead = (ImageView) findViewById(R.id.iv_head);
        mTvSexAge = (TextView) findViewById(R.id.tv_sex_age);
        mTvCity = (TextView) findViewById(R.id.tv_city);
        mTvTips = (TextView) findViewById(R.id.tv_tips);
        mBtnJoinVoice = (Button) findViewById(R.id.btn_join_voice);

        // An empty avatar, name or city leaves the layout's own default in place, while the age is
        // written unconditionally.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            GlideUtil.loadRoundImage(user.getAvatar(), R.drawable.default_head, mIvHead, QMUIDisplayHelper.dpToPx(10));
        }

        if (!TextUtils.isEmpty(user.getNickname())) {
            mTvName.setText(user.getNickname());
        }

        if (!TextUtils.isEmpty(user.getCity())) {
            mTvCity.setText(user.getCity());
        }

        mTvSexAge.setText(String.valueOf(user.getAge()));

        // The listener is notified before dismiss, so its callback runs while the popup is still
        // showing.
        mTvRefuse.setOnClickListener(v -> {
            if (mOnInviteListener != null) {
                mOnInviteListener.onRefuse();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mBtnJoinVoice.setOnClickListener(v -> {
            if (mOnInviteListener != null) {
                mOnInviteListener.onAgree();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_invite);
    }

    public void setOnInviteListener(OnInviteListener listener) {
        mOnInviteListener = listener;
    }

    public interface OnInviteListener {

        void onAgree();

        void onRefuse();
    }
}
