/*
 * Shows one voice post as a header row at position 0, followed by its comments, or by a single
 * placeholder row when there are none. Adapter position p for p ≥ 1 maps to commentList index p -
 * 1, so every list method and bind step offsets by one for the header. setPhonograph redraws only
 * the header, while the list methods change commentList and then notify. Taps either open chat or
 * profile screens through RouterHelper or are reported to the listener set by
 * setOnItemClickListener. Audio playback goes through the shared MediaPlayerHelper instance.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.db.dao.PickupListDao;
import com.mirovia.chat.commonsdk.db.dao.TrendsLikeDao;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.MediaPlayerHelper;
import com.mirovia.chat.commonsdk.utils.SDKTextUtils;
import com.mirovia.chat.commonsdk.utils.SDKTimestampUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.EmptyViewHolder;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.model.PhonographBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.surpport.ImageFormat;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.mvp.model.entity.PhonographCommentBean;
import com.mirovia.chat.trend.mvp.ui.widget.PhonographView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PhonographDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType chooses among these three types using the position and whether commentList
     * is empty.
     */
    private static final int TYPE_DETAIL = 0;
    private static final int TYPE_COMMENT = 1;
    private static final int TYPE_EMPTY = 2;

    /**
     * Comments in display order; the entry at index i is drawn at adapter position i + 1.
     */
    private ArrayList<PhonographCommentBean> commentList = new ArrayList<>();

    /**
     * Stays null until setPhonograph is called, and the header binds a zero-count tip while it is
     * null.
     */
    private PhonographBean phonographBean;//主语音的数据

    private Context context;

    public PhonographDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only position 0 is notified, because the post data feeds the header row alone.
     */
    public void setPhonograph(PhonographBean data) {
        this.phonographBean = data;
        notifyItemChanged(0);
    }

    /**
     * Replaces the whole list. A full refresh is needed because the placeholder row can turn into
     * comment rows, or comment rows can collapse back into the placeholder.
     */
    public void refresh(List<PhonographCommentBean> data) {
        commentList.clear();
        commentList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * startPos skips the header; for example, with 10 comments already shown, 5 new ones go into
     * positions 11 to 15.
     */
    public void loadMore(List<PhonographCommentBean> data) {
        int startPos = commentList.size() + 1;
        boolean wasEmpty = commentList.isEmpty();
        commentList.addAll(data);
        // When the list was empty, position 1 held the placeholder, and an insert notice alone
        // would leave it on screen, so everything is rebound.
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPos, data.size());
        }
    }

    /**
     * The new comment goes in at position 1. Every later row shifts down, so all rows are rebound
     * and their click handlers pick up the new positions.
     */
    public void addComment(PhonographCommentBean phonographCommentBean) {
        commentList.add(0, phonographCommentBean);
        notifyDataSetChanged();
    }

    /**
     * pos is an adapter position, so only 1 to size is accepted, and it maps to index pos - 1. The
     * header at 0 and out-of-range values are ignored.
     */
    public void deleteComment(int pos) {
        if (pos > 0 && pos <= commentList.size()) {
            commentList.remove(pos - 1);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        // With no comments the count is 2, for the header plus the placeholder row. Otherwise it
        // is one header plus each comment.
        if (commentList.size() == 0) {
            return 2;
        } else {
            return commentList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_DETAIL;
        } else {
            if (commentList.size() == 0) {
                return TYPE_EMPTY;
            } else {
                return TYPE_COMMENT;
            }
        }

    }

    /**
     * Any view type other than detail or comment, which in practice is TYPE_EMPTY, gets the shared
     * empty layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DETAIL) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_phonograph_detail, parent, false);
            return new DetailHolder(v);
        } else if (viewType == TYPE_COMMENT) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_phonograph_comment, parent, false);
            return new CommentHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(v);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, which matches the view type chosen in getItemViewType.
        if (holder instanceof DetailHolder) {
            bindDetailViewHolder((DetailHolder) holder);
        } else if (holder instanceof CommentHolder) {
            bindCommentViewHolder((CommentHolder) holder, position);
        } else {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            // The placeholder gets 67dp of padding above and below, the comment-empty icon and
            // message, and its tip text cleared.
            emptyViewHolder.itemView.setPadding(0, ArmsUtils.dip2px(context, 67), 0, ArmsUtils.dip2px(context, 67));
            emptyViewHolder.ivEmpty.setImageResource(R.drawable.ic_empty_comment);
            emptyViewHolder.tvEmpty.setText(context.getString(R.string.no_common));
            emptyViewHolder.tvTip.setText("");
        }
    }

    /**
     * The position is captured by the click handlers below. The full rebinds in addComment and
     * deleteComment keep it current when rows shift.
     */
    private void bindCommentViewHolder(CommentHolder viewHolder, int position) {
        PhonographCommentBean bean = commentList.get(position - 1);

        // Loads a webp thumbnail of the avatar with 6dp rounded corners.
        GlideUtil.loadRoundImage(ImageFormat.formatThumbWebp(bean.getAvatar()), viewHolder.ivHead, ArmsUtils.dip2px(context, 6));
        // The avatar and the nickname both open the commenter's profile, with an empty third
        // argument and the source tag "PhonographDetail".
        viewHolder.ivHead.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpUserDetailsActivity(context, bean.getUserId(), bean.getAvatar(), "", "PhonographDetail");
            }
        });

        viewHolder.tvNickname.setText(bean.getName());

        viewHolder.tvNickname.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpUserDetailsActivity(context, bean.getUserId(), bean.getAvatar(), "", "PhonographDetail");
            }
        });
