/*
 * Drives a RecyclerView list of conversations. It is a ListAdapter of V2ConversationInfo, so after
 * a new list is submitted, DiffUtil decides which rows get rebound. getItemViewType turns each
 * item into a view type, and onCreateViewHolder inflates a matching holder: the matching hall, one
 * of two marquee rows, a banner, a square card or the default chat row. onBindViewHolder
 * dispatches by holder class to a bind method for that kind, and each bind method attaches click
 * handlers that report to the two listener fields the hosting screen sets. onViewRecycled stops
 * the banners, marquee pages, wave animations and countdown timers that binding started.
 */
package com.tencent.qcloud.tim.uikit.modules.v2conversation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonres.util.DateTimeUtil;
import com.mirovia.chat.commonres.widget.StarLevelView;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.AudioWaveView;
import com.mirovia.chat.commonsdk.widget.FlashButton;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.widget.TimerTextView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import jp.wasabeef.glide.transformations.BlurTransformation;

import me.bakumon.library.adapter.BulletinAdapter;
import me.bakumon.library.view.BulletinView;

/**
 * Uses the plain RecyclerView.ViewHolder so that one adapter can hold six unrelated holder
 * classes; onBindViewHolder and onViewRecycled cast back to the concrete class with instanceof
 * checks.
 */
