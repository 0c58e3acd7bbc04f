/*
 * Binds one row of a group ranking list built on the DefaultAdapter and BaseHolder base classes,
 * always with the item_group_ranking layout. For each GroupHistoryBean, setData fills the row in
 * several steps. It shows the group's image, name, optional ID, contribution and member count, and
 * marks the first three positions with rank icons. It switches a speaking animation on or off, and
 * shows either a province/gender summary or the group introduction. Tapping the image opens the
 * group info page. Whether the enter button and row taps go to the adapter's view-click listener
 * or to that page depends on the enableVisitor flag.
 */
package com.mirovia.chat.group.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.mvp.model.entity.GroupHistoryBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.List;

public class GroupHistoryAdapter extends DefaultAdapter<GroupHistoryBean> {
    public GroupHistoryAdapter(List<GroupHistoryBean> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<GroupHistoryBean> getHolder(View v, int viewType) {
        // There is only one row type, so viewType is ignored here and in getLayoutId.
        return new GroupRankingHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_group_ranking;
    }

    static class GroupRankingHolder extends BaseHolder<GroupHistoryBean> {
        private TextView mTvProvince;
        private TextView mTvSex;
        private ImageView mIvVoiceBg;
        private TextView mTvGroupHotRanking;
        private ImageView mIvGroupHead;
        private TextView mTvGroupName;
        private TextView mTvGroupId;
        private TextView mTvGroupPrestige;
        private TextView mTvGroupNotice;
        private TextView mTvGroupMemberNum;
        private ImageView ivFirst, mIvAnimation;
        private TextView mTvInSpeech;
        private TextView mBtEnterChatRoom;

        public GroupRankingHolder(View itemView) {
            super(itemView);
            mTvProvince = itemView.findViewById(R.id.tv_province);
            mTvSex = itemView.findViewById(R.id.tv_sex);
            mIvVoiceBg = itemView.findViewById(R.id.iv_voice_bg);
            mTvGroupHotRanking = itemView.findViewById(R.id.tvGroupHotRanking);
            mIvGroupHead = itemView.findViewById(R.id.ivGroupHead);
            mTvGroupName = itemView.findViewById(R.id.tvGroupName);
            mTvGroupId = itemView.findViewById(R.id.tvGroupId);
            mTvGroupPrestige = itemView.findViewById(R.id.tvGroupPrestige);
            mTvGroupNotice = itemView.findViewById(R.id.tvGroupNotice);
            mTvGroupMemberNum = itemView.findViewById(R.id.tvGroupMemberNum);
            ivFirst = itemView.findViewById(R.id.iv_is_first);
            mIvAnimation = itemView.findViewById(R.id.iv_animation);
            mTvInSpeech = itemView.findViewById(R.id.tv_in_speech);
            mBtEnterChatRoom = itemView.findViewById(R.id.btEnterChatRoom);
        }

        @Override
        public void setData(GroupHistoryBean data, final int position) {
            // The corner radius is 14dp, converted to pixels for the screen density.
            GlideUtil.loadRoundImage(data.getFaceUrl(), mIvGroupHead, ArmsUtils.dip2px(itemView.getContext(), 14));

            mIvGroupHead.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    RouterHelper.jumpGroupInfoActivity(itemView.getContext(), data.getGroupId(), data.getName(), data.getFaceUrl());
                }
            });

