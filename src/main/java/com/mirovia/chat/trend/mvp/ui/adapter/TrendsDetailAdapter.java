/*
 * Drives a RecyclerView that shows one post as a header row above its list of comments. Row 0 is
 * always the post header; later rows are comments, shifted by one, or a single empty placeholder
 * when there are no comments. Callers push data in through setTrendsData, refresh, loadMore,
 * addComment, deleteComment and updateCommentLike, and each one changes the adapter's state and
 * then notifies the list. Taps are passed to two optional listeners: OnItemViewClickListener gets
 * an action code and a data object, and OnTrendItemViewClickListener gets voice, image and follow
 * events. Other taps, such as profile, chat, video and room links, go straight to RouterHelper.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.db.dao.PickupListDao;
import com.mirovia.chat.commonsdk.db.dao.TrendsLikeDao;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.utils.SDKTextUtils;
import com.mirovia.chat.commonsdk.widget.ExpandTextView;
import com.mirovia.chat.commonsdk.widget.MultiImageView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.VoicePlayView;
import com.mirovia.chat.commonsdk.widget.recylerview.EmptyViewHolder;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemViewClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.model.ImageBean;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.model.VideoBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.surpport.ImageFormat;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.mvp.model.entity.CommentBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TrendsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder: 0 is the
     * post header, 1 is a comment row, and 2 is the placeholder shown when the comment list is
     * empty.
     */
    private final int TYPE_TRENDS = 0;
    private final int TYPE_COMMENT = 1;
    private final int TYPE_EMPTY = 2;
    /**
     * The post shown in row 0. It may be null before setTrendsData is called; the header bind and
     * the comment time check both handle null.
     */
    private TrendsBean trendsData;
    /**
     * The adapter owns this list. refresh and loadMore copy the caller's items into it and do not
     * keep the caller's list, so outside changes to that list are not reflected here.
     */
    private ArrayList<CommentBean> commentList = new ArrayList<>();
    private Context context;
    private OnItemViewClickListener<Object> mOnViewClickListener;
    private OnTrendItemViewClickListener mOnTrendItemViewClickListener;

    /**
     * Values stored as the view tag on the header's follow button. The button's click handler
     * reads the tag back: only TAG_CHAT opens a chat directly, and every other tag sends the event
     * to the follow callback.
     */
    private int TAG_CHAT = 1;
    private int TAG_DELETE = 2;
    private int TAG_NEW = 3;
    private int TAG_ACCOUNT = 4;
    /**
     * Thumbnail URLs of the current post's images. Each time an image post is bound, this list is
     * cleared and filled again, so it only holds the most recently bound post.
     */
    private ArrayList<String> mImageUrlList = new ArrayList<>();

    private TextView tvGift;
    private LinearLayout mLLGreat;

    /**
     * The stored context is used to inflate rows, read strings and colours, and start navigation
     * from click handlers.
     */
    public TrendsDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the header post and rebinds every row. Comment rows also depend on this data,
     * because their time visibility follows the post's subject.
     */
    public void setTrendsData(TrendsBean trendsData) {
        this.trendsData = trendsData;
        notifyDataSetChanged();
    }

    /**
     * Replaces all comments. An empty list makes getItemCount fall back to the header plus the
     * empty placeholder.
     */
    public void refresh(List<CommentBean> list) {
        commentList.clear();
        commentList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of comments. Adapter positions are one ahead of list indexes because of the
     * header, so with 5 existing comments the new items start at position 6.
     */
    public void loadMore(List<CommentBean> list) {
        int startCount = commentList.size() + 1;
        // When the list was empty, row 1 was the placeholder and not a comment, so a range insert
        // would not match the old layout and a full refresh is used instead.
        boolean wasEmpty = commentList.isEmpty();
        commentList.addAll(list);
        if (wasEmpty) notifyDataSetChanged();
        else notifyItemRangeInserted(startCount, list.size());
    }

    public TrendsBean getTrendsData() {
        return trendsData;
    }

    /**
     * position is an index into commentList, not an adapter position; the matching row is position
     * + 1 because of the header.
     */
    public void updateCommentLike(int position) {
        // An is_like value of 2 marks the comment as liked, the same code the header uses for the
        // post. The like count goes up by one on the local copy only.
        commentList.get(position).setIs_like(2);
        commentList.get(position).setLikes(commentList.get(position).getLikes() + 1);
        notifyItemChanged(position + 1);
    }

    /**
     * New comments go to the top. A full refresh covers the case where the list was empty and row
     * 1 changes from the placeholder to a comment.
     */
    public void addComment(CommentBean comment) {
        commentList.add(0, comment);
        notifyDataSetChanged();
    }

    /**
     * position is a comment index. Indexes at or past the end are ignored instead of throwing.
     */
    public void deleteComment(int position) {
        if (position >= commentList.size()) return;
        commentList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Always at least two rows: the header plus either one placeholder or one row per comment. For
     * example, 0 comments gives 2 rows and 3 comments gives 4 rows.
     */
    @Override
    public int getItemCount() {
        if (commentList.size() == 0) return 2;
        else return commentList.size() + 1;
    }

    /**
     * Position 0 is always the header. Any other position is the placeholder when the list is
     * empty, and a comment otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_TRENDS;
        if (commentList.size() == 0) return TYPE_EMPTY;
        else return TYPE_COMMENT;
    }

    /**
     * This listener receives the action-coded callbacks from both the header and the comment rows;
     * it may be left null, and every call site checks for that.
     */
    public void setOnItemViewClickListener(OnItemViewClickListener<Object> onViewClickListener) {
        this.mOnViewClickListener = onViewClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type inflates its own layout. Any type other than header or comment falls
        // through to the empty placeholder.
        if (viewType == TYPE_TRENDS) {
            View trendsView = LayoutInflater.from(context).inflate(R.layout.item_trend_detail, parent, false);
            return new TrendsDetailHolder(trendsView);
        } else if (viewType == TYPE_COMMENT) {
            View commentView = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
            return new CommentHolder(commentView);
        } else {
            View emptyView = LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(emptyView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Comment rows get position - 1 so they index commentList directly; the header needs no
        // position.
        if (holder instanceof TrendsDetailHolder) bindTrendsDetailViewHolder((TrendsDetailHolder) holder);
        else if (holder instanceof CommentHolder) bindCommentViewHolder((CommentHolder) holder, position - 1);
        else {
            // The placeholder gets 67dp of vertical padding and a blank tip text.
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.itemView.setPadding(0, ArmsUtils.dip2px(context, 67), 0, ArmsUtils.dip2px(context, 67));
            emptyHolder.tvTip.setText("");
        }
    }

    /*
     * viewType为1时绑定评论item
     * */
    private void bindCommentViewHolder(CommentHolder viewHolder, int position) {
        // position here is already the comment index computed in onBindViewHolder.
        CommentBean comment = commentList.get(position);

        //头像
        GlideUtil.loadRoundImage(
                ImageFormat.formatThumbWebp(comment.getAvatar()),
                viewHolder.ivHead,
                ArmsUtils.dip2px(viewHolder.ivHead.getContext(), 4));
        // The avatar and the nickname both open the commenter's profile, passing the source tag
        // "trendDETAIL"; OnSingleClickListener routes the tap to onSingleClick.
        viewHolder.ivHead.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpUserDetailsActivity(context, comment.getUser_id(), comment.getAvatar(), "", "trendDETAIL");
            }
        });

        //昵称
        viewHolder.tvNickname.setText(comment.getNickname());
        viewHolder.tvNickname.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpUserDetailsActivity(context, comment.getUser_id(), comment.getAvatar(), "", "trendDETAIL");
            }
        });
        // Both branches set the avatar frame, either to the adornment frame or to no image, so a
        // recycled row does not keep a frame from the comment it showed before.
        if (comment.getAdornment() != null) {
            Adornment adornment = comment.getAdornment();
            //头像框
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(viewHolder.ivAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                viewHolder.ivAvatarFrame.setImageResource(0);
            }
            //名称颜色
            if (!TextUtils.isEmpty(adornment.getNameColor()))
                try {
                    // The nickname colour is a colour string from the adornment. Color.parseColor
                    // throws IllegalArgumentException for text it cannot read, and that exception
                    // is caught just below.
                    viewHolder.tvNickname.setTextColor(Color.parseColor(adornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the text's current colour when the value cannot be parsed.
                }
        } else {
            viewHolder.ivAvatarFrame.setImageResource(0);
        }

        //性别年龄
        if (comment.getSex() != null && comment.getSex().equals("1")) {
            viewHolder.tvGroupOld.setBackgroundResource(R.drawable.ic_label_sex_boy_bg);
        } else {
            viewHolder.tvGroupOld.setBackgroundResource(R.drawable.ic_label_sex_girl_bg);
        }
        viewHolder.tvGroupOld.setText(String.valueOf(comment.getOld()));

        // The plain content is set first. For a reply it is then replaced with a styled text where
        // "@nickname" uses one colour and the content uses another.
        viewHolder.tvComment.setText(comment.getContent());
        //回复评论时高亮@昵称
        if (!TextUtils.isEmpty(comment.getR_nickname())) {
            viewHolder.tvComment.setText(SDKTextUtils.setTextColor("@" + comment.getR_nickname(),
                    context.getResources().getColor(R.color.color_8CD1FF),
                    comment.getContent(),
                    context.getResources().getColor(R.color.color_333333)));
        }

        // A tap reports action code 1 along with the comment index and the comment itself.
        viewHolder.tvComment.setOnClickListener(view -> {
            if (mOnViewClickListener != null)
                mOnViewClickListener.onItemClick(view, position, 1, comment);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // A long press reports action code 2. Returning false leaves the long press unconsumed, so
        // the tap listener can also fire when the finger lifts.
        viewHolder.tvComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mOnViewClickListener != null)
                    mOnViewClickListener.onItemClick(view, position, 2, comment);
                return false;
            }
        });

        // Comments on a subject post (subject greater than 0) hide their time; otherwise the
        // comment's created_at text is shown.
        if (trendsData != null && trendsData.getSubject() > 0) {
            viewHolder.tvTime.setVisibility(View.GONE);
        } else {
            viewHolder.tvTime.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setText(comment.getCreated_at());
        }
    }

    /*
     * viewType为0时绑定trends item
     * */
    private void bindTrendsDetailViewHolder(TrendsDetailHolder viewHolder) {
        //重置
        viewHolder.layoutLink.setVisibility(View.GONE);
        // These two views are reset before the null check, so they are set even when there is no
        // post data.
        viewHolder.tvGift.setVisibility(View.VISIBLE);
        if (trendsData == null) {
            // With no post yet, only the comment tip is filled in, with a count of 0, and the rest
            // of the header stays as inflated.
            viewHolder.tvCommentTip.setText(MessageFormat.format(context.getString(R.string.comment_tip), 0));
            return;
        }

        if (trendsData.getSendGiftTotal() > 0) {
            // The gift count is capped for display: 1500 shows "999+" and 42 shows "42". A total
            // of 0 or less shows the send-gift label instead.
            String sendGiftTotal = trendsData.getSendGiftTotal() > 999 ? "999+" :
                    String.valueOf(trendsData.getSendGiftTotal());
            viewHolder.tvGift.setText(sendGiftTotal);
        } else {
            viewHolder.tvGift.setText(viewHolder.itemView.getContext().getString(R.string.send_gift));
        }

        // 文本内容
        if (TextUtils.isEmpty(trendsData.getContent())) {
            viewHolder.etvContent.setVisibility(View.GONE);
        } else {
            viewHolder.etvContent.setVisibility(View.VISIBLE);
        }
        viewHolder.etvContent.setText(trendsData.getContent());

        // 交友宣言
        if (trendsData.getC_type() == 5) {
            viewHolder.llFriendsShip.setVisibility(View.VISIBLE);
            if ("1".equals(trendsData.getSex())) {
                viewHolder.llFriendsShip.setBackgroundResource(R.drawable.bg_motto_boy);
            } else {
                viewHolder.llFriendsShip.setBackgroundResource(R.drawable.bg_motto_girl);
            }
            viewHolder.tvTrend.setText(trendsData.getContent());
            viewHolder.etvContent.setVisibility(View.GONE);
        }
        // 语音
        int voice_time = 0;
        // If the voice time is null or not a number, parseInt throws, the exception is caught, and
        // voice_time stays 0, which hides the voice view below.
        try {
            voice_time = Integer.parseInt(trendsData.getVoice_time());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The voice player is shown only when there is a voice path and a duration of at least
        // 1000; a value of 999 hides it.
        if (TextUtils.isEmpty(trendsData.getVoice()) || voice_time < 1000) {
            viewHolder.mVoicePlayView.setVisibility(View.GONE);
        } else {
            viewHolder.mVoicePlayView.setVisibility(View.VISIBLE);
            viewHolder.mVoicePlayView.setPath(trendsData.getVoice());
            viewHolder.mVoicePlayView.setDuration(voice_time);
        }
        // 大拇指赞
        //不是自己的广播
        if (!TextUtils.equals(trendsData.getU_id(), LoginUserService.getInstance().getId())) {
            if (trendsData.getLikes() > 0) {
                // 谁点了赞
                if (!TextUtils.isEmpty(trendsData.getFirstUserAvatar())) {
                    viewHolder.ivSerderHead.setVisibility(View.VISIBLE);
                    GlideUtil.loadRoundImage(trendsData.getFirstUserAvatar(), viewHolder.ivSerderHead, QMUIDisplayHelper.dpToPx(3));
                } else {
                    viewHolder.ivSerderHead.setVisibility(View.GONE);
                }

                viewHolder.tvTips.setText(viewHolder.itemView.getContext().getString(R.string.grab_top));
            } else {
                viewHolder.ivSerderHead.setVisibility(View.GONE);
                viewHolder.tvTips.setText(viewHolder.itemView.getContext().getString(R.string.grab_first_great));
            }

            // 去聊天
            if (TextUtils.equals(LoginUserService.getInstance().getId(), trendsData.getU_id())) {
                viewHolder.itemView.findViewById(R.id.tv_chat).setVisibility(View.GONE);
            } else {
                viewHolder.itemView.findViewById(R.id.tv_chat).setVisibility(View.VISIBLE);
                // The chat entry opens a one-to-one chat with the author, using the author's id,
                // nickname and avatar and an empty source tag.
                viewHolder.itemView.findViewById(R.id.tv_chat).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RouterHelper.jumpC2CChatActivity(viewHolder.itemView.getContext(),
                                trendsData.getU_id(), trendsData.getNickname(), trendsData.getAvatar(), "");
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }
        } else {
            // On the viewer's own post, the like strip and the chat entry are hidden.
            viewHolder.mLLGreat.setVisibility(View.GONE);
            viewHolder.itemView.findViewById(R.id.tv_chat).setVisibility(View.GONE);
        }

        // The gift and like-strip taps both report action code 0 with the holder's position and
        // the post; the receiver can tell them apart by the view it is given.
        viewHolder.tvGift.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mOnViewClickListener != null)
                    mOnViewClickListener.onItemClick(viewHolder.tvGift, viewHolder.getPosition(), 0, trendsData);
            }
        });

        viewHolder.mLLGreat.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mOnViewClickListener != null)
                    mOnViewClickListener.onItemClick(viewHolder.mLLGreat, viewHolder.getPosition(), 0, trendsData);
            }
        });

        // When voice playback starts, the post id is sent to the trend listener; stop events are
        // ignored.
        viewHolder.mVoicePlayView.setOnVoiceViewStateListener(new VoicePlayView.OnVoiceViewStateListener() {
            @Override
            public void onVoiceStop() {

            }

            @Override
            public void onVoicePlayed() {
                if (mOnTrendItemViewClickListener != null)
                    mOnTrendItemViewClickListener.onClickVoice(trendsData.getId());
            }
        });

        // 多媒体内容
        int type = trendsData.getC_type();
        // c_type selects the media area: 1 shows images, 2 shows video, 3 hides all three media
        // views, and 4 shows a room link card.
        switch (type) {
            //图片
            case 1:
                //多图设置展示
                if (trendsData.getImgs() != null && trendsData.getImgs().size() > 0) {
                    viewHolder.multiImg.setVisibility(View.VISIBLE);
                    List<String> imgList = new ArrayList<>();
                    List<Integer> isRealityList = new ArrayList<>();
                    mImageUrlList.clear();
                    for (ImageBean bean : trendsData.getImgs()) {
                        imgList.add(ImageFormat.formatThumbWebp(bean.getUrl(), bean.getWidth(), bean.getHeight()));
                        mImageUrlList.add(ImageFormat.formatThumbWebp(bean.getUrl(), bean.getWidth(), bean.getHeight()));
                    }
                    // A second pass builds the isReality flags in the same order as the URLs, so
                    // index i in both lists refers to the same image.
                    for (ImageBean bean : trendsData.getImgs()) {
                        isRealityList.add(bean.getIsReality());
                    }
                    viewHolder.multiImg.setList(imgList, isRealityList);
                } else {
                    viewHolder.multiImg.setVisibility(View.GONE);
                }
                viewHolder.flVideo.setVisibility(View.GONE);
                viewHolder.layoutLink.setVisibility(View.GONE);
                break;
            //视频
            case 2:
                viewHolder.multiImg.setVisibility(View.GONE);
                viewHolder.flVideo.setVisibility(View.VISIBLE);
                viewHolder.layoutLink.setVisibility(View.GONE);
                if (trendsData.getVideo() != null && !TextUtils.isEmpty(trendsData.getVideo().getUrl())) {
                    // The video frame is sized from the video's dimensions before the thumbnail is
                    // loaded into it; a tap opens the video player with the video URL.
                    setVideoWidthHeight(viewHolder.flVideo, trendsData.getVideo());
                    GlideUtil.loadRoundImage(trendsData.getVideo().getThumb(), viewHolder.ivVideo, 4);
                    viewHolder.flVideo.setOnClickListener(view -> {
                        RouterHelper.jumpVideoPlayActivity(context, trendsData.getVideo().getUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    });
                }
                break;
            case 3:
                viewHolder.multiImg.setVisibility(View.GONE);
                viewHolder.flVideo.setVisibility(View.GONE);
                viewHolder.layoutLink.setVisibility(View.GONE);
                break;
            //房间链接
            case 4:
                viewHolder.multiImg.setVisibility(View.GONE);
                viewHolder.flVideo.setVisibility(View.GONE);
                viewHolder.layoutLink.setVisibility(View.VISIBLE);

                GlideUtil.loadRoundImage(trendsData.getVroomAvatar(), viewHolder.ivLinkImg,
                        ArmsUtils.dip2px(viewHolder.itemView.getContext(), 12));
                viewHolder.tvLinkTitle.setText(trendsData.getVroomTitle());
                viewHolder.tvLinkDesc.setText(trendsData.getVroomDesc());
                viewHolder.layoutLink.setOnClickListener(view -> {
                    // Opens the live room with a fixed first argument of 1, passing the room id,
                    // title, owner and avatar from the post.
                    RouterHelper.jumpLiveRoomActivity(
                            viewHolder.itemView.getContext(),
                            1,
                            trendsData.getVroomID(),
                            trendsData.getVroomTitle(),
                            trendsData.getVroomOwner(),
                            trendsData.getVroomAvatar());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
        }

        // 位置与时间
        if (trendsData.getSubject() > 0) {
            viewHolder.layoutLabelLove.setVisibility(View.VISIBLE);
            viewHolder.tvTime.setVisibility(View.GONE);
            viewHolder.tvLocation.setVisibility(View.GONE);
            viewHolder.tvLoveLabelTitle.setText(MessageFormat.format("#{0}#", trendsData.getSubject_tabs().getTitle()));
            GlideUtil.load(viewHolder.ivLoveLabelIcon, trendsData.getSubject_tabs().getLogo());
        } else {
            viewHolder.layoutLabelLove.setVisibility(View.GONE);
            if (trendsData.getTime() > 0) {
                viewHolder.tvTime.setVisibility(View.VISIBLE);
                viewHolder.tvTime.setText(getTimeStateNew(viewHolder.itemView.getContext(), trendsData.getTime()));
            } else {
                viewHolder.tvTime.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(trendsData.getPosition())) {
                viewHolder.tvLocation.setVisibility(View.VISIBLE);
                viewHolder.tvLocation.setText(MessageFormat.format(" · {0}", trendsData.getPosition()));
            } else {
                viewHolder.tvLocation.setVisibility(View.GONE);
            }
        }
        viewHolder.tvLocation.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
            }
        });
        viewHolder.tvTime.setText(trendsData.getCreated_at());

        //底部点赞评论数
        String like = trendsData.getLikes() > 0 ? String.valueOf(trendsData.getLikes()) : viewHolder.itemView.getContext().getString(R.string.like);
        viewHolder.tvLike.setText(like);
        String comment = trendsData.getComments() > 0 ? String.valueOf(trendsData.getComments()) : viewHolder.itemView.getContext().getString(R.string.comment);
        viewHolder.tvComment.setText(comment);

        // 已点赞：服务端状态或本地记录
        if (trendsData.getIs_like() == 2 || TrendsLikeDao.getInstance().isLike(LoginUserService.getInstance().getId(), trendsData.getId())) {
            viewHolder.tvLike.setSelected(true);
            viewHolder.tvLike.setEnabled(false);
        } else {
            viewHolder.tvLike.setSelected(false);
            viewHolder.tvLike.setEnabled(true);
            // A like tap reports position 0 and action code 0 with the post, as does the comment
            // counter below.
            viewHolder.tvLike.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    if (mOnViewClickListener != null)
                        mOnViewClickListener.onItemClick(viewHolder.tvLike, 0, 0, trendsData);
                }
            });
        }

        viewHolder.tvComment.setOnClickListener(view -> {
            if (mOnViewClickListener != null)
                mOnViewClickListener.onItemClick(viewHolder.tvComment, 0, 0, trendsData);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The comment tip puts the post's comment count into a MessageFormat pattern read from
        // resources.
        viewHolder.tvCommentTip.setText(MessageFormat.format(context.getResources().getString(R.string.comment_tip), trendsData.getComments()));

        // An image tap passes the post's ImageBean list, cast to ArrayList, and the index of the
        // tapped image.
        viewHolder.multiImg.setOnItemClickListener((view, position) -> {
            if (mOnTrendItemViewClickListener != null)
                mOnTrendItemViewClickListener.onImageClick((ArrayList<ImageBean>) trendsData.getImgs(), position);
        });

        // 头像
        GlideUtil.loadCircleImage(ImageFormat.formatWebp(trendsData.getAvatar()), viewHolder.ivHead);

        // 昵称颜色
        if (trendsData.getIs_vip() > 1) {
            viewHolder.tvNickname.setTextColor(viewHolder.tvNickname.getContext().getResources().getColor(R.color.color_VIP));
        } else {
            viewHolder.tvNickname.setTextColor(viewHolder.tvNickname.getContext().getResources().getColor(R.color.color_333333));
        }

        // 昵称
        viewHolder.tvNickname.setText(trendsData.getNickname());

        //性别、年龄标签背景
        if (!TextUtils.isEmpty(trendsData.getSex()) && trendsData.getSex().equals("2")) {
            Drawable woman = ContextCompat.getDrawable(context, R.drawable.ic_sex_woman);
            woman.setBounds(0, 0, woman.getIntrinsicWidth(), woman.getIntrinsicHeight());
            viewHolder.tvGenderOld.setCompoundDrawables(woman, null, null, null);
            viewHolder.tvGenderOld.setBackgroundResource(R.drawable.bg_user_info);
            viewHolder.tvGenderOld.setTextColor(Color.parseColor("#FF4D94"));
        } else {
            Drawable man = ContextCompat.getDrawable(context, R.drawable.ic_sex_man);
            man.setBounds(0, 0, man.getIntrinsicWidth(), man.getIntrinsicHeight());
            viewHolder.tvGenderOld.setCompoundDrawables(man, null, null, null);
            viewHolder.tvGenderOld.setBackgroundResource(R.drawable.bg_user_info_man);
            viewHolder.tvGenderOld.setTextColor(Color.parseColor("#0091FF"));
        }

        // 地区
        if (!TextUtils.isEmpty(trendsData.getUserPosition())) {
            viewHolder.tvCity.setVisibility(View.VISIBLE);
            viewHolder.tvCity.setText(trendsData.getUserPosition());
        } else {
            viewHolder.tvCity.setVisibility(View.GONE);
        }

        // 年龄
        viewHolder.tvGenderOld.setText(String.valueOf(trendsData.getOld()));

        // 认证
        if (trendsData.getReal_verify_status() == 3) {
            viewHolder.tvAuth.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvAuth.setVisibility(View.GONE);
        }

        // 点击头像昵称进入个人详情
        viewHolder.ivHead.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (trendsData != null)
                    RouterHelper.jumpUserDetailsActivity(viewHolder.ivHead.getContext(), trendsData.getU_id(), trendsData.getAvatar(), "", "trendDETAIL");
            }
        });
        viewHolder.tvNickname.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (trendsData != null)
                    RouterHelper.jumpUserDetailsActivity(viewHolder.tvNickname.getContext(), trendsData.getU_id(), trendsData.getAvatar(), "", "trendDETAIL");
            }
        });

        // 按当前用户性别设置按钮样式
        if (LoginUserService.getInstance().isMale()) {
            viewHolder.tvFollow.setBackgroundResource(R.drawable.index_ic_accost);
            viewHolder.tvFollow.setText(R.string.user_accost);
        } else {
            viewHolder.tvFollow.setBackgroundResource(R.drawable.index_ic_chat);
            viewHolder.tvFollow.setText(R.string.user_private_chat);
        }

        // On the viewer's own post the button is hidden. Otherwise, a male viewer sees the "new"
        // style (TAG_NEW) for a new author or the accost style (TAG_ACCOUNT) for others, and any
        // other viewer gets the chat style (TAG_CHAT).
        if (!TextUtils.isEmpty(trendsData.getU_id()) && trendsData.getU_id().equals(LoginUserService.getInstance().getId())) {
            viewHolder.tvFollow.setVisibility(View.GONE);
        } else {
            //男用户调用
            if (trendsData.isNewUser() && LoginUserService.getInstance().isMale()) {
                viewHolder.tvFollow.setVisibility(View.VISIBLE);
                viewHolder.tvFollow.setBackgroundResource(R.drawable.index_ic_new);
                viewHolder.tvFollow.setTag(TAG_NEW);
                viewHolder.tvFollow.setText(R.string.user_new);
            } else {
                viewHolder.tvFollow.setVisibility(View.VISIBLE);
                if (LoginUserService.getInstance().isMale()) {
                    viewHolder.tvFollow.setBackgroundResource(R.drawable.index_ic_accost);
                    viewHolder.tvFollow.setTag(TAG_ACCOUNT);
                    viewHolder.tvFollow.setText(R.string.user_accost);
                } else {
                    //女用户调用
                    viewHolder.tvFollow.setText(R.string.heart_beat);
                    viewHolder.tvFollow.setBackgroundResource(R.drawable.index_ic_chat);
                    viewHolder.tvFollow.setTag(TAG_CHAT);
                }
            }
        }

        // The selected state comes from the local pickup store for the viewer and author pair;
        // when the author id is empty, the selected state is left unchanged.
        if (!TextUtils.isEmpty(trendsData.getU_id())) {
            if (PickupListDao.getInstance().isPickup(LoginUserService.getInstance().getId(), trendsData.getU_id())) {
                viewHolder.tvFollow.setSelected(true);
            } else {
                viewHolder.tvFollow.setSelected(false);
            }
        }

        // Each tap plays the scale animation. A TAG_CHAT button opens a chat with the source
        // "trendList"; any other tag calls onClickFllow, but only when both listeners are set.
        viewHolder.tvFollow.setOnClickListener(view -> {
            executeAnimation(view);
            if (viewHolder.tvFollow.getTag() != null && viewHolder.tvFollow.getTag().equals(TAG_CHAT)) {
                RouterHelper.jumpC2CChatActivity(viewHolder.tvFollow.getContext(), trendsData.getU_id(), trendsData.getNickname(), trendsData.getAvatar(), "trendList");
            } else {
                if (mOnViewClickListener != null && mOnTrendItemViewClickListener != null) {
                    mOnTrendItemViewClickListener.onClickFllow();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * 点击放大缩小动画
     */
    private void executeAnimation(View view) {
        // The eight scale keyframes shrink the view to 0.6, overshoot to 1.25, then settle back at
        // 1, with X and Y in step.
        ObjectAnimator scaleXObjectAnimator = ObjectAnimator.ofFloat(view, "ScaleX", 1f, 0.8f, 0.6f, 0.816f, 1.033f, 1.25f, 1.125f, 1f);
        ObjectAnimator scaleYObjectAnimator = ObjectAnimator.ofFloat(view, "ScaleY", 1f, 0.8f, 0.6f, 0.816f, 1.033f, 1.25f, 1.125f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXObjectAnimator, scaleYObjectAnimator);
        // The keyframes are spaced evenly, so 560 ms over 7 intervals gives 80 ms per step.
        animatorSet.setDuration(560);
        animatorSet.start();
    }

    /**
     * Turns a time in epoch seconds into a short label for how long ago it was: a "just now" style
     * text under 10 minutes, minutes or hours within 24 hours, and "MM-dd HH:mm" after that.
     */
    public static String getTimeStateNew(Context context, long long_time) {
        String time_state = "";
        // The input is in seconds, so it is multiplied by 1000 to get the milliseconds that
        // Timestamp expects.
        Timestamp time = new Timestamp(long_time * 1000);
        // 现在的日期
        Timestamp now_date = new Timestamp(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        long timediff = now_date.getTime() - time.getTime();
        // Integer division rounds down to whole days, so 23 h 59 min still counts as day 0.
        long day = timediff / (1000 * 60 * 60 * 24);
        // 24小时以内
        if (day < 1) {
            long hour = timediff / (1000 * 60 * 60);
            if (hour >= 1) {
                time_state = hour + context.getString(R.string.hour_front);
            } else {
                long min = timediff / (1000 * 60);
                // For example, a difference of 2.5 h gives "2" plus the hour suffix, 25 minutes
                // gives "25" plus the minute suffix, and 5 minutes gives the "just" text. A future
                // time gives a negative difference, which falls through to "just".
                if (min >= 10) time_state = min + context.getString(R.string.min_front);
                else time_state = context.getString(R.string.just);
            }
        } else {
            // Older times use the month, day and time pattern in the default locale; no year is
            // shown.
            time_state = sdf.format(time);
        }
        return time_state;
    }

    /**
     * 按视频宽高比限制显示尺寸
     */
    private void setVideoWidthHeight(View view, VideoBean video) {

        // The size cap is 220dp converted to pixels, and it is also the fallback for a missing or
        // non-positive dimension.
        int MAX = (int) DeviceUtils.dpToPixel(view.getContext(), 220);

        int width = MAX;
        int height = MAX;
        if (!TextUtils.isEmpty(video.getWidth())) {
            width = Integer.parseInt(video.getWidth());
        }
        if (!TextUtils.isEmpty(video.getHeight())) {
            height = Integer.parseInt(video.getHeight());
        }
        if (width <= 0) {
            width = MAX;
        }
        if (height <= 0) {
            height = MAX;
        }

        // The longer side is scaled down to MAX and the aspect ratio is kept, using integer math.
        // For example, with MAX 660, a 1080x1920 video becomes 371x660, while 400x300 fits and
        // stays as it is.
        if (width > height) {
            if (width > MAX) {
                height = height * MAX / width;
                width = MAX;
            }
        } else {
            if (height > MAX) {
                width = width * MAX / height;
                height = MAX;
            }
        }

        // The computed pixel size is written into the view's existing layout params and applied
        // again so the layout updates.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }


    /**
     * This listener gets voice-play, image-tap and follow events from the header row; it may be
     * null.
     */
    public void setOnTrendItemViewClickListener(OnTrendItemViewClickListener listener) {
        this.mOnTrendItemViewClickListener = listener;
    }

    /**
     * Holds the header row's views, found once by id when the holder is created so each bind does
     * not search again.
     */
    public static class TrendsDetailHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvNickname;
        TextView tvAuth;
        TextView tvFollow;
        TextView tvGenderOld;
        TextView tvCity;
        LinearLayout llFriendsShip;
        TextView tvTrend;
        ExpandTextView etvContent;
        VoicePlayView mVoicePlayView;
        MultiImageView multiImg;
        FrameLayout flVideo;
        ImageView ivVideo;
        ImageView ivVideoPlayState;
        ConstraintLayout layoutLink;
        ImageView ivLinkImg;
        TextView tvLinkTitle;
        TextView tvLinkDesc;
        TextView tvLocation;
        TextView tvTime;
        TextView tvLike;
        TextView tvComment;
        TextView tvCommentTip;

        LinearLayout layoutLabelLove;
        TextView tvLoveLabelTitle;
        ImageView ivLoveLabelIcon;

        LinearLayout mLLGreat;//大拇指
        TextView tvGift;//礼物
        ImageView ivSerderHead;//大拇指头像
        TextView tvTips;//点赞提示

        public TrendsDetailHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
            tvNickname = (TextView) itemView.findViewById(R.id.tvNickname);
            tvAuth = (TextView) itemView.findViewById(R.id.tvAuth);
            tvFollow = (TextView) itemView.findViewById(R.id.tvFollow);
            tvGenderOld = (TextView) itemView.findViewById(R.id.tvGenderOld);
            tvCity = (TextView) itemView.findViewById(R.id.tvCity);
            llFriendsShip = (LinearLayout) itemView.findViewById(R.id.ll_friends_ship);
            tvTrend = (TextView) itemView.findViewById(R.id.tv_trend);
            etvContent = (ExpandTextView) itemView.findViewById(R.id.etvContent);
            mVoicePlayView = (VoicePlayView) itemView.findViewById(R.id.voicePlayView);
            multiImg = (MultiImageView) itemView.findViewById(R.id.multiImg);
            flVideo = (FrameLayout) itemView.findViewById(R.id.flVideo);
            ivVideo = (ImageView) itemView.findViewById(R.id.ivVideo);
            ivVideoPlayState = (ImageView) itemView.findViewById(R.id.ivVideoPlayState);
            layoutLink = (ConstraintLayout) itemView.findViewById(R.id.layoutLink);
            ivLinkImg = (ImageView) itemView.findViewById(R.id.ivLinkImg);
            tvLinkTitle = (TextView) itemView.findViewById(R.id.tvLinkTitle);
            tvLinkDesc = (TextView) itemView.findViewById(R.id.tvLinkDesc);
            tvLocation = (TextView) itemView.findViewById(R.id.tvLocation);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvLike = (TextView) itemView.findViewById(R.id.tvLike);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
            tvCommentTip = (TextView) itemView.findViewById(R.id.tvCommentTip);

            layoutLabelLove = (LinearLayout) itemView.findViewById(R.id.layoutLabelLove);
            tvLoveLabelTitle = (TextView) itemView.findViewById(R.id.tvLoveLabelTitle);
            ivLoveLabelIcon = (ImageView) itemView.findViewById(R.id.ivLoveLabelIcon);

            mLLGreat = itemView.findViewById(R.id.ll_great);
            tvGift = itemView.findViewById(R.id.tvGift);
            ivSerderHead = itemView.findViewById(R.id.iv_sender_head);
            tvTips = itemView.findViewById(R.id.tv_grab_top);
        }

        /**
         * Switches the follow button to the selected private-chat style. The tag value 1 equals
         * TAG_CHAT, so the next tap on the button opens a chat.
         */
        public void setAccost() {
            tvFollow.setSelected(true);
            tvFollow.setText(R.string.user_private_chat);
            tvFollow.setBackgroundResource(R.drawable.index_ic_chat);
            tvFollow.setTag(1);
        }
    }

    /**
     * Holds a comment row's views, looked up once by id from the item_comment layout.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        ImageView ivAvatarFrame;
        TextView tvNickname;
        TextView tvGroupOld;
        TextView tvComment;
        TextView tvLike;
        TextView tvTime;

        public CommentHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.ivHead);
            ivAvatarFrame = (ImageView) itemView.findViewById(R.id.ivAvatarFrame);
            tvNickname = (TextView) itemView.findViewById(R.id.tvNickname);
            // The age badge field is bound to the tvGenderOld view id.
            tvGroupOld = (TextView) itemView.findViewById(R.id.tvGenderOld);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
            tvLike = (TextView) itemView.findViewById(R.id.tvLike);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
