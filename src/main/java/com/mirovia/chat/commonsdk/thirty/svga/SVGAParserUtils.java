/*
 * Wraps the SVGA library's shared parser and its file cache. init must be called with a context
 * before any decode: it selects the file-backed cache, initialises the shared parser and creates
 * an svga folder under the app cache directory. decodeFromAssets and decodeFromUrl forward to the
 * shared parser, while decodeLoad decodes from the URL and, when the cached file is absent, also
 * downloads it with FileDownloader. Results reach callers only through the ParseCompletion
 * callback.
 */
package com.mirovia.chat.commonsdk.thirty.svga;

import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.opensource.svgaplayer.SVGACache;
import com.opensource.svgaplayer.SVGAParser;

import java.io.File;
import java.net.URL;

import timber.log.Timber;

@SuppressWarnings("AlibabaAvoidManuallyCreateThread")
public class SVGAParserUtils {
    private static SVGAParserUtils instance = null;

    private SVGAParserUtils() {
    }

    public void init(Context context) {
        SVGACache.INSTANCE.onCreate(context, SVGACache.Type.FILE);
        SVGAParser.Companion.shareParser().init(context);
        String path = context.getCacheDir().getAbsolutePath() + "/svga/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs(); //创建文件夹
        }
    }

    public static SVGAParserUtils getInstance() {
        if (instance == null) {
            synchronized (SVGAParserUtils.class) {
                if (instance == null) {
                    instance = new SVGAParserUtils();
                }
            }
        }
        return instance;
    }

    public void decodeLoad(String url, SVGAParser.ParseCompletion callback) {
        Timber.d("SVGAParserUtils SVGA - decodeLoad - ");
        // The library derives the key from the URL, so the same URL always maps to the same cache
        // file checked below.
        String cacheKey = SVGACache.INSTANCE.buildCacheKey(url);
        //1、先给内容赋值
        decodeFromUrl(url, callback);
        //2、判断是否下载完成，继而下载资源
        File cacheDir = SVGACache.INSTANCE.buildSvgaFile(cacheKey);
        // Download only when the cache file is absent; an existing file is not fetched again,
        // failures retry once, and the cache key tags the task.
        if (!cacheDir.exists()) {
            FileDownloader fileDownloader = FileDownloader.getImpl();
            fileDownloader.stopForeground(true);
            fileDownloader.create(url)
                    .setPath(cacheDir.getPath())
                    .setForceReDownload(false)
                    .setAutoRetryTimes(1)
                    .setTag(cacheKey).start();
        }
    }

    public void decodeFromAssets(String svga_name, SVGAParser.ParseCompletion callback) {
        SVGAParser.Companion.shareParser().decodeFromAssets(svga_name, callback, null);
    }

    public void decodeFromUrl(String url, final SVGAParser.ParseCompletion callback) {
        Timber.d("SVGA SVGAParserUtils  - decodeFromUrl - %s", url);
        try {
            // new URL throws for a string with no valid protocol, such as an empty one; the catch
            // reports that as onError, and a null callback is tolerated on this path.
            SVGAParser.Companion.shareParser().decodeFromURL(new URL(url), callback, null);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError();
            }
        }
    }

    public void release() {
    }
}
