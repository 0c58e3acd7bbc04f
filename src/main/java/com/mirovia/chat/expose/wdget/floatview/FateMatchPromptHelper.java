/*
 * Keeps one floating fate-match prompt view for the whole app and moves it between activities.
 * init builds the view once from the application context and must run before any other method,
 * because every other method uses the view it creates. onAttachedToWindow and onDetachedFromWindow
 * add the view to, and remove it from, the content frame of the current activity. The isDisable
 * flag is the shared state that decides whether the view shows each time it is attached again, and
 * show and setDisable are the only methods that change it.
 */
package com.mirovia.chat.expose.wdget.floatview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jess.arms.utils.DeviceUtils;

/**
 * 缘分匹配引导
 */
public class FateMatchPromptHelper {
    /**
     * volatile makes sure a thread that sees a non-null value in the unlocked check also sees a
     * fully built object.
     */
    private static volatile FateMatchPromptHelper sInstance;

    private FateMatchPromptView fateMatchPromptView;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, so later
     * calls return without synchronizing.
     */
    public static FateMatchPromptHelper getInstance() {
        if (sInstance == null) {
            synchronized (FateMatchPromptHelper.class) {
                if (sInstance == null) {
                    sInstance = new FateMatchPromptHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Starts true, so an attached prompt stays GONE until show or setDisable(false) clears the
     * flag.
     */
    private boolean isDisable = true;

    /**
     * The application context lets the single view outlive any one activity. Calling init again
     * replaces the view, and any copy already attached to an activity is left where it is.
     */
    public void init(Context applicationContext) {
        fateMatchPromptView = new FateMatchPromptView(applicationContext);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // Pushes the prompt below the status bar plus 45dp, so the top margin is the status bar
        // height plus the pixel value of 45dp on this device.
        layoutParams.topMargin = (int) (DeviceUtils.getStatusBarHeight(applicationContext) + DeviceUtils.dpToPixel(applicationContext, 45));
        fateMatchPromptView.setLayoutParams(layoutParams);
    }

    public void onAttachedToWindow(Activity activity) {
        // A view can have only one parent, so it is taken out of the previous activity's frame
        // before being added to this one.
        ViewGroup tempParent = (ViewGroup) fateMatchPromptView.getParent();
        if (tempParent != null) {
            tempParent.removeView(fateMatchPromptView);
        }

        try {
            getContentView(activity.getWindow().getDecorView()).addView(fateMatchPromptView);
        } catch (Exception e) {
            // Any failure, such as a missing content frame, is printed and the view simply stays
            // unattached.
            e.printStackTrace();
        }

        // The visibility is applied again on each attach, so a disabled prompt does not reappear
        // when the user moves to a new activity.
        if (!isDisable) {
            fateMatchPromptView.setVisibility(View.VISIBLE);
        } else {
            fateMatchPromptView.setVisibility(View.GONE);
        }
    }

    public void show(String title, String desc, String btnText) {
        // Clearing the flag here keeps the prompt visible on later attaches as well.
        isDisable = false;

        if (fateMatchPromptView.getVisibility() == View.GONE) {
            fateMatchPromptView.setVisibility(View.VISIBLE);
        }

        fateMatchPromptView.updateView(title, desc, btnText);
    }

    /**
     * Only the current visibility changes and the flag is kept, so the next onAttachedToWindow
     * shows the prompt again unless it has been disabled.
     */
    public void hide() {
        if (fateMatchPromptView.getVisibility() == View.VISIBLE) {
            fateMatchPromptView.setVisibility(View.GONE);
        }
    }

    public void setDisable(boolean disable) {
        isDisable = disable;
        fateMatchPromptView.setVisibility(disable ? View.GONE : View.VISIBLE);
    }

    private FrameLayout getContentView(View windowDecorView) {
        // android.R.id.content is the frame that holds the activity's own layout. The cast assumes
        // that frame is a FrameLayout.
        return (FrameLayout) windowDecorView.findViewById(android.R.id.content);
    }

    public void onDetachedFromWindow(Activity activity) {
        try {
            // ViewGroup.removeView does nothing when the view is not a child of this frame, for
            // example when it has already moved to another activity.
            getContentView(activity.getWindow().getDecorView()).removeView(fateMatchPromptView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
