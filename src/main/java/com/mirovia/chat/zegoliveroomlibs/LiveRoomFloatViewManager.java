/*
 * Keeps a single floating view inside the current activity, used when the system overlay is not
 * used, and moves it from activity to activity. init builds the view, its layout params and its
 * vertical drag bounds. onAttachedToWindow then places the view in the activity's content frame,
 * and onDetachedFromWindow takes it out again. enableFloat and disableFloat set a flag and the
 * visibility, and that flag decides whether the view shows in each later activity it is attached
 * to. The nested touch listener drags the view up and down by changing its top margin.
 */
package com.mirovia.chat.zegoliveroomlibs;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.mirovia.chat.zegoliveroomlibs.module.live.LiveRoomFloatView;
import com.mirovia.chat.zegoliveroomlibs.utils.SystemUtil;

class LiveRoomFloatViewManager {

    /**
     * Kept across activity changes and read in onAttachedToWindow to choose the visibility and
     * keep-screen-on for each new activity.
     */
    private boolean isEnableFloat = false;

    private LiveRoomFloatView mLiveRoomFloatView;

    private static LiveRoomFloatViewManager instance;

    private FrameLayout.LayoutParams mLayoutParams;

    public static LiveRoomFloatViewManager getInstance() {
        if (instance == null) {
            synchronized (LiveRoomFloatViewManager.class) {
                if (instance == null) {
                    instance = new LiveRoomFloatViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before the attach, enable and timer calls; until it does, mLiveRoomFloatView is
     * null, those calls leave the view alone and getVideoPlayView returns null.
     */
    public void init(Context context, LiveRoomFloatView.LiveRoomFloatListener floatListener) {
        mLiveRoomFloatView = new LiveRoomFloatView(context);
        mLiveRoomFloatView.setLiveRoomFloatListener(floatListener);
        mLiveRoomFloatView.setLongClickable(true);
        mLiveRoomFloatView.setClickable(true);
        mLiveRoomFloatView.setOnTouchListener(new FloatingListener());
        mLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // The view starts pinned to the right edge and centred vertically; dragging shifts it from
        // there through topMargin.
        mLayoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        // Dragging is allowed only while the raw touch Y stays between 110 dp from the top and 110
        // dp from the bottom of the screen.
        MIN_HEIGHT = SystemUtil.dip2px(context, 110);
        MAX_HEIGHT = SystemUtil.getScreenHeight(context) - SystemUtil.dip2px(context, 110);
    }

    public void onAttachedToWindow(Activity activity) {
        if (mLiveRoomFloatView == null) {
            return;
        }
        // A view can have only one parent, so it is pulled out of the previous activity before it
        // is added to this one.
        ViewGroup parent = (ViewGroup) mLiveRoomFloatView.getParent();
        if (parent != null) {
            parent.removeView(mLiveRoomFloatView);
        }

        try {
            View decorView = activity.getWindow().getDecorView();
            getContentView(decorView).addView(mLiveRoomFloatView);
            mLiveRoomFloatView.setLayoutParams(mLayoutParams);
            // Keep-screen-on is set only while floating is enabled; onDetachedFromWindow clears it
            // again.
            if (isEnableFloat) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                mLiveRoomFloatView.setVisibility(View.VISIBLE);
            } else {
                mLiveRoomFloatView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private FrameLayout getContentView(View decorView) {
        // The activity's content area is cast to a FrameLayout; any other type makes the cast
        // throw, and both callers catch that and print it.
        return (FrameLayout) decorView.findViewById(android.R.id.content);
    }

    public void onDetachedFromWindow(Activity activity) {
        try {
            // The flag is cleared even when the view was never created.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (mLiveRoomFloatView != null) {
                View decorView = activity.getWindow().getDecorView();
                getContentView(decorView).removeView(mLiveRoomFloatView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is set first, so later attaches show the view; the view is then shown and given the
     * room details if it already exists.
     */
    public void enableFloat(String roomType, String roomMode, String callState, String roomAvatar) {
        isEnableFloat = true;

        if (mLiveRoomFloatView != null) {
            mLiveRoomFloatView.setVisibility(View.VISIBLE);
        }
        if (mLiveRoomFloatView != null) {
            mLiveRoomFloatView.setRoomInfo(roomType, roomMode, callState, roomAvatar);
        }
    }

    public boolean isEnableFloat() {
        return isEnableFloat;
    }

    public void disableFloat() {
        isEnableFloat = false;

        if (mLiveRoomFloatView != null) {
            mLiveRoomFloatView.setVisibility(View.GONE);
        }
    }

    public void updateTimer(String timeStr) {
        if (mLiveRoomFloatView != null) {
            mLiveRoomFloatView.updateCallTime(timeStr);
        }
    }

    public View getVideoPlayView() {
        if (mLiveRoomFloatView != null) {
            return mLiveRoomFloatView.getTextureView();
        }
        return null;
    }

    /**
     * Raw positions at touch down and touch up, used only to tell a drag from a tap.
     */
    private int mStartX;
    private int mStartY;
    private int mStopX;
    private int mStopY;

    private int MIN_HEIGHT = 60;
    private int MAX_HEIGHT = 500;

    private int mTouchStartX;
    private int mTouchStartY;

    private int mTouchCurrentX;
    private int mTouchCurrentY;

    private boolean isMove;

    private class FloatingListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // isMove is reset on every down, so down and move events return false and
                    // still reach the view's own click handling; only the up event of a drag is
                    // consumed.
                    isMove = false;

                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();

                    mStartX = (int) event.getRawX();
                    mStartY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();
                    if (mTouchCurrentY < MIN_HEIGHT || mTouchCurrentY > MAX_HEIGHT) {
                        return isMove;
                    }

                    // 更新浮动窗口位置参数
                    mLayoutParams.topMargin += mTouchCurrentY - mTouchStartY;
                    // Re-applies the shared params after topMargin was shifted by the move delta;
                    // for example, a start Y of 700 and a current Y of 730 add 30 px to topMargin.
                    try {
                        v.setLayoutParams(mLayoutParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getRawX();
                    mStopY = (int) event.getRawY();
                    // Any movement of 1 px or more in raw coordinates counts as a drag; for
                    // example, a down at (500, 800) and an up at (500, 801) set isMove, so the up
                    // event is consumed and no click fires.
                    if (Math.abs(mStartX - mStopX) >= 1
                            || Math.abs(mStartY - mStopY) >= 1) {
                        isMove = true;
                    }
                    break;
                default:
                    break;
            }
            return isMove;
        }
    }
}
