/*
 * Queues SVGA animations for a single SVGAImageView and plays them one at a time. Gift, car and
 * airdrop entries share one queue and headline entries use a second. The head of each queue is the
 * entry being decoded or shown, and it stays there until the view's onFinished callback or a
 * decode error removes it. Two flags record which queue owns the view. On each finish, control
 * passes to the other queue if it has work, so neither queue can hold the view for long. A view
 * must be handed in through onAttachedToWindow before anything plays, and onDetachedFromWindow
 * drops the view, the activity and both queues.
 */
package com.mirovia.chat.tuikit.helper;

import android.app.Activity;
import android.graphics.Color;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAParserUtils;
import com.mirovia.chat.commonsdk.widget.GiftAnimationView;
import com.mirovia.chat.expose.model.SVGAHeadlines;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.SVGAParam;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

/**
 * Entries are decoded from their URL by SVGAParserUtils and shown with per-entry loops and dynamic
 * text or image layers. When an SVGA gift cannot be shown, startGiftAnim and startLiveGiftAnim
 * fall back to GiftAnimationView.
 */
public class V2AnimController {
    private Activity mActivity;
    private SVGAImageView mSVGAImageView;
    /**
     * Set to true before decoding starts, not when drawing starts, so enqueues that arrive during
     * the asynchronous decode do not start a second decode. Only onFinished and the error path
     * reset it.
     */
    private boolean isSVGAAnimating = false;//礼物动画是否正在播放
    private boolean isToutiaoAnim = false;//头条动画是否正在播放

    /**
     * Holds gifts, cars and airdrops. Index 0 is the entry now decoding or playing while
     * isSVGAAnimating is true, so new entries must never be placed in front of it.
     */
    private final LinkedList<SvgaAnimEntity> mAnimQueue = new LinkedList<>();
    /**
     * Holds headline entries, with the same head rule as mAnimQueue, tied to isToutiaoAnim.
     */
    private final LinkedList<SvgaAnimEntity> mToutiaoQueue = new LinkedList<>();


    public V2AnimController(Activity activity) {
        mActivity = activity;
    }

    /**
     * Installs the shared view and the finish callback that moves both queues forward. Entries
     * queued before this call do not start here; they wait until a later enqueue finds the view
     * idle.
     */
    public void onAttachedToWindow(SVGAImageView svgaImageView) {
        Timber.d("------------SVGA play - onAttachedToWindow");
        this.mSVGAImageView = svgaImageView;
        // Sets a default of one loop; each entry overrides this with its own play count just
        // before it starts.
        this.mSVGAImageView.setLoops(1);
        this.mSVGAImageView.setClearsAfterDetached(true);
        mSVGAImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                Timber.d("SVGA - SVGACallback - onPause");
            }

            @Override
            public void onFinished() {
                Timber.d("SVGA - SVGACallback - onFinished");

                if (mSVGAImageView != null) {
                    mSVGAImageView.setVisibility(View.GONE);
                }
                // Only the queue whose entry just played loses its head.
                boolean toutiaoFinished = isToutiaoAnim;
                // The flags show which queue owned the view, so only that queue's head is removed.
                // Example: gifts [A, B] and headlines [H]. A finishes, leaving gifts [B];
                // toutiaoFinished is false, so H starts. When H finishes, toutiaoFinished is true
                // and gifts are not empty, so B starts.
                if (isSVGAAnimating && mAnimQueue.size() > 0) {
                    mAnimQueue.removeFirst();
                }
                if (toutiaoFinished && mToutiaoQueue.size() > 0) {
                    mToutiaoQueue.removeFirst();
                }
                isSVGAAnimating = false;
                isToutiaoAnim = false;
                // The other queue gets the view next, so neither can hold it indefinitely.
                if (mToutiaoQueue.size() > 0 && (!toutiaoFinished || mAnimQueue.isEmpty())) {
                    startToutiao();
                } else if (mAnimQueue.size() > 0) {
                    startAnim();
                }
            }

