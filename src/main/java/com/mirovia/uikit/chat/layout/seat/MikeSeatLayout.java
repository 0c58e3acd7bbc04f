/*
 * Shows eight microphone seats as two rows of four by driving a RecyclerView adapter by hand, with
 * no RecyclerView involved. Each holder is built once, placed in a row and tagged with its
 * position and holder, and later calls find holders again through those tags and rebind them in
 * place. updateDataSource rebinds every seat, and updateSeatSoundLevel rebinds one seat with a
 * "level" payload. showExpression decodes an SVGA animation and plays it over the seat whose user
 * id matches.
 */
package com.mirovia.uikit.chat.layout.seat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mirovia.chat.commonsdk.thirty.svga.SVGAParserUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.ExpressionInfoBean;
import com.mirovia.uikit.chat.layout.seat.adapter.MikeSeatAdapter;
import com.mirovia.uikit.chat.layout.seat.adapter.MikeSeatInfo;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * 1.使用该自定义view仅需在对应场景下的view中直接引用即可
 * 2.需要更新房间数据列表时请拿到该view实例调用{@link #updateDataSource(List)}方法并传入相应的数据
 * 3.获取点击了某个麦位的点击事件，请调用 {@link #setMikeSeatClickListener(OnSeatClickListener)}
 */
public class MikeSeatLayout extends LinearLayout {

    private LinearLayout firstLineLL;
    private LinearLayout secondLineLL;
    private MikeSeatAdapter mAdapter;
    private OnSeatClickListener mOnSeatClickListener;
    /**
     * Seats per row: position / spanCount picks the row and position % spanCount the child within
     * it, so position 5 is child 1 of the second row.
     */
    private final int spanCount = 4;

    public MikeSeatLayout(Context context) {
        super(context);
        initAdapter();
    }

    public MikeSeatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAdapter();
    }

    public MikeSeatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAdapter();
    }

    public void initAdapter() {
        this.setOrientation(VERTICAL);
        mAdapter = new MikeSeatAdapter();
        // The adapter keeps this fixed wrapper, which reads mOnSeatClickListener on each click, so
        // the outer listener can be set, replaced or cleared at any time without touching the
        // adapter.
        mAdapter.setOnSeatClickListener(new OnSeatClickListener() {
            @Override
            public void onClickSeat(MikeSeatInfo item) {
                if (mOnSeatClickListener != null) {
                    mOnSeatClickListener.onClickSeat(item);
                }
            }

            @Override
            public void onClickHat(String hatType) {
                if (mOnSeatClickListener != null) {
                    mOnSeatClickListener.onClickHat(hatType);
                }
            }
        });
        firstLineLL = new LinearLayout(getContext());
        firstLineLL.setOrientation(HORIZONTAL);
        addView(firstLineLL, new LayoutParams(-1, -2));

        secondLineLL = new LinearLayout(getContext());
        secondLineLL.setOrientation(HORIZONTAL);
        addView(secondLineLL, new LayoutParams(-1, -2));

        int childCount = mAdapter.getItemCount();

        for (int i = 0; i < childCount; i++) {
            // createViewHolder goes through onCreateViewHolder, which inflates with this layout as
            // parent only for layout params, so the view comes back unattached and is added to a
            // row below.
            MikeSeatAdapter.SeatHolder holder = mAdapter.createViewHolder(this, 0);
            holder.itemView.setTag(R.id.position_tag, i);
            holder.itemView.setTag(R.id.info_tag_1, holder);
            if (holder.itemView.getParent() == null) {
                if (i / spanCount == 0) {
                    // Width 0 with weight 1 gives every seat an equal share of its row, so four
                    // seats split the row evenly.
                    firstLineLL.addView(holder.itemView, new LayoutParams(0, -2, 1.0f));
                } else {
                    secondLineLL.addView(holder.itemView, new LayoutParams(0, -2, 1.0f));
                }
            }
            mAdapter.onBindViewHolder(holder, i);
        }
    }

    private View findViewByPosition(int position) {
        LinearLayout parent = position / spanCount == 0 ? firstLineLL : secondLineLL;
        return parent.getChildAt(position % spanCount);
    }

    public void setMikeSeatClickListener(OnSeatClickListener onSeatClickListener) {
        this.mOnSeatClickListener = onSeatClickListener;
    }

    /**
     * seatInfoList must not be null, since the adapter copies it with addAll. The loop covers all
     * eight positions rather than the list size, so seats past a shorter list are rebound as empty
     * seats.
     */
    public void updateDataSource(List<MikeSeatInfo> seatInfoList) {
        mAdapter.updateSeats(seatInfoList);
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            View view = findViewByPosition(i);
            mAdapter.onBindViewHolder((MikeSeatAdapter.SeatHolder) view.getTag(R.id.info_tag_1), i);
        }
    }

    /**
     * The adapter stores the new level first, and only when it crosses 5; then one seat is rebound
     * with a payload so only its avatar and wave are refreshed.
     */
    public void updateSeatSoundLevel(String streamId, float soundLevel) {
        mAdapter.updateSeatSoundLevel(streamId, soundLevel);
        int seatNum = mAdapter.getSeatNum(streamId);
        // getSeatNum returns 0 when no seat number can be read from the stream id, so 0 means
        // skip, as does a seat past the list. Otherwise it is 1-based and is turned into a 0-based
        // position below.
        if (seatNum != 0 && mAdapter.getItem(seatNum - 1) != null) {
            //更新音波view
            seatNum--;
            // Example: stream id "room_3" gives seat 3, index 2, which is child 2 of the first
            // row.
            LinearLayout parent = seatNum / spanCount == 0 ? firstLineLL : secondLineLL;
            mAdapter.onBindViewHolder((MikeSeatAdapter.SeatHolder) parent.getChildAt(seatNum % spanCount).getTag(R.id.info_tag_1), seatNum, Collections.singletonList("level"));
        }
    }

    /**
     * On a successful decode of infoBean.svgUrl the animation plays on the matching seat; on error
     * only a log line is written.
     */
    public void showExpression(ExpressionInfoBean infoBean) {
        if (infoBean == null) {
            return;
        }
        SVGAParser.ParseCompletion completion = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                Timber.d("------------SVGA play - showExpression onComplete");
                playAnim(infoBean, svgaVideoEntity);
            }

            @Override
            public void onError() {
                Timber.d("------------SVGA play -showExpression  onError");
            }
        };
        SVGAParserUtils.getInstance().decodeLoad(infoBean.svgUrl, completion);
    }

    /**
     * Marks the seat's holder as animating and plays the SVGA once; when an end image URL is
     * given, that image is then held for stayMilli and faded, and the flag is cleared when the
     * fade ends, or right after the SVGA when there is no end image. Nothing happens if no seat
     * shows infoBean.showUserId.
     */
    private void playAnim(ExpressionInfoBean infoBean, SVGAVideoEntity svgaVideoEntity) {
        MikeSeatAdapter.SeatHolder seatHolder = findSeatHolder(infoBean.showUserId);
        if (seatHolder == null) {
            return;
        }
        seatHolder.setAnimation(true);
        SVGAImageView svgaImage = seatHolder.getSvgaImage();
        ImageView endImageView = null;
        if (!TextUtils.isEmpty(infoBean.endImgUrl)) {
            endImageView = seatHolder.getEndImage();
            // Kept invisible while Glide loads it so it appears only after the SVGA finishes.
            endImageView.setVisibility(INVISIBLE);
            GlideUtil.load(endImageView, infoBean.endImgUrl);
        }
        if (svgaImage != null) {
            svgaImage.setVisibility(VISIBLE);
            svgaImage.setImageDrawable(new SVGADrawable(svgaVideoEntity));
            svgaImage.setLoops(1);
            svgaImage.startAnimation();
            final ImageView finalEndImageView = endImageView;
            svgaImage.setCallback(new SVGACallback() {
                @Override
                public void onPause() {
                }

                @Override
                public void onRepeat() {
                }

                @Override
                public void onFinished() {
                    if (finalEndImageView != null) {
                        finalEndImageView.setVisibility(View.VISIBLE);
                        // An alpha animation from 1 to 1 changes nothing and serves as a timed
                        // hold, run before the fade by play().after(); for stayMilli 2000 the
                        // image stays fully visible 2000 ms, then fades over 300 ms.
                        ObjectAnimator animaStay = ObjectAnimator.ofFloat(finalEndImageView, "alpha", 1.0f, 1.0f);
                        animaStay.setDuration(infoBean.stayMilli);
                        ObjectAnimator animaHidd = ObjectAnimator.ofFloat(finalEndImageView, "alpha", 1.0f, 0.0f);
                        animaHidd.setDuration(300);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(animaHidd).after(animaStay);
                        animatorSet.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                finalEndImageView.setVisibility(INVISIBLE);
                                seatHolder.setAnimation(false);
                            }
                        });
                        animatorSet.start();
                    } else {
                        seatHolder.setAnimation(false);
                    }
                }

                @Override
                public void onStep(int i, double v) {
                }
            });
        }
    }

    private SVGAImageView findSVGAImageView(ExpressionInfoBean infoBean) {
        if (infoBean == null) {
            return null;
        }
        SVGAImageView svgaImageView = null;
        MikeSeatAdapter.SeatHolder seatHolder = findSeatHolder(infoBean.showUserId);
        if (seatHolder != null) {
            svgaImageView = seatHolder.getSvgaImage();
        }
        return svgaImageView;
    }

    /**
     * Scans the eight positions in order and returns the holder of the first seat whose occupant's
     * user id equals showUserId, so with duplicate ids the lowest position wins; an empty id or no
     * match gives null.
     */
    public MikeSeatAdapter.SeatHolder findSeatHolder(String showUserId) {
        if (TextUtils.isEmpty(showUserId)) {
            return null;
        }
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            MikeSeatInfo info = mAdapter.getItem(i);
            View view = findViewByPosition(i);
            MikeSeatAdapter.SeatHolder holder = (MikeSeatAdapter.SeatHolder) view.getTag(R.id.info_tag_1);
            if (info != null && info.getUser() != null && TextUtils.equals(info.getUser().getUserId(), showUserId) && holder != null) {
                return holder;
            }
        }
        return null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach the wrapper set in initAdapter drops clicks, and the listener must be set
        // again if the view is reattached.
        mOnSeatClickListener = null;
    }

    /**
     * onClickSeat can receive null for a position past the current seat list, since the adapter
     * passes getItem(position).
     */
    public interface OnSeatClickListener {
        void onClickSeat(MikeSeatInfo item);

        void onClickHat(String hatType);
    }
}
