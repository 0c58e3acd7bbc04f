/*
 * Shows a family-join notice card that the user can flick sideways to dismiss; updateView fills it
 * and hides it again after five seconds. A ViewDragHelper takes over touches and follows
 * horizontal drags of a child. On release it slides the child out past a third of its width or
 * back to its start, and computeScroll advances that slide frame by frame. The button opens the
 * group chat for the stored parameters and then hides the notice.
 */
package com.mirovia.chat.tuikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.JoinFamilyParams;

import java.text.MessageFormat;

import timber.log.Timber;

/**
 * 通知滑动View
 */
public class FamilyNoticeView extends MessageNoticeView {
    private ImageView mIvHead;
    private TextView mTvFamilyName,mTvContent;
    private Button mBtnSee;
    private ImageView mIvRedbag;
    private ViewDragHelper mViewDragHelper;
    private JoinFamilyParams mJoinFamilyParams;

    public FamilyNoticeView(Context context) {
        this(context, null);
    }

    public FamilyNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FamilyNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the parent's view setup: it hides the view, inflates the family layout into it and
     * builds the drag helper.
     */
    @Override
    public void initView(Context context) {
        setVisibility(GONE);

        inflate(context, R.layout.layout_family_notice, this);

        mTvContent = findViewById(R.id.tv_content);
        mIvHead = findViewById(R.id.iv_head);
        mTvFamilyName = findViewById(R.id.tv_family_name);
        mIvRedbag = findViewById(R.id.iv_redbag);
        mBtnSee = findViewById(R.id.btn_see);
        mBtnSee.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Opening the chat needs parameters from updateView. The hide half a second later
                // runs either way.
                if(mJoinFamilyParams != null){
                    RouterHelper.jumpGroupChatActivity(getContext(),
                            mJoinFamilyParams.getGroupId(), mJoinFamilyParams.getGroupName(),"",false);
                }
                postDelayed(()->setVisibility(GONE),500);
            }
        });

        // Sensitivity 1.0 keeps the helper's normal touch slop, and tryCaptureView lets any child
        // be captured.
        mViewDragHelper = ViewDragHelper.create(this, 1.f, new ViewDragHelper.Callback() {
            private int mLeft;
            private int mTop;
            private int mReleaseLeft;

            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return true;
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(@NonNull View child) {
                return child.getMeasuredHeight();
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                super.onViewCaptured(capturedChild, activePointerId);
                // The start position is the target for a snap-back.
                mLeft = capturedChild.getLeft();
                mTop = capturedChild.getTop();
                Timber.d("=============onViewCaptured left：" + mLeft + " top：" + mTop);
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Remembers the latest horizontal position and lets the child move freely.
                // Vertical movement uses the callback's default clamp.
                mReleaseLeft = left;
                Timber.d("=============clampViewPositionHorizontal left：" + mReleaseLeft);
                return left;
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                super.onViewReleased(releasedChild, xvel, yvel);
                // A move of at least a third of the width dismisses the card. With width 900 and
                // start 0, releasing at 350 settles at 900, at -350 settles at -900, and at 200
                // returns to 0. The direction comes from the sign of the release position.
                if (Math.abs(mReleaseLeft - mLeft) >= releasedChild.getMeasuredWidth() / 3) {
                    mViewDragHelper.settleCapturedViewAt(mReleaseLeft > 0 ? releasedChild.getMeasuredWidth() : -releasedChild.getMeasuredWidth(), mTop);
                } else {
                    mViewDragHelper.settleCapturedViewAt(mLeft, mTop);
                }

                invalidate();
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper decides when a gesture becomes a drag and takes it from the children.
        return mViewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mViewDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame continues the settle started in onViewReleased until it finishes.
        if (null != mViewDragHelper && mViewDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            super.computeScroll();
        }
    }

    /**
     * Stores the parameters and, when they are non-null, shows and fills the card. taskStatus 1
     * selects the go-to-see label and any other value the go-to-receive label. Each call posts its
     * own five-second hide, even for null. Hides posted by earlier calls are not removed and still
     * fire at their own time.
     */
    public void updateView(JoinFamilyParams joinFamilyParams){
        this.mJoinFamilyParams = joinFamilyParams;
        if(joinFamilyParams != null){
            setVisibility(VISIBLE);

            GlideUtil.loadRoundImage(joinFamilyParams.getGroupImg(),mIvHead,QMUIDisplayHelper.dpToPx(8));
            mTvFamilyName.setText(MessageFormat.format(getContext().getString(R.string.join_success),joinFamilyParams.getGroupName()));
            mTvContent.setText(joinFamilyParams.getContent());

            if(joinFamilyParams.getTaskStatus() == 1){
                mBtnSee.setText(getContext().getString(R.string.go_to_see));
            }else{
                mBtnSee.setText(getContext().getString(R.string.go_to_receive));
            }
        }

        postDelayed(()->setVisibility(GONE),5000);
    }
}
