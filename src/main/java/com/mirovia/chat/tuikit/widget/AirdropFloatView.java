/*
 * Keeps a queue of pending airdrops and gold-pig red packets, shows how many are waiting, and
 * displays only the entry at the head of the queue. The single add methods and the list add
 * methods sort the queue, refresh the count badge through setAirdropCountView, and pass the head
 * to playAirdropSVGA. The remove methods drop one matching entry, refresh the count, and replay
 * the new head. playAirdropSVGA switches the layout between an animated airdrop with a countdown
 * and a static red-packet image. All these paths share one CountDownTimer, which is cancelled
 * before each new head plays and when the view detaches.
 */
package com.mirovia.chat.tuikit.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovia.chat.commonsdk.thirty.svga.SVGAParserUtils;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropBean;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomGoldPigRedPackage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AirdropFloatView extends FrameLayout {

    /**
     * Index 0 is the entry on screen. Sorting uses AirdropViewData.compareTo, which puts red
     * packets ahead of airdrops.
     */
    private LinkedList<AirdropViewData> mAirdropList = new LinkedList<>();

    public SVGAImageView mAirdropSvgaImageView;
    public TextView mTvAirdropCount;
    public TextView mTvAirdropTime;
    public TextView mTvRedPacketName;
    public ImageView ivRedPacket;
    /**
     * Created only for an airdrop whose grab time is still in the future, so it may be null.
     */
    private CountDownTimer mTimer;

    public AirdropFloatView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AirdropFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public AirdropFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the child-view fields are set before any add or remove
     * method can run.
     */
    private void initView(Context context) {
        inflate(context, R.layout.chat_float_airdropt, this);
        mAirdropSvgaImageView = findViewById(R.id.airdropSvgaImage);
        mTvAirdropCount = findViewById(R.id.tvAirdropCount);
        mTvAirdropTime = findViewById(R.id.tvAirdropTime);
        mTvRedPacketName = findViewById(R.id.tv_red_packet_name);
        ivRedPacket = findViewById(R.id.iv_red_packet);

        // A loop count of 0 repeats the animation until stopAnimation is called.
        mAirdropSvgaImageView.setLoops(0);
        mAirdropSvgaImageView.setClearsAfterDetached(true);
        // The callbacks do nothing; the remove methods use isAnimating instead of tracking
        // playback state here.
        mAirdropSvgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });

        // The view starts hidden and is shown by the first add.
        setVisibility(GONE);
    }

    /**
     * The new entry can sort ahead of the one on screen, so the head is replayed after each add.
     * For example, a red packet added while an airdrop is showing moves to index 0 and replaces
     * it.
     */
    public void addAirdrop(CustomMsgAirdropData airdrop) {
        setVisibility(VISIBLE);
        mAirdropList.add(new AirdropViewData(airdrop));
        Collections.sort(mAirdropList);
        setAirdropCountView();
        playAirdropSVGA(mAirdropList.get(0));
    }

    public void addAirdrop(CustomGoldPigRedPackage airdrop) {
        setVisibility(VISIBLE);
        mAirdropList.add(new AirdropViewData(airdrop));
        Collections.sort(mAirdropList);
        setAirdropCountView();
        playAirdropSVGA(mAirdropList.get(0));
    }

    /**
     * Each bean is converted with changeFor for the given room, then the batch is sorted once in
     * addAirdropList.
     */
    public void addAirdropList(List<AirdropBean> airdropBeans, String mRoomId) {
        List<AirdropViewData> list = new ArrayList<>();

        for (AirdropBean bean : airdropBeans) {
            list.add(new AirdropViewData(bean.changeFor(mRoomId)));
        }

        addAirdropList(list);
    }


    public void addGoldPigList(List<CustomGoldPigRedPackage> goldPigRedPackages) {
        List<AirdropViewData> list = new ArrayList<>();

        for (CustomGoldPigRedPackage cgprp : goldPigRedPackages) {
            list.add(new AirdropViewData(cgprp));
        }

        addAirdropList(list);
    }

    /**
     * Unlike the single-item adds, this path can be given an empty list, so playback is guarded by
     * the isEmpty check.
     */
    protected void addAirdropList(List<AirdropViewData> airdropList) {
        setVisibility(VISIBLE);
        mAirdropList.addAll(airdropList);
        // An empty argument on an empty queue leaves nothing to play; setAirdropCountView then
        // hides the view.
        Collections.sort(mAirdropList);
        setAirdropCountView();
        if (!mAirdropList.isEmpty()) {
            playAirdropSVGA(mAirdropList.getFirst());
        }
    }

    /**
     * Returns the head of the queue, or null when the queue is empty.
     */
    @Nullable
    public AirdropViewData getCurrentAirdrop() {
        AirdropViewData airdrop = null;
        if (mAirdropList.size() > 0) {
            airdrop = mAirdropList.getFirst();
        }
        return airdrop;
    }


    /**
     * Only the queue is emptied; the badge text, visibility, running animation and timer are left
     * as they are.
     */
    public void cleanAirdropList() {
        this.mAirdropList.clear();
    }

    /**
     * 移除该房间金猪
     *
     * @param redPackageId 要移除的RedPackageId
     */
    public void removeGoldPig(String redPackageId) {
        // Only REDPACKAGE entries are compared, so an airdrop that happens to share the id stays.
        // At most the first match is removed.
        for (int i = 0; i < mAirdropList.size(); i++) {
            AirdropViewData data = mAirdropList.get(i);
            if(data.type == AirdropViewData.REDPACKAGE
                    && data.pigRedPackage != null
                    && TextUtils.equals(redPackageId, data.pigRedPackage.completeId)) {
                mAirdropList.remove(i);
                break;
            }
        }
        setAirdropCountView();

        // The head is stopped and replayed even when the removed entry was not the head. If the
        // queue is now empty, nothing replays and the view has already been hidden.
        if (mAirdropSvgaImageView.isAnimating()) {
            mAirdropSvgaImageView.stopAnimation(true);
        }

        if (mAirdropList.size() > 0) {
            playAirdropSVGA(mAirdropList.get(0));
        }
    }

    public void removeAirdrop(String airdropId) {
        // Same as removeGoldPig, but it matches AIRDROP entries by getAirdropId.
        for (int i = 0; i < mAirdropList.size(); i++) {
            AirdropViewData data = mAirdropList.get(i);
            if(data.type == AirdropViewData.AIRDROP
                    && data.airdropData != null
                    && TextUtils.equals(airdropId, data.airdropData.getAirdropId())) {
                mAirdropList.remove(i);
                break;
            }
        }
        setAirdropCountView();

        if (mAirdropSvgaImageView.isAnimating()) {
            mAirdropSvgaImageView.stopAnimation(true);
        }

        if (mAirdropList.size() > 0) {
            playAirdropSVGA(mAirdropList.get(0));
        }
    }

    /**
     * This method can hide the view but never shows it; showing is done by the add paths. A queue
     * of 150 entries shows "99+", and a queue of 7 shows "7".
     */
    private void setAirdropCountView() {
        if (mAirdropList.size() == 0) {
            this.setVisibility(GONE);
        }
        mTvAirdropCount.setText(mAirdropList.size() > 99 ? "99+" : String.valueOf(mAirdropList.size()));
    }

    /**
     * The smoke animation is used once the grab time has been reached, and the countdown animation
     * before that.
     */
    final static String Smoke = "https://cdn.airdrop-host.example/gift/drop/float-super-smoke.svga";
    private final static String Countdown = "https://cdn.airdrop-host.example/gift/drop/float-super-countdown.svga";

    private void playAirdropSVGA(final AirdropViewData airdropViewData) {
        // Cancelling first stops the previous head's timer from overwriting mTvAirdropTime after
        // the head changes.
        clearTimer();
        if(airdropViewData.type == AirdropViewData.AIRDROP
                && airdropViewData.airdropData != null) {
            //空投逻辑
            ivRedPacket.setVisibility(GONE);
            mAirdropSvgaImageView.setVisibility(VISIBLE);
            mTvRedPacketName.setVisibility(GONE);
            mTvAirdropTime.setVisibility(VISIBLE);
            final CustomMsgAirdropData airdropData = airdropViewData.airdropData;
            mTvAirdropTime.setText(R.string.airdrop_grab);

            final String url;
            // A grab time equal to the current time counts as reached, so the smoke animation is
            // used.
            if (System.currentTimeMillis() >= airdropData.getGrabAt()) {
                url = Smoke;
            } else {
                url = Countdown;
            }

            // The same completion is used for the first decode and for the switch to smoke in
            // onFinish. A decode error leaves the image view unchanged.
            final SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    mAirdropSvgaImageView.setImageDrawable(drawable);
                    mAirdropSvgaImageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            };

            // A countdown runs only when time is left. An airdrop that is already grabbable keeps
            // the grab text.
            long time = airdropData.getGrabAt() - System.currentTimeMillis();
            if (time > 0) {
                mTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Example: 125400 ms left gives 125 s, which is 2 minutes and 5 seconds,
                        // shown as "02:05". Values of 100 minutes or more show three digits.
                        long seconds = millisUntilFinished / 1000;

                        long minute = seconds / 60;
                        long second = seconds % 60;

                        String time = (minute < 10 ? "0" + minute : String.valueOf(minute))
                                + ":"
                                + (second < 10 ? "0" + second : String.valueOf(second));
                        mTvAirdropTime.setText(time);
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the looping countdown animation is stopped and
                        // cleared, the grab text is restored, and the smoke animation is decoded.
                        mAirdropSvgaImageView.stopAnimation(true);
                        mTvAirdropTime.setText(R.string.airdrop_grab);
                        SVGAParserUtils.getInstance().decodeFromUrl(Smoke, parseCompletion);
                    }
                };
                mTimer.start();
            }

            // This decode runs whether or not a timer was started.
            SVGAParserUtils.getInstance().decodeFromUrl(url, parseCompletion);
            //空投逻辑结束
        } else if(airdropViewData.type == AirdropViewData.REDPACKAGE
                && airdropViewData.pigRedPackage != null) {
            //金猪红包逻辑
            CustomGoldPigRedPackage pigRedPackage = airdropViewData.pigRedPackage;

            // No timer is started for red packets; clearTimer above has already cancelled any
            // earlier one. INVISIBLE keeps the SVGA view's layout space. An entry whose payload is
            // null matches neither branch and leaves the views as they were.
            mTvRedPacketName.setText(pigRedPackage.redBagName);
            mTvRedPacketName.setVisibility(VISIBLE);
            mTvAirdropTime.setVisibility(GONE);

            ivRedPacket.setVisibility(VISIBLE);
            mAirdropSvgaImageView.setVisibility(INVISIBLE);
            //金猪红包逻辑结束
        }
    }

    /**
     * The reference is kept after cancel; onDetachedFromWindow is what sets it to null.
     */
    protected void clearTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the animation and the timer on detach keeps onTick and onFinish from updating
        // views that are no longer attached.
        super.onDetachedFromWindow();
        mAirdropSvgaImageView.stopAnimation(true);
        clearTimer();
        mTimer = null;
    }

    /**
     * Wraps exactly one payload; the constructor that is used sets type and fills the matching
     * field.
     */
    public static final class AirdropViewData implements Comparable<AirdropViewData> {
        public static final int AIRDROP = 1;
        public static final int REDPACKAGE = 2;

        public CustomMsgAirdropData airdropData;

        public CustomGoldPigRedPackage pigRedPackage;

        public int type;

        public AirdropViewData(CustomMsgAirdropData airdropData) {
            this.type = AIRDROP;
            this.airdropData = airdropData;
        }

        public AirdropViewData(CustomGoldPigRedPackage pigRedPackage) {
            this.type = REDPACKAGE;
            this.pigRedPackage = pigRedPackage;
        }

        @Override
        public int compareTo(AirdropViewData airdropViewData) {
            if (airdropViewData == null) {
                return -1;
            }

            int result = 0;

            if(type == AIRDROP
                    && airdropData != null) {
                if(airdropViewData.type == AIRDROP
                        && airdropViewData.airdropData != null) {
                    result = airdropData.compareTo(airdropViewData.airdropData);
                } else if(airdropViewData.type == REDPACKAGE
                        && airdropViewData.pigRedPackage != null) {
                    // 红包排在空投前面
                    result = 1;
                }
            } else if(type == REDPACKAGE
                    && pigRedPackage != null) {
                if(airdropViewData.type == REDPACKAGE
                        && airdropViewData.pigRedPackage != null) {
                    result = pigRedPackage.compareTo(airdropViewData.pigRedPackage);
                } else if(airdropViewData.type == AIRDROP
                        && airdropViewData.airdropData != null) {
                    result = -1;
                }
            }

            return result;
        }
    }
}
