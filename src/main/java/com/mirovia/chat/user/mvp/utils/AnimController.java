/*
 * Queues SVGA gift animations and plays them one at a time on a single SVGAImageView bound to an
 * Activity. startGiftAnim chooses between queuing an SVGA entry and showing the static
 * GiftAnimationView image. Queued entries go through putSVGAAnim, and startAnim always plays the
 * head of mAnimQueue. The head stays queued while it plays and is removed only in the finish or
 * parse-error callback, which then starts the next entry, so these callbacks share isSVGAAnimating
 * and the queue. Playback starts only after onAttachedToWindow has supplied the view and activity,
 * and onDetachedFromWindow clears both so later callbacks draw nothing.
 */
package com.mirovia.chat.user.mvp.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAParserUtils;
import com.mirovia.chat.commonsdk.widget.GiftAnimationView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.LinkedList;

import timber.log.Timber;

public class AnimController {
    private Activity mActivity;
    private SVGAImageView mSVGAImageView;
    /**
     * True from startAnim until the current entry finishes or fails to parse; while it is true,
     * putSVGAAnim only enqueues.
     */
    private boolean isSVGAAnimating = false;
    /**
     * Pending entries; the head is the one currently being parsed or played.
     */
    private LinkedList<SvgaAnimData> mAnimQueue = new LinkedList<>();

    public void onAttachedToWindow(Activity activity, SVGAImageView imageView) {
        Timber.d("------------SVGA play - onAttachedToWindow");
        this.mActivity = activity;
        this.mSVGAImageView = imageView;

        // Default of one loop; startAnim overrides it for each entry with that entry's play count.
        mSVGAImageView.setLoops(1);
        mSVGAImageView.setClearsAfterStop(true);
        mSVGAImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                isSVGAAnimating = false;
                if (mSVGAImageView != null) {
                    mSVGAImageView.setVisibility(View.GONE);
                }
                // Drops the finished head entry, then plays the next one if any is waiting.
                if (mAnimQueue.size() > 0) {
                    mAnimQueue.removeFirst();
                }
                if (mAnimQueue.size() > 0) {
                    startAnim();
                } else {
                    isSVGAAnimating = false;
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    public void startGiftAnim(String giftImg, String giftSvgaUrl, int giftPlayNum, String giftNum) {

        if (!TextUtils.isEmpty(giftSvgaUrl)) {
            SvgaAnimData animData = new SvgaAnimData();
            animData.setPlayNum(1)
                    .setSvgaUrl(giftSvgaUrl)
                    .setSvgaPath(FileWrap.wrapGiftSvgaPath(mActivity, giftSvgaUrl));
            // A non-positive giftPlayNum is treated as 1, which also keeps the division below from
            // dividing by zero.
            if (giftPlayNum <= 0) {
                giftPlayNum = 1;
            }
            // Falls back to 1 when giftNum is not a parseable number.
            int num = 1;
            try {
                num = Integer.parseInt(giftNum);
            }catch (Exception e){
                e.printStackTrace();
            }
            if(num >= giftPlayNum) {
                // Integer division sets the loop count, e.g. giftNum "10" with giftPlayNum 3 gives
                // 3 loops; a count below giftPlayNum shows the static image instead.
                animData.setPlayNum(num / giftPlayNum);
                putSVGAAnim(animData);
            }else {
                GiftAnimationView.addToWindow(mActivity, giftImg);
            }
        } else {
            GiftAnimationView.addToWindow(mActivity, giftImg);
        }
    }

    //SVGA操作
    private void putSVGAAnim(SvgaAnimData entity) {
        mAnimQueue.add(entity);
        //没在做动画就开始动画
        if (mSVGAImageView != null && !isSVGAAnimating) {
            startAnim();
        }
    }

    private void startAnim() {
        // Returns without setting isSVGAAnimating, so queued entries stay and a later putSVGAAnim
        // call retries from the head.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        isSVGAAnimating = true;
        // Reads the head without removing it; the finish or error callback removes it afterwards.
        SvgaAnimData svgaAnim = mAnimQueue.getFirst();

        SVGAParserUtils.getInstance().decodeLoad(svgaAnim.getSvgaUrl(), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                if (mSVGAImageView != null) {
                    mSVGAImageView.setVisibility(View.VISIBLE);
                    mSVGAImageView.setImageDrawable(drawable);
                    // Loops the drawable playNum times, falling back to one loop for a
                    // non-positive count.
                    mSVGAImageView.setLoops(svgaAnim.getPlayNum() > 0 ? svgaAnim.getPlayNum() : 1);
                    mSVGAImageView.startAnimation();
                }
            }

            @Override
            public void onError() {
                // On a parse failure the head is discarded and the next entry is tried, the same
                // path onFinished takes after playback.
                isSVGAAnimating = false;
                if (mAnimQueue.size() > 0) {
                    mAnimQueue.removeFirst();
                }
                if (mAnimQueue.size() > 0) {
                    startAnim();
                }
            }
        });
    }

    public void onDetachedFromWindow() {
        Timber.d("------------SVGA play - onDetachedFromWindow");
        // Later callbacks check these for null, so a parse that completes after detach draws
        // nothing and startAnim returns early.
        mSVGAImageView = null;
        mActivity = null;
    }

    /**
     * One queued animation: the URL it is decoded from, a local path built from that URL, and how
     * many loops to play.
     */
    public static class SvgaAnimData {
        private int playNum = 1;//播放次数，默认 1
        private String svgaUrl;
        private String svgaPath;


        public String getSvgaUrl() {
            return svgaUrl;
        }

        public SvgaAnimData setPlayNum(int playNum) {
            this.playNum = playNum;
            return this;
        }

        public int getPlayNum() {
            return playNum;
        }

        public SvgaAnimData setSvgaUrl(String svgaUrl) {
            this.svgaUrl = svgaUrl;
            return this;
        }

        public SvgaAnimData setSvgaPath(String svgaPath) {
            this.svgaPath = svgaPath;
            return this;
        }

        public String getSvgaPath() {
            return svgaPath;
        }
    }

}
