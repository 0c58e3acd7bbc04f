/*
 * Queue-driven player for world-broadcast SVGA animations shown above the current activity. Items
 * added through addWorldSVGA or addWordSVGAList join a FIFO; startAnimation takes the head only
 * when nothing is decoding or playing, decodes it from assets or a URL, binds text and image
 * params and plays one loop. onFinished clears the current item and pulls the next, and a decode
 * error skips to the next item. mCurrentPlaySVGA and mPercentage together gate every start, and
 * onAttachedToWindow and onDetachedFromWindow move one shared view between activities. init must
 * run before any other call, since every path uses mSVGAImageView.
 */
package com.mirovia.chat.commonsdk.thirty.svga;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.liulishuo.filedownloader.FileDownloader;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public class SVGAWorldHelper {
    private static SVGAWorldHelper instance;
    private SVGAImageView mSVGAImageView;
    /**
     * Pending items in arrival order; startAnimation removes them from the front.
     */
    private LinkedList<SVGAWorldBean> mSVGAWorldDataList;
    /**
     * Item being decoded or played; while non-null no other item starts, and it supplies the link
     * for clicks on the animation.
     */
    private SVGAWorldBean mCurrentPlaySVGA;

    /**
     * Last progress from onStep, from 0 to 1; values strictly between mean playback is under way.
     */
    private double mPercentage = 0;

    private SVGAWorldHelper() {
        mSVGAWorldDataList = new LinkedList<>();
    }

    public static SVGAWorldHelper getInstance() {
        if (instance == null) {
            synchronized (SVGAWorldHelper.class) {
                if (instance == null) {
                    instance = new SVGAWorldHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        FileDownloader.setup(context.getApplicationContext());
        FileDownloader.enableAvoidDropFrame();
        SVGAParserUtils.getInstance().init(context.getApplicationContext());
        // Created from the application context so the single view can be attached to any activity
        // in turn.
        mSVGAImageView = new SVGAImageView(context.getApplicationContext( ));
        // Frames are kept on detach and stop so an animation moved to another activity can
        // continue from where it was.
        mSVGAImageView.setClearsAfterDetached(false);
        mSVGAImageView.setClearsAfterStop(false);
        mSVGAImageView.setLoops(1);
        // Taps on the layer keyed "h5link", registered as a click area in playAnim, open the web
        // route with the item's link, or with ConfigConstants.Web.WEB_RUNWAY when the link is
        // empty; navigation uses the context given to init.
        mSVGAImageView.setOnAnimKeyClickListener(clickedKey -> {
            if (TextUtils.equals(clickedKey, "h5link") && mCurrentPlaySVGA != null) {
                if (!TextUtils.isEmpty(mCurrentPlaySVGA.getH5link())) {
                    ARouter.getInstance().build("/app/web").withString("url", mCurrentPlaySVGA.getH5link()).navigation(context);
                } else {
                    ARouter.getInstance().build("/app/web").withString("url", ConfigConstants.Web.WEB_RUNWAY).navigation(context);
                }
            }
        });
        mSVGAImageView.setCallback(new SVGACallback( ) {
            @Override
            public void onPause() {
                Timber.d("------------SVGA play - onPause");
            }

            @Override
            public void onFinished() {
                Timber.d("------------SVGA play - onFinished");
                // Progress at 0 or 1 counts as a completed play: the slot is freed, the view
                // cleared and the next queued item started. Any other value, e.g. 0.4, resumes
                // playback from that point instead.
                if (mPercentage == 0 || mPercentage == 1) {
                    mCurrentPlaySVGA = null;
                    mSVGAImageView.clear();
                    startAnimation();
                } else {
                    mSVGAImageView.stepToPercentage(mPercentage, true);
                }
            }

            @Override
            public void onRepeat() {
                Timber.d("------------SVGA play - onRepeat");
            }

            @Override
            public void onStep(int i, double v) {
                mPercentage = v;
            }
        });
    }

    public void onAttachedToWindow(Activity activity) {
        Timber.d("------------SVGA play - onAttachedToWindow");

        ViewGroup parent = (ViewGroup) mSVGAImageView.getParent();
        if (parent != null) {
            parent.removeView(mSVGAImageView);
        }
        getContentView(activity.getWindow().getDecorView()).addView(mSVGAImageView);

        // Continues an interrupted animation at its saved progress; otherwise tries to start the
        // next queued item.
        if (mPercentage > 0 && mPercentage < 1) {
            mSVGAImageView.stepToPercentage(mPercentage, true);
        } else {
            startAnimation();
        }
    }

    private FrameLayout getContentView(View view) {
        return (FrameLayout) (view.findViewById(android.R.id.content));
    }

    public void onDetachedFromWindow(Activity activity) {
        Timber.d("------------SVGA play - onDetachedFromWindow");
        try {
            // Any exception while removing the view is printed and swallowed.
            getContentView(activity.getWindow().getDecorView()).removeView(mSVGAImageView);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void addWorldSVGA(SVGAWorldBean data) {
        Timber.d("------------SVGA play - addWorldGiftSVGA");
        mSVGAWorldDataList.add(data);
        // The item starts at once only when the view is idle; otherwise it waits until onFinished
        // pulls it from the queue.
        if (mSVGAWorldDataList.isEmpty() || mSVGAImageView.isAnimating()) {
            return;
        }

        startAnimation();
    }

    public void addWordSVGAList(List<SVGAWorldBean> dataList) {
        Timber.d("------------SVGA play - addWordGiftSVGAList");
        // All items are appended in list order, and at most one play starts here; the rest follow
        // through onFinished.
        mSVGAWorldDataList.addAll(dataList);
        if (mSVGAWorldDataList.isEmpty() || mSVGAImageView.isAnimating()) {
            return;
        }
        startAnimation();
    }

    private void startAnimation() {
        // Three guards: progress mid-way, the view animating, or an item still decoding or
        // playing; any of them leaves the queue untouched.
        if (mPercentage > 0 && mPercentage < 1 || mSVGAImageView.isAnimating() || mCurrentPlaySVGA != null) {
            return;
        }
        SVGAWorldBean svgaWorldBean;
        if (mPercentage == 0 || mPercentage == 1) {
            // pollFirst returns null on an empty queue, leaving mCurrentPlaySVGA null so the next
            // add can start playback.
            svgaWorldBean = mSVGAWorldDataList.pollFirst();
            mCurrentPlaySVGA = svgaWorldBean;
            if (svgaWorldBean != null) {
                decodeWorldSVGA(svgaWorldBean);
            }
        }
    }

    private void decodeWorldSVGA(SVGAWorldBean svgaWorldBean) {
        Timber.d("------------SVGA play - decodeFromAssets");
        SVGAParser.ParseCompletion callback = new SVGAParser.ParseCompletion( ) {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                Timber.d("------------SVGA play - onComplete");
                playAnim(svgaWorldBean, svgaVideoEntity);
            }

            @Override
            public void onError() {
                Timber.d("------------SVGA play - onError");
                // Identity check so an error from an item no longer current cannot free the slot
                // of a newer one; a matching error skips to the next queued item.
                if (mCurrentPlaySVGA == svgaWorldBean) {
                    mCurrentPlaySVGA = null;
                    startAnimation();
                }
            }
        };
        if (!TextUtils.isEmpty(svgaWorldBean.getType()) && svgaWorldBean.getType().equals("asset")) {
            SVGAParserUtils.getInstance().decodeFromAssets(svgaWorldBean.getSvgUrl( ), callback);
        } else {
            String svgaUrl = svgaWorldBean.getSvgUrl( );
            SVGAParserUtils.getInstance().decodeLoad(svgaUrl, callback);
        }
    }

    private void playAnim(SVGAWorldBean svgaWorldBean, SVGAVideoEntity svgaVideoEntity) {
        SVGADrawable drawable;
        if (svgaWorldBean.getParams( ) != null && !svgaWorldBean.getParams().isEmpty( )) {
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity( );
            // Makes the "h5link" layer tappable; only items with params get a dynamic entity, so
            // items without params have no click area.
            dynamicEntity.setClickArea("h5link");
            for (int i = 0; i < svgaWorldBean.getParams().size( ); i++) {
                SVGAWorldBean.Param param = svgaWorldBean.getParams().get(i);
                if (TextUtils.equals(param.getType(), "text")) {
                    TextPaint textPaint = new TextPaint( );
                    // Defaults for text layers: an empty colour gives "#ffffff", and a font size
                    // of 0 gives 24.
                    textPaint.setColor(Color.parseColor((TextUtils.isEmpty(param.getFontColor( ))) ? "#ffffff" : param.getFontColor( )));
                    textPaint.setTextSize(param.getFontSize( ) == 0 ? 24 : param.getFontSize( ));
                    textPaint.setFakeBoldText(param.isBold( ));
                    // Text is laid out centred at a fixed width of 440 pixels, wrapping longer
                    // content onto further lines.
                    StaticLayout staticLayout = new StaticLayout(
                            param.getContent(),
                            0,
                            param.getContent().length(),
                            textPaint,
                            440,
                            Layout.Alignment.ALIGN_CENTER,
                            10,
                            0,
                            false);
                    dynamicEntity.setDynamicText(staticLayout, param.getKey());
                } else if (TextUtils.equals(param.getType(), "image")) {
                    // Image params bind the content as the image source for the layer named by
                    // key; params of any other type are skipped.
                    dynamicEntity.setDynamicImage(param.getContent(), param.getKey());
                }
            }
            drawable = new SVGADrawable(svgaVideoEntity, dynamicEntity);
        } else {
            drawable = new SVGADrawable(svgaVideoEntity);
        }

        mSVGAImageView.setImageDrawable(drawable);
        // mCurrentPlaySVGA stays set during playback; onFinished clears it and advances the queue.
        mSVGAImageView.startAnimation();
    }
}
