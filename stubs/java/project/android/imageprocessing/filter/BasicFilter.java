/*
 * Stand-in for the GPU image-processing filter base (project.android.imageprocessing.filter), written
 * from the project's calls (the beauty engine's Kotlin filters extend it). The library is not served.
 * Nothing is drawn here: a filter takes its input texture and passes it on to its targets unchanged.
 * It uses the project's own com.mm.beauty.source.TextureSource and com.mm.beauty.listener.TextureTarget.
 */
package project.android.imageprocessing.filter;

import com.mm.beauty.listener.TextureTarget;
import com.mm.beauty.source.TextureSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter in a texture chain: receives a texture from its source and hands a texture to its targets.
 */
public class BasicFilter implements TextureSource, TextureTarget {
    /** The input texture id; 0 until a frame arrives. */
    public int texture_in;
    /** Guards targets. */
    protected final Object listLock = new Object();
    /** The filters this one hands its output to. */
    protected final List<TextureTarget> targets = new ArrayList<>();
    private int width;
    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void addTarget(TextureTarget target) {
        synchronized (listLock) {
            if (target != null && !targets.contains(target)) {
                targets.add(target);
            }
        }
    }

    public void removeTarget(TextureTarget target) {
        synchronized (listLock) {
            targets.remove(target);
        }
    }

    /** Takes the source's texture and size, then draws (passes it on). */
    @Override
    public void newTextureReady(int texture, TextureSource source, boolean newData) {
        texture_in = texture;
        if (source != null) {
            setWidth(source.getWidth());
            setHeight(source.getHeight());
        }
        onDrawFrame();
    }

    public void onDrawFrame() {
        drawFrame();
    }

    /** Hands the input texture to every target unchanged (nothing is rendered). */
    public void drawFrame() {
        synchronized (listLock) {
            for (TextureTarget target : targets) {
                if (target != null && texture_in != 0) {
                    // This stub passes on the input texture id it was given. The library's filter
                    // instead draws into its own framebuffer and passes on its output texture, so
                    // targets here get the source's texture unchanged.
                    target.newTextureReady(texture_in, this, true);
                }
            }
        }
    }

    /** Releases the filter; nothing is held here. */
    public void destroy() {
    }
}
