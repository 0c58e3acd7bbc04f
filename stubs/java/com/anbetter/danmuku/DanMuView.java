// Stand-in for the anbetter danmuku library (com.anbetter.danmuku.DanMuView), which the package registry
// does not serve. Written from the project's callers.
package com.anbetter.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.view.IDanMuParent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws bullet comments running from the right edge to the left, one lane per comment in turn.
 * Comments added before {@link #prepare()} wait until it is called.
 */
public class DanMuView extends View implements IDanMuParent {

    /** Running speed in pixels per second. */
    private static final float SPEED = 200f;
    private static final int LANES = 3;

    private final List<Running> running = new ArrayList<>();
    private final List<DanMuModel> waiting = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean prepared;
    private int nextLane;

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts showing comments. */
    public void prepare() {
        prepared = true;
        for (DanMuModel model : waiting) {
            start(model);
        }
        waiting.clear();
    }

    @Override
    public void add(DanMuModel danMuModel) {
        if (danMuModel == null) {
            return;
        }
        if (prepared) {
            start(danMuModel);
        } else {
            waiting.add(danMuModel);
        }
    }

    private void start(DanMuModel model) {
        running.add(new Running(model, nextLane, SystemClock.uptimeMillis()));
        nextLane = (nextLane + 1) % LANES;
        postInvalidateOnAnimation();
    }

    @Override
    public void clear() {
        running.clear();
        waiting.clear();
        invalidate();
    }

    @Override
    public void release() {
        clear();
        prepared = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        int laneHeight = Math.max(1, getHeight() / LANES);
        Iterator<Running> it = running.iterator();
        while (it.hasNext()) {
            Running r = it.next();
            DanMuModel m = r.model;
            paint.setTextSize(m.textSize > 0 ? m.textSize : 36f);
            paint.setColor(m.textColor);
            String text = m.text == null ? "" : m.text.toString();
            float textWidth = paint.measureText(text);
            float width = m.textBackgroundMarginLeft + m.textMarginLeft + textWidth + m.textBackgroundPaddingRight;
            float x = getWidth() + m.marginLeft - (now - r.startTime) / 1000f * SPEED;
            if (x + width < 0) {
                it.remove();
                continue;
            }
            int top = r.lane * laneHeight;
            float textHeight = paint.descent() - paint.ascent();
            if (m.textBackground != null) {
                Rect bounds = new Rect((int) x + m.textBackgroundMarginLeft, top,
                        (int) (x + width), (int) (top + m.textBackgroundPaddingTop + textHeight + m.textBackgroundPaddingBottom));
                m.textBackground.setBounds(bounds);
                m.textBackground.draw(canvas);
            }
            canvas.drawText(text, x + m.textBackgroundMarginLeft + m.textMarginLeft,
                    top + m.textBackgroundPaddingTop - paint.ascent(), paint);
        }
        if (!running.isEmpty()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        running.clear();
    }

    /** A comment on screen. */
    private static final class Running {
        final DanMuModel model;
        final int lane;
        final long startTime;

        Running(DanMuModel model, int lane, long startTime) {
            this.model = model;
            this.lane = lane;
            this.startTime = startTime;
        }
    }
}
