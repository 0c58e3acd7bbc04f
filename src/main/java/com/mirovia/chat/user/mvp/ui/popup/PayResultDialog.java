/*
 * Dialog that reports a payment result from a JSON object, showing its title, the first image in
 * "urls", a subtitle and a button label. The close icon and the confirm button both just dismiss
 * it, each guarded by OnSingleClickListener. The window is made transparent and its width is set
 * to 280 dp once onCreate has run.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.databinding.DialogPayResultBinding;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayResultDialog extends AppCompatDialog {
    private DialogPayResultBinding mBinding;
    private JSONObject jsonObject;
    private Activity mContext;

    public PayResultDialog(Activity context, JSONObject jsonObject) {
        super(context);
        this.jsonObject = jsonObject;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DialogPayResultBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // optString yields an empty string for a missing key, so absent fields show as blank text
        // rather than failing.
        mBinding.tvTitle.setText(jsonObject.optString("title"));
        JSONArray urls = jsonObject.optJSONArray("urls");
        String url = "";
        // Only the first URL is used. The image load is skipped when that URL is empty or no
        // activity was given.
        if (urls != null) {
            url = urls.optString(0);
        }
        if (!TextUtils.isEmpty(url) && mContext != null) {
            GlideUtil.load(mContext, url, mBinding.ivGift);
        }
        mBinding.tvGift.setText(jsonObject.optString("subTitle"));
        mBinding.tvConfirm.setText(jsonObject.optString("btnTitle"));
        mBinding.ivClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
        mBinding.tvConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
        // Deferred with post so the width is applied after onCreate returns; only the width
        // changes and the height keeps the window's setting.
        mBinding.ivClose.post(() -> {
            final WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = QMUIDisplayHelper.dpToPx(280);
            getWindow().setAttributes(lp);
        });
    }
}
