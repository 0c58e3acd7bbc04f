// Stand-in for YY's SVGAPlayer-Android (com.opensource.svgaplayer.SVGACache), which the package registry does not
// serve. SVGA animation is a renderer: this plain stand-in loads and draws nothing and reports completion
// to the callbacks the project sets. Written from the project's callers.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Where downloaded animations are kept: one file per url, named by the url's MD5. */
public final class SVGACache {

    public static final SVGACache INSTANCE = new SVGACache();

    /** How the cache keeps animations. */
    public enum Type {
        DEFAULT, FILE
    }

    private Type type = Type.DEFAULT;
    private String cacheDir = "/";

    private SVGACache() {
    }

    public void onCreate(Context context) {
        onCreate(context, Type.DEFAULT);
    }

    public void onCreate(Context context, Type type) {
        this.type = type;
        this.cacheDir = context.getCacheDir().getAbsolutePath() + "/svga/";
        File dir = new File(cacheDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public boolean isDefaultCache() {
        return type == Type.DEFAULT;
    }

    /** The cache key of {@code url}: its MD5 in hex. */
    public String buildCacheKey(String url) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(url.hashCode());
        }
    }

    /** The file an animation with {@code cacheKey} is kept in. */
    public File buildSvgaFile(String cacheKey) {
        return new File(cacheDir + cacheKey + ".svga");
    }

    public File buildCacheDir(String cacheKey) {
        return new File(cacheDir + cacheKey + "/");
    }
}
