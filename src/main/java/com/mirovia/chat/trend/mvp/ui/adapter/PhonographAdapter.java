/*
 * Renders a vertical feed of voice posts in a RecyclerView, with one invisible spacer row before
 * the list and one after it, so data rows sit at adapter positions 1 through list.size(). Callers
 * load rows with refreshData or loadMoreData and patch single rows by id with removeData or
 * refreshData(PhonographBean). Voice playback state is a single adapter position, which
 * startPlayVoice and stopPlayVoice set and every bind reads to start or stop the row's animation.
 * Clicks either navigate directly through RouterHelper or are forwarded to an
 * OnPhonographItemClickListener along with the row's adapter position.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.db.dao.TrendsLikeDao;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.SDKTimestampUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.model.PhonographBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.mvp.ui.widget.PhonographView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PhonographAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_DATA = 1;

    /**
     * Adapter position (spacer offset included) of the row whose voice is playing, or -1 when none
     * is; compared directly against the position passed to bindDataViewHolder.
     */
    private int mPlayingPosition = -1;

    /**
     * Pixel height applied to both spacer rows. It is only applied when greater than 0, so at 0
     * the spacers keep the inflated layout's own height.
     */
    private int topBottomHeight = 0;
    private OnPhonographItemClickListener onItemClickListener;
    private List<PhonographBean> list;

    /**
     * Maps an adapter position to a list index by subtracting one, returning null for either
     * spacer; with 3 items, positions 0 and 4 give null and position 2 gives list.get(1).
     */
    public PhonographBean getItem(int position) {
        if (position == 0 || position > list.size()) {
            return null;
        } else {
            return list.get(position - 1);
        }
    }

    public PhonographAdapter() {
        this.list = new ArrayList<>();
    }

    /**
     * Replaces the whole list and the spacer height together, then redraws every row, spacers
     * included, so they pick up the new height.
     */
    public void refreshData(int topBottomHeight, List<PhonographBean> dataList) {
        this.list.clear();
        this.list.addAll(dataList);
        this.topBottomHeight = topBottomHeight;
        notifyDataSetChanged();
    }

    public void loadMoreData(List<PhonographBean> dataList) {
        this.list.addAll(dataList);
        notifyDataSetChanged();
    }


    /**
     * Finds the first row whose id matches and reports its removal at adapter position index + 1,
     * to account for the leading spacer. It then calls list.remove(data), which removes by equals,
     * and finally redraws the whole list.
     */
    public void removeData(PhonographBean data) {
        int position = 0;
        for (PhonographBean bean : list) {

            if (TextUtils.equals(data.getId(), bean.getId())) {
                list.remove(position);
                notifyItemRemoved(position + 1);
                break;
            }
            position++;
        }
        list.remove(data);
        notifyDataSetChanged();
    }

    /**
     * Swaps in the updated bean for the first row with the same id and redraws only that row,
     * shifted by one for the leading spacer; if no id matches, nothing changes.
     */
    public void refreshData(PhonographBean data) {
        int position = 0;
        for (PhonographBean bean : list) {

            if (TextUtils.equals(data.getId(), bean.getId())) {
                list.set(position, data);
                notifyItemChanged(position + 1);
                break;
            }
            position++;
        }
    }


    public int getPlayingPosition() {
        return mPlayingPosition;
    }

    /**
     * 播放语音
     *
     * @param position
     */
    public void startPlayVoice(int position) {
        // Redraws every row so that the previously playing row stops its animation and the new one
        // starts it during the bind.
        mPlayingPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 停止语音
     */
    public void stopPlayVoice() {
        mPlayingPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Stops any running playback animation before a holder is reused, so a recycled row never
     * keeps animating for a different post.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof PhonographAdapter.ViewHolder) {
            ((PhonographAdapter.ViewHolder) holder).phonographView.stopPlayingAnim();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Spacers inflate the same layout as data rows and are only hidden at bind time, so their
        // default height matches a real row.
        if (viewType != TYPE_DATA) {
            holder = new EmptyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phonograph, parent, false));
        } else {
            holder = new PhonographAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phonograph, parent, false));
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Both the first position and the one after the last data row are spacers; any position in
        // between is a data row.
        if (position == 0 || position > list.size()) {
            return TYPE_EMPTY;
        } else {
            return TYPE_DATA;
        }
    }

    /**
     * Counts only the data rows, unlike getItemCount, which adds the two spacers.
     */
    public int getDataListSize() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemCount() {
        // Always two more than the data size, so an empty list still shows the top and bottom
        // spacers.
        return list == null ? 2 : 2 + list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        if (holder instanceof EmptyHolder) {
            // INVISIBLE rather than GONE, so the spacer still takes up its space in the layout.
            holder.itemView.setVisibility(View.INVISIBLE);
            if (topBottomHeight > 0) {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.height = topBottomHeight;
                holder.itemView.setLayoutParams(layoutParams);
            }
        } else if (holder instanceof PhonographAdapter.ViewHolder) {
            // Resets visibility explicitly, since a holder's view is reused across binds.
            holder.itemView.setVisibility(View.VISIBLE);
            bindDataViewHolder(context, (PhonographAdapter.ViewHolder) holder, position);
        }
    }

    private void bindDataViewHolder(Context context, ViewHolder holder, int position) {
        // The position includes the leading spacer, so data row 1 reads list index 0.
        PhonographBean data = list.get(position - 1);
        //头像
        GlideUtil.loadRoundImage(data.getAvarar(), holder.ivHead, ArmsUtils.dip2px(context, 8));

        //昵称
        holder.tvNickname.setText(data.getName());
        // Sets a base colour here so that the adornment branch below only needs to override it
        // when a valid custom colour is present.
        holder.tvNickname.setTextColor(data.isVip() ? holder.tvNickname.getResources().getColor(R.color.color_VIP) : Color.parseColor("#E5E2F2"));
        holder.tvNickname.getPaint().setFakeBoldText(true);

        if (data.getAdornment() != null) {
            Adornment adornment = data.getAdornment();
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(holder.ivAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                // Clears the frame with resource 0 so that a recycled row does not keep another
                // user's avatar frame.
                holder.ivAvatarFrame.setImageResource(0);
            }

            if (!TextUtils.isEmpty(adornment.getNameColor())) {
                try {
                    // An unparseable colour string makes Color.parseColor throw
                    // IllegalArgumentException; the catch leaves the VIP or default colour in
                    // place.
                    holder.tvNickname.setTextColor(Color.parseColor(adornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the colour set above when the value cannot be parsed.
                }
            }

            if (!TextUtils.isEmpty(adornment.getNobleMedalUrl())) {
                holder.ivNobleMedal.setVisibility(View.VISIBLE);
                GlideUtil.load(holder.ivNobleMedal, adornment.getNobleMedalUrl());
            } else {
                holder.ivNobleMedal.setVisibility(View.GONE);
            }
        } else {
            holder.ivAvatarFrame.setImageResource(0);
            holder.ivNobleMedal.setVisibility(View.GONE);
        }

        // Only a verify value of exactly 3 shows the auth badge; every other value hides it.
        holder.tvAuth.setVisibility(data.getVerify() == 3 ? View.VISIBLE : View.GONE);

        if (data.getMedal() != null && !TextUtils.isEmpty(data.getMedal().getImg())) {
            holder.ivMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(holder.ivMedal, data.getMedal().getImg());
        } else {
            holder.ivMedal.setVisibility(View.GONE);
        }

        //用户信息
        StringBuilder builder = new StringBuilder();
        // A gender of 2 selects the lady label; any other value, including unset, falls back to
        // the man label.
        if (data.getGender() == 2) {
            builder.append(context.getString(R.string.lady));
        } else {
            builder.append(context.getString(R.string.man));
        }
        builder.append(" | ");
        // Joins the age and its unit with no separator, for example 25 followed by the unit
        // string.
        String ageInfo = MessageFormat.format("{0}{1}", data.getAge(), context.getString(R.string.user_ege));
        builder.append(ageInfo);
        if (!TextUtils.isEmpty(data.getCity())) {
            builder.append(" | ");
            builder.append(data.getCity());
        }
        holder.tvUserInfo.setText(builder);
        holder.tvUserInfo.setTextColor(Color.parseColor("#7A7693"));

        //搭讪
        if (LoginUserService.getInstance().isSelf(data.getUserId())) {
            holder.tvAccost.setVisibility(View.GONE);
        } else {
            holder.tvAccost.setVisibility(View.VISIBLE);
            if (!LoginUserService.getInstance().isMale()) {
                holder.tvAccost.setSelected(true);
                holder.tvAccost.setText(R.string.user_private_chat);
                holder.tvAccost.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.tvAccost.setSelected(false);
                holder.tvAccost.setText(R.string.user_accost);
                holder.tvAccost.setTextColor(Color.parseColor("#E5E2F2"));
            }
        }

        if (TextUtils.isEmpty(data.getTitle())) {
            holder.tvType.setVisibility(View.GONE);
        } else {
            holder.tvType.setText(data.getTitle());
            holder.tvType.setVisibility(View.VISIBLE);
        }

        //声音
        holder.phonographView.setAudioData(data.getVoiceUrl(), data.getVoiceTime());
        // Matches against the shared playing position, so a full refresh from startPlayVoice
        // animates exactly one row.
        if (position == mPlayingPosition) {
            holder.phonographView.startPlayingAnim();
        } else {
            holder.phonographView.stopPlayingAnim();
        }

        //时间状态
        holder.tvTimeCity.setText(SDKTimestampUtils.getTimeState(context, data.getCreateTime()));
        // Counts the row as liked if the server flag is 2 or the local like table has a record for
        // this user and post. A liked button is shown selected and disabled.
        if (data.getIsLike() == 2 || TrendsLikeDao.getInstance().isLike(LoginUserService.getInstance().getId(), data.getId())) {
            holder.tvLike.setSelected(true);
            holder.tvLike.setEnabled(false);
        } else {
            holder.tvLike.setSelected(false);
            holder.tvLike.setEnabled(true);
        }

        String likeStr;
        // Caps the count display, so 150 shows 99+, 42 shows 42, and 0 or less shows the like
        // label.
        if (data.getLikes() > 0) {
            if (data.getLikes() > 99)
                likeStr = "99+";
            else
                likeStr = String.valueOf(data.getLikes());
        } else {
            likeStr = holder.itemView.getContext().getString(R.string.like);
        }
        holder.tvLike.setText(likeStr);

        String commentStr;
        // Uses the same capping as likes: counts above 99 show 99+, and counts of 0 or less show
        // the comment label.
        if (data.getComments() > 0) {
            if (data.getComments() > 99)
                commentStr = "99+";
            else
                commentStr = String.valueOf(data.getComments());
        } else {
            commentStr = holder.itemView.getContext().getString(R.string.comment);
        }
        holder.tvComment.setText(commentStr);

        setListener(context, holder, data, position);
    }


    /**
     * The position captured by these listeners is the bind-time adapter position, spacer offset
     * included, and it is passed unchanged to the listener callbacks.
     */
    private void setListener(Context context, PhonographAdapter.ViewHolder holder, PhonographBean data, int position) {

        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Casts the context to Activity, so the adapter must be attached inside an
                // Activity; 100 is the request code passed to the detail screen.
                RouterHelper.jumpPhonographDetail((Activity) context, data.getId(), data, 100);
            }
        });

        // 点击搭讪
        holder.tvAccost.setOnClickListener(v -> {
            executeAnimation(v);// 搭讪的动画
            // Chooses the action by the text the button currently shows. After setAccost or a bind
            // for a non-male user switches the text to private chat, the same button opens a chat
            // instead of calling onClickAccost.
            if (holder.tvAccost.getText().toString().equals(context.getString(R.string.user_private_chat))) {
                RouterHelper.jumpC2CChatActivity(context, data.getUserId(), data.getName(), data.getAvarar(), "Phonograph");
            } else if (onItemClickListener != null) {
                onItemClickListener.onClickAccost(data, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.ivHead.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpUserDetailsActivity(context, data.getUserId(), data.getAvarar(), data.getId(), "Phonograph");
            }
        });

        holder.tvNickname.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpUserDetailsActivity(context, data.getUserId(), data.getAvarar(), data.getId(), "Phonograph");
            }
        });

        holder.tvLike.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {

                // Rechecks the liked state when the click happens rather than relying on the state
                // at bind time. An already liked post opens a chat, and otherwise the like request
                // is forwarded to the listener.
                if (data.getIsLike() == 2 || TrendsLikeDao.getInstance().isLike(LoginUserService.getInstance().getId(), data.getId())) {
                    RouterHelper.jumpC2CChatActivity(context, data.getUserId(), data.getName(), data.getAvarar(), "Phonograph");
                } else {
                    //点赞
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickLike(data, position);
                    }
                }
            }
        });

        holder.phonographView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Playback itself is left to the listener, which is expected to call
                // startPlayVoice or stopPlayVoice so the animation follows.
                if (onItemClickListener != null) {
                    onItemClickListener.onClickVoice(data, position);
                }
            }
        });

    }

    /**
     * 搭讪时的动画
     */
    private void executeAnimation(View view) {
        // Both axes use the same keyframes: the view shrinks to 0.6, overshoots to 1.25, and
        // settles back at 1, giving a bounce over the 560 ms set below.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "ScaleX", 1f, 0.8f, 0.6f, 0.816f, 1.033f, 1.25f, 1.125f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "ScaleY", 1f, 0.8f, 0.6f, 0.816f, 1.033f, 1.25f, 1.125f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.setDuration(560);
        animatorSet.start();
    }

    public void setOnItemClickListener(OnPhonographItemClickListener listener) {
        this.onItemClickListener = listener;
    }


    /**
     * Each callback receives the bound bean and its adapter position, which is one greater than
     * the bean's list index.
     */
    public interface OnPhonographItemClickListener {
        void onClickAccost(PhonographBean item, int position);

        void onClickLike(PhonographBean item, int position);

        void onClickVoice(PhonographBean item, int position);
    }


    /**
     * Holds the spacer rows; it caches no child views because its content is never shown.
     */
    private static class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        ImageView ivAvatarFrame;
        TextView tvNickname;
        ImageView ivNobleMedal;
        ImageView ivMedal;
        TextView tvAuth;
        ImageView ivLabel;
        TextView tvUserInfo;
        TextView tvAccost;
        TextView tvType;
        PhonographView phonographView;
        TextView tvTimeCity;
        TextView tvLike;
        TextView tvComment;

        /**
         * Puts the accost button into the selected private-chat state. Because the accost click
         * handler branches on this text, later taps on this holder open a chat.
         */
        public void setAccost() {
            tvAccost.setSelected(true);
            tvAccost.setText(R.string.user_private_chat);
        }

        /**
         * Looks up every child view once, so binds do not repeat the lookups when the holder is
         * reused.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
            ivAvatarFrame = (ImageView) itemView.findViewById(R.id.ivAvatarFrame);
            tvNickname = (TextView) itemView.findViewById(R.id.tvNickname);
            ivNobleMedal = (ImageView) itemView.findViewById(R.id.ivNobleMedal);
            ivMedal = (ImageView) itemView.findViewById(R.id.ivMedal);

            tvAuth = (TextView) itemView.findViewById(R.id.tvAuth);
            ivLabel = (ImageView) itemView.findViewById(R.id.ivLabel);
            tvUserInfo = (TextView) itemView.findViewById(R.id.tvUserInfo);
            tvAccost = (TextView) itemView.findViewById(R.id.tvAccost);
            tvType = (TextView) itemView.findViewById(R.id.tvType);
            phonographView = (PhonographView) itemView.findViewById(R.id.phonographView);
            tvTimeCity = (TextView) itemView.findViewById(R.id.tvTimeCity);
            tvLike = (TextView) itemView.findViewById(R.id.tvLike);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
        }
    }

}
