package com.mirovia.chat.message.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.AudioWaveView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.EmptyViewHolder;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemViewClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.info.FriendsBean;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Adapter over an AsyncListDiffer that always holds at least one item; an empty or null list is
 * replaced by a single blank FriendsBean, which renders as the empty-state view.
 */
@SuppressLint({"CheckResult", "SetTextI18n"})
public class FriendsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static int TYPE_EMPTY = 0;
    private final static int TYPE_DATA = 1;

    private final int mPageType;
    private final int mAction;
    // All reads go through mDiffer.getCurrentList(), so positions always match what the differ
    // last dispatched to RecyclerView.
    private final AsyncListDiffer<FriendsBean> mDiffer;
    private OnItemViewClickListener<FriendsBean> onItemViewClickListener;

    public FriendsListAdapter(int pageType, int action) {
        mPageType = pageType;
        mAction = action;
        DiffUtil.ItemCallback<FriendsBean> diffCallback = new DiffUtil.ItemCallback<FriendsBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull FriendsBean oldItem, @NonNull FriendsBean newItem) {
                // Identity is the id alone; two beans with equal null ids count as the same item,
                // as with two blank placeholders.
                return Objects.equals(oldItem.getId(), newItem.getId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull FriendsBean oldItem, @NonNull FriendsBean newItem) {
                // Every field the row binds or might bind is compared, so a change to any of them
                // rebinds the row; a new bound field must be added here or its change will not
                // redraw.
                return Objects.equals(oldItem.getAdornment(), newItem.getAdornment()) &&
                        Objects.equals(oldItem.getOld(), newItem.getOld()) &&
                        Objects.equals(oldItem.getAvatar(), newItem.getAvatar()) &&
                        Objects.equals(oldItem.getNickname(), newItem.getNickname()) &&
                        Objects.equals(oldItem.getIntimacy(), newItem.getIntimacy()) &&
                        Objects.equals(oldItem.getSex(), newItem.getSex()) &&
                        Objects.equals(oldItem.getTime(), newItem.getTime()) &&
                        Objects.equals(oldItem.getVpRoomId(), newItem.getVpRoomId()) &&
                        Objects.equals(oldItem.isOnLine(), newItem.isOnLine()) &&
                        Objects.equals(oldItem.isNewUser(), newItem.isNewUser()) &&
                        Objects.equals(oldItem.getType(), newItem.getType()) &&
                        Objects.equals(oldItem.getUnread(), newItem.getUnread()) &&
                        Objects.equals(oldItem.getLastMsgStr(), newItem.getLastMsgStr()) &&
                        Objects.equals(oldItem.getLastMsgTime(), newItem.getLastMsgTime()) &&
                        Objects.equals(oldItem.isPinned(), newItem.isPinned());
            }
        };
        mDiffer = new AsyncListDiffer<>(this, diffCallback);
        // Seeds the single placeholder, so the empty view shows before the first real list arrives
        // and getItem(0) never faces an empty list.
        submitList(new ArrayList<>());
    }

    /**
     * 提交数据集
     */
    public void submitList(List<FriendsBean> list) {
        // Null and empty are treated alike: both become one FriendsBean with no id, which
        // getItemViewType maps to TYPE_EMPTY.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
            list.add(new FriendsBean());
        }
        // The diff runs off the main thread; the list passed in must not be mutated afterwards or
        // the diff result may not match the data.
        mDiffer.submitList(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_DATA) {
            View view = inflater.inflate(R.layout.item_friends_list_with_conversation, parent, false);
            return new FriendHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // Dispatch relies on getItemViewType, so the cast always matches the holder that
        // onCreateViewHolder built for the same type.
        if (getItemViewType(position) == TYPE_DATA) {
            onBindFriendHolder(context, (FriendHolder) holder, position);
        } else {
            onBindEmptyViewHolder(context, (EmptyViewHolder) holder);
        }
    }

    /**
     * 空白界面
     */
    private void onBindEmptyViewHolder(Context context, EmptyViewHolder holder) {
        // Layout params are replaced on every bind, dropping whatever the inflated item_empty root
        // carried, so the empty view is full width and only as tall as its content.
        holder.itemView.setPadding(0, ArmsUtils.dip2px(context, 80), 0, 0);
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.ivEmpty.setImageResource(R.drawable.ic_empty_friends);
        holder.tvTip.setPadding(ArmsUtils.dip2px(context, 60), ArmsUtils.dip2px(context, 10), ArmsUtils.dip2px(context, 60), ArmsUtils.dip2px(context, 10));
        holder.tvTip.setBackgroundResource(R.drawable.selector_btn_bg_primary);
        holder.tvTip.setTextColor(Color.parseColor("#FFFFFF"));
        holder.tvTip.setText(R.string.go_chat);
        holder.tvTip.getPaint().setFakeBoldText(true);
        holder.tvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        holder.tvTip.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (onItemViewClickListener != null) {
                    // Position 0 and a null item mark this as the empty-state button, set apart
                    // from row clicks, which pass flag 1 and a bean.
                    onItemViewClickListener.onItemClick(holder.tvTip, 0, 0, null);
                }
            }
        });
    }

    private void onBindFriendHolder(Context context, FriendHolder holder, int position) {
        FriendsBean item = getItem(position);
        //默认名称颜色
        holder.tvNickname.setTextColor(Color.parseColor("#0A0A0A"));
        // Avatar and nickname are only set when non-empty, so a recycled holder keeps the previous
        // row's image or name for a bean that lacks them.
        if (!TextUtils.isEmpty(item.getAvatar()))
            GlideUtil.loadRoundImage(item.getAvatar(), holder.ivHead, ArmsUtils.dip2px(context, 16));
        if (!TextUtils.isEmpty(item.getNickname()))
            holder.tvNickname.setText(item.getNickname());
        // MessageFormat formats numbers by locale, so an intimacy of 1234 shows with a grouping
        // separator, as in "1,234°C".
        holder.tvIntimate.setText(MessageFormat.format("{0}°C", item.getIntimacy()));

        //语音房
        if (TextUtils.isEmpty(item.getVpRoomId())) {
            // Stopping the animation as well as hiding it keeps a recycled holder from animating
            // off screen.
            holder.waveView.setVisibility(View.GONE);
            holder.waveView.stopAnim();
        } else {
            holder.waveView.setVisibility(View.VISIBLE);
            holder.waveView.setArray(new int[]{
                    ArmsUtils.dip2px(context, 4),
                    ArmsUtils.dip2px(context, 6),
                    ArmsUtils.dip2px(context, 10),
                    ArmsUtils.dip2px(context, 14),
                    ArmsUtils.dip2px(context, 10),
                    ArmsUtils.dip2px(context, 6),
                    ArmsUtils.dip2px(context, 4),
            }, "#FFFFFF");
            // The bar heights above are converted to pixels, but these two values are passed raw.
            holder.waveView.setSpaceAndMinHeight(4, 4);
            // Guards against restarting an animation already running when the same holder is
            // rebound.
            if (!holder.waveView.isAnim())
                holder.waveView.startAnim();
        }
        //态度灯
        if (item.isOnLine()) {
            holder.vOnline.setVisibility(View.VISIBLE);
        } else {
            holder.vOnline.setVisibility(View.GONE);
        }
        //年龄性别
        if (!TextUtils.isEmpty(item.getSex())) {
            holder.tvGenderOld.setVisibility(View.VISIBLE);
            holder.tvGenderOld.setText(String.valueOf(item.getOld()));
            // Sex "2" picks the girl background; any other non-empty value, the boy one.
            holder.tvGenderOld.setBackgroundResource(TextUtils.equals(item.getSex(), "2") ? R.drawable.ic_label_sex_girl_bg : R.drawable.ic_label_sex_boy_bg);
        } else {
            holder.tvGenderOld.setVisibility(View.GONE);
        }
        //头像挂件
        if (item.getAdornment() != null) {
            Adornment adornment = item.getAdornment();
            //头像挂件
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(holder.ivAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                // Resource 0 clears the frame, so a recycled holder does not keep a previous
                // user's avatar frame.
                holder.ivAvatarFrame.setImageResource(0);
            }
            //昵称颜色
            if (!TextUtils.isEmpty(adornment.getNameColor()))
                try {
                    holder.tvNickname.setTextColor(Color.parseColor(adornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the colour set above when the value cannot be parsed.
                }
        } else {
            holder.ivAvatarFrame.setImageResource(0);
        }

        //1，互相关注
        boolean type = TextUtils.equals("1", item.getType());
        holder.tvFollow.setEnabled(true);
        // Action codes 4 and 6 show share, 2 and 5 give, and 3 invite; these win over the follow
        // state, which only applies when none matches.
        if (mAction == 4 || mAction == 6) {
            holder.tvFollow.setText(R.string.chat_user_more_share);
            holder.tvFollow.setBackgroundResource(R.drawable.selector_btn_bg_stroke_grey);
            holder.tvFollow.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else if (mAction == 2 || mAction == 5) {
            holder.tvFollow.setText(context.getResources().getString(R.string.to_give));
            holder.tvFollow.setBackgroundResource(R.drawable.selector_btn_bg_stroke_grey);
            holder.tvFollow.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else if (mAction == 3) {
            holder.tvFollow.setText(R.string.group_invite);
            holder.tvFollow.setBackgroundResource(R.drawable.selector_btn_bg_stroke_grey);
            holder.tvFollow.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else if (mPageType == 1 && !type) {
            holder.tvFollow.setText(R.string.follow);
            holder.tvFollow.setBackgroundResource(R.drawable.selector_btn_bg_primary);
            holder.tvFollow.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
        } else {
            holder.tvFollow.setText(type ? R.string.follow_each : R.string.followed);
            holder.tvFollow.setEnabled(true);
            holder.tvFollow.setBackgroundResource(R.drawable.selector_btn_bg_stroke_grey);
            holder.tvFollow.setTextColor(context.getResources().getColor(R.color.color_999999));
        }

        if (!TextUtils.isEmpty(item.getLastMsgStr())) {
            holder.conversationLastMsg.setVisibility(View.VISIBLE);
            holder.conversationLastMsg.setTextColor(context.getResources().getColor(R.color.list_bottom_text_bg));
            FaceManager.handlerEmojiText(holder.conversationLastMsg, item.getLastMsgStr(), false);
        } else {
            // These views are hidden only when there is no last message; with a message, the bound
            // state of ivFromIcon, conversationAtMsg and conversationUnread is left untouched.
            holder.ivFromIcon.setVisibility(View.GONE);
            holder.conversationAtMsg.setVisibility(View.GONE);
            holder.conversationLastMsg.setVisibility(View.GONE);
            holder.conversationUnread.setVisibility(View.GONE);
        }

        holder.ivHead.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(holder.ivHead, 0, 1, item);
                }
            }
        });

        holder.tvFollow.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(holder.tvFollow, 0, 1, item);
                }
            }
        });

        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (onItemViewClickListener != null) {
                    // position is captured at bind time, and the diff can move rows without
                    // rebinding them, so this value may differ from the row's current adapter
                    // position.
                    onItemViewClickListener.onItemClick(holder.itemView, position, 1, item);
                }
            }
        });
    }

    private FriendsBean getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the wave animation when a row leaves the screen.
        if (holder instanceof FriendHolder) {
            ((FriendHolder) holder).waveView.stopAnim();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A bean with no id is treated as the placeholder; real data beans must carry a non-empty
        // id or they render as the empty view.
        if (TextUtils.isEmpty(getItem(position).getId()))
            return TYPE_EMPTY;
        else
            return TYPE_DATA;
    }

    @Override
    public int getItemCount() {
        return mDiffer.getCurrentList().size();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener<FriendsBean> onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    static class FriendHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        AudioWaveView waveView;
        ImageView ivAvatarFrame;
        TextView tvNickname;
        View vOnline; //态度灯
        TextView tvGenderOld;
        /**
         * Looked up but never bound here, like tvNewUserTab and conversationTime; their layout
         * defaults show unchanged.
         */
        TextView tvAuth; // 是否实名认证
        TextView tvNewUserTab;
        TextView tvIntimate;
        ImageView ivFromIcon;
        TextView conversationAtMsg;
        TextView conversationLastMsg;
        TextView conversationTime;
        TextView tvFollow;
        UnreadCountTextView conversationUnread;

        public FriendHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.ivHead);
            waveView = itemView.findViewById(R.id.waveView);
            ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            conversationUnread = itemView.findViewById(R.id.conversation_unread);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            vOnline = itemView.findViewById(R.id.v_online);
            tvGenderOld = itemView.findViewById(R.id.tvGenderOld);
            tvAuth = itemView.findViewById(R.id.tvAuth);
            tvNewUserTab = itemView.findViewById(R.id.tvNewUserTab);
            tvIntimate = itemView.findViewById(R.id.tv_intimate);
            ivFromIcon = itemView.findViewById(R.id.iv_from_icon);
            conversationAtMsg = itemView.findViewById(R.id.conversation_at_msg);
            conversationLastMsg = itemView.findViewById(R.id.conversation_last_msg);
            conversationTime = itemView.findViewById(R.id.conversation_time);
            tvFollow = itemView.findViewById(R.id.tvFollow);
        }
    }
}
