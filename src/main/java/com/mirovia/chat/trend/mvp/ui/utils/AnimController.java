/*
 * Plays gift animations one at a time in an SVGA view, and falls back to a static gift view when
 * there is no SVGA URL or the gift count is too small. startGiftAnim builds a SvgaAnimData, and
 * putSVGAAnim appends it to a FIFO queue. startAnim decodes the head item and plays it, and the
 * view callback installed in onAttachedToWindow removes the head on finish and starts the next
 * one. The head stays in the queue while it plays, and isSVGAAnimating keeps a second start from
 * overlapping it. onAttachedToWindow must run before any gift arrives, and onDetachedFromWindow
 * drops the activity and view.
 */
package com.mirovia.chat.trend.mvp.ui.utils;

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
     * 是否正在播放svga动画
     */
    private boolean isSVGAAnimating = false;
    /**
     * 礼物动画队列
     */
    private LinkedList<SvgaAnimData> mAnimQueue = new LinkedList<>();

    public void onAttachedToWindow(Activity activity, SVGAImageView svgaImageView) {
        Timber.d("------------SVGA play - onAttachedToWindow");
        mActivity = activity;
        mSVGAImageView = svgaImageView;
        mSVGAImageView.setLoops(1);// 设置循环次数
        mSVGAImageView.setClearsAfterStop(true);// 如果要设置停在最后一贞就设为false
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

                // startAnim left the head in the queue while it played, so removing it here moves
                // on to the next gift. The size check guards against an empty queue.
                if (mAnimQueue.size() > 0) {
                    mAnimQueue.removeFirst();//播放完成，数据从第一个移除掉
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

    /**
     * 开始播放动画
     */
    public void startGiftAnim(String giftImg, String giftUrl, int giftPlayNum, String giftNum) {

        if (!TextUtils.isEmpty(giftUrl)) {

            SvgaAnimData svgaAnimData = new SvgaAnimData();
            svgaAnimData = svgaAnimData.setPlayNum(1).setSvgaUrl(giftUrl).setSvgaPath(FileWrap.wrapGiftSvgaPath(mActivity, giftUrl));
            // A non-positive giftPlayNum is treated as 1, so the division below never divides by
            // zero. Example: giftNum "10" with giftPlayNum 3 gives 10 / 3 = 3 loops, while giftNum
            // "2" with giftPlayNum 5 falls back to the static view. If giftNum is not a number,
            // num stays 1.
            giftPlayNum = giftPlayNum <= 0 ? 1 : giftPlayNum;
            int num = 1;
            try {
                num = Integer.parseInt(giftNum);
            } catch (Exception e) {
                e.printStackTrace();
            }


            if (num >= giftPlayNum) {
                svgaAnimData.setPlayNum(num / giftPlayNum);
                putSVGAAnim(svgaAnimData);
            } else {
                GiftAnimationView.addToWindow(mActivity, giftImg);
            }
        } else {
            GiftAnimationView.addToWindow(mActivity, giftImg);
        }
    }

    private void putSVGAAnim(SvgaAnimData svgaAnim) {
        mAnimQueue.add(svgaAnim);
        // Playback starts only when the view is attached and idle. Otherwise the item waits in the
        // queue until the current item's onFinished or onError reaches it.
        if (mSVGAImageView != null && !isSVGAAnimating) {
            startAnim();
        }
    }


    private void startAnim() {

        // With no live activity it returns without changing the flag or the queue.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }

        isSVGAAnimating = true;
        // getFirst only peeks, so the item stays queued until onFinished or onError removes it.
        final SvgaAnimData svgaAnim = mAnimQueue.getFirst();
        SVGAParserUtils.getInstance().decodeLoad(svgaAnim.getSvgaUrl(), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {

                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                if (mSVGAImageView != null) {
                    mSVGAImageView.setVisibility(View.VISIBLE);
                    mSVGAImageView.setImageDrawable(drawable);
                    // The loop count comes from playNum, and a non-positive count plays once.
                    mSVGAImageView.setLoops(svgaAnim.getPlayNum() > 0 ? svgaAnim.getPlayNum() : 1);// 设置循环次数
                    mSVGAImageView.startAnimation();//开始播放
                }
            }

            @Override
            public void onError() {
                // A failed decode is skipped the same way as a finished item, so one bad URL does
                // not stall the gifts queued after it.
                isSVGAAnimating = false;
                if (mAnimQueue.size() > 0) {
                    mAnimQueue.removeFirst();// 播放失败，put的数据从第一个移除掉

                }
                if (mAnimQueue.size() > 0) {
                    startAnim();
                }
            }
        });
    }

    public void onDetachedFromWindow() {
        Timber.d("------------SVGA play - onDetachedFromWindow");
        // After this, callbacks that still arrive skip the view update because they check
        // mSVGAImageView for null, and startAnim returns early because mActivity is null.
        mSVGAImageView = null;
        mActivity = null;
    }

    /***
     * 存储礼物数据的实体类，用来存储礼物SVGA,以及播放次数
     */
    public static class SvgaAnimData {
        private String svgaPath;
        private String svgaUrl;
        private int playNum = 1;

        public String getSvgaUrl() {
            return svgaUrl;
        }

        public SvgaAnimData setPlayNum(int num) {
            this.playNum = num;
            return this;
        }

        public int getPlayNum() {
            return playNum;
        }

        public SvgaAnimData setSvgaUrl(String svga) {
            svgaUrl = svga;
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