//装饰信息
        if (bean.getAdornment() != null) {
            // Holders are recycled, so the avatar frame is cleared with resource 0 whenever there
            // is no frame URL. The nickname colour changes only when a colour string is present
            // and parseable.
            Adornment adornment = bean.getAdornment();
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(viewHolder.ivAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                viewHolder.ivAvatarFrame.setImageResource(0);
            }
            if (!TextUtils.isEmpty(adornment.getNameColor())) {
                try {
                    viewHolder.tvNickname.setTextColor(Color.parseColor(adornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the text's current colour when the value cannot be parsed.
                }
            }
        } else {
            // Clears any frame left over from a recycled row.
            viewHolder.ivAvatarFrame.setImageResource(0);
        }

        // getGender() is unboxed with intValue(), so it must not be null. A value of 1 selects the
        // boy background, and any other value selects the girl one.
        if (bean.getGender().intValue() == 1) {
            viewHolder.tvGenderOld.setBackgroundResource(R.drawable.ic_label_sex_boy_bg);
        } else {
            viewHolder.tvGenderOld.setBackgroundResource(R.drawable.ic_label_sex_girl_bg);

        }
        viewHolder.tvGenderOld.setText(String.valueOf(bean.getAge()));


        // Plain content is set first and is replaced below when the comment is a reply.
        viewHolder.tvComment.setText(bean.getContent());


        if (!TextUtils.isEmpty(bean.getReplyNickname())) {
            // Replies render as "@nickname" in color_8CD1FF, followed by the content in
            // color_FFFFFF.
            viewHolder.tvComment.setText(SDKTextUtils.setTextColor("@" + bean.getReplyNickname(),
                    context.getResources().getColor(R.color.color_8CD1FF),
                    bean.getContent(),
                    context.getResources().getColor(R.color.color_FFFFFF)));

        }

        // A tap reports the bound adapter position and the comment to the listener.
        viewHolder.tvComment.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClickComment(position, bean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A long press asks the listener to delete this comment. Returning true consumes the
        // event, so the tap handler does not also fire.
        viewHolder.tvComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (onItemClickListener != null) {
                    onItemClickListener.onClickDeleteComment(position, bean);
                }
                return true;
            }
        });
        viewHolder.tvTime.setText(SDKTimestampUtils.toDateStr(context, bean.getCreateAt()));

    }

    /**
     * Fills the header from phonographBean. If it is null, only the tip is set, with a count of 0,
     * and the other views keep their inflated state.
     */
    private void bindDetailViewHolder(DetailHolder holder) {


        if (phonographBean == null) {
            holder.tvCommentTip.setText(MessageFormat.format(context.getString(R.string.comment_tip), 0));
            return;
        }
        // Avatar with 12dp rounded corners.
        GlideUtil.loadRoundImage(phonographBean.getAvarar(), holder.ivHead, ArmsUtils.dip2px(context, 12));
        holder.tvNickname.setText(phonographBean.getName());//用户昵称

        // VIP users get color_VIP and others get a fixed colour. An adornment colour applied
        // further down overrides either one, so this line must stay above that step.
        holder.tvNickname.setTextColor(phonographBean.isVip() ?
                holder.tvNickname.getResources().getColor(R.color.color_VIP) : Color.parseColor("#E5E2F2"));
        holder.tvNickname.getPaint().setFakeBoldText(true);   //加粗

        // The verified tag shows only when getVerify() is exactly 3.
        holder.tvAuth.setVisibility(phonographBean.getVerify() == 3 ? View.VISIBLE : View.GONE);//是否认证

        // The medal shows only when it exists and has a non-empty image URL.
        if (phonographBean.getMedal() != null && !TextUtils.isEmpty(phonographBean.getMedal().getImg())) {//徽章
            holder.ivMedal.setVisibility(View.VISIBLE);
            GlideUtil.load(holder.ivMedal, phonographBean.getMedal().getImg());
        } else {
            holder.ivMedal.setVisibility(View.GONE);

        }

        // Builds the info line as gender, then age plus unit, then city when it is not empty. For
        // example, gender 2, age 25 and no city give "<lady> | 25<user_ege>". Any gender value
        // other than 2 uses the man string.
        StringBuilder info = new StringBuilder();
        if (phonographBean.getGender() == 2) {
            info.append(context.getString(R.string.lady));
        } else {
            info.append(context.getString(R.string.man));
        }
        // MessageFormat formats the age as a number, so a locale with digit grouping would print
        // large values with separators.
        info.append(" | ").append(MessageFormat.format("{0}{1}", phonographBean.getAge(), context.getString(R.string.user_ege)));
        if (!TextUtils.isEmpty(phonographBean.getCity())) {
            info.append(" | ").append(phonographBean.getCity());
        }

        holder.tvUserInfo.setText(info);
        holder.tvUserInfo.setTextColor(Color.parseColor("#7A7693"));

        // The accost button is hidden on the user's own post. Otherwise its state comes from the
        // local PickupListDao record for the pair of current user and author.
        if (LoginUserService.getInstance().isSelf(phonographBean.getUserId())) {
            holder.tvAccost.setVisibility(View.GONE);
        } else {
            holder.tvAccost.setVisibility(View.VISIBLE);

            boolean isPickup = PickupListDao.getInstance().isPickup(LoginUserService.getInstance().getId(),
                    phonographBean.getUserId());

            // An existing pickup shows the selected private-chat label in white. setListener later
            // reads this label text to decide what a tap does.
            if (isPickup) {
                holder.tvAccost.setSelected(true);
                holder.tvAccost.setText(R.string.user_private_chat);
                holder.tvAccost.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.tvAccost.setSelected(false);
                holder.tvAccost.setText(R.string.user_accost);
                holder.tvAccost.setTextColor(Color.parseColor("#E5E2F2"));
            }
        }

        // The title tag is hidden when the title is empty.
        if (TextUtils.isEmpty(phonographBean.getTitle())) {
            holder.tvType.setVisibility(View.GONE);
        } else {
            holder.tvType.setText(phonographBean.getTitle());
            holder.tvType.setVisibility(View.VISIBLE);

        }

        // Hands the voice URL and duration to the custom view.
        holder.phonographView.setAudioData(phonographBean.getVoiceUrl(), phonographBean.getVoiceTime());

        holder.tvTimeCity.setText(SDKTimestampUtils.getTimeState(context, phonographBean.getCreateTime()));

        // A positive count shows the number, and zero or less shows the word instead. For example,
        // 0 likes shows the like string and 7 shows "7". Comments follow the same rule.
        String like = phonographBean.getLikes() > 0 ? String.valueOf(phonographBean.getLikes())
                : holder.itemView.getContext().getString(R.string.like);
        holder.tvLike.setText(like);

        String comment = phonographBean.getComments() > 0 ? String.valueOf(phonographBean.getComments())
                : holder.itemView.getContext().getString(R.string.comment);
        holder.tvComment.setText(comment);


        // The post counts as liked if the server flag is 2 or the local TrendsLikeDao has a like
        // for this user and post. The like button is then selected and disabled.
        if (phonographBean.getIsLike() == 2 || TrendsLikeDao.getInstance().isLike(LoginUserService.getInstance().getId(), phonographBean.getId())) {
            holder.tvLike.setSelected(true);
            holder.tvLike.setEnabled(false);
        } else {
            holder.tvLike.setSelected(false);
            holder.tvLike.setEnabled(true);
        }

        holder.tvCommentTip.setText(MessageFormat.format(context.getString(R.string.comment_tip), phonographBean.getComments()));


        // This runs after the VIP colour so that a valid adornment colour wins. The frame and
        // noble medal are cleared or hidden whenever they are missing, because the header view can
        // be rebound.
        if (phonographBean.getAdornment() != null) {
            Adornment adornment = phonographBean.getAdornment();
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(holder.ivAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                holder.ivAvatarFrame.setImageResource(0);
            }
            if (!TextUtils.isEmpty(adornment.getNameColor())) {
                try {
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

        // Listeners are re-attached on each bind so they capture the current holder and bean.
        setListener(context, holder, phonographBean);
    }

    private void setListener(Context context, DetailHolder holder, PhonographBean data) {

        // Plays the pulse animation, then chooses by the displayed label. The private-chat label
        // opens the chat, and any other label reports onClickAccost with the phonographBean field.
        holder.tvAccost.setOnClickListener(v -> {
            executeAnimation(v);
            if (holder.tvAccost.getText().toString().equals(context.getString(R.string.user_private_chat))) {
                RouterHelper.jumpC2CChatActivity(context, data.getUserId(), data.getName(), data.getAvarar(), "PhonographDetail");
            } else {
                if (onItemClickListener != null) {
                    onItemClickListener.onClickAccost(phonographBean);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The avatar and nickname open the author's profile, passing the post id as the third
        // argument, while comment rows pass an empty string.
        holder.ivHead.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpUserDetailsActivity(context, data.getUserId(), data.getAvarar(), data.getId(), "PhonographDetail");
            }
        });

        holder.tvNickname.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpUserDetailsActivity(context, data.getUserId(), data.getAvarar(), data.getId(), "PhonographDetail");
            }
        });

        // Toggles playback based on whether the shared player is playing anything at all, not only
        // this post's audio. When starting, the animation begins before playback, and both the
        // error and completion callbacks stop it.
        holder.phonographView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (MediaPlayerHelper.getInstance().isPlaying()) {
                    MediaPlayerHelper.getInstance().stopPlay();
                    holder.phonographView.stopPlayingAnim();
                } else {
                    holder.phonographView.startPlayingAnim();
                    MediaPlayerHelper.getInstance().setMediaPlayerDefaultVolume(holder.itemView.getContext().getApplicationContext());
                    MediaPlayerHelper.getInstance().startPlay(data.getVoiceUrl(), new MediaPlayerHelper.OnPlayCompleteListener() {
                        @Override
                        public void onError() {
                            holder.phonographView.stopPlayingAnim();
                        }

                        @Override
                        public void onComplete() {
                            holder.phonographView.stopPlayingAnim();
                        }
                    });
                }
            }
        });

        holder.tvLike.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Uses the same liked test as the header bind. A liked post opens the chat, and an
                // unliked one reports onClickLike.
                if (data.getIsLike() == 2 || TrendsLikeDao.getInstance().isLike(LoginUserService.getInstance().getId(), data.getId())) {
                    RouterHelper.jumpC2CChatActivity(context, data.getUserId(), data.getName(), data.getAvarar(), "PhonographDetail");
                } else {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClickLike(phonographBean);
                    }
                }
            }
        });

        holder.tvComment.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (onItemClickListener != null) {
                    // Position 0 with a null comment marks a tap on the header's comment button,
                    // as opposed to a tap on a comment row.
                    onItemClickListener.onClickComment(0, null);
                }
            }
        });
    }

    /**
     * Holds the header views, looked up once by id when the row is created.
     */
    static class DetailHolder extends RecyclerView.ViewHolder {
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
        TextView tvCommentTip;

        public DetailHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.ivHead);
            ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            ivNobleMedal = itemView.findViewById(R.id.ivNobleMedal);
            ivMedal = itemView.findViewById(R.id.ivMedal);
            tvAuth = itemView.findViewById(R.id.tvAuth);
            ivLabel = itemView.findViewById(R.id.ivLabel);
            tvUserInfo = itemView.findViewById(R.id.tvUserInfo);
            tvAccost = itemView.findViewById(R.id.tvAccost);
            tvType = itemView.findViewById(R.id.tvType);
            phonographView = itemView.findViewById(R.id.phonographView);
            tvTimeCity = itemView.findViewById(R.id.tvTimeCity);
            tvLike = itemView.findViewById(R.id.tvLike);
            tvComment = itemView.findViewById(R.id.tvComment);
            tvCommentTip = itemView.findViewById(R.id.tvCommentTip);

        }
    }

    /**
     * Holds the views of one comment row, looked up once by id.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        ImageView ivAvatarFrame;
        TextView tvNickname;
        TextView tvGenderOld;
        TextView tvGroupName;
        TextView tvComment;
        TextView tvLike;
        TextView tvTime;

        public CommentHolder(@NonNull View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.ivHead);
            ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            tvGenderOld = itemView.findViewById(R.id.tvGenderOld);
            tvGroupName = itemView.findViewById(R.id.tvGroupName);
            tvComment = itemView.findViewById(R.id.tvComment);
            tvLike = itemView.findViewById(R.id.tvLike);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }


    /**
     * May be null; every call site checks it before use.
     */
    private OnPhonographItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnPhonographItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * onClickComment gets (0, null) from the header button and (adapter position, comment) from a
     * comment row. onClickDeleteComment always gets a comment row's adapter position.
     */
    public interface OnPhonographItemClickListener {

        void onClickAccost(PhonographBean bean);

        void onClickLike(PhonographBean bean);

        void onClickComment(int position, PhonographCommentBean bean);

        void onClickDeleteComment(int position, PhonographCommentBean bean);
    }


    /**
     * Both axes run through eight evenly spaced keyframes over 560ms, about 80ms per step (560 /
     * 7). The view shrinks to 0.6, overshoots to 1.25, and settles at 1.0.
     */
    private void executeAnimation(View view) {
        ObjectAnimator sx = ObjectAnimator.ofFloat(view, "ScaleX", new float[]{1.0f, 0.8f, 0.6f, 0.816f, 1.033f, 1.25f, 1.125f, 1.0f});
        ObjectAnimator sy = ObjectAnimator.ofFloat(view, "ScaleY", new float[]{1.0f, 0.8f, 0.6f, 0.816f, 1.033f, 1.25f, 1.125f, 1.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(sx, sy);
        animatorSet.setDuration(560);
        animatorSet.start();
    }

}
