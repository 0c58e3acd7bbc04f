/*
 * Renders each user in a like list as a row with a rounded avatar, a verified badge, the nickname,
 * a gender-colored age label, optional count text and at most one tag. mType, fixed in the
 * constructor, decides whether the count text can appear at all. Each item's flags choose which
 * tag, if any, is shown.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.mvp.model.entity.GreatListBean;

import java.text.MessageFormat;
import java.util.List;

public class GreatAdapter extends BaseQuickAdapter<GreatListBean.Great, BaseViewHolder> {

    private int mType;

    public GreatAdapter(List<GreatListBean.Great> data, int type) {
        super(R.layout.item_great, data);
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GreatListBean.Great item) {
        // The 10dp corner radius is converted to pixels for the current screen density.
        GlideUtil.loadRoundImage(item.getAvatar(), (ImageView) helper.getView(R.id.iv_head), QMUIDisplayHelper.dpToPx(10));
        // The verified badge shows only when isRealVerify equals 1.
        helper.setVisible(R.id.tvAuth, item.getIsRealVerify() == 1);
        helper.setText(R.id.tv_nick_name, item.getNickname());
        FrameLayout flTag = helper.getView(R.id.fl_tag);
        TextView tvTag = helper.getView(R.id.tv_tag);

        // Sex 1 gets the boy background; every other value, including 0, gets the girl background.
        if (item.getSex() == 1) {
            helper.getView(R.id.tvGenderOld).setBackgroundResource(R.drawable.ic_label_sex_boy_bg);
        } else {
            helper.getView(R.id.tvGenderOld).setBackgroundResource(R.drawable.ic_label_sex_girl_bg);
        }
        helper.setText(R.id.tvGenderOld, String.valueOf(item.getOld()));

        // Type 1 always hides the description. Other types show it when num > 0 and hide
        // it otherwise.
        if (mType == 1) {
            helper.setVisible(R.id.tv_desc, false);
        } else {
            if (item.getNum() > 0) {
                // MessageFormat fills send_num with num; a plain {0} placeholder applies locale
                // number grouping, so 1234 shows as 1,234 in an English locale.
                helper.setVisible(R.id.tv_desc, true).setText(R.id.tv_desc, MessageFormat.format(mContext.getString(R.string.send_num), item.getNum()));
            } else {
                helper.setVisible(R.id.tv_desc, false);
            }
        }

        // isFirstGreat wins over isListTop when both are set. The final else hides the tag so a
        // recycled row does not keep the previous item's tag.
        if (item.isFirstGreat()) {
            flTag.setVisibility(View.VISIBLE);
            // Background, text color, text and start icon are all set in each visible branch
            // because a recycled row may still carry the other tag's style.
            flTag.setBackgroundResource(R.drawable.shape_trend_first_great);
            tvTag.setTextColor(Color.parseColor("#985EF2"));
            tvTag.setText(mContext.getString(R.string.first_great));
            tvTag.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_trends_like_s), null, null, null);
            tvTag.setText(R.string.first_great);
        } else if (item.isListTop()) {
            flTag.setVisibility(View.VISIBLE);
            tvTag.setText(mContext.getString(R.string.list_first));
            flTag.setBackgroundResource(R.drawable.shape_trend_list_top);
            tvTag.setTextColor(Color.parseColor("#FAB611"));
            tvTag.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_trend_list_top), null, null, null);
        } else {
            flTag.setVisibility(View.GONE);
        }
    }
}
