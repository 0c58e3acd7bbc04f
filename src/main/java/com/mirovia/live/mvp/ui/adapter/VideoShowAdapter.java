/*
 * Shows video profile cards, each with a cover image, nickname, price and online state, in the
 * order they were received. Cards are appended as new data arrives. refreshData swaps in a newer
 * copy of an existing card matched by user id. The call button, close icon and VIP text all report
 * to one listener, which tells them apart by the view passed in. Tapping the avatar or nickname
 * opens that user's detail page.
 */
package com.mirovia.live.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemViewClickListener;
import com.mirovia.chat.expose.net.entity.DatingBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.live.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class VideoShowAdapter extends RecyclerView.Adapter<VideoShowAdapter.VideoShowHolder> {

    private List<DatingBean> dataSources = new ArrayList<>();
    private OnItemViewClickListener<DatingBean> onItemViewClickListener;
    private boolean isChatVip = true;

    /**
     * Replaces the first card whose user id matches and returns its index, or -1 when no card
     * matches and nothing is added. Example: an update for user u with an empty cover, over a
     * stored card for u with cover c, is stored with cover c. The incoming object itself is
     * changed and kept, not copied.
     */
    public int refreshData(DatingBean data) {
        for (int i = 0; i < dataSources.size(); i++) {
            DatingBean item = dataSources.get(i);
            if (TextUtils.equals(data.getUserId(), item.getUserId())) {
                if (TextUtils.isEmpty(data.getVideoCover()) && !TextUtils.isEmpty(item.getVideoCover()))// keep the existing cover when the update has none
                    data.setVideoCover(item.getVideoCover());
                dataSources.set(i, data);
                notifyItemChanged(i);
                return i;
            }
        }
        return -1;
    }

    public void addData(DatingBean data) {
        int start = dataSources.size();
        // The new card always goes to the end, so existing positions do not shift.
        dataSources.add(data);
        notifyItemInserted(start);
        notifyDataSetChanged();
    }

    public void addDatas(List<DatingBean> datas) {
        int start = dataSources.size();
        dataSources.addAll(datas);
        // datas must not be null; an empty list adds nothing, and the insert range then has count
        // 0.
        notifyItemRangeInserted(start, datas.size());
        notifyDataSetChanged();
    }

    public void setChatVip(boolean isChatVip) {
        this.isChatVip = isChatVip;
    }


    public void setOnItemViewClickListener(OnItemViewClickListener<DatingBean> onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @Override
    public VideoShowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_show, parent, false);
        return new VideoShowHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoShowHolder holder, int position) {
        Context context = holder.itemView.getContext();

        DatingBean item = dataSources.get(position);
        // The avatar is drawn from the video cover URL, not from a separate avatar field.
        GlideUtil.loadRoundImage(item.getVideoCover(), holder.ivOtherAvatar, ArmsUtils.dip2px(context, 10));

        GlideUtil.loadCenterImage(holder.ivVideoCover, item.getVideoCover());

        holder.tvOtherNickname.setText(item.getNickname());
        // The age text is set and then hidden along with the location, so neither shows on the
        // card.
        holder.tvOtherGender.setText(item.getAge());
        holder.tvOtherGender.setVisibility(View.GONE);
        holder.tvOtherLocation.setVisibility(View.GONE);
        // The price is inserted into the live_call_price pattern through MessageFormat, so the
        // pattern uses placeholders such as {0}.
        holder.tvCharge.setText(MessageFormat.format(context.getString(R.string.live_call_price), item.getPrice()));

        holder.ivOtherAvatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The avatar and the nickname open the same detail page and pass the cover as the
                // image and "videoShow" as the last argument.
                RouterHelper.jumpUserDetailsActivity(context, item.getUserId(), item.getVideoCover(), "", "videoShow");
            }
        });
        holder.tvOtherNickname.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpUserDetailsActivity(context, item.getUserId(), item.getVideoCover(), "", "videoShow");
            }
        });

        holder.tvOnline.setVisibility(item.isOnline() ? View.VISIBLE : View.GONE);
        holder.tvOffLineTips.setVisibility(item.isOnline() ? View.GONE : View.VISIBLE);
        // The user's own card shows the update label and every other card shows the date label,
        // decided by comparing the card's user id with the logged-in user.
        holder.btnCall.setText(LoginUserService.getInstance().isSelf(item.getUserId()) ? R.string.live_update_video_show : R.string.live_video_date);

        if (!TextUtils.isEmpty(item.getLabelText())){
            holder.tvLabel.setVisibility(View.VISIBLE);
            holder.tvLabel.setText(item.getLabelText());
        } else {
            holder.tvLabel.setVisibility(View.GONE);
        }

        // The call button and the close icon send the same data and differ only in the view
        // passed, so the listener must branch on the view's id.
        holder.btnCall.setOnClickListener(v -> {
            if (onItemViewClickListener != null)
                onItemViewClickListener.onItemClick(v, position, getItemViewType(position), item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.ivClose.setOnClickListener(v -> {
            if (onItemViewClickListener != null)
                onItemViewClickListener.onItemClick(v, position, getItemViewType(position), item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.tvChatVip.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (onItemViewClickListener != null)
                    onItemViewClickListener.onItemClick(holder.tvChatVip, position, getItemViewType(position), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataSources.size();
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it are not announced to
     * the RecyclerView.
     */
    public List<DatingBean> getDataSources() {
        return dataSources;
    }

    public DatingBean getItem(int position) {
        // Only guards against positions past the end; a negative position still reaches List.get
        // and throws.
        if (position >= dataSources.size()) return null;
        return dataSources.get(position);
    }

    static class VideoShowHolder extends RecyclerView.ViewHolder {
        TextureView textureView;
        ImageView ivVideoCover;
        ImageView ivOtherAvatar;
        ImageView ivClose;
        ImageView ivCoverLabel;
        TextView tvOtherNickname;
        TextView tvOnline;
        TextView tvOtherGender;
        TextView tvOtherLocation;
        TextView tvCharge;
        TextView tvOffLineTips;
        ProgressBar loadingProgress;
        Button btnCall;
        TextView tvChatVip;
        TextView tvLabel;

        public VideoShowHolder(@NonNull View itemView) {
            super(itemView);
            textureView = itemView.findViewById(R.id.textureView);
            ivVideoCover = itemView.findViewById(R.id.ivVideoCover);
            ivClose = itemView.findViewById(R.id.ivClose);
            ivOtherAvatar = itemView.findViewById(R.id.ivOtherAvatar);
            ivCoverLabel = itemView.findViewById(R.id.ivCoverLabel);
            tvOtherNickname = itemView.findViewById(R.id.tvOtherNickname);
            tvOnline = itemView.findViewById(R.id.tvOnline);
            tvOtherGender = itemView.findViewById(R.id.tvOtherGender);
            tvOtherLocation = itemView.findViewById(R.id.tvOtherLocation);
            tvCharge = itemView.findViewById(R.id.tvCharge);
            tvOffLineTips = itemView.findViewById(R.id.tvOffLineTips);
            loadingProgress = itemView.findViewById(R.id.loading_progress);
            tvChatVip = itemView.findViewById(R.id.tv_chatvip);
            btnCall = itemView.findViewById(R.id.btnCall);
            tvLabel = itemView.findViewById(R.id.tvLabel);
        }
    }
}
