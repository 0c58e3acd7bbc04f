/*
 * Keeps one message banner per process and re-parents it onto each Activity's content FrameLayout
 * as activities attach and detach. init builds the view at full width and content height below the
 * status bar, and it must run before onAttachedToWindow or hide. New messages reach the banner
 * through onRecNewMsg, gated by the isShow flag that show and hide toggle. hide also makes the
 * view GONE.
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
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 消息提示条
 */
public class MessageNoticeHelper {
    /**
     * volatile is needed for the double-checked locking in getInstance to hand out only a fully
     * constructed instance.
     */
    private static volatile MessageNoticeHelper instance = null;
    private MessageNoticeView msgNoticeView;
    private String TAG = "MessageNotice-" + MessageNoticeHelper.class.getSimpleName();
    private boolean isShow = true;


    public static MessageNoticeHelper getInstance() {
        if (instance == null) {
            synchronized (MessageNoticeHelper.class) {
                if (instance == null) {
                    instance = new MessageNoticeHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        msgNoticeView = new MessageNoticeView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START; // 左上显示
        params.topMargin = DeviceUtils.getStatusBarHeight(context);
        msgNoticeView.setLayoutParams(params);
    }

    /**
     * 将通知view addView到Window上
     */
    public void onAttachedToWindow(Activity activity) {
        // 通知view必须移除重新添加
        ViewGroup parent = (ViewGroup) msgNoticeView.getParent();
        if (parent != null) {
            // 移除此通知
            parent.removeView(msgNoticeView);
        }
        // Errors while finding the content view or adding the banner to it are printed, and show
        // still runs afterwards.
        try {
            FrameLayout frameLayout = getContentView(activity.getWindow().getDecorView());
            frameLayout.addView(msgNoticeView);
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
        if (msgNoticeView.getVisibility() == View.VISIBLE)
            msgNoticeView.setVisibility(View.GONE);
    }

    private FrameLayout getContentView(View decorView) {
        return decorView.findViewById(android.R.id.content);
    }

    /**
     * 从最顶层布局中移除通知view
     */
    public void onDetachedFromWindow(Activity activity) {
        // removeView does nothing for a view that is not a child, so detaching an activity that
        // never received the banner has no effect, and other errors are printed.
        try {
            FrameLayout frameLayout = getContentView(activity.getWindow().getDecorView());
            frameLayout.removeView(msgNoticeView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 有新消息到达，更新
     */
    public void onRecNewMsg(MessageInfo msg, V2TIMMessage v2TIMMessage) {
        // Notice messages get through even while the banner is hidden: after hide, an ordinary
        // message returns here, but one whose isNoticeMsg is true still reaches updateView.
        // Nothing is forwarded before init.
        if (msgNoticeView == null || (!isShow && !msg.isNoticeMsg()))
            return;
        msgNoticeView.updateView(msg, v2TIMMessage);
    }
}
