/*
 * Builds storage paths as strings: remote object keys for Tencent COS uploads, log and
 * support-file keys, and local paths under the app's files directory for downloaded assets. Most
 * upload keys are a fixed folder prefix followed by createFileName, so every call gives a new
 * random name even for the same file. The log keys nest the user ID and the app version name, and
 * the local-path helpers create their target directory before returning a path inside it.
 */
package com.mirovia.chat.commonsdk.thirty;

import android.content.Context;

import com.jess.arms.base.SampleApplication;
import com.jess.arms.utils.DeviceUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * 上传到腾讯云对象存储的文件名称用这个类包装一下。
 */
public class FileWrap {

    /**
     * 视频彩铃背景
     */
    public static String wrapVPBackgroundCOSName(String filePath) {
        // Example: a path for which getFileType returns ".jpg" yields "vp/background/<uuid>.jpg";
        // the same rule holds for the other prefix-only wrappers.
        return "vp/background/" + createFileName(filePath);
    }

    /**
     * IM语音
     */
    public static String wrapIMAudioCOSName(String filePath) {
        return "im/audio/" + createFileName(filePath);
    }

    /**
     * 将用户图片进行下包装
     */
    public static String wrapUserImageCOSName(String filePath) {
        return "image/" + createFileName(filePath);
    }

    /**
     * 将群组头像进行下包装
     */
    public static String wrapGroupIconCOSName(String filePath) {
        return "group/" + createFileName(filePath);
    }

    /**
     * 将手机号的照片进行下包装
     */
    public static String wrapMobilePhoto(String filePath) {
        return "mobile/img/" + createFileName(filePath);
    }

    /**
     * 将用户头像进行下包装
     */
    public static String wrapUserAvatarConsName(String filePath) {
        return "avatar/" + createFileName(filePath);
    }

    /**
     * 将用户语音签名进行下包装
     */
    public static String wrapUserVoiceCOSName(String filePath) {
        return "voice/" + createFileName(filePath);
    }

    /**
     * 将用户相册进行下包装
     */
    public static String wrapUserAlbumCOSName(String filePath) {
        return "album/" + createFileName(filePath);
    }

    public static String wrapTrendsVoice(String filePath) {
        return "feed/voice/" + createFileName(filePath);
    }

    public static String wrapTrendsVideo(String filePath) {
        return "feed/video/" + createFileName(filePath);
    }

    //IM日志路径
    public static String warpIMLogPath(String userId, Date date) {
        // SimpleDateFormat is not thread-safe, so each call makes its own; the pattern puts a
        // space and colons into the key's file name, after the "TIM" prefix.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return "androidLog/" + userId + "/"
                + DeviceUtils.getVersionName(SampleApplication.getApplication()) + "/TIM" + sdf.format(date) + ".xlog";
    }

    //应用日志路径
    public static String warpLogPath(String userId, Date date) {
        // Same layout as the IM log key, with a "YIQI" prefix and ".log" suffix; warpLogZIPPath
        // differs only in ".zip".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return "androidLog/" + userId + "/" + DeviceUtils.getVersionName(SampleApplication.getApplication())
                + "/YIQI" + sdf.format(date) + ".log";
    }

    //应用日志打包路径
    public static String warpLogZIPPath(String userId, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return "androidLog/" + userId + "/" + DeviceUtils.getVersionName(SampleApplication.getApplication())
                + "/YIQI" + sdf.format(date) + ".zip";
    }

    public static String wrapAppLibPath(String libFileName) {
        // Unlike the upload wrappers, the given name is kept as is, so repeated calls give the
        // same key.
        return "app/supportlib/" + libFileName;
    }

    public static String wrapFixFilePath(Context context, String libFileName) {
        // Keyed by the app's version code read from the passed context, so keys differ between
        // version codes.
        return "apk/fix/" + DeviceUtils.getVersionCode(context) + "/" + libFileName;
    }


    public static String wrapTrendsPhoto(String filePath) {
        return "feed/img/" + createFileName(filePath);
    }

    public static String wrapUserReal(String filePath) {
        return "userreal/" + createFileName(filePath);
    }

    public static String createFileName(String filePath) {
        // UUID.randomUUID() makes each name unique per call; the suffix is whatever
        // SDKFileUtils.getFileType returns for the path.
        return UUID.randomUUID() + SDKFileUtils.getFileType(filePath);
    }

    //礼物文件存在本地
    public static String wrapGiftSvgaPath(Context context, String url) {
        // lastIndexOf keeps the slash, so fileName starts with "/"; a URL with no slash gives -1
        // and substring throws StringIndexOutOfBoundsException.
        String fileName = url.substring(url.lastIndexOf("/"));
        String filesDir = context.getFilesDir().getPath() + File.separator + "gift" + File.separator + "svga";
        File dir = new File(filesDir);
        // mkdirs also creates the missing gift folder; when the directory already exists it
        // returns false and changes nothing.
        dir.mkdirs();
        // File.toString gives the directory path and fileName supplies the separator: URL
        // "a/b/c.svga" becomes "<filesDir>/gift/svga/c.svga".
        return dir + fileName;
    }

    //空投文件存在本地
    public static String wrapAirdropSvgaPath(Context context, String url) {
        String fileName = url.substring(url.lastIndexOf("/"));
        String filesDir = context.getFilesDir().getPath() + File.separator + "airdrop" + File.separator + "svga";
        File dir = new File(filesDir);
        dir.mkdirs();
        return dir + fileName;
    }

    //语音回复专区
    public static String wrapVoiceReplyPath(Context context, String url) {
        // Same steps as the gift helper, but files land directly in a "voice" folder under the
        // files directory.
        String fileName = url.substring(url.lastIndexOf("/"));
        String filesDir = context.getFilesDir().getPath() + File.separator + "voice";
        File dir = new File(filesDir);
        dir.mkdirs();
        return dir + fileName;
    }

    //音乐
    public static String wrapMusicPath(Context context, String url) {
        String fileName = url.substring(url.lastIndexOf("/"));
        String filesDir = context.getFilesDir().getPath() + File.separator + "music";
        File dir = new File(filesDir);
        dir.mkdirs();
        return dir + fileName;
    }

    //意见反馈
    public static String wrapFeedBackImageOrVideo(String filePath) {
        return "feedback/" + createFileName(filePath);
    }
}
