/*
 * The engine calls this factory to obtain and release an external video filter. Each create builds
 * a fresh VideoFilterSurfaceTexture over the one shared renderer and remembers it. destroy forgets
 * the filter only if it is still the remembered one, and getFilter hands that same instance to
 * outside code.
 */
package com.mirovia.chat.zegoliveroomlibs.module.beauty;

import android.app.Application;

import com.mirovia.xiangxinbeauty.FURenderer;
import com.zego.zegoavkit2.videofilter.ZegoVideoFilter;
import com.zego.zegoavkit2.videofilter.ZegoVideoFilterFactory;

/**
 * Makes the external video filter the Zego engine runs camera frames through: a
 * {@link VideoFilterSurfaceTexture} that applies the FaceUnity beauty of the given renderer.
 * The engine asks for one filter per capture session; the current one is kept so the camera
 * switch can reach it.
 */
public class VideoFilterFactory extends ZegoVideoFilterFactory {

    private final FURenderer mFURenderer;
    private ZegoVideoFilter mFilter;

    /**
     * The manager passes its application as well; the filter needs only the
     * renderer.
     */
    public VideoFilterFactory(FURenderer renderer, Application application) {
        this.mFURenderer = renderer;
    }

    @Override
    protected ZegoVideoFilter create() {
        mFilter = new VideoFilterSurfaceTexture(mFURenderer);
        return mFilter;
    }

    @Override
    protected void destroy(ZegoVideoFilter filter) {
        // Identity check: if an older filter is destroyed after a newer one was created, the
        // reference to the newer one stays.
        if (mFilter == filter) {
            mFilter = null;
        }
    }

    /**
     * The filter of the running capture session, or null when none runs.
     */
    public ZegoVideoFilter getFilter() {
        return mFilter;
    }
}
