/*
 * Feeds a RecyclerView of contact rows from an AsyncListDiffer, which is the only store of items.
 * submitList swaps a null or empty list for a single blank bean, so the list always has at least
 * one item. getItemViewType tells the blank bean apart by its missing user and group ids, and it
 * becomes the empty view with a button. The other beans bind as data rows. Row, avatar and button
 * taps go to one click listener with the view, position, view type and bean; long presses go to a
 * second listener, and each row keeps its last touch event as a view tag.
 */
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
import com.mirovia.chat.commonres.util.DateTimeUtil;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.AudioWaveView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.EmptyViewHolder;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemViewClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.info.IntimateBean;
import com.tencent.qcloud.tim.uikit.component.UnreadCountTextView;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * List of the intimate friends / recent contacts of the Message tab ({@code IntimateFragment}):
 * each row shows the user with their intimacy and the last message, unread count and time of the
 * IM conversation; pinned rows get the pinned background. Like {@link FriendsListAdapter} it always
 * holds one item: an empty list becomes a single blank bean shown as the empty view, whose button
 * is reported as a click with item view type 0.
 */
@SuppressLint({"CheckResult", "SetTextI18n"})
public class IntimateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Also reported as the item type when the empty view's button is tapped.
    private final static int TYPE_EMPTY = 0;
    private final static int TYPE_DATA = 1;

    // Only returned by getPageType; the binding never reads it.
    private final String mPageType;
    // Chooses the row button. 2 and 5 show give, 3 shows invite, 4 and 6 show share, and any other
    // value hides the button.
    private final int mAction;
    // The differ's current list is what getItem, getItemCount and the view types read.
    private final AsyncListDiffer<IntimateBean> mDiffer;
    // Either listener may be unset; taps are then ignored, and long presses are left unconsumed.
    private OnItemViewClickListener<IntimateBean> onItemViewClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public IntimateListAdapter(String pageType, int action) {
        mPageType = pageType;
        mAction = action;
        // A row is the same row when both the user id and the group id match. Objects.equals
        // treats two nulls as equal, so two blank placeholders also match.
        DiffUtil.ItemCallback<IntimateBean> diffCallback = new DiffUtil.ItemCallback<IntimateBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull IntimateBean oldItem, @NonNull IntimateBean newItem) {
                return Objects.equals(oldItem.getToUserID(), newItem.getToUserID())
                        && Objects.equals(oldItem.getGroupId(), newItem.getGroupId());
            }

            @Override
            public boolean areContentsTheSame(@NonNull IntimateBean oldItem, @NonNull IntimateBean newItem) {
                return Objects.equals(oldItem.getAdornment(), newItem.getAdornment()) &&
                        oldItem.getAge() == newItem.getAge() &&
                        Objects.equals(oldItem.getAvatar(), newItem.getAvatar()) &&
                        Objects.equals(oldItem.getNickname(), newItem.getNickname()) &&
                        oldItem.getIntimacy() == newItem.getIntimacy() &&
                        Objects.equals(oldItem.getSex(), newItem.getSex()) &&
                        Objects.equals(oldItem.getTime(), newItem.getTime()) &&
                        Objects.equals(oldItem.getVpRoomId(), newItem.getVpRoomId()) &&
                        oldItem.isOnLine() == newItem.isOnLine() &&
                        oldItem.isNewUser() == newItem.isNewUser() &&
                        oldItem.getFollowStatus() == newItem.getFollowStatus() &&
                        oldItem.getUnread() == newItem.getUnread() &&
                        Objects.equals(oldItem.getLastMsgStr(), newItem.getLastMsgStr()) &&
                        oldItem.getLastMsgTime() == newItem.getLastMsgTime() &&
                        oldItem.isPinned() == newItem.isPinned() &&
                        oldItem.isSelected() == newItem.isSelected();
            }
        };
        mDiffer = new AsyncListDiffer<>(this, diffCallback);
        // Starts from an empty list, which submitList turns into the placeholder, so the empty
        // view stands until data arrives.
        submitList(new ArrayList<>());
    }

    /**
     * Shows the given snapshot; null or empty shows the empty view. The list must not be changed
     * afterwards (the diff runs in the background).
     */
    public void submitList(List<IntimateBean> list) {
        // An empty list becomes one blank bean. getItemCount then reads 1 and getItemViewType
        // reads TYPE_EMPTY.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
            list.add(new IntimateBean());
        }
        // The differ compares the lists on a background thread and applies the result on the main
        // thread; until then getCurrentList still returns the old list.
        mDiffer.submitList(list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each view type has its own layout, matching the holder type that onBindViewHolder casts
        // to.
        if (viewType == TYPE_DATA) {
            return new IntimateHolder(inflater.inflate(R.layout.item_friends_list_with_conversation, parent, false));
        } else {
            return new EmptyViewHolder(inflater.inflate(R.layout.item_empty, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // The view type is derived again from the bean, so the cast matches the holder that
        // onCreateViewHolder made for it.
        if (getItemViewType(position) == TYPE_DATA) {
            onBindIntimateHolder(context, (IntimateHolder) holder, position);
        } else {
            onBindEmptyViewHolder(context, (EmptyViewHolder) holder);
        }
    }

    private void onBindEmptyViewHolder(Context context, EmptyViewHolder holder) {
        // Sets an 80 dp top gap and replaces the layout params, so the empty view wraps its
        // content instead of its inflated size.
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
                    // The empty button always reports position 0, TYPE_EMPTY and a null bean, so
                    // the listener must check the type before it uses the bean.
                    onItemViewClickListener.onItemClick(holder.tvTip, 0, TYPE_EMPTY, null);
                }
            }
        });
    }

    private void onBindIntimateHolder(Context context, IntimateHolder holder, int position) {
        // Read from the differ's current list at bind time.
        IntimateBean item = getItem(position);
        // The touch point is kept on the row, so the long-press menu can open at the finger.
        holder.itemView.setOnTouchListener((v, event) -> {
            v.setTag(R.id.touch_tag, event);
            return false;
        });
        // Selected takes precedence over pinned, and pinned over the plain white background.
        if (item.isSelected()) {
            holder.itemView.setBackgroundResource(R.color.conversation_select_color);
        } else if (item.isPinned()) {
            holder.itemView.setBackgroundResource(R.color.conversation_top_color);
        } else {
            holder.itemView.setBackgroundResource(R.color.white);
        }

        // Reset on every bind, because a recycled holder may still carry the previous row's name
        // colour.
        holder.tvNickname.setTextColor(Color.parseColor("#0A0A0A"));
        GlideUtil.loadRoundImage(item.getAvatar(), holder.ivHead, ArmsUtils.dip2px(context, 16));
        holder.tvNickname.setText(item.getNickname());
        holder.tvIntimate.setVisibility(View.VISIBLE);
        // MessageFormat formats the number in the default locale, so 1234 may read "1,234°C" while
        // 12 reads "12°C".
        holder.tvIntimate.setText(MessageFormat.format("{0}°C", item.getIntimacy()));

        //语音房
        if (TextUtils.isEmpty(item.getVpRoomId())) {
            // The wave shows only for a row with a voice room id; a hidden wave also stops
            // animating.
            holder.waveView.setVisibility(View.GONE);
            holder.waveView.stopAnim();
        } else {
            holder.waveView.setVisibility(View.VISIBLE);
            // Seven bars from 4 to 14 dp and back again, drawn in white.
            holder.waveView.setArray(new int[]{
                    ArmsUtils.dip2px(context, 4),
                    ArmsUtils.dip2px(context, 6),
                    ArmsUtils.dip2px(context, 10),
                    ArmsUtils.dip2px(context, 14),
                    ArmsUtils.dip2px(context, 10),
                    ArmsUtils.dip2px(context, 6),
                    ArmsUtils.dip2px(context, 4),
            }, "#FFFFFF");
            holder.waveView.setSpaceAndMinHeight(4, 4);
            // Starts only when not already running, so rebinding a row does not restart its
            // animation.
            if (!holder.waveView.isAnim())
                holder.waveView.startAnim();
        }
        //在线状态
        holder.vOnline.setVisibility(item.isOnLine() ? View.VISIBLE : View.GONE);
        holder.tvNewUserTab.setVisibility(item.isNewUser() ? View.VISIBLE : View.GONE);
        //年龄性别
        if (!TextUtils.isEmpty(item.getSex())) {
            // The age badge needs a sex value. "2" gets the girl background, and any other
            // non-empty value gets the boy background.
            holder.tvGenderOld.setVisibility(View.VISIBLE);
            holder.tvGenderOld.setText(String.valueOf(item.getAge()));
            holder.tvGenderOld.setBackgroundResource(TextUtils.equals(item.getSex(), "2") ? R.drawable.ic_label_sex_girl_bg : R.drawable.ic_label_sex_boy_bg);
        } else {
            holder.tvGenderOld.setVisibility(View.GONE);
        }
        //头像挂件、昵称颜色
        Adornment adornment = item.getAdornment();
        if (adornment != null && !TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
            GlideUtil.load(holder.ivAvatarFrame, adornment.getAvatarFrameUrl());
        } else {
            // Resource 0 clears a frame left by a recycled row.
            holder.ivAvatarFrame.setImageResource(0);
        }
        if (adornment != null && !TextUtils.isEmpty(adornment.getNameColor())) {
            try {
                holder.tvNickname.setTextColor(Color.parseColor(adornment.getNameColor()));
            } catch (IllegalArgumentException e) {
                // Keeps the colour set above when the value cannot be parsed.
            }
        }

        // The follow button is only an action button in the picking modes (give, invite, share).
        if (mAction == 4 || mAction == 6) {
            holder.tvFollow.setVisibility(View.VISIBLE);
            holder.tvFollow.setText(R.string.chat_user_more_share);
        } else if (mAction == 2 || mAction == 5) {
            holder.tvFollow.setVisibility(View.VISIBLE);
            holder.tvFollow.setText(R.string.to_give);
        } else if (mAction == 3) {
            holder.tvFollow.setVisibility(View.VISIBLE);
            holder.tvFollow.setText(R.string.group_invite);
        } else {
            holder.tvFollow.setVisibility(View.GONE);
        }
        // The grey outline style is applied only to a visible button.
        if (holder.tvFollow.getVisibility() == View.VISIBLE) {
            holder.tvFollow.setBackgroundResource(R.drawable.selector_btn_bg_stroke_grey);
            holder.tvFollow.setTextColor(context.getResources().getColor(R.color.color_999999));
        }

        //最后一条消息、时间、未读
        holder.ivFromIcon.setVisibility(View.GONE);
        holder.conversationAtMsg.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(item.getLastMsgStr())) {
            holder.conversationLastMsg.setVisibility(View.VISIBLE);
            holder.conversationLastMsg.setTextColor(context.getResources().getColor(R.color.list_bottom_text_bg));
            // handlerEmojiText renders the emoji codes in the last message.
            FaceManager.handlerEmojiText(holder.conversationLastMsg, item.getLastMsgStr(), false);
        } else {
            holder.conversationLastMsg.setVisibility(View.GONE);
        }
        if (item.getLastMsgTime() > 0) {
            holder.conversationTime.setVisibility(View.VISIBLE);
            // The stored time is in seconds; multiplying by 1000 gives the milliseconds that Date
            // expects.
            holder.conversationTime.setText(DateTimeUtil.getTimeFormatText(new Date(item.getLastMsgTime() * 1000)));
        } else {
            holder.conversationTime.setVisibility(View.GONE);
        }
        if (item.getUnread() > 0) {
            holder.conversationUnread.setVisibility(View.VISIBLE);
            // Counts above 99 read "99+": 100 shows "99+" and 7 shows "7".
            holder.conversationUnread.setText(item.getUnread() > 99 ? "99+" : String.valueOf(item.getUnread()));
        } else {
            holder.conversationUnread.setVisibility(View.GONE);
        }

        holder.ivHead.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (onItemViewClickListener != null) {
                    // position is the one captured at bind time and is passed on as it was then.
                    onItemViewClickListener.onItemClick(holder.ivHead, position, TYPE_DATA, item);
                }
            }
        });
        holder.tvFollow.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(holder.tvFollow, position, TYPE_DATA, item);
                }
            }
        });
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onItemClick(holder.itemView, position, TYPE_DATA, item);
                }
            }
        });
        // The press is consumed only when a long-press listener is set.
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onLongClick(v, TYPE_DATA, item);
                return true;
            }
            return false;
        });
    }

    private IntimateBean getItem(int position) {
        return mDiffer.getCurrentList().get(position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Stops the wave of a row leaving the screen, so a recycled holder does not keep
        // animating.
        if (holder instanceof IntimateHolder) {
            ((IntimateHolder) holder).waveView.stopAnim();
        }
    }

    @Override
    public int getItemViewType(int position) {
        IntimateBean item = getItem(position);
        // A bean with neither a user nor a group is the empty placeholder.
        if (TextUtils.isEmpty(item.getToUserID()) && TextUtils.isEmpty(item.getGroupId())) {
            return TYPE_EMPTY;
        }
        return TYPE_DATA;
    }

    @Override
    public int getItemCount() {
        // Reads at least 1 once the constructor's first submit has been applied.
        return mDiffer.getCurrentList().size();
    }

    public String getPageType() {
        return mPageType;
    }

    // Replaces any earlier listener; rows bound afterwards read the field when tapped, so the new
    // one takes effect at once.
    public void setOnItemViewClickListener(OnItemViewClickListener<IntimateBean> onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Long press on a contact row: the row view, its item view type and its bean.
     */
    public interface OnItemLongClickListener {
        void onLongClick(View view, int itemType, IntimateBean itemBean);
    }

    // Looks up the row's views once when the holder is created, so binding does not search for
    // them again.
    static class IntimateHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        AudioWaveView waveView;
        ImageView ivAvatarFrame;
        TextView tvNickname;
        View vOnline;
        TextView tvGenderOld;
        TextView tvNewUserTab;
        TextView tvIntimate;
        ImageView ivFromIcon;
        TextView conversationAtMsg;
        TextView conversationLastMsg;
        TextView conversationTime;
        TextView tvFollow;
        UnreadCountTextView conversationUnread;

        IntimateHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.ivHead);
            waveView = itemView.findViewById(R.id.waveView);
            ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            conversationUnread = itemView.findViewById(R.id.conversation_unread);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            vOnline = itemView.findViewById(R.id.v_online);
            tvGenderOld = itemView.findViewById(R.id.tvGenderOld);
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
