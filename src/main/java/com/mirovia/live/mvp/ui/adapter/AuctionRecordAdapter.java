/*
 * RecyclerView adapter that shows auction records, one per row. onRefresh replaces the whole list,
 * and onLoadMore appends a page and notifies only the new range. Each bind fills the avatar,
 * nickname, badges, gender/age tag, rich-level block and auction text from one
 * LiveRoomAuctionRecord.
 */
package com.mirovia.live.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.LiveRoomAuctionRecord;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class AuctionRecordAdapter extends RecyclerView.Adapter<AuctionRecordAdapter.AuctionRecordHolder> {

    /**
     * The adapter owns this list. Callers' lists are copied into it, never kept.
     */
    private List<LiveRoomAuctionRecord> mDataSource = new ArrayList<>();

    public AuctionRecordAdapter() {
    }

    /**
     * Clearing and re-adding keeps the same list instance. notifyDataSetChanged makes every
     * visible row rebind.
     */
    public void onRefresh(List<LiveRoomAuctionRecord> list) {
        mDataSource.clear();
        mDataSource.addAll(list);
        notifyDataSetChanged();
    }

    public void onLoadMore(List<LiveRoomAuctionRecord> list) {
        // The old size is taken before adding, so it is the first new position. With 10 rows and 5
        // new records, positions 10 to 14 are reported as inserted.
        int size = mDataSource.size();
        mDataSource.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    @NonNull
    @Override
    public AuctionRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auction_record, parent, false);
        return new AuctionRecordHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AuctionRecordHolder holder, int position) {
        LiveRoomAuctionRecord record = mDataSource.get(position);
        Context context = holder.itemView.getContext();
        // The avatar is drawn with a 12dp corner radius, converted to pixels for this context.
        GlideUtil.loadRoundImage(record.getAvatar(), holder.ivAvatar, ArmsUtils.dip2px(context, 12));
        holder.tvNickname.setText(record.getNickname());
        // VIP users get the VIP name colour and everyone else black. The same flag also toggles
        // ivVip below.
        holder.tvNickname.setTextColor(context.getResources().getColor(record.isVip() ? R.color.color_VIP : R.color.color_000000));
        // Each visibility is set on every bind because holders are reused, and a stale medal would
        // otherwise show on a row without one.
        if (TextUtils.isEmpty(record.getNobleMedal())) {
            holder.ivNobleMedal.setVisibility(View.GONE);
        } else {
            holder.ivNobleMedal.setVisibility(View.VISIBLE);
            GlideUtil.loadCenterImage(holder.ivNobleMedal, record.getNobleMedal());
        }
        holder.ivRealAuth.setVisibility(record.isReal() ? View.VISIBLE : View.GONE);
        holder.tvGender.setText(record.getAge());
        // Gender value 2 gets the girl background. Any other value, including 0 or unknown, gets
        // the boy background.
        holder.tvGender.setBackgroundResource(record.getGender() == 2 ? R.drawable.ic_live_room_gender_girl : R.drawable.ic_live_room_gender_boy);
        // The rich-level block shows only when the display text, background image and level icon
        // are all non-empty. If any is missing, the whole block is hidden.
        if (!TextUtils.isEmpty(record.getDisplayTxt()) && !TextUtils.isEmpty(record.getColorBackgroundImg()) && !TextUtils.isEmpty(record.getLevelIcon())) {
            holder.layoutRichLevel.setVisibility(View.VISIBLE);
            holder.tvRichLevel.setText(record.getDisplayTxt());
            holder.tvRichLevel.getPaint().setFakeBoldText(true);
            // An empty colour falls back to white, so parseColor always receives a colour string.
            holder.tvRichLevel.setTextColor(Color.parseColor(TextUtils.isEmpty(record.getColor()) ? "#FFFFFF" : record.getColor()));
            GlideUtil.loadRoundImage(record.getColorBackgroundImg(), holder.ivRichBg, ScreenUtil.getPxByDp(6f));
            GlideUtil.load(holder.ivRichLogo, record.getLevelIcon());
        } else {
            holder.layoutRichLevel.setVisibility(View.GONE);
        }
        holder.ivVip.setVisibility(record.isVip() ? View.VISIBLE : View.GONE);
        holder.tvDesc.setText(record.getDesc());
        holder.tvRemaining.setText(record.getRemaining());
        holder.tvRelation.setText(record.getRelation());
    }

    /**
     * Caches the child views once per inflated row so binding does no lookups.
     */
    static class AuctionRecordHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;//头像
        TextView tvNickname;//昵称
        ImageView ivNobleMedal;//贵族勋章
        ImageView ivRealAuth;//实名认证
        TextView tvGender;//年龄性别
        ConstraintLayout layoutRichLevel;//富豪等级
        ImageView ivRichBg;//富豪等级背景
        ImageView ivRichLogo;//富豪等级图标
        TextView tvRichLevel;//富豪等级
        ImageView ivVip;//VIP
        TextView tvDesc;///竞拍描述
        TextView tvRemaining;//剩余金额
        TextView tvRelation;//身份关系

        public AuctionRecordHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            ivNobleMedal = itemView.findViewById(R.id.ivNobleMedal);
            ivRealAuth = itemView.findViewById(R.id.ivRealAuth);
            tvGender = itemView.findViewById(R.id.tvGender);
            layoutRichLevel = itemView.findViewById(R.id.layoutRichLevel);
            ivRichBg = itemView.findViewById(R.id.ivRichBg);
            ivRichLogo = itemView.findViewById(R.id.ivRichLogo);
            tvRichLevel = itemView.findViewById(R.id.tvRichLevel);
            ivVip = itemView.findViewById(R.id.ivVip);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvRemaining = itemView.findViewById(R.id.tvRemaining);
            tvRelation = itemView.findViewById(R.id.tvRelation);
        }
    }
}