            // The enter button shows only when enableVisitor is exactly "1".
            mBtEnterChatRoom.setVisibility(TextUtils.equals(data.getEnableVisitor(), "1") ? View.VISIBLE : View.GONE);
            mBtEnterChatRoom.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    mOnViewClickListener.onViewClick(mBtEnterChatRoom, position);
                }
            });

            // Row taps follow the same flag as the enter button. When visitors are allowed, the
            // tap goes to the adapter's listener with this position. Otherwise it opens the group
            // info page directly.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(data.getEnableVisitor(), "1")) {
                        if (mOnViewClickListener != null) {
                            mOnViewClickListener.onViewClick(v, position);
                        }
                    } else {
                        RouterHelper.jumpGroupInfoActivity(itemView.getContext(), data.getGroupId(), data.getName(), data.getFaceUrl());
                    }
                    // Reports the tap to the Sensors Data analytics SDK after it has been handled.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            if (data.isOpenVoiceRoom()) {
                // Starts the animation only when both views are hidden. A row that is already
                // showing it is left alone, so the image is not loaded again.
                if (mIvAnimation.getVisibility() == View.GONE && mTvInSpeech.getVisibility() == View.GONE) {
                    mTvInSpeech.setVisibility(View.VISIBLE);
                    mIvAnimation.setVisibility(View.VISIBLE);
                    mIvVoiceBg.setVisibility(View.VISIBLE);
                    Glide.with(itemView.getContext()).load(R.drawable.ic_group_room_anim).into(mIvAnimation);
                }
            } else {
                mIvAnimation.setVisibility(View.GONE);
                mTvInSpeech.setVisibility(View.GONE);
                mIvVoiceBg.setVisibility(View.GONE);
            }

            // Positions 0, 1 and 2 get the first, second and third rank icons. Every later row
            // clears the icon, so a reused view does not keep one.
            if (position == 0) {
                mTvGroupHotRanking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_group_hot_first, 0, 0, 0);
            } else if (position == 1) {
                mTvGroupHotRanking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_group_hot_second, 0, 0, 0);
            } else if (position == 2) {
                mTvGroupHotRanking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_group_hot_third, 0, 0, 0);
            } else {
                mTvGroupHotRanking.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }

            mTvGroupName.setText(data.getName());

            // An empty or null display ID hides the ID line. A value such as "123" is shown as
            // "ID:123".
            if (TextUtils.isEmpty(data.getDisplayId())) {
                mTvGroupId.setVisibility(View.GONE);
            } else {
                mTvGroupId.setVisibility(View.VISIBLE);
                mTvGroupId.setText(MessageFormat.format("ID:{0}", data.getDisplayId()));
            }

            // Joins the contribution label and the daily value with a full-width colon, in the
            // form "label：value".
            mTvGroupPrestige.setText(MessageFormat.format("{0}：{1}", itemView.getContext().getString(R.string.group_dedicate), data.getDailyContribution()));

            if (data.isFirst()) {
                ivFirst.setVisibility(View.VISIBLE);
            } else {
                ivFirst.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getProvinceMaxStr())) {
                mTvProvince.setVisibility(View.VISIBLE);
                mTvProvince.setText(data.getProvinceMaxStr());
            } else {
                mTvProvince.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getGenderMaxStr())) {
                mTvSex.setVisibility(View.VISIBLE);
                mTvSex.setText(data.getGenderMaxStr());
            } else {
                mTvSex.setVisibility(View.GONE);
            }

            // The introduction shows only when both the province and gender summaries are empty
            // and the introduction has text. INVISIBLE keeps its space in the layout, so the row
            // height stays the same.
            if (TextUtils.isEmpty(data.getProvinceMaxStr()) && TextUtils.isEmpty(data.getGenderMaxStr())) {
                if (TextUtils.isEmpty(data.getIntroduction())) {
                    mTvGroupNotice.setVisibility(View.INVISIBLE);
                } else {
                    mTvGroupNotice.setVisibility(View.VISIBLE);
                }
            } else {
                mTvGroupNotice.setVisibility(View.INVISIBLE);
            }

            // The text is set even when the view is hidden, formatted as the time description in
            // square brackets followed by the introduction.
            mTvGroupNotice.setText(MessageFormat.format("[{0}]{1}", data.getTimeDesc(), data.getIntroduction()));

            // The group_member_num string supplies the pattern, and the total count is filled into
            // it.
            mTvGroupMemberNum.setText(MessageFormat.format(itemView.getContext().getString(R.string.group_member_num), data.getTotalCnt()));
        }
    }
}
