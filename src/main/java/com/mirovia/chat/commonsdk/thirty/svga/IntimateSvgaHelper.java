/*
 * Plays one SVGA animation with an optional tip line in an overlay placed on whichever activity is
 * current. init must run first: it sets up FileDownloader and the shared parser, and inflates a
 * detached layout holding the SVGAImageView and tip TextView, set to play one loop. Callers store
 * an item with setData and then call playSvga; the item is decoded from assets or a URL, its
 * "image" params are bound, it plays, and the stored item is cleared so it plays once. Progress
 * reported by onStep is kept in mPercentage, which blocks a new start mid-play and lets
 * onAttachedToWindow resume when the overlay moves to another activity.
 */
package com.mirovia.chat.commonsdk.thirty.svga;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.R;
import com.liulishuo.filedownloader.FileDownloader;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import timber.log.Timber;

public class IntimateSvgaHelper {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile IntimateSvgaHelper instance;
    private View mContentView;
    private SVGAImageView mSVGAImageView;
    private TextView mTvTips;
    /**
     * Last progress value from onStep; 0 before anything has played. Values strictly between 0 and
     * 1 mean an animation is under way.
     */
    private double mPercentage = 0;
    private SVGAIntimate svgaIntimate;
    private String mTips;

    public static IntimateSvgaHelper getInstance() {
        if (instance == null) {
            synchronized (IntimateSvgaHelper.class) {
                if (instance == null) {
                    instance = new IntimateSvgaHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        FileDownloader.setup(context.getApplicationContext());
        FileDownloader.enableAvoidDropFrame();
        SVGAParserUtils.getInstance().init(context.getApplicationContext());

        // Inflated with no parent, so the overlay is not on screen until onAttachedToWindow adds
        // it to an activity.
        mContentView = LayoutInflater.from(context).inflate(R.layout.layout_intimate_svga, null);
        mSVGAImageView = mContentView.findViewById(R.id.svga);
        mTvTips = mContentView.findViewById(R.id.tv_tips);
        // The view drops its frames when stopped or detached, so a finished animation does not
        // leave its last frame showing.
        mSVGAImageView.setClearsAfterDetached(true);
        mSVGAImageView.setClearsAfterStop(true);
        mSVGAImageView.setLoops(1);
        mSVGAImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                Timber.d("------------SVGA play - onPause");
            }

            @Override
            public void onFinished() {
                // The tip is tied to playback: it is hidden once the single loop ends.
                mTvTips.setVisibility(View.GONE);
                Timber.d("------------SVGA play - onFinished");
            }

            @Override
            public void onRepeat() {
                Timber.d("------------SVGA play - onRepeat");
            }

            @Override
            public void onStep(int i, double v) {
                // Stores progress for the start guard and for resuming after the overlay is
                // reattached.
                mPercentage = v;
            }
        });
    }

    /**
     * Only stores the item; nothing plays until playSvga. A second call before playing replaces
     * the pending item and tips.
     */
    public void setData(SVGAIntimate svgaIntimate, String tips) {
        this.svgaIntimate = svgaIntimate;
        mTips = tips;
    }

    public SVGAIntimate getData() {
        return svgaIntimate;
    }

    public void playSvga() {
        if (svgaIntimate != null) {
            startAnimation();
        }
    }

    private void startAnimation() {
        // && binds tighter than ||, so this returns when progress is strictly between 0 and 1 or
        // the view reports it is animating; with progress 0.4 a new request is dropped, not
        // queued.
        if (mPercentage > 0 && mPercentage < 1 || mSVGAImageView.isAnimating()) {
            return;
        }

        if ((mPercentage == 0 || mPercentage == 1) && svgaIntimate != null) {
            // An empty tip leaves the TextView's visibility as it was.
            if (!TextUtils.isEmpty(mTips)) {
                mTvTips.setVisibility(View.VISIBLE);
                mTvTips.setText(mTips);
            }
            decodeWorldSVGA(svgaIntimate);
        }
    }

    private void decodeWorldSVGA(SVGAIntimate svgaIntimate) {
        Timber.d("------------SVGA play - decodeFromAssets");
        SVGAParser.ParseCompletion callback = new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                Timber.d("------------SVGA play - onComplete");
                playAnim(svgaIntimate, svgaVideoEntity);
            }

            @Override
            public void onError() {
                Timber.d("------------SVGA play - onError");
                mTvTips.setVisibility(View.GONE);
            }
        };
        // Type "asset" treats svgUrl as an asset file name; any other type, including null, treats
        // it as a remote URL and goes through decodeLoad, which also caches the file.
        if (!TextUtils.isEmpty(svgaIntimate.getType()) && svgaIntimate.getType().equals("asset")) {
            SVGAParserUtils.getInstance().decodeFromAssets(svgaIntimate.getSvgUrl(), callback);
        } else {
            String svgaUrl = svgaIntimate.getSvgUrl();
            SVGAParserUtils.getInstance().decodeLoad(svgaUrl, callback);
        }
    }

    private void playAnim(SVGAIntimate svgaIntimate, SVGAVideoEntity svgaVideoEntity) {
        SVGADrawable drawable;
        // Only params of type "image" are applied, binding the content as the image source for the
        // layer named by key; other types are skipped, and with no params the plain drawable is
        // used.
        if (svgaIntimate.getParams() != null && !svgaIntimate.getParams().isEmpty()) {
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            for (int i = 0; i < svgaIntimate.getParams().size(); i++) {
                SVGAWorldBean.Param param = svgaIntimate.getParams().get(i);
                if (TextUtils.equals(param.getType(), "image")) {
                    dynamicEntity.setDynamicImage(param.getContent(), param.getKey());
                }
            }
            drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
        } else {
            drawable = new SVGADrawable(svgaVideoEntity);
        }

        mSVGAImageView.setImageDrawable(drawable);
        mSVGAImageView.startAnimation();
        // Clearing the item makes playSvga a no-op and getData return null until setData stores a
        // new one.
        this.svgaIntimate = null;
    }

    public void onAttachedToWindow(Activity activity) {
        Timber.d("------------SVGA play - onAttachedToWindow");

        // A view can have only one parent, so the overlay is taken off its previous activity
        // before being added to this one; addView would otherwise throw.
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        if (parent != null) {
            parent.removeView(mContentView);
        }
        getContentView(activity.getWindow().getDecorView()).addView(mContentView);
        // Resumes an interrupted animation at its saved progress, e.g. 0.4, and keeps playing from
        // there.
        if (mPercentage > 0 && mPercentage < 1) {
            mSVGAImageView.stepToPercentage(mPercentage, true);
        }
    }

    private FrameLayout getContentView(View view) {
        // android.R.id.content is the FrameLayout that hosts the activity's own layout, so the
        // overlay is stacked above that layout.
        return (FrameLayout) (view.findViewById(android.R.id.content));
    }

    public void onDetachedFromWindow(Activity activity) {
        Timber.d("------------SVGA play - onDetachedFromWindow");
        // Any exception during removal is printed and swallowed so the caller's lifecycle callback
        // continues.
        try {
            getContentView(activity.getWindow().getDecorView()).removeView(mContentView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
