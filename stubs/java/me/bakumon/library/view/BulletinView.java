// Stand-in for bakumon's BulletinView library (me.bakumon.library.view.BulletinView), which the package
// registry does not serve. Written from the project's callers.
package me.bakumon.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import me.bakumon.library.adapter.BulletinAdapter;

/**
 * A vertical ticker: shows the adapter's entries one at a time, each sliding up in after the
 * previous one, every few seconds. A tap on an entry tells the {@link OnBulletinItemClickListener}
 * its position.
 */
public class BulletinView extends ViewFlipper {

    private static final int DEFAULT_INTERVAL = 3000;
    private static final long DEFAULT_ANIM_DURATION = 500;

    private OnBulletinItemClickListener onBulletinItemClickListener;

    public BulletinView(Context context) {
        this(context, null);
    }

    public BulletinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(DEFAULT_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DEFAULT_ANIM_DURATION);
        return animation;
    }

    /** Replaces the entries with the adapter's views and starts flipping when there are several. */
    public void setAdapter(BulletinAdapter adapter) {
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i);
            final int position = i;
            view.setOnClickListener(v -> {
                if (onBulletinItemClickListener != null) {
                    onBulletinItemClickListener.onBulletinItemClick(position);
                }
            });
            addView(view);
        }
        if (adapter.getCount() > 1) {
            startFlipping();
        }
    }

    public void setOnBulletinItemClickListener(OnBulletinItemClickListener listener) {
        this.onBulletinItemClickListener = listener;
    }

    /** Told the position of a tapped entry. */
    public interface OnBulletinItemClickListener {
        void onBulletinItemClick(int position);
    }
}
