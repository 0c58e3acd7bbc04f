/*
 * Shows queued BayWindowBean items one at a time in a single BayWindowView that slides across the
 * content area of the attached activity. addData and addWordSVGAList append to a FIFO queue.
 * startAnimation takes the next item and drives the view's translationX through keyframes with a
 * ValueAnimator, while a second animator records progress so onDetachedFromWindow can store the
 * time left. When the view reaches -screenWidth, reset clears the item and starts the next one.
 * init must run before any attach, and nothing plays unless isShow has accepted the attached
 * activity.
 */
package com.mirovia.chat.commonsdk.thirty.baywindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.jess.arms.utils.LogUtils;
import com.mirovia.chat.commonsdk.thirty.baywindow.bean.BayWindowBean;
import com.mirovia.chat.commonsdk.thirty.baywindow.view.BayWindowView;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class BayWindowHelper {
    private static final String TAG = "BayWindowHelper";
    /**
     * Pending items in arrival order: new items are appended at the end and taken from the front
     * with pollFirst.
     */
    private LinkedList<BayWindowBean> mBayWindowList = new LinkedList<>();
    private BayWindowView mBayWindowView;
    /**
     * The item on screen now; it stays set across a detach so the next attach resumes it instead
     * of taking a new one, and reset clears it when the slide ends.
     */
    private BayWindowBean mCurrentBayWindowBean;
    /**
     * Read once when the singleton is built; -mScreenWidth is the final keyframe that reset checks
     * for.
     */
    private int mScreenWidth = ScreenUtils.getScreenWidth();
    /**
     * Last translationX applied, so repeated frames skip setTranslationX, and a resume with under
     * 500 ms left starts from here.
     */
    private int lastAnimatonValue = 0;

    private static BayWindowHelper instance;

    private BayWindowHelper() {
    }

    /**
     * 获取实例对象
     */
    public static BayWindowHelper getInstance() {
        if (instance == null) {
            synchronized (BayWindowHelper.class) {
                // Checked again inside the lock so two threads that both pass the first check
                // still create only one instance.
                if (instance == null) {
                    instance = new BayWindowHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // Built on the application context, so the one view can be attached to each activity's
        // content in turn; must run before onAttachedToWindow, which uses the view without a null
        // check.
        mBayWindowView = new BayWindowView(context.getApplicationContext());
    }

    public void onAttachedToWindow(Activity activity) {
        Timber.d("------------SVGA play - onAttachedToWindow");
        // isShow must be set first, since startAnimation returns at once when it is false.
        isShow(activity);
        // A view can have only one parent, so it is taken off the previous activity's content
        // before being added here; it stays hidden until startAnimation sets its data.
        ViewGroup parent = (ViewGroup) mBayWindowView.getParent();
        if (parent != null) {
            parent.removeView(mBayWindowView);
        }
        mBayWindowView.setVisibility(View.GONE);
        getContentView(activity.getWindow().getDecorView()).addView(mBayWindowView);
        startAnimation();
    }

    private FrameLayout getContentView(View view) {
        return view.findViewById(android.R.id.content);
    }

    public void onDetachedFromWindow(Activity activity) {
        Timber.d("------------SVGA play - onDetachedFromWindow");
        try {
            if (mValueAnimator != null) {
                mValueAnimator.cancel();
                mValueAnimator.removeAllUpdateListeners();
            }
            if (mDurationAniamtor != null) {
                mDurationAniamtor.cancel();
                mDurationAniamtor.removeAllUpdateListeners();

            }
            LogUtils.debugInfo(TAG, "mDuration:" + mDuration + "-------" + mLastDuration);
            // mLastDuration is the duration animator's last value, so subtracting it leaves the
            // time still to run; e.g. 5000 with 3200 reached leaves 1800, which the next
            // startAnimation turns into the last 3 keyframes.
            if (isShow) {
                mDuration = mDuration - mLastDuration;
            }
            // With no time left, reset with the end value clears the current item and animator as
            // if the slide had finished.
            if (mDuration == 0 && mValueAnimator != null) {
                reset(-mScreenWidth);
            }
            isShow = false;
            getContentView(activity.getWindow().getDecorView()).removeView(mBayWindowView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加数据
     */
    public void addData(BayWindowBean data) {
        LogUtils.debugInfo(TAG, data.toString());
        // The check comes before the add, so the queue can reach 2001; anything past that is
        // dropped without notice.
        if (mBayWindowList.size() > 2000) {
            return;
        }

        mBayWindowList.add(data);

        // After the add the queue is never empty, so startAnimation always runs; it does nothing
        // if a slide is already running or no allowed activity is attached.
        if (!mBayWindowList.isEmpty()){
            startAnimation();
        }
    }

    /**
     * 添加数据
     */
    public void addWordSVGAList(List<BayWindowBean> list) {
        Timber.d("------------SVGA play - addWordGiftSVGAList");
        // No size cap here, unlike addData.
        mBayWindowList.addAll(list);
        if (!mBayWindowList.isEmpty()){
            startAnimation();
        }
    }

    private int mDuration = 5000;
    private int mLastDuration = 0;
    private int startLocation = 0;
    private int endLocation = -mScreenWidth;
    ValueAnimator mValueAnimator;
    int[] location = null;

    private void startAnimation() {
        // Queued items wait here until an allowed activity is attached or the running slide ends
        // and reset calls back in.
        if (!isShow) {
            return;
        }
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            return;
        }


        // A new item is taken only when none is current; an item left over from a detach keeps its
        // remaining mDuration.
        if (mCurrentBayWindowBean == null && mBayWindowList.size() <= 0) {
            return;
        } else if (mCurrentBayWindowBean == null && mBayWindowList.size() > 0) {
            mDuration = mAnimatorTotalTime;
            mCurrentBayWindowBean = mBayWindowList.pollFirst();
        }


        mBayWindowView.setData(mCurrentBayWindowBean);
        mBayWindowView.setVisibility(View.VISIBLE);

        // Computed once: the measured width, or the screen width if the view has not been measured
        // yet; later items reuse it.
        if (startLocation == 0) {
            startLocation = mBayWindowView.getMeasuredWidth() == 0 ? mScreenWidth : mBayWindowView.getMeasuredWidth();
        }

        if (mValueAnimator == null) {
            // Eleven keyframes over a linear 5000 ms give ten 500 ms steps: start to half of it, 0
            // by 1000 ms, a hold at 0 until 4500 ms, then off to -mScreenWidth at 5000 ms.
            location = new int[]{startLocation, startLocation / 2, 0, 0, 0, 0, 0, 0, 0, 0, endLocation};
            mValueAnimator = ValueAnimator.ofInt(location);
            mValueAnimator.setDuration((long) mDuration);
            mValueAnimator.setInterpolator(new LinearInterpolator());
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int curValue = (int) animation.getAnimatedValue();
                    LogUtils.debugInfo(TAG, "curValue:" + curValue);
                    if (mBayWindowView == null) {
                        return;
                    }

                    // Repeated values, such as the hold at 0, skip setTranslationX, but reset
                    // still checks every frame for the end value.
                    if (lastAnimatonValue != curValue) {
                        lastAnimatonValue = curValue;
                        mBayWindowView.setTranslationX(curValue);
                    }
                    reset(curValue);
                }
            });
        } else {
            // Reached only when an item cut off by a detach resumes, since reset nulls the
            // animator before each new item.
            mValueAnimator.cancel();
            mValueAnimator.removeAllUpdateListeners();
            // Resume from the remaining keyframes: one keyframe per 500ms left
            int location_index = mDuration / 500;
            // Keeps the last mDuration/500 keyframes, e.g. 2300 ms left gives 4, so {0, 0, 0,
            // -mScreenWidth} plays over 2300 ms; location keeps the sliced array, so a later
            // resume slices it again.
            if (location_index > 0) {
                location = Arrays.copyOfRange(location, location.length - location_index, location.length);
            } else {
                // Under 500 ms left, the view slides straight from its last position to the end.
                location = new int[]{lastAnimatonValue, -mScreenWidth};
            }
            mValueAnimator = ValueAnimator.ofInt(location);
            mValueAnimator.setInterpolator(new LinearInterpolator());
            mValueAnimator.setDuration((long) mDuration);
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int curValue = (int) animation.getAnimatedValue();
                    if (mBayWindowView == null) {
                        return;
                    }
                    if (lastAnimatonValue != curValue) {
                        lastAnimatonValue = curValue;
                        mBayWindowView.setTranslationX(curValue);
                    }
                    reset(curValue);
                }
            });
        }
        // Runs for the same length with values 0 to mDuration and stores each value in
        // mLastDuration, which onDetachedFromWindow subtracts to find the time left.
        mDurationAniamtor = ValueAnimator.ofInt(0, mDuration);
        mDurationAniamtor.setDuration((long) mDuration);
        mDurationAniamtor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int endPointProportion = (int) animation.getAnimatedValue();
                mLastDuration = endPointProportion;
            }
        });
        mDurationAniamtor.start();
        mValueAnimator.start();
    }

    /**
     * Joins the values with commas and no spaces, e.g. {1, 2, 3} gives "1,2,3".
     */
    public String loopPrintArray(int[] arr) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < arr.length; i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(arr[i]);
        }
        return sb.toString();
    }

    /**
     * Called on every frame, and only the end value -mScreenWidth ends the slide: the animator is
     * dropped so startAnimation builds a fresh full-length one for the next queued item, if any.
     */
    private void reset(int curValue) {
        if (curValue == -mScreenWidth) {
            mValueAnimator.cancel();
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator = null;
            mCurrentBayWindowBean = null;
            lastAnimatonValue = 0;
            startAnimation();
        }
    }


    ValueAnimator mDurationAniamtor;
    /**
     * Full length of one item's slide; mDuration is set back to it whenever a new item is taken.
     */
    private final int mAnimatorTotalTime = 5000;


    /**
     * Set only by isShow(Activity) and cleared on detach.
     */
    private boolean isShow = false;

    /**
     * 海湾悬浮窗-是否显示悬浮窗
     */
    public void isShow(Activity activity) {
        // True only for the four activity class names below; a null activity, a null component
        // name or an empty class name gives false.
        if (activity == null) {
            isShow = false;
            return;
        }
        if (activity.getComponentName() != null) {
            String className = activity.getComponentName().getClassName();
            if (TextUtils.isEmpty(className)) {
                isShow = false;
                return;
            }
            if (!className.equals("com.mirovia.chat.mvp.ui.activity.MainActivity")
                    && !className.equals("com.mirovia.chat.user.mvp.ui.activity.UserDetailActivity")
                    && !className.equals("com.mirovia.live.mvp.ui.activity.c2c.C2CCallRoomActivity")
                    && !className.equals("com.mirovia.chat.message.mvp.ui.activity.ChatC2CActivity")
            ) {
                isShow = false;
            } else {
                isShow = true;
            }
        } else {
            isShow = false;
        }
    }
}
