/*
 * Binds a list of users who grabbed airdrop gifts into RecyclerView rows. The constructor keeps
 * the context and the list, and onCreateViewHolder inflates item_airdrop_details, whose holder
 * finds its five views once. onBindViewHolder then fills the avatar, gift image, nickname, grab
 * time and gift name from the row's entry, and makes a tap on the avatar open that user's profile.
 */
package com.mirovia.chat.message.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropDetailBean;

import java.util.List;

public class AirdropDetailsAdapter extends RecyclerView.Adapter<AirdropDetailsAdapter.AirdropDetailsHolder> {
    private Context mContext;
    private List<AirdropDetailBean.GrabbedUsers> mUsersList;

    /**
     * The list is kept by reference, so the caller's later changes show after a notify call. It
     * must not be null, because getItemCount reads its size directly.
     */
    public AirdropDetailsAdapter (Context context, List<AirdropDetailBean.GrabbedUsers> usersList) {
        mContext = context;
        mUsersList = usersList;
    }

    @NonNull
    @Override
    public AirdropDetailsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new AirdropDetailsHolder(LayoutInflater.from(mContext).inflate(R.layout.item_airdrop_details, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AirdropDetailsHolder airdropDetailsHolder, int i) {
        // Rounds the avatar's corners with an 8 dp radius, converted to pixels through the
        // application context.
        GlideUtil.loadRoundImage(mUsersList.get(i).getGrabAvatarUrl(), airdropDetailsHolder.ivAirdropSponsor,
                ArmsUtils.dip2px(mContext.getApplicationContext(), 8));
        GlideUtil.load(airdropDetailsHolder.ivGiftPhoto, mUsersList.get(i).getGiftUrl());
        airdropDetailsHolder.tvSponsorName.setText(mUsersList.get(i).getGrabNickName());
        airdropDetailsHolder.tvReceiveTime.setText(mUsersList.get(i).getGrabAt());
        airdropDetailsHolder.tvGiftName.setText(mUsersList.get(i).getGiftName());

        // The tap passes the grabbed user's id and avatar URL to the router, along with an empty
        // string and the literal "other".
        airdropDetailsHolder.ivAirdropSponsor.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpUserDetailsActivity(mContext, mUsersList.get(i).getGrabUserId(),
                        mUsersList.get(i).getGrabAvatarUrl(), "", "other");
            }
        });
    }

    @Override
    public int getItemCount() {
        return mUsersList.size();
    }

    /**
     * Looks up each child view once when the holder is created, so binding never repeats
     * findViewById.
     */
    static class AirdropDetailsHolder extends RecyclerView.ViewHolder {
        private ImageView ivAirdropSponsor, ivGiftPhoto;
        private TextView tvSponsorName, tvReceiveTime, tvGiftName;

        public AirdropDetailsHolder(@NonNull View itemView) {
            super(itemView);
            ivAirdropSponsor = itemView.findViewById(R.id.iv_airdrop_sponsor);
            tvSponsorName = itemView.findViewById(R.id.tv_airdrop_sponsor_name);
            tvReceiveTime = itemView.findViewById(R.id.tv_receive_time);
            ivGiftPhoto = itemView.findViewById(R.id.iv_gift_photo);
            tvGiftName = itemView.findViewById(R.id.tv_gift_name);
        }
    }

}