public class V2ConversationAdapter extends ListAdapter<V2ConversationInfo, RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns this value instead of the item's own type when the type is 0 and the
     * conversation id is "custom_matching"; onCreateViewHolder maps it to
     * CustomMatchingViewHolder.
     */
    private static final int TYPE_MATCHING = -1;
    /**
     * Both listeners may stay null. Every handler checks for null before calling, so taps still
     * reach SensorsDataAutoTrackHelper when no listener is set.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public V2ConversationAdapter() {
        // Identity needs both the conversation id and the item id to match. A change in either
        // makes DiffUtil treat the row as removed and inserted rather than changed.
        super(new DiffUtil.ItemCallback<V2ConversationInfo>() {
            @Override
            public boolean areItemsTheSame(@NonNull V2ConversationInfo oldItem, @NonNull V2ConversationInfo newItem) {
                return Objects.equals(oldItem.getConversationId(), newItem.getConversationId()) && Objects.equals(oldItem.getId(), newItem.getId());
            }

            @SuppressLint("DiffUtilEquals")
            @Override
            public boolean areContentsTheSame(@NonNull V2ConversationInfo oldItem, @NonNull V2ConversationInfo newItem) {
                // oldRollInfo ends true only when both roll lists are null, or both are non-null,
                // of equal size and equal element by element in order. Example: old [a, b] against
                // new [a, c] breaks at index 1 and stays false. Two empty lists skip the loop and
                // stay true. Old null against new [] matches neither branch and stays false.
                boolean oldRollInfo = false;
                if ((oldItem.getConversationRollInfos() != null && newItem.getConversationRollInfos() != null && oldItem.getConversationRollInfos().size() == newItem.getConversationRollInfos().size())) {
                    oldRollInfo = true;
                    for (int i = 0, size = newItem.getConversationRollInfos().size(); i < size; i++) {
                        if (!oldItem.getConversationRollInfos().get(i).equals(newItem.getConversationRollInfos().get(i))) {
                            oldRollInfo = false;
                            break;
                        } else {
                            oldRollInfo = true;
                        }
                    }

                } else if (oldItem.getConversationRollInfos() == null && newItem.getConversationRollInfos() == null) {
                    oldRollInfo = true;
                }

                // The rows count as the same only when every listed field and the roll lists
                // match; one difference makes DiffUtil rebind the row. Fields not listed here,
                // such as isOfficial, getMessagePageNote or getIconResId, do not by themselves
                // cause a rebind.
                return !(!Objects.equals(oldItem.getFaceUrl(), newItem.getFaceUrl()) ||
                         !Objects.equals(oldItem.getTitle(), newItem.getTitle()) ||
                         !Objects.equals(oldItem.getLastMessageExtra(), newItem.getLastMessageExtra()) ||
                         !Objects.equals(oldItem.isPeerRead(), newItem.isPeerRead()) ||
                         !Objects.equals(oldItem.isSelf(), newItem.isSelf()) ||
                         !Objects.equals(oldItem.getChatUp(), newItem.getChatUp()) ||
                         !Objects.equals(oldItem.getMsgType(), newItem.getMsgType()) ||
                         !Objects.equals(oldItem.getStatus(), newItem.getStatus()) ||
                         !Objects.equals(oldItem.getConversationC2CInfo(), newItem.getConversationC2CInfo()) ||
                         !Objects.equals(oldItem.getConversationGroupInfo(), newItem.getConversationGroupInfo()) ||
                         oldItem.getUnRead() != newItem.getUnRead() ||
                         oldItem.getLastMessageTime() != newItem.getLastMessageTime() ||
                         oldItem.isGroupMember() != newItem.isGroupMember() ||
                         oldItem.isPinned() != newItem.isPinned() ||
                         oldItem.isSelected() != newItem.isSelected() ||
                         !oldRollInfo);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        // viewType is either the item's own getType or TYPE_MATCHING. Types 97 and 98 share the
        // square layout. Any value not listed, including 0, gets the common chat row.
        switch (viewType){
            case 95:  // 跑马灯，每行一个
                viewHolder = new CustomRollAll(inflater.inflate(R.layout.conversation_adapter_custom_roll_all, parent, false));
                break;
            case 96:  // 跑马灯，文字列表
                viewHolder = new CustomRollText(inflater.inflate(R.layout.conversation_adapter_custom_roll_text, parent, false));
                break;
            case 99:  // 广告
                viewHolder = new CustomBannerViewHolder(inflater.inflate(R.layout.conversation_adapter_custom_banner, parent, false));
                break;
            case TYPE_MATCHING: // 速配大厅
                viewHolder = new CustomMatchingViewHolder(inflater.inflate(R.layout.conversation_adapter_custom_matching, parent, false));
                break;
            case 97:
            case 98:
                viewHolder = new CustomSquareViewHolder(inflater.inflate(R.layout.conversation_adapter_custom_square, parent, false));
                break;
            default:  //默认跟普通会话布局一样
                viewHolder = new CommonViewHolder(inflater.inflate(R.layout.conversation_adapter_commom, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type, so the holder built in
        // onCreateViewHolder picks the bind method. Anything that is none of the five custom
        // classes is cast to CommonViewHolder.
        V2ConversationInfo conversationInfo = getItem(position);
        if (holder instanceof CustomBannerViewHolder) { // 广告
            bindBannerViewHolder((CustomBannerViewHolder) holder, conversationInfo);
        } else if (holder instanceof CustomSquareViewHolder) {
            bindSquareViewHolder((CustomSquareViewHolder) holder, position, conversationInfo);
        } else if (holder instanceof CustomRollText) { // 跑马灯，文字列表
            bindRollTextHolder((CustomRollText) holder, position, conversationInfo);
        } else if (holder instanceof CustomRollAll) { //跑马灯，每行一个
           bindRollAllHolder((CustomRollAll) holder, conversationInfo);
        } else if (holder instanceof CustomMatchingViewHolder) { // 速配大厅
            bindMatchingHolder((CustomMatchingViewHolder) holder, conversationInfo);
        } else { // 单聊、群聊会话
            bindCommonHolder((CommonViewHolder) holder, position, conversationInfo);
        }
    }

    /**
     * Binds a one-to-one or group chat row. It hides every optional label first, then fills the
     * avatar, title, last message and time. Group rows return early after the group badges.
     * One-to-one rows go on to the unread count, background, notes, reply reward countdown and C2C
     * labels. The last block may hide the note again, so it has to stay at the end.
     */
    private void bindCommonHolder(CommonViewHolder holder, int position, V2ConversationInfo conversationInfo) {
        // Every lambda here captures this bind's position and item, so callbacks get the adapter
        // position as it was when the row was bound.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, conversationInfo);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.OnItemLongClick(v, position, conversationInfo);
            }
            // Returning true consumes the long press, so the click listener does not also fire
            // after it.
            return true;
        });

        // Stores the latest MotionEvent on the view under R.id.touch_tag. Returning false leaves
        // the event unconsumed, so the click and long-click listeners still run.
        holder.itemView.setOnTouchListener((v, event) -> {
            v.setTag(R.id.touch_tag, event);
            return false;
        });

        // When a one-to-one peer has a non-empty getVpRoomId, tapping the avatar opens the live
        // room. Otherwise the avatar tap is reported like a tap on the whole row, with the avatar
        // as the view.
        holder.conversationIcon.setOnClickListener(v -> {
            if (!conversationInfo.isGroup() && conversationInfo.getConversationC2CInfo() != null && !TextUtils.isEmpty(conversationInfo.getConversationC2CInfo().getVpRoomId())) {
                RouterHelper.jumpLiveRoomActivity(holder.itemView.getContext(), 0, conversationInfo.getConversationC2CInfo().getVpRoomId(), "", "", "");
            } else {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position, conversationInfo);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A recycled holder still shows whatever the previous row set. Each optional view is
        // therefore hidden and the wave animation stopped before this row's data decides what to
        // show again.
        holder.conversationType.setVisibility(View.GONE);
        holder.messageNote.setVisibility(View.GONE);
        holder.unreadCount.setVisibility(View.GONE);
        holder.waveView.setVisibility(View.GONE);
        holder.waveView.stopAnim();
        holder.recommendLabel.setVisibility(View.GONE);
        holder.userDescribe.setVisibility(View.GONE);
        holder.userMedalIcon.setVisibility(View.GONE);
        holder.userRelation.setVisibility(View.GONE);
        holder.starLevelView.setVisibility(View.GONE);
        holder.userVideoShow.setVisibility(View.GONE);
        holder.userNewLabel.setVisibility(View.GONE);
        holder.userOnlineLabel.setVisibility(View.GONE);
        holder.msgReplyRewardLabel.setVisibility(View.GONE);
        holder.groupActivity.setVisibility(View.GONE);

        Context context = holder.itemView.getContext();

        // 加载头像
        if (!TextUtils.isEmpty(conversationInfo.getFaceUrl())) { // 有头像的加载头像，没有加载默认图片
            // The corner radius is R.dimen.d_10 converted to pixels, and ic_default_conner is
            // handed to GlideUtil together with the URL. Without a URL, a positive getIconResId is
            // used before falling back to default_user_icon.
            GlideUtil.loadRoundImage(conversationInfo.getFaceUrl(), R.drawable.ic_default_conner, holder.conversationIcon, (int) context.getResources().getDimension(R.dimen.d_10));
        } else if (conversationInfo.getIconResId() > 0) {
            holder.conversationIcon.setImageResource(conversationInfo.getIconResId());
        } else {
            holder.conversationIcon.setImageResource(R.drawable.default_user_icon);
        }

        //设置名称
        holder.conversationTitle.setText(conversationInfo.getTitle());
        // This text can be replaced further down: non-member groups show the unread-count text
        // instead, and one-to-one rows with a city get the msg_near_info prefix.
        FaceManager.handlerEmojiText(holder.messageText, conversationInfo.getLastMessageExtra(), false);
        // getLastMessageTime is in seconds, so it is multiplied by 1000 to get the milliseconds
        // Date expects. A value of 0 or less skips setting the time.
        if (conversationInfo.getLastMessageTime() > 0) {
            holder.messageTime.setText(DateTimeUtil.getTimeFormatText(new Date(conversationInfo.getLastMessageTime() * 1000)));
        }

        // Group rows always use black_font_color for the title. In one-to-one rows the title
        // colour comes from getNameColor further down.
        if (conversationInfo.isGroup()) {
            holder.conversationTitle.setTextColor(context.getResources().getColor(R.color.black_font_color));
            if (conversationInfo.isGroupMember()){
                // Members see an unread marker with no number: the text is emptied and the
                // not-count background is used whatever the count is, e.g. 3 and 300 look the
                // same.
                if (conversationInfo.getUnRead() > 0) {
                    holder.unreadCount.setText("");
                    holder.unreadCount.setVisibility(View.VISIBLE);
                    holder.unreadCount.setBackgroundResource(R.drawable.conversation_unread_not_count_bg);
                }
                holder.conversationType.setVisibility(View.VISIBLE);
                holder.conversationType.setText(R.string.my_group);
                holder.conversationType.setBackgroundResource(R.drawable.conversation_type_group_my);

                // Member groups never get a white background. An unselected member group uses
                // conversation_top_color whether or not it is pinned.
                if (conversationInfo.isSelected()){
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.conversation_select_color));
                } else {
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.conversation_top_color));
                }
            } else {
                holder.conversationType.setVisibility(View.GONE);
                // For non-members, the last-message text is replaced by group_new_conversation
                // formatted with getUnRead() as its argument. This branch shows no unread badge.
                holder.messageText.setText(MessageFormat.format(TUIKit.getAppContext().getString(R.string.group_new_conversation), conversationInfo.getUnRead()));

                if (conversationInfo.isSelected()){
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.conversation_select_color));
                } else if (conversationInfo.isPinned()){
                    holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.conversation_top_color));
                } else {
                    holder.itemView.setBackgroundColor(Color.WHITE);
                }
            }

            V2ConversationGroupInfo groupInfo = conversationInfo.getConversationGroupInfo();
            if (groupInfo != null) {
                if (!TextUtils.isEmpty(groupInfo.getIcon())) {
                    holder.groupActivity.setVisibility(View.VISIBLE);
                    // Only the icon names "airdrop", "red" and "pig" show a badge; any other
                    // non-empty name hides it again. An empty name leaves it hidden from the reset
                    // above.
                    switch (groupInfo.getIcon()) {
                        case "airdrop":
                            holder.groupActivity.setImageResource(R.drawable.icon_conversation_airdrop);
                            break;
                        case "red":
                            holder.groupActivity.setImageResource(R.drawable.icon_conversation_red);
                            break;
                        case "pig":
                            holder.groupActivity.setImageResource(R.drawable.icon_conversation_pig);
                            break;
                        default:
                            holder.groupActivity.setVisibility(View.GONE);
                            break;
                    }
                }

                // An @ mention for the current user shows msg_group_ait_you in red in the note
                // slot.
                if (groupInfo.isHasAitInfo()) {
                    holder.messageNote.setTextColor(Color.parseColor("#FF5959"));
                    holder.messageNote.setText(R.string.msg_group_ait_you);
                    holder.messageNote.setVisibility(View.VISIBLE);
                }
            }
            // Returning here keeps group rows free of the one-to-one labels, the countdown and the
            // final hide rule below.
            return;
        }

        // The recommend label reports itself, not itemView, to the click listener, so the listener
        // can tell this tap apart from a row tap by the view it receives.
        holder.recommendLabel.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.recommendLabel, position, conversationInfo);
                }
            }
        });

        // 视频秀点击
        holder.userVideoShow.setOnClickListener(v -> {
            // Opens the video show only when there is a C2C info with a video URL; the tap is
            // tracked in every case.
            if (conversationInfo.getConversationC2CInfo() != null && !TextUtils.isEmpty(conversationInfo.getConversationC2CInfo().getVideoUrl())) {
                RouterHelper.jumpVideoShowActivity(v.getContext(), conversationInfo.getId(), conversationInfo.getTitle(), conversationInfo.getFaceUrl(), "", conversationInfo.getConversationC2CInfo().getVideoUrl(), "", "", conversationInfo.getConversationC2CInfo().isOnLine(), "", "conversationList");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 设置未读数
        if (conversationInfo.getUnRead() > 0) {
            holder.unreadCount.setBackgroundResource(R.drawable.conversation_unread_count_bg);

            String unread = conversationInfo.getUnRead() > 99 ? "99+" : String.valueOf(conversationInfo.getUnRead());
            holder.unreadCount.setText(unread);
            holder.unreadCount.setVisibility(View.VISIBLE);
        }

        // 选中与没选中、置顶与没置顶消息背景切换
        if (conversationInfo.isSelected()){
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.conversation_select_color));
        } else if (conversationInfo.isPinned()){
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.conversation_top_color));
        } else {
            holder.itemView.setBackgroundColor(Color.WHITE);
        }
        // Official conversations reuse the conversationType tag with the offical text and
        // background.
        if (conversationInfo.isOfficial()) {
            holder.conversationType.setVisibility(View.VISIBLE);
            holder.conversationType.setText(R.string.offical);
            holder.conversationType.setBackgroundResource(R.drawable.conversation_type_offical);
        }
        // A page note is shown in red first. The reward countdown or C2C note below may overwrite
        // it, and the final hide rule may hide it.
        if (!TextUtils.isEmpty(conversationInfo.getMessagePageNote())) {
            holder.messageNote.setVisibility(View.VISIBLE);
            holder.messageNote.setTextColor(Color.parseColor("#FF5959"));
            holder.messageNote.setText(conversationInfo.getMessagePageNote());
        }

        // Runs each time the TimerTextView reports a cycle after startTimer below, and reads the
        // C2C info afresh on each call. While the reward end time, in seconds, is still ahead, it
        // shows the remaining seconds: an end of 1,000 with now at 940 gives 60. Once the end has
        // passed, it stops the timer and then shows the note in brackets or hides the note slot.
        holder.messageNote.setOnTimerCycleListener(() -> {
            V2ConversationC2CInfo c2CInfo = conversationInfo.getConversationC2CInfo();
            if (c2CInfo == null) {
                holder.msgReplyRewardLabel.setVisibility(View.GONE);
                holder.messageNote.setVisibility(View.GONE);
                return;
            }
            // 回复奖励未到期时显示倒计时，到期后停止计时并显示备注
            long now = System.currentTimeMillis() / 1000;
            if (c2CInfo.getReplyRewardEndTime() > now) {
                holder.msgReplyRewardLabel.setVisibility(View.VISIBLE);
                // The icon_conversation_red badge appears only from this listener; the bind below
                // starts the timer without setting it.
                holder.groupActivity.setImageResource(R.drawable.icon_conversation_red);
                holder.groupActivity.setVisibility(View.VISIBLE);
                holder.messageNote.setVisibility(View.VISIBLE);
                holder.messageNote.setTextColor(Color.parseColor("#FF5959"));
                holder.messageNote.setText(MessageFormat.format(TUIKit.getAppContext().getString(R.string.message_reply_timer), c2CInfo.getReplyRewardEndTime() - now));
            } else {
                holder.messageNote.stopTimer();
                if (!TextUtils.isEmpty(c2CInfo.getNote())) {
                    holder.msgReplyRewardLabel.setVisibility(View.VISIBLE);
                    holder.messageNote.setVisibility(View.VISIBLE);
                    holder.messageNote.setTextColor(Color.parseColor("#FF5959"));
                    holder.messageNote.setText("[" + c2CInfo.getNote() + "]");
                } else {
                    holder.msgReplyRewardLabel.setVisibility(View.GONE);
                    holder.messageNote.setVisibility(View.GONE);
                }
            }
        });

        // When the end time is still ahead, the countdown starts and the listener fills in the
        // text. When it has passed, a non-empty C2C note is shown at once in square brackets, e.g.
        // "abc" becomes "[abc]".
        V2ConversationC2CInfo c2CInfo = conversationInfo.getConversationC2CInfo();
        if (c2CInfo != null) {
            if (c2CInfo.getReplyRewardEndTime() > System.currentTimeMillis() / 1000) {
                holder.messageNote.startTimer(c2CInfo.getReplyRewardEndTime());
            } else if (!TextUtils.isEmpty(c2CInfo.getNote())) {
                holder.msgReplyRewardLabel.setVisibility(View.VISIBLE);
                holder.messageNote.setVisibility(View.VISIBLE);
                holder.messageNote.setText("[" + c2CInfo.getNote() + "]");
            }

            // A day recommend label takes priority over the live-room wave. isAnim is checked so
            // that a running animation is not started again.
            if (!TextUtils.isEmpty(c2CInfo.getDayRecommend())) {
                holder.recommendLabel.setVisibility(View.VISIBLE);
                holder.recommendLabel.setText(c2CInfo.getDayRecommend());
            } else if (!TextUtils.isEmpty(c2CInfo.getVpRoomId())) { // 直播间标志
                holder.waveView.setVisibility(View.VISIBLE);
                if (!holder.waveView.isAnim()) {
                    holder.waveView.startAnim();
                }
            }

            if (c2CInfo.isOnLine()) {
                holder.userOnlineLabel.setVisibility(View.VISIBLE);
            }

            // The new-user label needs both the peer's isNewUser and the logged-in user's isMale.
            if (c2CInfo.isNewUser() && LoginUserService.getInstance().isMale()) {
                holder.userNewLabel.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(c2CInfo.getAgeCity())) {
                holder.userDescribe.setVisibility(View.VISIBLE);
                holder.userDescribe.setText(c2CInfo.getAgeCity());
            }
            // With a city, the last-message text becomes msg_near_info filled with the city,
            // followed directly by the last message. It again goes through FaceManager.
            if (!TextUtils.isEmpty(c2CInfo.getCity())) {
                String messageCity = MessageFormat.format("{0}{1}", context.getString(R.string.msg_near_info, c2CInfo.getCity()), conversationInfo.getLastMessageExtra());
                FaceManager.handlerEmojiText(holder.messageText, messageCity, false);
            }

            // At most one of intimacy, star level, video show or relation source is shown, checked
            // in that order. Intimacy shows the number with ℃, and the full icon only above 99.9:
            // 100 gets icon_intimate_full, 99.9 gets icon_intimate_empty. Star level needs
            // getSex() == 2 and a gold star count above 0.
            if (c2CInfo.isShowIntimacy()) { // 亲密度
                holder.userRelation.setVisibility(View.VISIBLE);
                holder.userRelation.setText(MessageFormat.format("{0}℃", String.valueOf(c2CInfo.getIntimacyNumber())));
                holder.userRelation.setTextColor(Color.parseColor("#ff7e83"));
                holder.userRelation.setCompoundDrawablesWithIntrinsicBounds(0, 0, c2CInfo.getIntimacyNumber() > 99.9 ? R.drawable.icon_intimate_full : R.drawable.icon_intimate_empty, 0);
            } else if (LoginUserService.getInstance().getSex() == 2 && c2CInfo.getGoldStar() > 0) { // 星级
                holder.starLevelView.setVisibility(View.VISIBLE);
                holder.starLevelView.setStarLevel(c2CInfo.getGoldStar());
            } else if (!TextUtils.isEmpty(c2CInfo.getVideoUrl())) { // 视频秀
                // When CommonConfigService.onSH returns true, this branch shows nothing. Because
                // the chain is exclusive, the relation source branch is not tried either.
                if (!CommonConfigService.onSH(context)) {
                    holder.userVideoShow.setVisibility(View.VISIBLE);
                    // The video show button displays the relation source text, not the video URL.
                    holder.userVideoShow.setText(c2CInfo.getRelationSource());
                }
            } else if (!TextUtils.isEmpty(c2CInfo.getRelationSource())) {  // 关系来源
                if (!CommonConfigService.onSH(context)) {
                    holder.userRelation.setVisibility(View.VISIBLE);
                    holder.userRelation.setText(c2CInfo.getRelationSource());
                    holder.userRelation.setTextColor(Color.parseColor("#7A84EB"));
                    holder.userRelation.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
            // An empty name colour resets the title to black_font_color, which matters when a
            // recycled row had a custom colour.
            if (!TextUtils.isEmpty(c2CInfo.getNameColor())) {
                try {
                    holder.conversationTitle.setTextColor(Color.parseColor(c2CInfo.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the text's current colour when the value cannot be parsed.
                }
            } else {
                holder.conversationTitle.setTextColor(context.getResources().getColor(R.color.black_font_color));
            }

            // Both VIP flags show the svip medal. One flag alone shows its own medal, and neither
            // flag hides the medal.
            if (c2CInfo.isVideoVipCard() && c2CInfo.getIsChatVipCard()) {
                holder.userMedalIcon.setVisibility(View.VISIBLE);
                GlideUtil.load(holder.userMedalIcon, R.drawable.ic_label_member_svip);
            } else if (c2CInfo.isVideoVipCard()) {
                holder.userMedalIcon.setVisibility(View.VISIBLE);
                GlideUtil.load(holder.userMedalIcon, R.drawable.ic_label_video_vip);
            } else if (c2CInfo.getIsChatVipCard()) {
                holder.userMedalIcon.setVisibility(View.VISIBLE);
                GlideUtil.load(holder.userMedalIcon, R.drawable.ic_label_chat_vip);
            } else {
                holder.userMedalIcon.setVisibility(View.GONE);
            }
        }

        // 自己发出且未发送失败的普通消息，隐藏提示
        if (holder.msgReplyRewardLabel.getVisibility() != View.VISIBLE && conversationInfo.getChatUp() != 1) {
            if (conversationInfo.isSelf() && !isFilterMessageCommands(conversationInfo.getMsgType())) {
                if (conversationInfo.getStatus() != 3) {
                    holder.messageNote.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Binds the matching hall row: an icon and title from the item, plus a two-page bulletin built
     * in code. A tap on the row reports position -1, while a tap on a bulletin page reports that
     * page's index.
     */
    private void bindMatchingHolder(CustomMatchingViewHolder holder, V2ConversationInfo conversationInfo) {
        final CustomMatchingViewHolder matchingHolder = holder;
        matchingHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, -1, conversationInfo);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        matchingHolder.bulletinView.setOnBulletinItemClickListener(position1 -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(matchingHolder.itemView, position1, conversationInfo);
            }
        });
        // No URL check here; the icon always comes from getIconResId.
        matchingHolder.conversationIcon.setImageResource(conversationInfo.getIconResId());
        matchingHolder.titleText.setText(conversationInfo.getTitle());
        matchingHolder.titleText.getPaint().setFakeBoldText(true);

        if (conversationInfo.getLastMessageTime() > 0) {
            matchingHolder.messageTime.setText(DateTimeUtil.getTimeFormatText(new Date(conversationInfo.getLastMessageTime() * 1000)));
        }

        // Clears the previous bind's pages before a new adapter is set, so pages are not added on
        // top of old ones.
        matchingHolder.bulletinView.removeAllViews();
        matchingHolder.bulletinView.removeAllViews();

        // getView never reads these strings. The two entries only make the adapter produce pages 0
        // and 1.
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("2");

        matchingHolder.bulletinView.setAdapter(new BulletinAdapter<String>(matchingHolder.bulletinView.getContext(), list) {
            @Override
            public View getView(int position) {
                Context context = matchingHolder.itemView.getContext();
                // Page 0 is the fixed matching_content text. Page 1 is a row with matching_user,
                // an 18dp round avatar with 4dp side margins, and the last message in
                // color_333333.
                if(position == 0) {
                    TextView textView = new TextView(context);
                    textView.setText(R.string.matching_content);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setTextColor(context.getResources().getColor(R.color.list_bottom_text_bg));
                    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    return textView;
                } else {
                    LinearLayout linearLayout = new LinearLayout(context);
                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);

                    TextView textView = new TextView(context);
                    textView.setText(R.string.matching_user);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    textView.setTextColor(context.getResources().getColor(R.color.list_bottom_text_bg));
                    textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    linearLayout.addView(textView);

                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getPxByDp(18), ScreenUtil.getPxByDp(18));
                    params.leftMargin = ScreenUtil.getPxByDp(4);
                    params.rightMargin = ScreenUtil.getPxByDp(4);
                    imageView.setLayoutParams(params);
                    linearLayout.addView(imageView);
                    GlideUtil.loadCircleImage(conversationInfo.getFaceUrl(), imageView);

                    TextView messageText = new TextView(context);
                    messageText.setText(conversationInfo.getLastMessageExtra());
                    messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    messageText.setTextColor(context.getResources().getColor(R.color.color_333333));
                    messageText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    linearLayout.addView(messageText);

                    return linearLayout;
                }
            }
        });
    }

    /**
     * Shows the banner only when there are roll infos, and hides it for null or empty lists.
     * releaseBanner runs before update so the previous row's banner state is dropped first. Banner
     * taps report the page index as the position.
     */
    private void bindBannerViewHolder(CustomBannerViewHolder holder, V2ConversationInfo conversationInfo) {
        final CustomBannerViewHolder bannerViewHolder = holder;
        if(conversationInfo.getConversationRollInfos() != null && conversationInfo.getConversationRollInfos().size() > 0) {
            bannerViewHolder.banner.setVisibility(View.VISIBLE);
            bannerViewHolder.banner.setOnBannerListener(position -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(bannerViewHolder.itemView, position, conversationInfo);
                }
            });
            bannerViewHolder.banner.releaseBanner();
            bannerViewHolder.banner.update(conversationInfo.getConversationRollInfos());

        } else {
            bannerViewHolder.banner.setVisibility(View.GONE);
        }
    }

    /**
     * Binds a square card. A tap reports this bind's adapter position. The background, icon and
     * description text depend on the conversation id, the face URL and the item id.
     */
    private void bindSquareViewHolder(CustomSquareViewHolder holder, int position, V2ConversationInfo conversationInfo) {
        final CustomSquareViewHolder squareViewHolder = holder;
        squareViewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, conversationInfo);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Only the id "custom_square_chat_room" gets the left background; every other square item
        // gets the right one.
        if (TextUtils.equals(conversationInfo.getConversationId(), "custom_square_chat_room")) {
            squareViewHolder.layoutSquare.setBackgroundResource(R.drawable.ic_left_chat_room_bg);
        } else {
            squareViewHolder.layoutSquare.setBackgroundResource(R.drawable.ic_right_chat_room_bg);
        }

        if (!TextUtils.isEmpty(conversationInfo.getFaceUrl())) {
            // Square icons use a 6dp corner radius. Without a URL, the icon comes straight from
            // getIconResId.
            GlideUtil.loadRoundImage(conversationInfo.getFaceUrl(), squareViewHolder.ivIcon, ScreenUtil.getPxByDp(6));
        } else {
            squareViewHolder.ivIcon.setImageResource(conversationInfo.getIconResId());
        }

        squareViewHolder.tvTitle.setText(conversationInfo.getTitle());

        // A non-empty item id puts group_visitor_tips in front of either the unread-count text or
        // the last message. Without an id, only the last message shows.
        if(!TextUtils.isEmpty(conversationInfo.getId())){
            if (conversationInfo.getUnRead() > 0) {
                squareViewHolder.tvDesc.setText(MessageFormat.format("{0}{1}", TUIKit.getAppContext().getString(R.string.group_visitor_tips), MessageFormat.format(TUIKit.getAppContext().getString(R.string.group_new_conversation), conversationInfo.getUnRead())));
            } else {
                squareViewHolder.tvDesc.setText(MessageFormat.format("{0}{1}", TUIKit.getAppContext().getString(R.string.group_visitor_tips), conversationInfo.getLastMessageExtra()));
            }
        } else {
            squareViewHolder.tvDesc.setText(conversationInfo.getLastMessageExtra());
        }
    }

    /**
     * Binds the marquee row that shows one roll info per page, with icon, title, description,
     * count and right icon. Bulletin taps report the page index.
     */
    private void bindRollAllHolder(CustomRollAll holder, V2ConversationInfo conversationInfo) {
        final CustomRollAll rollAllHolder = holder;
        rollAllHolder.bulletinView.setOnBulletinItemClickListener(position1 -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(rollAllHolder.itemView, position1, conversationInfo);
            }
        });
        rollAllHolder.itemView.setBackgroundColor(TUIKit.getAppContext().getResources().getColor(R.color.conversation_top_color));

        rollAllHolder.bulletinView.removeAllViews();

        // getUnRead() is used here as the flip interval in seconds: 3 gives 3000 ms between pages.
        rollAllHolder.bulletinView.setFlipInterval((int) (conversationInfo.getUnRead() * 1000));
        rollAllHolder.bulletinView.setAdapter(new BulletinAdapter<V2ConversationRollInfo>(rollAllHolder.bulletinView.getContext(), conversationInfo.getConversationRollInfos()) {
            @Override
            public View getView(int position) {
                View contentView = getRootView(R.layout.conversation_adapter_custom_roll_all_item);
                ImageView iconImage = contentView.findViewById(R.id.left_icon);
                ImageView iconFrame = contentView.findViewById(R.id.left_frame_icon);
                TextView titleText = contentView.findViewById(R.id.title_text);
                TextView messageText = contentView.findViewById(R.id.content_text);
                TextView messageCountText = contentView.findViewById(R.id.unread_text);
                ImageView rightImage = contentView.findViewById(R.id.right_icon);

                // mData is the roll info list passed to the BulletinAdapter constructor, indexed
                // by page.
                V2ConversationRollInfo data = mData.get(position);
                // A non-empty id shows the frame icon. INVISIBLE, not GONE, keeps the frame's
                // space so the layout does not shift between pages.
                if (!TextUtils.isEmpty(data.getId())) {
                    iconFrame.setVisibility(View.VISIBLE);
                } else {
                    iconFrame.setVisibility(View.INVISIBLE);
                }
                if (!TextUtils.isEmpty(data.getUrl())) {
                    // The id "needVague" loads the image blurred (radius 20, sampling 1) and then
                    // rounded to 10dp, with ic_default_conner as placeholder. Other ids get a
                    // plain 10dp rounded image.
                    if(TextUtils.equals(data.getId(), "needVague")){ // id为needVague，加载模糊的图片
                        MultiTransformation multi = new MultiTransformation<>(new BlurTransformation(20, 1),
                                new RoundedCorners(ScreenUtil.getPxByDp(10)));
                        Glide.with(iconImage)
                                .load(data.getUrl()) // 用户图片
                                .placeholder(R.drawable.ic_default_conner)
                                .apply(RequestOptions.bitmapTransform(multi))
                                .into(iconImage);
                    } else{
                        GlideUtil.loadRoundImage(data.getUrl(), iconImage, ScreenUtil.getPxByDp(10));
                    }
                } else if (data.getIconResId() != 0){
                    iconImage.setImageResource(data.getIconResId());
                }

                if (!TextUtils.isEmpty(data.getRightIcon())) {
                    rightImage.setVisibility(View.VISIBLE);
                    GlideUtil.load(rightImage, data.getRightIcon());
                } else {
                    rightImage.setVisibility(View.GONE);
                }

                titleText.setText(data.getTitle());
                messageText.setText(data.getDesc());
                // Same cap as the chat badge: counts above 99 show "99+", and 0 or less hides the
                // badge.
                if (data.getCount() > 0) {
                    messageCountText.setVisibility(View.VISIBLE);
                    messageCountText.setText(data.getCount() > 99 ? "99+" : String.valueOf(data.getCount()));
                } else {
                    messageCountText.setVisibility(View.GONE);
                }
                return contentView;
            }
        });

        // With fewer than two pages, auto start is turned off and flipping stopped, so a single
        // page stays still.
        if (conversationInfo.getConversationRollInfos().size() < 2) {
            rollAllHolder.bulletinView.setAutoStart(false);
            rollAllHolder.bulletinView.stopFlipping();
        }
    }

    /**
     * Binds the marquee row that shows roll infos as text lines. Taps on the row report the bind
     * position, and taps on a bulletin page report the page index.
     */
    private void bindRollTextHolder(CustomRollText holder, int position, V2ConversationInfo conversationInfo) {
        final CustomRollText rollTextHolder = holder;
        rollTextHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, conversationInfo);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        rollTextHolder.bulletinView.setOnBulletinItemClickListener(position1 -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(rollTextHolder.itemView, position1, conversationInfo);
            }
        });
        // Without a face URL the icon comes from getIconResId; with one, it loads rounded to 12dp.
        if (TextUtils.isEmpty(conversationInfo.getFaceUrl())) {
            rollTextHolder.conversationIcon.setImageResource(conversationInfo.getIconResId());
        } else {
            GlideUtil.loadRoundImage(conversationInfo.getFaceUrl(), rollTextHolder.conversationIcon, ScreenUtil.getPxByDp(12));
        }
        rollTextHolder.itemView.setBackgroundColor(TUIKit.getAppContext().getResources().getColor(R.color.conversation_top_color));

        rollTextHolder.bulletinView.removeAllViews();
        rollTextHolder.bulletinView.setAdapter(new BulletinAdapter<V2ConversationRollInfo>(rollTextHolder.bulletinView.getContext(), conversationInfo.getConversationRollInfos()) {
            @Override
            public View getView(int position) {
                View contentView = getRootView(R.layout.conversation_adapter_custom_roll_text_item);
                TextView titleText = contentView.findViewById(R.id.title_text);
                TextView messageText = contentView.findViewById(R.id.content_text);
                ImageView rightImage = contentView.findViewById(R.id.right_icon);

                V2ConversationRollInfo data = mData.get(position);
                titleText.setText(data.getTitle());
                messageText.setText(data.getDesc());

                if (!TextUtils.isEmpty(data.getRightIcon())) {
                    rightImage.setVisibility(View.VISIBLE);
                    GlideUtil.load(rightImage,data.getRightIcon());
                } else {
                    rightImage.setVisibility(View.GONE);
                }

                rightImage.setOnClickListener(v -> {
                    // The right icon opens the roll info's URL in a web page only for the ids
                    // "yesterdayStar" or "progress" with getCount() equal to 2. The tap is tracked
                    // in every case.
                    if ((TextUtils.equals(data.getId(), "yesterdayStar") || TextUtils.equals(data.getId(), "progress")) && data.getCount() == 2) {
                        RouterHelper.jumpWebActivity(rollTextHolder.itemView.getContext(), data.getUrl(), "");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                return contentView;
            }
        });

        if (conversationInfo.getConversationRollInfos().size() < 2) {
            rollTextHolder.bulletinView.setAutoStart(false);
            rollTextHolder.bulletinView.stopFlipping();
        }
    }

    /**
     * Undoes work that binding started, so off-screen holders stop it. The banner is released,
     * marquee pages are removed, and chat rows stop their wave animation and countdown. Matching
     * and square holders are left as they are.
     */
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof CustomBannerViewHolder) {
            ((CustomBannerViewHolder)holder).banner.releaseBanner();
        } else if (holder instanceof CustomRollText) {
            ((CustomRollText) holder).bulletinView.removeAllViews();
        } else if (holder instanceof CustomRollAll) {
            ((CustomRollAll) holder).bulletinView.removeAllViews();
        } else if (holder instanceof CommonViewHolder) {
            ((CommonViewHolder) holder).waveView.stopAnim();
            ((CommonViewHolder) holder).messageNote.stopTimer();
        }
    }

    /**
     * Only type 0 with the id "custom_matching" is remapped to TYPE_MATCHING; every other item's
     * getType is used as the view type unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        V2ConversationInfo data = getItem(position);
        if (data.getType() == 0 && data.getConversationId().equals("custom_matching")) {
            return TYPE_MATCHING; // 速配大厅
        }
        return data.getType();
    }

    /**
     * Public override that reads from ListAdapter's current list, which both the bind methods and
     * outside callers use.
     */
    @Override
    public V2ConversationInfo getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Replaces any earlier listener. Passing null turns off click callbacks, while analytics
     * tracking in the handlers still runs.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener){
        mOnItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Holds the views of the matching hall row; the bulletin view is rebuilt on every bind.
     */
    static class CustomMatchingViewHolder extends RecyclerView.ViewHolder {
        ImageView conversationIcon;
        ImageView conversationFrame;
        TextView titleText;
        BulletinView bulletinView;
        TextView messageTime;

        public CustomMatchingViewHolder(@NonNull View itemView) {
            super(itemView);
            conversationIcon = itemView.findViewById(R.id.conversation_icon);
            conversationFrame = itemView.findViewById(R.id.conversation_frame);
            titleText = itemView.findViewById(R.id.title_text);
            bulletinView = itemView.findViewById(R.id.conversation_roll_view);
            messageTime = itemView.findViewById(R.id.conversation_time);
        }
    }

    /**
     * The banner's image loader is installed once per holder. It casts each banner entry to
     * V2ConversationRollInfo and loads its getUrl, so the list given to update must hold that
     * type.
     */
    static class CustomBannerViewHolder extends RecyclerView.ViewHolder {
        Banner banner;

        public CustomBannerViewHolder(@NonNull View itemView) {
            super(itemView);

            banner = itemView.findViewById(R.id.banner);
            //设置图片加载器
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    GlideUtil.loadCenterImage(imageView, ((V2ConversationRollInfo)path).getUrl());
                }
            });
        }
    }

    /**
     * Holds the views of a square card, found once when the holder is created.
     */
    static class CustomSquareViewHolder extends RecyclerView.ViewHolder {
        ViewGroup layoutSquare;
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvCount;

        public CustomSquareViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutSquare = itemView.findViewById(R.id.layoutSquare);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDesc = itemView.findViewById(R.id.tvDesc);
            tvCount = itemView.findViewById(R.id.tvCount);
        }
    }

    /**
     * Holds the icon and bulletin view of the text marquee row.
     */
    static class CustomRollText extends RecyclerView.ViewHolder {
        ImageView conversationIcon;
        BulletinView bulletinView;

        public CustomRollText(@NonNull View itemView) {
            super(itemView);
            conversationIcon = itemView.findViewById(R.id.conversation_icon);
            bulletinView = itemView.findViewById(R.id.conversation_roll_view);
        }
    }

    /**
     * Holds only the bulletin view of the one-item-per-page marquee row; each page is inflated in
     * getView.
     */
    static class CustomRollAll extends RecyclerView.ViewHolder {
        BulletinView bulletinView;

        public CustomRollAll(@NonNull View itemView) {
            super(itemView);
            bulletinView = itemView.findViewById(R.id.conversation_roll_view);
        }
    }

    /**
     * Holds every view of the chat row. Styling that never changes per item (12sp message text,
     * 10dp star height, bold title, wave bar heights) is set once in the constructor instead of on
     * each bind.
     */
    static class CommonViewHolder extends RecyclerView.ViewHolder {
        ImageView conversationIcon;
        AudioWaveView waveView;
        TextView recommendLabel;
        ImageView avatarFrame;
        View userOnlineLabel;
        TextView conversationTitle;
        TextView conversationType;
        ImageView userMedalIcon;
        TextView userNewLabel;
        TextView userDescribe;
        TextView userRelation;
        StarLevelView starLevelView;
        FlashButton userVideoShow;
        ImageView groupActivity;
        ImageView msgReplyRewardLabel;
        TimerTextView messageNote;
        TextView messageText;
        TextView messageTime;
        TextView unreadCount;

        public CommonViewHolder(@NonNull View itemView) {
            super(itemView);

            conversationIcon = itemView.findViewById(R.id.conversation_icon);

            waveView = itemView.findViewById(R.id.waveView);
            recommendLabel = itemView.findViewById(R.id.conversation_recommend_label);
            avatarFrame = itemView.findViewById(R.id.conversation_frame);
            userOnlineLabel = itemView.findViewById(R.id.v_online);
            conversationTitle = itemView.findViewById(R.id.title_text);
            conversationType = itemView.findViewById(R.id.conversation_type);
            userMedalIcon = itemView.findViewById(R.id.conversation_medal);
            userNewLabel = itemView.findViewById(R.id.conversation_new_user);
            userDescribe = itemView.findViewById(R.id.conversation_user_describe);
            userRelation = itemView.findViewById(R.id.conversation_relation);
            starLevelView = itemView.findViewById(R.id.starLevelView);
            userVideoShow = itemView.findViewById(R.id.conversation_flash_button);
            groupActivity = itemView.findViewById(R.id.conversation_group_activity);
            msgReplyRewardLabel = itemView.findViewById(R.id.conversation_redbag);
            messageNote = itemView.findViewById(R.id.conversation_at_msg);
            messageText = itemView.findViewById(R.id.content_text);
            messageTime = itemView.findViewById(R.id.conversation_time);
            unreadCount = itemView.findViewById(R.id.conversation_unread);

            messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            starLevelView.setHeight(ScreenUtil.getPxByDp(10));

            Context context = itemView.getContext();

            conversationTitle.getPaint().setFakeBoldText(true);

            // The seven wave bars are 3, 6, 9, 12, 9, 6 and 3 dp, converted to pixels, which makes
            // a shape peaking in the middle, drawn in white.
            waveView.setArray(new int[]{ArmsUtils.dip2px(context, 3f),
                    ArmsUtils.dip2px(context, 6f),
                    ArmsUtils.dip2px(context, 9f),
                    ArmsUtils.dip2px(context, 12f),
                    ArmsUtils.dip2px(context, 9f),
                    ArmsUtils.dip2px(context, 6f),
                    ArmsUtils.dip2px(context, 3f)}, "#FFFFFF");
        }
    }

    /**
     * The position depends on the source: the adapter position from bind for rows and square
     * cards, the page index for bulletin and banner taps, and -1 for a tap on the matching hall
     * row.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, V2ConversationInfo conversationInfo);
    }

    /**
     * Called for a long press on a chat row with the adapter position from bind.
     */
    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, V2ConversationInfo conversationInfo);
    }

    /**
     * True for the seven listed message type codes. For those types, the final rule in
     * bindCommonHolder keeps the note visible on the user's own messages.
     */
    private boolean isFilterMessageCommands(int type) {
        return type == 4354 || type == 4360 ||
                type == 4369 || type == 4372 || type == 4374 ||
                type == 4608 || type == 4611;
    }
}
