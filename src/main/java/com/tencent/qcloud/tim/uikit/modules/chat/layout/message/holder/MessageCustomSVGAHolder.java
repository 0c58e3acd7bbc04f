/*
 * Plays an SVGA animation message, showing a loading spinner while it decodes and an optional
 * static end image afterwards. Because holders are reused, the message's custom int keeps the
 * display state: layoutVariableViews reads it, and showSVGAImage, showAnim and showEndImage write
 * 1, 2 and 3 as playback moves on. The bound message is also stored as a tag on the SVGA view. The
 * asynchronous decode and finish callbacks compare against that tag, so they do not overwrite a
 * view that has since been rebound to different data.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAParserUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgSVGAData;

public class MessageCustomSVGAHolder extends MessageContentHolder {

    /**
     * The longer side in pixels that getImageParams scales to.
     */
    private static final int DEFAULT_MAX_SIZE = 300;
    private ImageView endImageView;
    private ProgressBar loading;
    private SVGAImageView svgaImageView;
    private ViewGroup rlSvgaParent;
    private MessageInfo onShowMessageInfo;

    public MessageCustomSVGAHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_svga;
    }

    @Override
    public void initVariableViews() {
        rlSvgaParent = rootView.findViewById(R.id.rl_svga_parent);
        svgaImageView = rootView.findViewById(R.id.content_image_iv);
        endImageView = rootView.findViewById(R.id.hold_image);
        loading = rootView.findViewById(R.id.loading);

        // The view clears its drawable when it stops or is detached, and by default plays once;
        // showAnim later sets the loop count for each message.
        svgaImageView.setClearsAfterDetached(true);
        svgaImageView.setClearsAfterStop(true);
        svgaImageView.setLoops(1);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, int position) {
        onShowMessageInfo = msg;

        // 去除默认的气泡样式, 动画出来之前和之后, 动画本身没有气泡样式
        msgContentFrame.setBackground(null);

        if (msg.getExtraData() == null || !(msg.getExtraData() instanceof CustomMsgSVGAData)) {
            return;
        }

        CustomMsgSVGAData extraData = (CustomMsgSVGAData) msg.getExtraData();

        // Width and height come from the extra data in dp and are converted to pixels; for
        // example, 120 dp at density 2 becomes 240 px. New params are created only when the view
        // has none.
        ViewGroup.LayoutParams params = rlSvgaParent.getLayoutParams();
        if (null == params) {
            params = new ViewGroup.LayoutParams(
                    (int) DeviceUtils.dpToPixel(rlSvgaParent.getContext(), extraData.getW()),
                    (int) DeviceUtils.dpToPixel(rlSvgaParent.getContext(), extraData.getH())
            );
        }
        params.width = (int) DeviceUtils.dpToPixel(rlSvgaParent.getContext(), extraData.getW());
        params.height = (int) DeviceUtils.dpToPixel(rlSvgaParent.getContext(), extraData.getH());
        rlSvgaParent.setLayoutParams(params);

        // 执行状态, 根据状态 show 不同的效果, 由于 Holder 是复用的, 所以需要维护一个状态, 方便使用
        int showType = msg.getCustomInt();

        // With no SVGA URL the stored state is overridden: state 3 if there is an end image, state
        // 4 (error image) if not. States 0 to 2 all start a decode.
        if (TextUtils.isEmpty(extraData.getSvga())) {
            if (TextUtils.isEmpty(extraData.getEndImage())) {
                showType = 4;
            } else {
                showType = 3;
            }
        }

        // holder 复用的情况处理, 旧的数据都还原默认的状态
        svgaImageView.setTag(R.id.info_tag_1, msg);

        // The old end image is cleared so the previous message's picture does not show while the
        // new one loads.
        endImageView.setImageResource(0);
        if (!TextUtils.isEmpty(extraData.getEndImage())) {
            GlideUtil.load(endImageView, extraData.getEndImage());
        }
        // stop 会清楚 drawable.cleared = stopped || cleared;
        // 这里需要清除, 不然下次 start 无效
        svgaImageView.stopAnimation(true);

        switch (showType) {
            case 0:
                showSVGAImage(msg, extraData);
                break;
            case 1:
                showSVGAImage(msg, extraData);
                break;
            case 2:
                showSVGAImage(msg, extraData);
                break;
            case 3:
                // State 3 without an end image starts the decode again instead of showing an empty
                // image view.
                if (!TextUtils.isEmpty(extraData.getEndImage())) {
                    showEndImage(msg);
                } else {
                    showSVGAImage(msg, extraData);
                }
                break;
            case 4:
                svgaImageView.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
                endImageView.setVisibility(View.VISIBLE);
                endImageView.setImageResource(R.drawable.img_error);
                break;
            default:
                break;
        }
    }

    private void showSVGAImage(final MessageInfo msg, CustomMsgSVGAData msgSVGAData) {
        String svga = msgSVGAData.getSvga();
        // 需要存储数据, 滚动回来的时候需要恢复
        msg.setCustomInt(1);
        // 这种情况居中的 loading
        showLoading();
        // The decode can finish after the holder has been rebound; the tag checks in showAnim and
        // showEndImage guard that case.
        SVGAParserUtils.getInstance().decodeLoad(svga, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                showAnim(msg, new SVGADrawable(videoItem));
            }

            @Override
            public void onError() {
                // On a decode failure the message moves to state 3, so the next bind goes to the
                // end image if there is one, or decodes again if there is none.
                showEndImage(msg);
            }
        });
    }

    private void showAnim(final MessageInfo msg, SVGADrawable svgaDrawable) {
        if (null == svgaImageView) {
            return;
        }

        // State 2 is stored before the tag check, so the message records that it played even if
        // the view now shows another message.
        msg.setCustomInt(2);
        CustomMsgSVGAData extraData = msg.getExtraData() instanceof CustomMsgSVGAData ? (CustomMsgSVGAData) msg.getExtraData() : null;
        CustomMsgSVGAData tagData = svgaImageView.getTag(R.id.info_tag_1) instanceof MessageInfo ? (CustomMsgSVGAData) ((MessageInfo) svgaImageView.getTag(R.id.info_tag_1)).getExtraData() : null;
        if (null == extraData || null == tagData) {
            return;
        }

        svgaImageView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        endImageView.setVisibility(View.INVISIBLE);

        // With no end image the loop count is 0, which repeats without end; with an end image it
        // plays once, and onFinished then swaps to the picture.
        if (TextUtils.isEmpty(extraData.getEndImage())) {
            svgaImageView.setLoops(0);
        } else {
            svgaImageView.setLoops(1);
        }

        // The drawable is applied only when the tagged data is the same object or has the same
        // SVGA URL; otherwise the view belongs to another animation and this result is dropped.
        if (extraData != tagData && !TextUtils.equals(extraData.getSvga(), tagData.getSvga())) {
            return;
        }

        svgaImageView.setImageDrawable(svgaDrawable);

        final CustomMsgSVGAData finalMsgSVGAData = extraData;
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // The end image was already loaded during binding, so this step only switches
                // visibility.
                if (!TextUtils.isEmpty(finalMsgSVGAData.getEndImage())) {
                    showEndImage(msg);
                }
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });

        svgaImageView.startAnimation();
    }

    private void showEndImage(final MessageInfo msg) {
        // Storing state 3 makes a later bind go straight to the end image instead of playing
        // again.
        if (msg.getCustomInt() != 3) {
            msg.setCustomInt(3);
        }

        CustomMsgSVGAData extraData = msg.getExtraData() instanceof CustomMsgSVGAData ? (CustomMsgSVGAData) msg.getExtraData() : null;
        CustomMsgSVGAData tagData = svgaImageView.getTag(R.id.info_tag_1) instanceof MessageInfo ? (CustomMsgSVGAData) ((MessageInfo) svgaImageView.getTag(R.id.info_tag_1)).getExtraData() : null;

        if (null == extraData || null == tagData) {
            return;
        }

        // The same guard as in showAnim, but comparing end image URLs.
        if (extraData != tagData && !TextUtils.equals(extraData.getEndImage(), tagData.getEndImage())) {
            return;
        }

        svgaImageView.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        endImageView.setVisibility(View.VISIBLE);
    }


    @Override
    public void layoutContentTextColor(String chatContentTextColor) {

    }

    private void showLoading() {
        svgaImageView.setVisibility(View.GONE);
        // The end image is made INVISIBLE rather than GONE, so it keeps its space while the
        // centred spinner shows.
        loading.setVisibility(View.VISIBLE);
        endImageView.setVisibility(View.INVISIBLE);
    }

    private static ViewGroup.LayoutParams getImageParams(ViewGroup.LayoutParams layoutParams, int width, int height) {
        // A zero in either dimension gives a 300×300 square. Otherwise the longer side becomes 300
        // and the other side keeps the ratio, rounded down by integer division: 600×400 gives
        // 300×200, and 100×700 gives 42×300.
        if (width == 0 || height == 0) {
            layoutParams.width = DEFAULT_MAX_SIZE;
            layoutParams.height = DEFAULT_MAX_SIZE;
        } else {
            if (width > height) {
                layoutParams.width = DEFAULT_MAX_SIZE;
                layoutParams.height = DEFAULT_MAX_SIZE * height / width;
            } else {
                layoutParams.height = DEFAULT_MAX_SIZE;
                layoutParams.width = DEFAULT_MAX_SIZE * width / height;
            }
        }
        return layoutParams;
    }

}
