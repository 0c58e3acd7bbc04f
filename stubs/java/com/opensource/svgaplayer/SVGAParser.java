// Stand-in for YY's SVGAPlayer-Android (com.opensource.svgaplayer.SVGAParser), which the package registry does not
// serve. SVGA animation is a renderer: this plain stand-in loads and draws nothing and reports completion
// to the callbacks the project sets. Written from the project's callers.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * Loads animations from urls, assets or streams. The stand-in reads nothing: each request reports,
 * on the main thread, completion with an empty {@link SVGAVideoEntity}.
 */
public class SVGAParser {

    public static final Companion Companion = new Companion();
    private static final SVGAParser SHARE = new SVGAParser(null);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        complete(callback);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        complete(callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        complete(callback);
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        complete(callback);
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
                                      boolean closeInputStream, PlayCallback playCallback, String alias) {
        complete(callback);
    }

    private void complete(ParseCompletion callback) {
        if (callback != null) {
            handler.post(() -> callback.onComplete(new SVGAVideoEntity()));
        }
    }

    /** Gives the shared parser. */
    public static final class Companion {
        private Companion() {
        }

        public SVGAParser shareParser() {
            return SHARE;
        }
    }

    /** Told the parsed animation, or that parsing failed. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told the audio files of an animation that is played. */
    public interface PlayCallback {
        void onPlay(List<File> file);
    }
}
