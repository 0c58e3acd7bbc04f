/*
 * Shows a ranked list of groups through the arms DefaultAdapter, which supplies the layout id and
 * a holder per row. The adapter's type string is passed into every holder, where only "day"
 * changes what is shown. setData binds avatar, rank medal or number, ID, contribution, labels,
 * introduction, member count and a voice-room or "pig" state. Taps either open the group-info
 * screen or go to the holder's view-click listener. Which one depends on whether the group allows
 * visitors.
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
import com.mirovia.chat.expose.model.GroupBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.List;


public class GroupRankingAdapter extends DefaultAdapter<GroupBean> {

    /**
     * Ranking mode copied into each holder; binding compares it only with "day".
     */
    private String type;

    public GroupRankingAdapter(String type, List<GroupBean> infos) {
        super(infos);
        this.type = type;
    }

    /**
     * Every view type gets the same holder and the same layout, so viewType has no effect here.
     */
    @Override
    public BaseHolder<GroupBean> getHolder(View v, int viewType) {

        return new GroupRankingHolder(type, v);
    }

    @Override
    public int getLayoutId(int viewType) {

        return R.layout.item_group_ranking;
    }


    static class GroupRankingHolder extends BaseHolder<GroupBean> {

        private TextView mTvGroupHotRanking;//排行
        private ImageView mIvGroupHead;//群头像
        private TextView mTvGroupName;//群名称
        private TextView mTvGroupId;//群ID
        private TextView mTvGroupPrestige;//群威望
        private TextView mTvGroupNotice;//群公告
        private TextView mTvGroupMemberNum;//群成员数量
        private ImageView ivFirst;

        private ImageView mIvAnimation;
        private ImageView mIvVoiceBg;
        private TextView mTvInSpeech;
        private TextView mTvProvince;
        private TextView mTvSex;
        private TextView mBtEnterChatRoom;
        private TextView mPigExplode;
        private String type;

        public GroupRankingHolder(String type, View itemView) {
            super(itemView);
            this.type = type;

            // 背景图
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
            mPigExplode = itemView.findViewById(R.id.pig_explode);
            mTvProvince = itemView.findViewById(R.id.tv_province);
            mTvSex = itemView.findViewById(R.id.tv_sex);
        }

        @Override
        public void setData(GroupBean data, int position) {
            // The corner radius is 14 dp, converted to pixels for the current screen.
            GlideUtil.loadRoundImage(data.getFaceUrl(), mIvGroupHead, ArmsUtils.dip2px(itemView.getContext(), 14));

            mIvGroupHead.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    RouterHelper.jumpGroupInfoActivity(GroupRankingHolder.this.itemView.getContext(),
                            data.getGroupId(), data.getName(), data.getFaceUrl());
                }
            });

            // The enter button appears only when enableVisitor is "1". Its click is forwarded with
            // the button as the view, so the listener can tell it from a whole-row click.
            mBtEnterChatRoom.setVisibility(TextUtils.equals(data.getEnableVisitor(), "1") ? View.VISIBLE : View.GONE);
            mBtEnterChatRoom.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    mOnViewClickListener.onViewClick(mBtEnterChatRoom, position);
                }
            });

            // A group that allows visitors hands the row click to the listener, and any other
            // group opens its info screen directly; both paths are tracked for analytics.
            itemView.setOnClickListener(view -> {
                //是否可以访客进入群聊  1允许
                if (TextUtils.equals(data.getEnableVisitor(), "1")) {
                    if (mOnViewClickListener != null) {
                        mOnViewClickListener.onViewClick(view, position);
                    }
                } else {
                    RouterHelper.jumpGroupInfoActivity(itemView.getContext(), data.getGroupId(), data.getName(), data.getFaceUrl());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            // The three states are exclusive: a pig group shows only the pig marker, an open voice
            // room shows the speaking overlay, and otherwise all four overlay views are hidden.
            if (data.isPig()) {
                // 娱乐猪弹出框
                mPigExplode.setVisibility(View.VISIBLE);
                //  小喇叭
                mIvAnimation.setVisibility(View.GONE);
                //  正在语音
                mTvInSpeech.setVisibility(View.GONE);
                //  透明黑色
                mIvVoiceBg.setVisibility(View.GONE);
            } else if (data.isOpenVoiceRoom()) {
                mPigExplode.setVisibility(View.GONE);// 娱乐猪弹出框
                // The overlay is switched on and its GIF loaded only when both the animation and
                // the speaking views are hidden. A row that already shows them from an earlier
                // bind is left as it is, without reloading the GIF.
                if (mIvAnimation.getVisibility() == View.GONE
                        && mTvInSpeech.getVisibility() == View.GONE) {
                    //  正在语音
                    mTvInSpeech.setVisibility(View.VISIBLE);
                    //  小喇叭
                    mIvAnimation.setVisibility(View.VISIBLE);
                    //  透明黑色
                    mIvVoiceBg.setVisibility(View.VISIBLE);
                    //  设置正在说话的gif动画
                    Glide.with(itemView.getContext()).load(R.drawable.ic_group_room_anim)
                            .into(mIvAnimation);
                }
            } else {
                mPigExplode.setVisibility(View.GONE);
                mIvAnimation.setVisibility(View.GONE);
                mTvInSpeech.setVisibility(View.GONE);
                mIvVoiceBg.setVisibility(View.GONE);
            }

            // Position is the zero-based adapter index, so index 0 gets the first-place icon;
            // index 3 shows the text "4".
            if (position == 0) {
                mTvGroupHotRanking.setText("");
                mTvGroupHotRanking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_group_hot_first, 0, 0, 0);
                mTvGroupHotRanking.setAlpha(1.0f);
            } else if (position == 1) {
                mTvGroupHotRanking.setText("");
                mTvGroupHotRanking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_group_hot_second, 0, 0, 0);
                mTvGroupHotRanking.setAlpha(1.0f);
            } else if (position == 2) {
                mTvGroupHotRanking.setText("");
                mTvGroupHotRanking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_group_hot_third, 0, 0, 0);
                mTvGroupHotRanking.setAlpha(1.0f);
            } else {
                // From the fourth row on, the icon is removed and the rank number is shown as text;
                // alpha is not set here, so it keeps whatever this view already had.
                mTvGroupHotRanking.setText(String.valueOf(position + 1));
                mTvGroupHotRanking.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            }
            mTvGroupName.setText(data.getName());
            // An empty display id hides the ID view; otherwise it reads "ID:" followed by the id.
            if (TextUtils.isEmpty(data.getDisplayId())) {
                mTvGroupId.setVisibility(View.GONE);
            } else {
                mTvGroupId.setVisibility(View.VISIBLE);
                mTvGroupId.setText(MessageFormat.format("ID:{0}", data.getDisplayId()));
            }
            // MessageFormat fills {0} with the label and {1} with the value. If the value is
            // numeric, it gets locale grouping, so 12345 would appear as "12,345" in an English
            // locale.
            mTvGroupPrestige.setText(MessageFormat.format("{0}：{1}", itemView.getContext().getString(R.string.group_dedicate), data.getWeiwang()));
            //  热门
            if (TextUtils.equals(type, "day")) {
                // The first-place badge is set only in "day" mode. In other modes its visibility
                // is never touched, so it keeps the layout default or the state from an earlier
                // bind.
                if (data.getFirst()) {
                    ivFirst.setVisibility(View.VISIBLE);
                } else {
                    ivFirst.setVisibility(View.GONE);
                }
            }
            // The first label fills the province view and the second fills the sex view. A
            // one-element array shows the province and hides the sex view.
            if (data.getLabel()!=null && data.getLabel().length>0) {
                mTvProvince.setVisibility(View.VISIBLE);
                mTvProvince.setText(data.getLabel()[0]);
            } else {
                mTvProvince.setVisibility(View.GONE);
            }
            if (data.getLabel() !=null && data.getLabel().length>1) {
                mTvSex.setVisibility(View.VISIBLE);
                mTvSex.setText(data.getLabel()[1]);
            } else {
                mTvSex.setVisibility(View.GONE);
            }
            // INVISIBLE keeps the notice's space in the layout. The notice is shown only when
            // there are no labels and the introduction is non-empty, although its text is always
            // set.
            if (data.getLabel() != null && data.getLabel().length != 0) {
                mTvGroupNotice.setVisibility(View.INVISIBLE);
            } else if (TextUtils.isEmpty(data.getIntroduction())) {
                mTvGroupNotice.setVisibility(View.INVISIBLE);
            } else {
                mTvGroupNotice.setVisibility(View.VISIBLE);
            }
            mTvGroupNotice.setText(data.getIntroduction());
            // The string resource itself is the MessageFormat pattern, with the member count
            // substituted for {0}.
            mTvGroupMemberNum.setText(MessageFormat.format(itemView.getContext().getString(R.string.group_member_num), data.getNums()));
        }
    }
}
