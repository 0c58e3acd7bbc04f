/*
 * Confirmation dialog for spending a knapsack item on the chat partner. The constructor finds the
 * views and wires the two buttons. The caller fills the dialog with the four-string updateView,
 * and may later refresh only the intimacy line with updateView(double) once that value arrives.
 * The use action belongs entirely to the caller's listener; only cancel closes the dialog here.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.R;

import java.text.MessageFormat;

import razerdp.basepopup.BasePopupWindow;

/**
 * Confirmation popup for using a knapsack item (e.g. a free video-call card) on the chat partner:
 * shows the item's title, the partner's avatar and name and the current intimacy with them; "use"
 * runs the caller's action, "cancel" closes it.
 */
public class KnapsackGiftUsePopup extends BasePopupWindow {

    private TextView mTvTitle;
    private TextView mTvMessage;
    private ImageView mIvUserAvatar;
    private TextView mTvUserName;
    private TextView mTvIntimacy;

    public KnapsackGiftUsePopup(Context context, View.OnClickListener onUseClickListener) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        mTvTitle = findViewById(R.id.tvTitle);
        mTvMessage = findViewById(R.id.tvMessage);
        mIvUserAvatar = findViewById(R.id.ivUserAvatar);
        mTvUserName = findViewById(R.id.tvUserName);
        mTvIntimacy = findViewById(R.id.tvIntimacy);
        Button btnCancel = findViewById(R.id.btnCancel);
        Button btnUse = findViewById(R.id.btnUse);
        btnCancel.setOnClickListener(v -> dismiss());
        // The use button does not dismiss the popup itself. The caller's listener must close it if
        // that is wanted.
        btnUse.setOnClickListener(onUseClickListener);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_knapsack_gift_use);
    }

    /**
     * Fills the popup: the item title, the partner's name and avatar and the intimacy text.
     */
    public void updateView(String title, String userName, String avatar, String intimacy) {
        mTvTitle.setText(title);
        // A null or empty name becomes "". Otherwise MessageFormat would write the text "null"
        // into the message.
        mTvMessage.setText(MessageFormat.format(getContext().getString(R.string.knapsack_use_message), TextUtils.isEmpty(userName) ? "" : userName));
        mTvUserName.setText(userName);
        GlideUtil.loadCircleImage(avatar, mIvUserAvatar);
        // Here the intimacy arrives as a string the caller has already formatted, and it is
        // inserted unchanged.
        mTvIntimacy.setText(MessageFormat.format(getContext().getString(R.string.knapsack_use_intimacy), intimacy));
    }

    /**
     * Updates the intimacy once it has been fetched.
     */
    public void updateView(double intimacy) {
        // The fetched value is rounded to one decimal place before it is shown, so 3.14 appears as
        // "3.1".
        mTvIntimacy.setText(MessageFormat.format(getContext().getString(R.string.knapsack_use_intimacy), String.format("%.1f", intimacy)));
    }
}
