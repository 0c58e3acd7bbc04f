/*
 * RecyclerView adapter that shows one circular avatar per user from a TemporaryAvatarBean user
 * list, using the popup_item_avatar layout.
 */
package com.mirovia.chat.mvp.ui.activity.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.mvp.model.entity.temporary.TemporaryAvatarBean;

import java.util.ArrayList;
import java.util.List;

public class UserAvatarAdapter extends RecyclerView.Adapter<UserAvatarAdapter.UserHolder> {

    private List<TemporaryAvatarBean.UsersDTO> users;

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes to that list
     * appear once the caller notifies the adapter. A null argument is replaced by an empty list,
     * so getItemCount never meets null.
     */
    public UserAvatarAdapter(List<TemporaryAvatarBean.UsersDTO> user) {
        if (user == null) {
            users = new ArrayList<>();
        } else {
            users = user;
        }
    }

    @NonNull
    @Override
    public UserAvatarAdapter.UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_item_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserAvatarAdapter.UserHolder holder, int position) {
        // Only the avatar is bound for each position, and it is loaded into a circle by GlideUtil.
        GlideUtil.loadCircleImage(users.get(position).getAvatar(), holder.ivAvatar);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * The holder keeps the ImageView found once at creation, so each bind skips findViewById.
     */
    public static class UserHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;

        public UserHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
        }
    }
}