            @Override
            public void onRepeat() {
                Timber.d("SVGA - SVGACallback - onRepeat");
            }

            @Override
            public void onStep(int frame, double progress) {

            }
        });
    }

    /**
     * Queues a car entrance with one loop, copying each SVGAParam into an SVGAParamEntity. A null
     * list becomes an empty parameter list.
     */
    public void startCarSVGAAnim(String svgaUrl, String localPath, List<SVGAParam> svgaParamList) {
        Timber.d("SVGA - addSvgaAnim - ");
        SvgaAnimEntity anim = new SvgaAnimEntity()
                .setSvgaUrl(svgaUrl).setSvgaPath(localPath).setPlayNum(1);
        List<SvgaAnimEntity.SVGAParamEntity> list = new ArrayList<>();
        if (svgaParamList != null) {
            for (SVGAParam svgaParam : svgaParamList) {
                list.add(new SvgaAnimEntity.SVGAParamEntity().setKey(svgaParam.getKey())
                        .setType(svgaParam.getType())
                        .setContent(svgaParam.getContent())
                        .setFontSize(svgaParam.getFontSize())
                        .setFontColor(svgaParam.getFontColor())
                        .setBold(svgaParam.isBold()));
            }
        }
        anim.setParam(list);

        // Index 1 puts the car right behind the playing head, ahead of any waiting gifts. Example:
        // [A playing, B, C] plus car D gives [A, D, B, C]. Index 0 would displace the head, and
        // onFinished would then remove the wrong entry.
        if (mAnimQueue.size() > 0) {
            mAnimQueue.add(1, anim);
        } else {
            mAnimQueue.add(anim);
        }
        // Starts at once only when the view exists, neither queue owns it and the view is not
        // still animating. Otherwise the entry waits for onFinished.
        if (mSVGAImageView != null && !isSVGAAnimating && !isToutiaoAnim && !mSVGAImageView.isAnimating()) {
            startAnim();
        }
    }

    /**
     * Queues an airdrop animation with no dynamic layers and one loop, placed behind the current
     * head like a car.
     */
    public void startAirdropSVGAAnim(CustomMsgAirdropData msgAirdropData) {
        SvgaAnimEntity anim = new SvgaAnimEntity()
                .setSvgaUrl(msgAirdropData.getSvgaUrl())
                .setSvgaPath(FileWrap.wrapAirdropSvgaPath(mActivity, msgAirdropData.getSvgaUrl()))
                .setPlayNum(1);
        if (mAnimQueue.size() > 0) {
            mAnimQueue.add(1, anim);
        } else {
            mAnimQueue.add(anim);
        }
        if (mSVGAImageView != null && !isSVGAAnimating && !isToutiaoAnim && !mSVGAImageView.isAnimating()) {
            startAnim();
        }
    }

    /**
     * 直播间礼物动画播放
     */
    public void startLiveGiftAnim(CustomMsgGiftData msg) {
        // Logs the sender name before choosing between the SVGA queue and the GiftAnimationView
        // fallback.
        Timber.d("SVGA - onShowGift - " + msg.giveName);
        if (TextUtils.isEmpty(msg.giftSvgaUrl)) {
            // A gift with no SVGA URL is shown as a GiftAnimationView from msg.url and never
            // enters the queue.
            GiftAnimationView.addToWindow(mActivity, msg.url);
        } else {
            SvgaAnimEntity entity = new SvgaAnimEntity()
                    .setPlayNum(1)
                    .setSvgaUrl(msg.giftSvgaUrl)
                    .setSvgaPath(FileWrap.wrapGiftSvgaPath(mActivity, msg.giftSvgaUrl));

            if (msg.svgaParamList != null && msg.svgaParamList.size() != 0) {
                List<SvgaAnimEntity.SVGAParamEntity> list = new ArrayList<>();
                for (SVGAParam param : msg.svgaParamList) {
                    list.add(new SvgaAnimEntity.SVGAParamEntity().setKey(param.getKey())
                            .setType(param.getType())
                            .setContent(param.getContent())
                            .setFontSize(param.getFontSize())
                            .setBold(param.isBold())
                            .setFontColor(param.getFontColor()));
                }
                entity.setParam(list);
            }
            // A giftPlayNum of zero or less counts as one gift per loop.
            int playCount = msg.giftPlayNum > 0 ? msg.giftPlayNum : 1;
            int giftNum = 1;
            try {
                // If nums is null or not a number, parseInt throws, giftNum stays 1 and the entry
                // is treated as a single gift.
                giftNum = Integer.parseInt(msg.nums);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The loop count is the number of whole groups of playCount. Example: nums "7" with
            // giftPlayNum 3 gives 7 / 3 = 2 loops. With nums "1" and giftPlayNum 3, a combo whose
            // comboCount is 6 plays once; comboCount 5 falls through to the static fallback.
            if (giftNum >= playCount) {
                entity.setPlayNum(giftNum / playCount);
                // Gift entries are appended to the tail, so they wait behind any cars or airdrops
                // already inserted at index 1.
                putSVGAAnim(entity);
            } else if (msg.combo && msg.comboCount > 0 && msg.comboCount % playCount == 0) {
                //连击场景
                entity.setPlayNum(1);
                putSVGAAnim(entity);
            } else {
                GiftAnimationView.addToWindow(mActivity, msg.url);
            }
        }
    }

    /**
     * Follows the same branches and loop-count rule as startLiveGiftAnim, and logs the same way.
     */
    public void startGiftAnim(CustomMsgGiftData msg) {
        Timber.d("SVGA - onShowGift - " + msg.giveName);
        if (TextUtils.isEmpty(msg.giftSvgaUrl)) {
            GiftAnimationView.addToWindow(mActivity, msg.url);
        } else {
            SvgaAnimEntity entity = new SvgaAnimEntity()
                    .setPlayNum(1)
                    .setSvgaUrl(msg.giftSvgaUrl)
                    .setSvgaPath(FileWrap.wrapGiftSvgaPath(mActivity, msg.giftSvgaUrl));

            if (msg.svgaParamList != null && msg.svgaParamList.size() != 0) {
                List<SvgaAnimEntity.SVGAParamEntity> list = new ArrayList<>();
                for (SVGAParam param : msg.svgaParamList) {
                    list.add(new SvgaAnimEntity.SVGAParamEntity().setKey(param.getKey())
                            .setType(param.getType())
                            .setContent(param.getContent())
                            .setFontSize(param.getFontSize())
                            .setBold(param.isBold())
                            .setFontColor(param.getFontColor()));
                }
                entity.setParam(list);
            }
            int playCount = msg.giftPlayNum > 0 ? msg.giftPlayNum : 1;
            int giftNum = 1;
            try {
                giftNum = Integer.parseInt(msg.nums);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Example: nums "10" with giftPlayNum 4 queues one entry that loops 10 / 4 = 2 times.
            if (giftNum >= playCount) {
                entity.setPlayNum(giftNum / playCount);
                putSVGAAnim(entity);
            } else if (msg.combo && msg.comboCount > 0 && msg.comboCount % playCount == 0) {
                //连击场景
                entity.setPlayNum(1);
                putSVGAAnim(entity);
            } else {
                GiftAnimationView.addToWindow(mActivity, msg.url);
            }
        }
    }

    /**
     * Queues a headline only when its SVGA URL is non-empty; otherwise the call does nothing. Its
     * click listener is installed on the shared view when the headline is queued.
     */
    public void startHeadlinesAnim(SVGAHeadlines msg, final View.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(msg.getSvgaUrl())) {
            SvgaAnimEntity entity = new SvgaAnimEntity()
                    .setPlayNum(1)
                    .setSvgaUrl(msg.getSvgaUrl())
                    .setSvgaPath(FileWrap.wrapGiftSvgaPath(mActivity, msg.getSvgaUrl()));

            if (msg.getParams() != null && msg.getParams().size() != 0) {
                List<SvgaAnimEntity.SVGAParamEntity> list = new ArrayList<>();
                for (SVGAHeadlines.Params param : msg.getParams()) {
                    list.add(new SvgaAnimEntity.SVGAParamEntity().setKey(param.getKey())
                            .setType(param.getType())
                            .setContent(param.getContent())
                            .setFontSize(param.getFontSize())
                            .setBold(param.isBold())
                            .setFontColor(param.getFontColor()));
                }
                entity.setParam(list);
            }
            // Like cars, a new headline goes right behind the headline now playing, ahead of older
            // waiting headlines.
            if (mToutiaoQueue.size() > 0) {
                mToutiaoQueue.add(1, entity);
            } else {
                mToutiaoQueue.add(entity);
            }
            // Starts only if the view is idle and no gift or headline is decoding. A busy view
            // leaves the headline waiting for the next onFinished.
            if (mSVGAImageView != null && !isToutiaoAnim && !isSVGAAnimating && !mSVGAImageView.isAnimating()) {
                startToutiao();
            }

            // Each call replaces the view's key-click listener, so the most recently queued
            // headline's msg is the one set as the view's tag and handed, with the view, to the
            // caller's listener.
            if (mSVGAImageView != null && onClickListener != null) {
                mSVGAImageView.setOnAnimKeyClickListener(clickedKey -> {
                    Timber.d("toutiao ----------- " + msg.getJumpType() + ";params" + msg.getParams());
                    mSVGAImageView.setTag(msg);
                    onClickListener.onClick(mSVGAImageView);
                });
            }
        }
    }

    /**
     * Appends a gift and starts it only under the same idle test used by the other enqueue
     * methods.
     */
    private void putSVGAAnim(SvgaAnimEntity entity) {
        Timber.d("SVGA - addSvgaGiftAnim - ");
        mAnimQueue.add(entity);
        if (mSVGAImageView != null && !isSVGAAnimating && !isToutiaoAnim && !mSVGAImageView.isAnimating()) {
            startAnim();
        }
    }

    /**
     * Decodes and plays the head of mToutiaoQueue. Callers must make sure the queue is non-empty,
     * because getFirst throws on an empty LinkedList.
     */
    private void startToutiao() {
        // A finishing or destroyed activity stops playback here, and isToutiaoAnim is left
        // unchanged.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        Timber.d("SVGA - playSvgaGiftAnim - ");
        isToutiaoAnim = true;
        // The head is read, not removed. It is removed later by onFinished or onError.
        SvgaAnimEntity svgaAnim = mToutiaoQueue.getFirst();
        SVGAParserUtils.getInstance().decodeFromUrl(svgaAnim.getSvgaUrl(), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                Timber.d("SVGA - decodeLoad - onComplete ");
                SVGADrawable drawable;
                //如果带有特殊的参数,就走这里的逻辑
                if (svgaAnim.getParams() != null && !svgaAnim.getParams().isEmpty()) {
                    // Dynamic layers are used only when the entry carries parameters. The "h5link"
                    // key is registered as a click area so key clicks can reach the listener set
                    // in startHeadlinesAnim.
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    //可点击一整块
                    dynamicEntity.setClickArea("h5link");
                    for (SvgaAnimEntity.SVGAParamEntity param : svgaAnim.getParams()) {
                        if (TextUtils.equals(param.getType(), "text")) {
                            TextPaint wordPaint = new TextPaint();
                            // An empty fontColor falls back to the fixed default color. A
                            // non-empty one must be a string that Color.parseColor accepts, such
                            // as "#RRGGBB", or it throws.
                            wordPaint.setColor(TextUtils.isEmpty(param.getFontColor()) ? Color.parseColor("#C5AC9B") : Color.parseColor(param.getFontColor()));
                            wordPaint.setTextSize(param.getFontSize());
                            wordPaint.setFakeBoldText(param.isBold());
                            // The text is laid out centered in a 440-pixel-wide StaticLayout, with
                            // a line-spacing multiplier of 10, and bound to the parameter's key in
                            // the SVGA file.
                            dynamicEntity.setDynamicText(new StaticLayout(param.getContent(), 0,
                                            param.getContent().length(), wordPaint, 440, Layout.Alignment.ALIGN_CENTER, 10.0F, 0.0F,
                                            false),
                                    param.getKey());
                        } else if (TextUtils.equals(param.getType(), "image")) {
                            // Image parameters pass their content string as the image source for
                            // that key. Types other than "text" and "image" are skipped.
                            dynamicEntity.setDynamicImage(param.getContent(), param.getKey());
                        }
                    }
                    drawable = new SVGADrawable(videoItem, dynamicEntity);
                } else {
                    drawable = new SVGADrawable(videoItem);
                }
                if (mSVGAImageView != null) {
                    mSVGAImageView.setVisibility(View.VISIBLE);
                    mSVGAImageView.setImageDrawable(drawable);
                    // A play count of zero or less still plays once.
                    mSVGAImageView.setLoops(svgaAnim.getPlayNum() > 0 ? svgaAnim.getPlayNum() : 1);//动画播放次数
                    mSVGAImageView.startAnimation();
                }
            }

            @Override
            public void onError() {
                Timber.d("SVGA - decodeLoad - onError ");

                // The failed head is dropped without playing. Remaining headlines keep the view
                // one after another, and only an empty headline queue clears the flag and hands
                // the view to the gift queue.
                if (mToutiaoQueue.size() > 0) {
                    mToutiaoQueue.removeFirst();
                }
                if (mToutiaoQueue.size() > 0) {
                    startToutiao();
                } else {
                    isToutiaoAnim = false;
                    if (mAnimQueue.size() > 0) {
                        startAnim();
                    }
                }
            }
        });
    }

    /**
     * Does the same work as startToutiao for mAnimQueue, with the same non-empty precondition and
     * activity guard, but sets isSVGAAnimating instead.
     */
    private void startAnim() {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        Timber.d("SVGA - playSvgaGiftAnim - ");
        isSVGAAnimating = true;
        SvgaAnimEntity svgaAnim = mAnimQueue.getFirst();
        SVGAParserUtils.getInstance().decodeFromUrl(svgaAnim.getSvgaUrl(), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                Timber.d("SVGA - decodeLoad - onComplete ");
                SVGADrawable drawable;
                //如果带有特殊的参数,就走这里的逻辑
                if (svgaAnim.getParams() != null && !svgaAnim.getParams().isEmpty()) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    //可点击一整块
                    dynamicEntity.setClickArea("h5link");
                    for (SvgaAnimEntity.SVGAParamEntity param : svgaAnim.getParams()) {
                        if (TextUtils.equals(param.getType(), "text")) {
                            TextPaint wordPaint = new TextPaint();
                            wordPaint.setColor(TextUtils.isEmpty(param.getFontColor()) ? Color.parseColor("#C5AC9B") : Color.parseColor(param.getFontColor()));
                            wordPaint.setTextSize(param.getFontSize());
                            wordPaint.setFakeBoldText(param.isBold());
                            dynamicEntity.setDynamicText(new StaticLayout(param.getContent(), 0,
                                            param.getContent().length(), wordPaint, 440, Layout.Alignment.ALIGN_CENTER, 10.0F, 0.0F,
                                            false),
                                    param.getKey());
                        } else if (TextUtils.equals(param.getType(), "image")) {
                            dynamicEntity.setDynamicImage(param.getContent(), param.getKey());
                        }
                    }
                    drawable = new SVGADrawable(videoItem, dynamicEntity);
                } else {
                    drawable = new SVGADrawable(videoItem);
                }
                if (mSVGAImageView != null) {
                    mSVGAImageView.setVisibility(View.VISIBLE);
                    mSVGAImageView.setImageDrawable(drawable);
                    mSVGAImageView.setLoops(svgaAnim.getPlayNum() > 0 ? svgaAnim.getPlayNum() : 1);//动画播放次数
                    mSVGAImageView.startAnimation();
                }
            }

            @Override
            public void onError() {
                Timber.d("SVGA - decodeLoad - onError ");

                // Skips the entry that failed to decode. Gifts keep the view while any remain, and
                // only an empty gift queue lets waiting headlines start.
                if (mAnimQueue.size() > 0) {
                    mAnimQueue.removeFirst();
                }
                if (mAnimQueue.size() > 0) {
                    startAnim();
                } else {
                    isSVGAAnimating = false;
                    if (mToutiaoQueue.size() > 0) {
                        startToutiao();
                    }
                }
            }
        });
    }

    /**
     * Stops any running animation and clears the view's content. After this, both queues are empty
     * and no view is held, so later enqueues only queue until onAttachedToWindow supplies a view
     * again.
     */
    public void onDetachedFromWindow() {
        Timber.d("------------SVGA play - onDetachedFromWindow");
        if (mSVGAImageView != null) {
            if (mSVGAImageView.isAnimating()) {
                mSVGAImageView.stopAnimation(true);
            }
            mSVGAImageView.clear();
        }
        mSVGAImageView = null;
        mActivity = null;
        mAnimQueue.clear();
        mToutiaoQueue.clear();
    }

    /**
     * One queued animation: the remote URL it is decoded from, a local path built by FileWrap or
     * passed by the caller, a loop count and optional dynamic layers. Setters return this so
     * entries can be built in one chain.
     */
    public static class SvgaAnimEntity {
        private String svgaUrl;
        private String svgaPath;
        private int playNum = 1;//播放次数
        private List<SVGAParamEntity> params;

        public String getSvgaUrl() {
            return svgaUrl;
        }

        public SvgaAnimEntity setPlayNum(int num) {
            this.playNum = num;
            return this;
        }

        public int getPlayNum() {
            return playNum;
        }

        public SvgaAnimEntity setSvgaUrl(String svgaUrl) {
            this.svgaUrl = svgaUrl;
            return this;
        }

        public SvgaAnimEntity setParam(List<SVGAParamEntity> params) {
            this.params = params;
            return this;
        }

        public List<SVGAParamEntity> getParams() {
            // Never returns null; an unset list reads as a new empty list.
            return params == null ? new ArrayList<>() : params;
        }

        public SvgaAnimEntity setSvgaPath(String svgaPath) {
            this.svgaPath = svgaPath;
            return this;
        }

        public String getSvgaPath() {
            return svgaPath;
        }

        /**
         * One dynamic layer bound to a key in the SVGA file. For "text" layers, content is the
         * text drawn with the font size, color and bold flag; for "image" layers, content is used
         * as the image source.
         */
        public static class SVGAParamEntity {
            private String key;
            private String type;//类型image，text
            private String content;
            private int fontSize;
            private String fontColor;
            private boolean isBold;

            public String getType() {
                return type;
            }

            public SVGAParamEntity setType(String type) {
                this.type = type;
                return this;
            }

            public String getKey() {
                return key;
            }

            public SVGAParamEntity setKey(String key) {
                this.key = key;
                return this;
            }

            public String getContent() {
                return content;
            }

            public SVGAParamEntity setContent(String content) {
                this.content = content;
                return this;
            }

            public SVGAParamEntity setFontColor(String fontColor) {
                this.fontColor = fontColor;
                return this;
            }

            public int getFontSize() {
                return fontSize;
            }

            public SVGAParamEntity setFontSize(int fontSize) {
                this.fontSize = fontSize;
                return this;
            }

            public String getFontColor() {
                return fontColor;
            }

            public boolean isBold() {
                return isBold;
            }

            public SVGAParamEntity setBold(boolean bold) {
                isBold = bold;
                return this;
            }
        }
    }

}
