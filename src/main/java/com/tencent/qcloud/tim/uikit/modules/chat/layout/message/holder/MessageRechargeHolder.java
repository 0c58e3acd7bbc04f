/*
 * Renders a recharge card in one of two ViewStub layouts, one for the user's own message and one
 * for others. Each stub is inflated on first use and kept afterwards, and the layout that is not
 * used is hidden. layoutVariableViews then looks up the card's views inside the chosen layout and
 * binds the title, content, optional note, background colour and image. The stubs come from
 * itemView in initVariableViews, which must run before the first bind.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRecharge;

public class MessageRechargeHolder extends MessageContentHolder {

    private ViewStub mViewStubSelf;
    private ViewStub mViewStubOther;
    private View mSelfView;
    private View mOtherView;

    public MessageRechargeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // The extra data must be a CustomMsgRecharge. A null value fails at the first getter
        // below.
        CustomMsgRecharge customMsgRecharge = (CustomMsgRecharge) msg.getExtraData();
        String imagePath;
        View root;
        if (msg.isSelf()) {
            // A ViewStub has a parent only until it is inflated, because inflate replaces it in
            // the hierarchy. Later binds therefore reuse mSelfView instead of inflating again.
            if (mViewStubSelf.getParent() != null) {
                mSelfView = mViewStubSelf.inflate();
            }
            // The other layout may not have been inflated yet, so it is only hidden if it exists.
            if (mOtherView != null) {
                mOtherView.setVisibility(View.GONE);
            }
            mSelfView.setVisibility(View.VISIBLE);
            root = mSelfView;
            imagePath = customMsgRecharge.getImage();
        } else {
            if (mViewStubOther.getParent() != null) {
                mOtherView = mViewStubOther.inflate();
            }
            if (mSelfView != null) {
                mSelfView.setVisibility(View.GONE);
            }
            mOtherView.setVisibility(View.VISIBLE);
            root = mOtherView;
            // Messages from others use getRightImage, while own messages use getImage.
            imagePath = customMsgRecharge.getRightImage();
        }

        // The lookup is done on the layout inflated for this message, so the other layout is
        // never matched.
        ConstraintLayout cl = root.findViewById(R.id.container);
        TextView tvDesc = root.findViewById(R.id.tv_desc);
        TextView tvGold = root.findViewById(R.id.tv_gold);
        TextView tvSend = root.findViewById(R.id.tv_send);
        ImageView imageView = root.findViewById(R.id.image);

        // An empty colour falls back to #E63359. A string that Color.parseColor cannot read throws
        // IllegalArgumentException.
        int bgColor = Color.parseColor(!TextUtils.isEmpty(customMsgRecharge.getBgColor()) ? customMsgRecharge.getBgColor() : "#E63359");

        // The background must be a GradientDrawable, otherwise the cast fails. It is mutated
        // first so recolouring it does not change the shared drawable state.
        GradientDrawable bgDrawable = (GradientDrawable) cl.getBackground().mutate();
        bgDrawable.setColor(bgColor);
        cl.setBackground(bgDrawable);

        tvDesc.setText(customMsgRecharge.getTitle());
        tvGold.setText(customMsgRecharge.getContent());
        if (!TextUtils.isEmpty(customMsgRecharge.getNote())) {
            tvSend.setVisibility(View.VISIBLE);
            tvSend.setText(customMsgRecharge.getNote());
        } else {
            tvSend.setVisibility(View.GONE);
        }

        // The image is requested at 64dp by 64dp, converted to pixels, and shows ic_default_conner
        // while loading. An empty path hides the image view.
        if (!TextUtils.isEmpty(imagePath)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(imageView)
                    .load(imagePath)
                    .placeholder(R.drawable.ic_default_conner)
                    .override(QMUIDisplayHelper.dpToPx(64), QMUIDisplayHelper.dpToPx(64))
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_recharge_default;
    }

    @Override
    public void layoutContentTextColor(String color) {
    }

    @Override
    public void initVariableViews() {
        // The stubs are looked up on itemView rather than rootView.
        mViewStubSelf = itemView.findViewById(R.id.viewstub_self);
        mViewStubOther = itemView.findViewById(R.id.viewstub_other);
    }
}
