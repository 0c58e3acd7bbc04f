// Stand-in for razerdp's BasePopup 2.x library (razerdp.basepopup.BasePopupWindow), which the package
// registry does not serve in the 2.x API. Written from the project's callers: only what they use.
package razerdp.basepopup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A popup built from a content view ({@link #onCreateContentView()}), shown over the screen in a
 * full-screen, transparent {@link Dialog}: the content is placed by the popup gravity (or next to an
 * anchor view) over a dim background that dismisses the popup when tapped, if allowed.
 * The content view is created in the constructor, then {@link #onViewCreated(View)} is called.
 */
public abstract class BasePopupWindow {

    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;
    /** The default background behind the content: a translucent black. */
    public static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#8f000000");

    private final Context mContext;
    private View mContentView;
    /** The margins of the content's layout root, as inflated. */
    private int[] mContentMargins = new int[4];
    private PopupRoot mRoot;
    private PopupDialog mDialog;
    private int mWidth;
    private int mHeight;
    private int mGravity = Gravity.NO_GRAVITY;
    private int mOffsetX;
    private int mOffsetY;
    private Drawable mBackground = new ColorDrawable(DEFAULT_BACKGROUND_COLOR);
    private boolean mOutSideDismiss = true;
    private boolean mOutSideTouchable = false;
    private boolean mBackPressEnable = true;
    private View mAnchor;
    private boolean mDestroyed;
    private GravityMode mHorizontalGravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private GravityMode mVerticalGravityMode = GravityMode.RELATIVE_TO_ANCHOR;
    private KeyEventListener mKeyEventListener;
    private OnDismissListener mOnDismissListener;
    private OnPopupWindowShowListener mOnPopupWindowShowListener;

    public BasePopupWindow(Context context) {
        this(context, 0, 0, false);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this(context, width, height, false);
    }

    /**
     * @param delayInit when true, the content view is made only when the subclass calls
     *                  {@link #delayInit()} (for subclasses whose content depends on their own fields).
     */
    protected BasePopupWindow(Context context, int width, int height, boolean delayInit) {
        mContext = context;
        mWidth = width;
        mHeight = height;
        Activity activity = findActivity(context);
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destroy();
                }
            });
        }
        if (!delayInit) {
            delayInit();
        }
    }

    /** Creates the content view and calls {@link #onViewCreated(View)}. */
    protected void delayInit() {
        if (mContentView != null) {
            return;
        }
        mContentView = onCreateContentView();
        if (mContentView != null) {
            ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                mContentMargins = new int[]{m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin};
            }
            if (mWidth == 0) {
                mWidth = lp != null ? lp.width : WRAP_CONTENT;
            }
            if (mHeight == 0) {
                mHeight = lp != null ? lp.height : WRAP_CONTENT;
            }
            onViewCreated(mContentView);
        }
    }

    /** Returns the view the popup shows. */
    public abstract View onCreateContentView();

    /** Called once the content view exists. */
    public void onViewCreated(View contentView) {
    }

    /** Inflates a layout, keeping its root layout parameters (width, height, margins). */
    public View createPopupById(int layoutId) {
        if (layoutId == 0) {
            return null;
        }
        FrameLayout parent = new FrameLayout(mContext);
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    /** Animation played on the content when the popup shows; none by default. */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    /** Animation for the dismissal; the stand-in dismisses at once, so it is not played. */
    protected Animation onCreateDismissAnimation() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        if (mContentView == null || id == 0) {
            return null;
        }
        return (T) mContentView.findViewById(id);
    }

    public View getContentView() {
        return mContentView;
    }

    public Context getContext() {
        return mContext;
    }

    public void showPopupWindow() {
        showPopup(null);
    }

    /** Shows the content just below the anchor view (unless a popup gravity is set). */
    public void showPopupWindow(View anchorView) {
        showPopup(anchorView);
    }

    private void showPopup(View anchor) {
        if (mContentView == null || isShowing()) {
            return;
        }
        mAnchor = anchor;
        if (mDialog == null) {
            mDialog = new PopupDialog(mContext);
        }
        mDialog.layout();
        mDialog.show();
        Animation showAnimation = onCreateShowAnimation();
        if (showAnimation != null) {
            mContentView.startAnimation(showAnimation);
        }
        if (mOnPopupWindowShowListener != null) {
            mOnPopupWindowShowListener.onShowing();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        dismiss(true);
    }

    /** Closes the popup; {@code animateDismiss} is accepted for the callers' sake. */
    public void dismiss(boolean animateDismiss) {
        if (!isShowing()) {
            return;
        }
        if (mOnDismissListener != null && !mOnDismissListener.onBeforeDismiss()) {
            return;
        }
        mDialog.dismiss();
    }

    /** Called after the popup was closed. */
    public void onDismiss() {
    }

    /** Back key while showing: closes the popup if back press is enabled; returns whether it was handled. */
    public boolean onBackPressed() {
        if (mBackPressEnable) {
            dismiss();
            return true;
        }
        return false;
    }

    /** A tap outside the content: closes the popup if allowed; returns whether it was handled. */
    public boolean onOutSideTouch() {
        if (mOutSideDismiss) {
            dismiss();
            return true;
        }
        return mOutSideTouchable ? false : true;
    }

    /** Called when the host activity is destroyed. */
    public void onDestroy() {
    }

    private void destroy() {
        if (mDestroyed) {
            return;
        }
        mDestroyed = true;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        onDestroy();
    }

    public BasePopupWindow setPopupGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    /** Sets the gravity and how it applies to an anchor horizontally and vertically. */
    public BasePopupWindow setPopupGravity(GravityMode mode, int gravity) {
        setPopupGravityMode(mode, mode);
        return setPopupGravity(gravity);
    }

    /**
     * How the gravity places the popup against an anchor: {@link GravityMode#RELATIVE_TO_ANCHOR} puts
     * it outside the anchor on that side, {@link GravityMode#ALIGN_TO_ANCHOR_SIDE} lines up its edge
     * with the anchor's edge on that side.
     */
    public BasePopupWindow setPopupGravityMode(GravityMode horizontalMode, GravityMode verticalMode) {
        mHorizontalGravityMode = horizontalMode;
        mVerticalGravityMode = verticalMode;
        return this;
    }

    public int getPopupGravity() {
        return mGravity;
    }

    public BasePopupWindow setOffsetX(int offsetX) {
        mOffsetX = offsetX;
        return this;
    }

    public BasePopupWindow setOffsetY(int offsetY) {
        mOffsetY = offsetY;
        return this;
    }

    public int getOffsetX() {
        return mOffsetX;
    }

    public int getOffsetY() {
        return mOffsetY;
    }

    public BasePopupWindow setWidth(int width) {
        mWidth = width;
        return this;
    }

    public BasePopupWindow setHeight(int height) {
        mHeight = height;
        return this;
    }

    public int getWidth() {
        return mContentView != null && mContentView.getWidth() > 0 ? mContentView.getWidth() : mWidth;
    }

    public int getHeight() {
        return mContentView != null && mContentView.getHeight() > 0 ? mContentView.getHeight() : mHeight;
    }

    public BasePopupWindow setBackgroundColor(int color) {
        mBackground = new ColorDrawable(color);
        return this;
    }

    public BasePopupWindow setBackground(Drawable background) {
        mBackground = background;
        return this;
    }

    public BasePopupWindow setBackground(int drawableRes) {
        mBackground = drawableRes == 0 ? null : mContext.getResources().getDrawable(drawableRes, mContext.getTheme());
        return this;
    }

    /** Whether a tap outside the content closes the popup. */
    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        return this;
    }

    public BasePopupWindow setAllowDismissWhenTouchOutside(boolean dismissWhenTouchOutside) {
        return setOutSideDismiss(dismissWhenTouchOutside);
    }

    /** Whether touches outside the content go through to the window below. */
    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        mOutSideTouchable = touchable;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
        return this;
    }

    /** Whether the popup moves up for the soft keyboard. */
    public BasePopupWindow setAdjustInputMethod(boolean adjustInputMethod) {
        mAdjustInputMethod = adjustInputMethod;
        return this;
    }

    private boolean mAdjustInputMethod = true;

    public BasePopupWindow setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
        return this;
    }

    public OnDismissListener getOnDismissListener() {
        return mOnDismissListener;
    }

    /** A listener that sees the keys pressed while the popup shows and may consume them. */
    public BasePopupWindow setKeyEventListener(KeyEventListener keyEventListener) {
        mKeyEventListener = keyEventListener;
        return this;
    }

    public BasePopupWindow setOnPopupWindowShowListener(OnPopupWindowShowListener listener) {
        mOnPopupWindowShowListener = listener;
        return this;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The window holding the popup: full screen, transparent, content placed by gravity or anchor. */
    private final class PopupDialog extends Dialog {

        PopupDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            mRoot = new PopupRoot(context);
            mRoot.setOnClickListener(v -> onOutSideTouch());
            setContentView(mRoot, new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
            setCancelable(true);
            setCanceledOnTouchOutside(false);
            setOnKeyListener((dialog, keyCode, event) ->
                    mKeyEventListener != null && mKeyEventListener.onKey(event));
            setOnDismissListener(dialog -> {
                BasePopupWindow.this.onDismiss();
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            });
        }

        /** Puts the content into the root with the current size, gravity, offsets and background. */
        void layout() {
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(MATCH_PARENT, MATCH_PARENT);
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                if (mOutSideTouchable && !mOutSideDismiss) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                }
                window.setSoftInputMode(mAdjustInputMethod
                        ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
            mRoot.setBackground(mBackground);
            if (mContentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mContentView.getParent()).removeView(mContentView);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    mWidth == 0 ? WRAP_CONTENT : mWidth, mHeight == 0 ? WRAP_CONTENT : mHeight);
            lp.setMargins(mContentMargins[0], mContentMargins[1], mContentMargins[2], mContentMargins[3]);
            if (mAnchor != null) {
                // Placed next to the anchor by PopupRoot.onLayout.
                lp.gravity = Gravity.TOP | Gravity.START;
            } else {
                lp.gravity = mGravity == Gravity.NO_GRAVITY ? Gravity.CENTER : mGravity;
                lp.leftMargin += mOffsetX;
                lp.topMargin += mOffsetY;
            }
            // Taps on the content itself must not count as outside taps.
            mContentView.setClickable(true);
            mRoot.addView(mContentView, lp);
        }

        @Override
        public void onBackPressed() {
            BasePopupWindow.this.onBackPressed();
        }
    }

    /** The full-screen root of the popup window; puts the content next to the anchor, if any. */
    private final class PopupRoot extends FrameLayout {

        PopupRoot(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (mAnchor == null || mContentView == null || mContentView.getParent() != this) {
                return;
            }
            int[] anchor = new int[2];
            mAnchor.getLocationOnScreen(anchor);
            int[] root = new int[2];
            getLocationOnScreen(root);
            int anchorLeft = anchor[0] - root[0];
            int anchorTop = anchor[1] - root[1];
            int anchorRight = anchorLeft + mAnchor.getWidth();
            int anchorBottom = anchorTop + mAnchor.getHeight();
            int w = mContentView.getMeasuredWidth();
            int h = mContentView.getMeasuredHeight();
            boolean relativeX = mHorizontalGravityMode == GravityMode.RELATIVE_TO_ANCHOR;
            boolean relativeY = mVerticalGravityMode == GravityMode.RELATIVE_TO_ANCHOR;
            int horizontal = Gravity.getAbsoluteGravity(mGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            int vertical = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
            int x;
            if (horizontal == Gravity.LEFT) {
                x = relativeX ? anchorLeft - w : anchorLeft;
            } else if (horizontal == Gravity.RIGHT) {
                x = relativeX ? anchorRight : anchorRight - w;
            } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
                x = anchorLeft + (mAnchor.getWidth() - w) / 2;
            } else {
                x = anchorLeft;
            }
            int y;
            if (vertical == Gravity.TOP) {
                y = relativeY ? anchorTop - h : anchorTop;
            } else if (vertical == Gravity.BOTTOM) {
                y = relativeY ? anchorBottom : anchorBottom - h;
            } else if (vertical == Gravity.CENTER_VERTICAL) {
                y = anchorTop + (mAnchor.getHeight() - h) / 2;
            } else {
                y = anchorBottom;
            }
            x = Math.max(0, Math.min(x + mOffsetX, getWidth() - w));
            y = Math.max(0, Math.min(y + mOffsetY, getHeight() - h));
            mContentView.layout(x, y, x + w, y + h);
        }
    }

    /** How the popup gravity applies to an anchor (see {@link #setPopupGravityMode}). */
    public enum GravityMode {
        RELATIVE_TO_ANCHOR,
        ALIGN_TO_ANCHOR_SIDE
    }

    /** Sees the keys pressed while the popup shows; returns true to consume one. */
    public interface KeyEventListener {
        boolean onKey(KeyEvent keyEvent);
    }

    /** Told when the popup closes; {@link #onBeforeDismiss()} may veto the closing. */
    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
        public boolean onBeforeDismiss() {
            return true;
        }
    }

    /** Told each time the popup is shown. */
    public interface OnPopupWindowShowListener {
        void onShowing();
    }
}
