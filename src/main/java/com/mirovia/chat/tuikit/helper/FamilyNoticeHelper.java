/*
 * Keeps one family-notice banner per process: a full-width view, as tall as its content, placed at
 * the top start of the current Activity's content FrameLayout below the status bar. init creates
 * the view and must come before onAttachedToWindow and hide, which use it without a null check.
 * update parses a JSON string into MsgInfo and hands its join-family parameters to the banner.
 * show and hide set the isShow flag, and hide also sets the view GONE when it is visible.
 */
package com.mirovia.chat.tuikit.helper;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.message.mvp.model.entity.MsgInfo;
import com.mirovia.chat.tuikit.widget.FamilyNoticeView;

public class FamilyNoticeHelper {
    /**
     * volatile ensures that the unsynchronized first check in getInstance sees only a fully
     * constructed instance.
     */
    private static volatile FamilyNoticeHelper sInstance = null;

    private boolean isShow = true;
    private FamilyNoticeView familyNoticeView;

    public static FamilyNoticeHelper getInstance() {
        if (sInstance == null) {
            synchronized (FamilyNoticeHelper.class) {
                if (sInstance == null) sInstance = new FamilyNoticeHelper();
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        familyNoticeView = new FamilyNoticeView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.START;
        params.topMargin = DeviceUtils.getStatusBarHeight(context);
        familyNoticeView.setLayoutParams(params);
    }

    /**
     * 将通知view addView到Window上
     */
    public void onAttachedToWindow(Activity activity) {
        // 通知view必须移除重新添加
        ViewGroup parent = (ViewGroup) familyNoticeView.getParent();
        // The view may still belong to the previous activity's layout, and adding a view that
        // already has a parent throws, so it is removed first.
        if (parent != null) {
            parent.removeView(familyNoticeView);
        }

        try {
            getContentView(activity.getWindow().getDecorView()).addView(familyNoticeView);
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
        if (familyNoticeView.getVisibility() == View.VISIBLE)
            familyNoticeView.setVisibility(View.GONE);
    }

    private FrameLayout getContentView(View decorView) {
        return decorView.findViewById(android.R.id.content);
    }

    public void update(String data) {
        Gson gson = new Gson();
        MsgInfo msgInfo = null;
        // Before init this does nothing. Malformed JSON is printed and leaves msgInfo null, and a
        // message without join-family parameters is also ignored.
        if (familyNoticeView != null) {
            try {
                msgInfo = gson.fromJson(data, new TypeToken<MsgInfo>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (msgInfo != null && msgInfo.getJoinFamilyParams() != null) {
                familyNoticeView.updateView(msgInfo.getJoinFamilyParams());
            }
        }
    }

    /**
     * 从最顶层布局中移除通知view
     */
    public void onDetachedFromWindow(Activity activity) {
        // A missing content view or any other removal error is printed and ignored.
        try {
            FrameLayout frameLayout = getContentView(activity.getWindow().getDecorView());
            frameLayout.removeView(familyNoticeView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
