// Stand-in for YY's SVGAPlayer-Android (com.opensource.svgaplayer.SVGAImageView), which the package registry does not
// serve. SVGA animation is a renderer: this plain stand-in loads and draws nothing and reports completion
// to the callbacks the project sets. Written from the project's callers.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.List;

/**
 * Plays the {@link SVGADrawable} it shows. Nothing is rendered: a play of a limited number of loops
 * ends at once (on the main thread) with {@link SVGACallback#onStep}, {@link SVGACallback#onRepeat}
 * for each further loop, and {@link SVGACallback#onFinished}; a play with endless loops (0) lasts
 * until it is stopped. A tap reports the shown animation's first click area to the click listener.
 */
public class SVGAImageView extends ImageView {

    /** What is shown after a play ends when the drawable is kept. */
    public enum FillMode {
        Backward, Forward, Clear
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = true;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private SVGAClickAreaListener clickAreaListener;
    private boolean animating;
    private int playId;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setOnAnimKeyClickListener(SVGAClickAreaListener clickListener) {
        this.clickAreaListener = clickListener;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, new SVGADynamicEntity());
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        if (videoItem == null) {
            setImageDrawable(null);
            return;
        }
        setImageDrawable(new SVGADrawable(videoItem, dynamicItem));
    }

    /** Plays the shown animation (nothing happens when no {@link SVGADrawable} is shown). */
    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) {
            return;
        }
        final int id = ++playId;
        animating = true;
        if (loops <= 0) {
            return;
        }
        final int playLoops = loops;
        handler.post(() -> {
            if (id != playId || !animating) {
                return;
            }
            SVGADrawable drawable = getSVGADrawable();
            int lastFrame = drawable == null ? 0 : Math.max(0, drawable.getVideoItem().getFrames() - 1);
            if (callback != null) {
                callback.onStep(lastFrame, 1.0);
                for (int i = 1; i < playLoops; i++) {
                    callback.onRepeat();
                }
            }
            animating = false;
            if (clearsAfterStop || fillMode == FillMode.Clear) {
                clear();
            }
            if (callback != null) {
                callback.onFinished();
            }
        });
    }

    /** Pauses the play. */
    public void pauseAnimation() {
        playId++;
        animating = false;
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    /** Stops the play; clears the shown animation if {@code clear}. */
    public void stopAnimation(boolean clear) {
        playId++;
        animating = false;
        if (clear) {
            clear();
        }
    }

    /** Shows the frame at {@code percentage} (0..1) of the animation, then plays on if {@code andPlay}. */
    public void stepToPercentage(double percentage, boolean andPlay) {
        SVGADrawable drawable = getSVGADrawable();
        if (drawable == null) {
            return;
        }
        drawable.setCurrentFrame((int) (drawable.getVideoItem().getFrames() * percentage));
        if (andPlay) {
            startAnimation();
        } else {
            stopAnimation(false);
        }
    }

    public void stepToFrame(int frame, boolean andPlay) {
        SVGADrawable drawable = getSVGADrawable();
        if (drawable == null) {
            return;
        }
        drawable.setCurrentFrame(frame);
        if (andPlay) {
            startAnimation();
        } else {
            stopAnimation(false);
        }
    }

    /** Removes the shown animation. */
    public void clear() {
        setImageDrawable(null);
    }

    private SVGADrawable getSVGADrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? (SVGADrawable) drawable : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        SVGADrawable drawable = getSVGADrawable();
        if (clickAreaListener != null && drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            List<String> areas = drawable.getDynamicItem().getClickAreas();
            if (!areas.isEmpty()) {
                clickAreaListener.onClick(areas.get(0));
                return true;
            }
        }
        if (clickAreaListener != null && drawable != null && event.getAction() == MotionEvent.ACTION_DOWN
                && !drawable.getDynamicItem().getClickAreas().isEmpty()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(clearsAfterDetached);
    }
}
