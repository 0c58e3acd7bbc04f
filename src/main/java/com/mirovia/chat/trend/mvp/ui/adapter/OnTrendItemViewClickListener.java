package com.mirovia.chat.trend.mvp.ui.adapter;

import com.mirovia.chat.expose.model.ImageBean;

import java.util.ArrayList;

/**
 * 动态照片图片点击事件
 */
public interface OnTrendItemViewClickListener {
    /**
     * 关注
     */
    void onClickFllow();

    /**
     * 点击图片
     */
    void onImageClick(ArrayList<ImageBean> imageList, int position);

    /**
     * 点击语音
     */
    void onClickVoice(String path);

    /**
     * 点击视频
     */
    void onClickVideo(String path);
}
