/*
 * Keeps one incoming-call banner view per process and moves it into the content FrameLayout of
 * whichever Activity is attached. init must run first, because onAttachedToWindow and hide use the
 * view without a null check. The isShow flag, set by show and cleared by hide, decides whether
 * onRecNewCall passes a CallRoomInfo on to the view. hide also sets the view GONE when it is
 * visible. The expected order is init once, then onAttachedToWindow and onDetachedFromWindow as
 * activities come and go.
 */
package com.mirovia.chat.tuikit.helper;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.tuikit.widget.MessageNoticeView;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;

import timber.log.Timber;

/**
 * 通话来电提示条
 */
public class CallNoticeHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile CallNoticeHelper instance = null;
    private MessageNoticeView callNoticeView;
    private String TAG = "MessageNotice-" + CallNoticeHelper.class.getSimpleName();
    private boolean isShow = true;


    public static CallNoticeHelper getInstance() {
        if (instance == null) {
            synchronized (CallNoticeHelper.class) {
                if (instance == null) {
                    instance = new CallNoticeHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        callNoticeView = new MessageNoticeView(context);
        // The banner fills the whole content area, and a top margin equal to the status bar height
        // keeps it below the status bar.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.topMargin = DeviceUtils.getStatusBarHeight(context);
        callNoticeView.setLayoutParams(params);
    }

    /**
     * 将通知view addView到Window上
     */
    public void onAttachedToWindow(Activity activity) {
        // 通知view必须移除重新添加
        ViewGroup parent = (ViewGroup) callNoticeView.getParent();
        // A View can have only one parent, and addView throws IllegalStateException if it already
        // has one, so the banner is first detached from the previous activity.
        if (parent != null) {
            parent.removeView(callNoticeView);
        }
        // Failures, such as a window with no content FrameLayout, are printed and skipped, and
        // show still runs afterwards.
        try {
            FrameLayout frameLayout = getContentView(activity.getWindow().getDecorView());
            frameLayout.addView(callNoticeView);
            Timber.d("gggg" + callNoticeView + "  " + activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        show();
    }

    /**
     * 显示通知
     */
    public void show() {
        isShow = true;
    }

    /**
     * 隐藏通知view
     */
    public void hide() {
        isShow = false;
        if (callNoticeView.getVisibility() == View.VISIBLE)
            callNoticeView.setVisibility(View.GONE);
    }

    private FrameLayout getContentView(View decorView) {
        return decorView.findViewById(android.R.id.content);
    }

    /**
     * 从最顶层布局中移除通知view
     */
    public void onDetachedFromWindow(Activity activity) {
        try {
            FrameLayout frameLayout = getContentView(activity.getWindow().getDecorView());
            frameLayout.removeView(callNoticeView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 有新来电到达，更新
     */
    public void onRecNewCall(CallRoomInfo bean) {
        Timber.d("onRecNewCall    " + bean);
        // Only a CallRoomInfo whose dialog type is 1 is forwarded. Nothing is forwarded before
        // init, or after hide until show or onAttachedToWindow runs again.
        if (callNoticeView == null || !isShow || bean.getDialogType() != 1)
            return;
        callNoticeView.updateView(bean);
    }
}
