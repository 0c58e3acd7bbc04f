/*
 * Builds one bulletin row per GiftWallBean. Each getView call gets a row view from getRootView and
 * fills in an avatar and a coloured sentence saying who sent which gift to whom and how many. It
 * also sets a tag whose icon and text depend on the lock-screen flag.
 */
package com.mirovia.chat.index.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mirovia.chat.commonsdk.model.GiftWallBean;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.index.R;

import java.util.ArrayList;

import me.bakumon.library.adapter.BulletinAdapter;

public class BulletinViewAdapter extends BulletinAdapter<GiftWallBean> {
    private static final String TAG = "BulletinViewAdapter";

    public BulletinViewAdapter(Context context, ArrayList<GiftWallBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position) {
        View view = getRootView(R.layout.item_layout_index_bulletin_layout);
        // With no data list the row comes back unfilled.
        if (mData != null) {
            GiftWallBean giftWallBean = mData.get(position);
            ImageView ivHead = view.findViewById(R.id.iv_head);
            ImageView ivIc = view.findViewById(R.id.iv_ic);
            TextView tvContent = view.findViewById(R.id.tv_content);
            TextView tvTag = view.findViewById(R.id.tv_tag);
            GlideUtil.loadCircleImage(StringUtils.null2Length0(giftWallBean.getFromUserAvatar()), ivHead);
            // Each setter styles the text appended just before it, so both nicknames share one
            // colour, the connector gets another, and only the gift part is bold. Null strings
            // become empty, while the count is appended as is, so sender A, recipient B, gift Rose
            // and count 3 read "A 送给 B Rose*3".
            SpanUtils.with(tvContent).append(StringUtils.null2Length0(giftWallBean.getFromUserNickname())).setForegroundColor(Color.parseColor("#4F5BD4"))
                    .append(" 送给 ").setForegroundColor(Color.parseColor("#666666"))
                    .append(StringUtils.null2Length0(giftWallBean.getToUserNickname())).setForegroundColor(Color.parseColor("#4F5BD4"))
                    .append(" " + StringUtils.null2Length0(giftWallBean.getGiftName()) + "*" + giftWallBean.getCount()).setForegroundColor(Color.parseColor("#E86479"))
                    .setBold()
                    .create();
            LogUtils.d(TAG, "tvTag:" + tvTag + "------------position:" + position);
            // Locked rows show the extra icon and the countdown label. Unlocked rows hide the
            // icon, strip the tag's compound drawables and show the other label.
            if (giftWallBean.isLockScreen()) {
                ivIc.setVisibility(View.VISIBLE);
                tvTag.setText("锁屏中(10S)");
            } else {
                ivIc.setVisibility(View.GONE);
                tvTag.setCompoundDrawables(null, null, null, null);
                tvTag.setText("如何上电视？");
            }
        }
        return view;
    }
}
