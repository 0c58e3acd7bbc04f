/*
 * Describes an SVGA animation message: display text, animation source, an image for after
 * playback, the display width and height, and the loop count. Every setter returns this, so a
 * message can be built in one chain, for example new
 * CustomMsgSVGAData().setSvga(url).setW(200).setH(100). Unset ints stay 0 and unset strings stay
 * null.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

public class CustomMsgSVGAData {
    //text: 显示文本
    //svga: svga 动画
    //endImage: svga 播放完成后显示文本
    //w: svga 动画显示的区域宽度
    //h: svga 动画显示的区域高度
    //loopCount: svga 动画播放循环次数
    private String text;
    private String svga;
    private String endImage;
    private int w;
    private int h;
    private int loopCount;

    public String getText() {
        return text;
    }

    /**
     * Returns this so calls can be chained.
     */
    public CustomMsgSVGAData setText(String text) {
        this.text = text;
        return this;
    }

    public String getSvga() {
        return svga;
    }

    public CustomMsgSVGAData setSvga(String svga) {
        this.svga = svga;
        return this;
    }

    public String getEndImage() {
        return endImage;
    }

    public CustomMsgSVGAData setEndImage(String endImage) {
        this.endImage = endImage;
        return this;
    }

    public int getW() {
        return w;
    }

    public CustomMsgSVGAData setW(int w) {
        this.w = w;
        return this;
    }

    public int getH() {
        return h;
    }

    public CustomMsgSVGAData setH(int h) {
        this.h = h;
        return this;
    }

    public int getLoopCount() {
        return loopCount;
    }

    public CustomMsgSVGAData setLoopCount(int loopCount) {
        this.loopCount = loopCount;
        return this;
    }
}
