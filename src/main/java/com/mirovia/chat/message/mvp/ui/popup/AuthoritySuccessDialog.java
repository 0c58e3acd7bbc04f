/*
 * Tells the user that the match permission was granted. It reuses the dialog_match_authority
 * layout and overrides its title, content and both action texts. The setting button opens the
 * charge screen through the router and then dismisses. The wait text only dismisses.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * <pre>
 *     @describe 匹配权限成功
 * </pre>
 */
public class AuthoritySuccessDialog extends BasePopupWindow {

    private Button mBtnSetting;
    private TextView mTvWait;

    public AuthoritySuccessDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);

        // These views are needed only once, so they stay local, while the two clickable views are
        // kept as fields.
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvTitle.setText(R.string.authority_get_success);
        tvContent.setText(R.string.permission_description);
        mBtnSetting = findViewById(R.id.btn_certification);
        mTvWait = findViewById(R.id.tv_next_time);

        mBtnSetting.setText(R.string.join_match_setting);
        mTvWait.setText(R.string.match_wait);

        mBtnSetting.setOnClickListener(v -> {
            // Navigation uses the constructor's context and passes null as the extra argument, and
            // it happens before the dialog dismisses.
            RouterHelper.Setting.jumpChargeActivity(context, null);
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mTvWait.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_match_authority);
    }
}
