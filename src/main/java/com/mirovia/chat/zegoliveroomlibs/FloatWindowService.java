/*
 * Shows a live-room preview as a system overlay window that floats above other apps and can be
 * dragged. When the service is created, it registers with EventBus, builds the overlay view and
 * adds it to the WindowManager. Each start command then fills in the room type, mode, call state
 * and avatar, and binds a stream to the view's texture when a stream id is given. While the
 * service runs, events tagged play-stream and time-update rebind the video and refresh the call
 * time, and close or enter taps are posted back under the float tag.
 */
package com.mirovia.chat.zegoliveroomlibs;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.mirovia.chat.zegoliveroomlibs.module.live.LiveRoomFloatView;
import com.mirovia.chat.zegoliveroomlibs.utils.SystemUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FloatWindowService extends Service {
    /**
     * Checked in both onCreate and onDestroy, so EventBus register and unregister stay paired.
     */
    public boolean useEventBus() {
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder whose only job is to hand the caller this service
        // instance.
        return new MyBinder();
    }

    /**
     * Drag bounds in raw screen pixels; initWindow replaces these defaults before the overlay is
     * added, so the touch listener only ever sees the computed values.
     */
    private int MIN_WIDTH = 60;
    private int MAX_WIDTH = 500;
    private int MIN_HEIGHT = 60;
    private int MAX_HEIGHT = 500;
    private LiveRoomFloatView mFloatingLayout;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams wmParams;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The analytics auto-track hook runs before the intent is read, so it sees every start,
        // including one with a null intent.
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        if (intent != null) {
            String roomType = intent.getStringExtra("roomType");
            String roomMode = intent.getStringExtra("roomMode");
            String callState = intent.getStringExtra("callState");
            String avatar = intent.getStringExtra("roomAvatar");
            // Missing extras fall back to placeholder values, so setRoomInfo never receives null
            // for type, mode or call state; the avatar is passed on as it is and may be null.
            if (roomType == null) {
                roomType = "unknown";
            }
            if (roomMode == null) {
                roomMode = "unknown";
            }
            if (callState == null) {
                callState = "none";
            }
            mFloatingLayout.setRoomInfo(roomType, roomMode, callState, avatar);
            String streamId = intent.getStringExtra("streamId");
            // An empty or absent stream id leaves the current video binding alone; for example, a
            // start that carries only callState updates the labels only.
            if (!TextUtils.isEmpty(streamId)) {
                LiveRoomManageKit.getInstance().updatePlayView(streamId, mFloatingLayout.getTextureView());
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }

        // The view must exist before listeners can be attached to it, so initWindow runs first.
        initWindow();
        mFloatingLayout.setOnTouchListener(new FloatingListener());
        mFloatingLayout.setLiveRoomFloatListener(new LiveRoomFloatView.LiveRoomFloatListener() {
            @Override
            public void onClose() {
                // Close and enter taps are not handled here; they are broadcast under the float
                // tag with the payload string close or enter.
                EventBus.getDefault().post("close", "EVENT_TAG_FLOAT");
            }

            @Override
            public void onEnter() {
                EventBus.getDefault().post("enter", "EVENT_TAG_FLOAT");
            }
        });
    }

    private void initWindow() {
        // The horizontal minimum is 0 px; the vertical bounds keep the touch point at least 40 dp
        // from the top and the bottom of the screen.
        MIN_WIDTH = SystemUtil.dip2px(getApplicationContext(), 0);
        MAX_WIDTH = SystemUtil.dip2px(getApplicationContext(), SystemUtil.getScreenWidth(getApplicationContext()));
        MIN_HEIGHT = SystemUtil.dip2px(getApplicationContext(), 40);
        MAX_HEIGHT = SystemUtil.getScreenHeight(getApplicationContext()) - SystemUtil.dip2px(getApplicationContext(), 40);
        mWindowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        wmParams = getWindowParams();
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.gravity = Gravity.START | Gravity.TOP;
        // The start position is 50 dp in from the right bound and halfway down the allowed height,
        // measured from the top-left because of the gravity set above.
        wmParams.x = MAX_WIDTH - SystemUtil.dip2px(getApplicationContext(), 50);
        wmParams.y = MAX_HEIGHT / 2;
        mFloatingLayout = new LiveRoomFloatView(getApplicationContext());
        mWindowManager.addView(mFloatingLayout, wmParams);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        mWindowManager.removeView(mFloatingLayout);
    }

    /**
     * Rebinds the overlay's texture view to a new stream; the null check covers an event that
     * arrives before the view exists.
     */
    @Subscriber(tag = "EVENT_TAG_PLAY_STREAM")
    public void receivePlayStreamEvent(String streamId) {
        if (mFloatingLayout != null) {
            LiveRoomManageKit.getInstance().updatePlayView(streamId, mFloatingLayout.getTextureView());
        }
    }

    @Subscriber(tag = "EVENT_TAG_TIME_UPDATE")
    public void updateTimeEvent(String timerStr) {
        if (mFloatingLayout != null) {
            mFloatingLayout.updateCallTime(timerStr);
        }
    }

    private class FloatingListener implements View.OnTouchListener {

        /**
         * Set on ACTION_UP when the finger moved far enough; returning it then consumes the up
         * event, so a drag is not also taken as a tap.
         */
        boolean isMove;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    isMove = false;
                    // Raw coordinates drive the window position, while the view-relative ones are
                    // kept only for the tap-versus-drag test on release.
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getX();
                    mStartY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int mTouchCurrentX = (int) event.getRawX();
                    int mTouchCurrentY = (int) event.getRawY();
                    // A touch outside the bounds computed in initWindow skips the update and
                    // leaves the window where it was.
                    if (mTouchCurrentX < MIN_WIDTH || mTouchCurrentX > MAX_WIDTH || mTouchCurrentY < MIN_HEIGHT || mTouchCurrentY > MAX_HEIGHT) {
                        return isMove;
                    }
                    // x follows the finger directly, while y moves by the change since the last
                    // event; for example, y 900 with the finger going from raw 1200 to 1230 gives
                    // y 930.
                    wmParams.x = mTouchCurrentX;
                    wmParams.y = wmParams.y + mTouchCurrentY - mTouchStartY;
                    mWindowManager.updateViewLayout(mFloatingLayout, wmParams);
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getX();
                    mStopY = (int) event.getY();
                    // A shift of 10 px or more on either axis counts as a drag; for example, a
                    // start at (40, 30) and a stop at (45, 42) gives dy 12, so isMove becomes
                    // true.
                    if (Math.abs(mStartX - mStopX) >= 10
                            || Math.abs(mStartY - mStopY) >= 10) {
                        isMove = true;
                    }
                    break;
                default:
                    break;
            }
            return isMove;
        }
    }

    private WindowManager.LayoutParams getWindowParams() {
        // Builds a fresh parameter set and also stores it in wmParams before returning it.
        wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        // The toast type is always replaced: the window ends up as an application overlay on
        // Android O and above, and as a phone window below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // The window is not focusable and not touch-modal, so key input and touches outside the
        // view go to the window behind it.
        wmParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        wmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        return wmParams;
    }

    private int mTouchStartX;
    private int mTouchStartY;

    private int mStartX;
    private int mStartY;
    private int mStopX;
    private int mStopY;

    public class MyBinder extends Binder {
        public FloatWindowService getService() {
            return FloatWindowService.this;
        }
    }
}
