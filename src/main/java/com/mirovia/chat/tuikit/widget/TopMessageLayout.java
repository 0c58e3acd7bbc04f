/*
 * Shows one incoming message at a time as a banner with avatar, nickname, emoji-rendered text and
 * formatted time, and stays hidden until a message arrives. Each addTopMessage cancels any running
 * stay timer, replaces the queue contents with the new entry and restarts the timer, so only the
 * latest message is shown. The timer fires on a background thread and posts back to the Activity's
 * UI thread to hide the banner and drop the entry. Detaching cancels the timer and releases the
 * click listener.
 */
package com.mirovia.chat.tuikit.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirovia.chat.commonres.util.DateTimeUtil;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.R;
import com.tencent.qcloud.tim.uikit.component.OnBeatListener;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.Date;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 顶部消息提示控件
 */
public class TopMessageLayout extends RelativeLayout {
    /**
     * Stay time in seconds; startShowTimer multiplies it by 1000, so the default 60*60*24 = 86400
     * s becomes 86,400,000 ms, one day.
     */
    private long TOP_DURATION = 60 * 60 * 24;
    private ImageView mIvHead;
    private FrameLayout mFlHead;
    private TextView mTvNickname;
    private TextView mTvGroupOld,mTvMessage, mTvTime;
    private ImageView mIvGroupVipTab;
    private OnUserIconClickListener onUserIconClickListener;

    public TopMessageLayout(Context context) {
        super(context);
        initView();
    }

    public TopMessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopMessageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public TopMessageLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Every constructor runs this; the banner starts GONE and only becomes visible in updateView.
     */
    private void initView() {
        inflate(getContext(), R.layout.chat_top_msg, this);

        mFlHead = findViewById(R.id.flHead);
        mIvHead = findViewById(R.id.ivHead);
        mTvNickname = findViewById(R.id.tvNickname);
        mTvGroupOld = findViewById(R.id.tvGenderOld);
        mIvGroupVipTab = findViewById(R.id.ivGroupVipTab);
        mTvTime = findViewById(R.id.tvTime);
        mTvMessage = findViewById(R.id.tvMessage);
        setVisibility(View.GONE);
    }

    private Timer mNoticeTimer;

    // 顶部弹播消息队列
    private LinkedList<TopMsgEntity> mTopMsgQueue = new LinkedList<>();

    /**
     * Takes seconds, not milliseconds, and only affects timers scheduled after the call, since a
     * delay is fixed when it is scheduled.
     */
    public void setTopDuration(long duration) {
        this.TOP_DURATION = duration;
    }

    /**
     * The timestamp is expected in seconds because updateView multiplies it by 1000 before
     * building a Date.
     */
    public void addTopMessage(String userId, String userName, String userFaceUrl, String msgText, long msgTimestamp) {
        clearNoticeStayTimer();
        // 已经有其他消息任务显示或者进入隐藏等待状态
        // 清空消息队列，只显示最后一条消息
        mTopMsgQueue.clear();
        mTopMsgQueue.add(new TopMsgEntity(userId, userName, userFaceUrl, msgText, msgTimestamp));
        startShowTimer();
    }

    /**
     * Requires a non-empty queue because updateView reads its head; any earlier timer is cancelled
     * first so that only one hide task is pending.
     */
    private void startShowTimer() {
        clearNoticeStayTimer();
        updateView();
        mNoticeTimer = new Timer();
        // A TimerTask runs on the Timer's own thread, so the view changes are posted to the UI
        // thread; this cast needs the view's context to be an Activity.
        mNoticeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 停留完毕，准备进入隐藏
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(View.GONE);
                        // Drops the entry just shown; since addTopMessage keeps at most one entry,
                        // the queue is then empty and no further timer starts.
                        mTopMsgQueue.removeFirst();

                        // 消息队列还有要显示的，显示下一个消息
                        if (mTopMsgQueue.size() > 0) {
                            startShowTimer();
                        }
                    }
                });
            }
        }, TOP_DURATION * 1000);
    }

    private void updateView() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }

        // The head of the queue is the message being shown; the click callbacks below capture it,
        // so a tap reports the entity shown when they were attached.
        TopMsgEntity entity = mTopMsgQueue.getFirst();

        GlideUtil.loadRoundImage(entity.userFaceUrl, mIvHead, ScreenUtil.getPxByDp(4));

        mTvNickname.setText(entity.userName);

        FaceManager.handlerEmojiText(mTvMessage, entity.msgText, false);
        // Seconds to milliseconds for Date, e.g. a timestamp of 60 becomes 60000 ms.
        mTvTime.setText(DateTimeUtil.getTimeFormatText(new Date(entity.msgTimestamp * 1000)));

        // onClick is forwarded as onUserIconClick and onBeat as onUserIconDoubleClick; each update
        // replaces the previous touch listener on the avatar frame.
        mFlHead.setOnTouchListener(new OnBeatListener(new OnBeatListener.BeatCallback() {
            @Override
            public void onClick() {
                onUserIconClickListener.onUserIconClick(mFlHead, entity);
            }

            @Override
            public void onBeat() {
                onUserIconClickListener.onUserIconDoubleClick(mFlHead, entity);
            }
        }));
    }

    /**
     * Cancels and forgets the stay timer and does nothing when none is running, so several paths
     * can call it.
     */
    private void clearNoticeStayTimer() {
        if (mNoticeTimer != null) {
            mNoticeTimer.cancel();
            mNoticeTimer = null;
        }
    }

    /**
     * Stops the pending hide task so it cannot change the view after it leaves the window, and
     * drops the listener reference.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearNoticeStayTimer();
        onUserIconClickListener = null;
    }

    public void setOnUserIconClickListener(OnUserIconClickListener onUserIconClickListener) {
        this.onUserIconClickListener = onUserIconClickListener;
    }

    public interface OnUserIconClickListener {
        void onUserIconClick(View view, TopMsgEntity entity);
        void onUserIconDoubleClick(View view, TopMsgEntity entity);
    }

    /**
     * Plain holder for one banner message; msgTimestamp is in seconds.
     */
    public static class TopMsgEntity {
        public String userId;
        public String userName;
        public String userFaceUrl;
        public String msgText;
        public long msgTimestamp;

        public TopMsgEntity(String userId, String userName, String userFaceUrl, String msgText, long msgTimestamp) {
            this.userId = userId;
            this.userName = userName;
            this.userFaceUrl = userFaceUrl;
            this.msgText = msgText;
            this.msgTimestamp = msgTimestamp;
        }
    }
}
