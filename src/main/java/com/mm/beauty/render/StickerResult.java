package com.mm.beauty.render;

/**
 * 贴纸数据模型类
 */
public class StickerResult {

    /**
     * 贴纸唯一标识
     */
    public String stickerName;

    /**
     * 贴纸路径
     */
    public String stickerPath;

    /**
     * 业务信息标识
     */
    public String businessType;

    /**
     * 贴纸状态码
     */
    public int status;

    /**
     * 贴纸添加时间戳
     */
    public long timestamp = -1;
}
