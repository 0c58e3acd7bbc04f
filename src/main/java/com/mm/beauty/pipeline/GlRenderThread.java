/*
 * Runs an OpenGL ES 2 render loop on its own thread. start() spawns the thread and blocks on lock
 * until the thread signals that setup succeeded or failed. On success the loop waits for a permit
 * on the texture view's frame semaphore and latches the source SurfaceTexture's newest image into
 * an external texture. It then draws that image through the program holder into an offscreen
 * framebuffer and dispatches one reused FrameInfo naming the framebuffer's texture. Clearing
 * running and releasing a permit ends the loop; a final endOfStream frame is then sent and the GL
 * and EGL objects are freed.
 */
package com.mm.beauty.pipeline;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Log;

import com.mm.beauty.egl.EglCore;
import com.mm.beauty.encode.FrameInfo;
import com.mm.beauty.framebuffer.FrameBuffer;
import com.mm.beauty.program.GlProgram;
import com.mm.beauty.source.FrameListener;
import com.mm.beauty.source.RecordSource;
import com.mm.beauty.gl.TextureUtils;
import com.dorviria.renderrecorder.widget.RecordTextureView;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

public class GlRenderThread {
    public GlProgramHolder programHolder;
    public RecordSource source;
    public boolean running = false;
    /**
     * Stops a second start while running, and carries the setup-finished and shutdown-finished
     * signals from the render thread.
     */
    public final Object lock = new Object();
    public Thread thread;
    public FrameDispatcher<FrameInfo> frameDispatcher = new FrameDispatcher<>();

    public void setSource(RecordSource source) {
        this.source = source;
    }

    public void start() {
        synchronized (this.lock) {
            // A second start while running, or a start with no source set, returns at once without
            // waiting.
            if (this.running) {
                return;
            }

            if (this.source == null) {
                return;
            }

            this.running = true;
            this.thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    GlRenderThread.this.renderLoop();
                }
            });
            this.thread.start();

            // The lock is held from before the thread starts until wait releases it, and the
            // render thread must take the lock to notify, so its signal cannot arrive before this
            // wait; an interrupt simply returns early.
            try {
                this.lock.wait();
            } catch (InterruptedException e) {
            }

        }
    }

    /**
     * Must run on the render thread, because every GL call below needs the EGL context that
     * prepareEGLContext makes current on this thread. It wakes start once the input size proves
     * valid, or on any setup failure.
     */
    public final void renderLoop() {
        EglCore eglCore = new EglCore(0);
        // This SurfaceTexture only backs the EGL window surface; the frames themselves come from
        // the source's own SurfaceTexture.
        SurfaceTexture surfaceTexture = new SurfaceTexture(1);
        // On EGL failure it releases what was created and wakes a waiting start.
        boolean needRelease = prepareEGLContext(eglCore, surfaceTexture);
        if (!needRelease) {
            this.releaseEgl(eglCore);
            synchronized (this.lock) {
                this.lock.notifyAll();
            }
            return;
        } else {
            int extTextureId = TextureUtils.createTexture(true);
            RecordTextureView.TextureSource textureSource = (RecordTextureView.TextureSource) this.source;
            // With zero permits, each acquire in the loop blocks until a permit is released, one
            // for each frame to draw.
            textureSource.textureView.frameSemaphore = new Semaphore(0);
            textureSource.surfaceTexture.setOnFrameAvailableListener(textureSource.textureView.frameAvailableListener);
            SurfaceTexture inputSurfaceTexture = textureSource.surfaceTexture;
            // Attaching binds the source's images to extTextureId in this thread's context;
            // SurfaceTexture throws if it is still attached to another context.
            inputSurfaceTexture.attachToGLContext(extTextureId);

            RecordTextureView.TextureSource sizeSource = (RecordTextureView.TextureSource) this.source;
            Point inputSize = sizeSource.textureView.recordSize;
            // The view's recordSize takes priority, and the source's width and height are used
            // only when it is null; for example, a null recordSize with a 720x1280 source gives a
            // 720x1280 texture.
            if (inputSize == null) {
                inputSize = new Point(sizeSource.width, sizeSource.height);
            }
            int textureWidth = inputSize.x;
            int textureHeight = inputSize.y;
            // A zero or negative dimension skips rendering: EGL is released and start is woken,
            // and running is already cleared by releaseEgl, so start can be called again.
            if (textureWidth > 0 && textureHeight > 0) {
                // start is woken here, before the framebuffer and program are built, so it returns
                // while setup is still finishing.
                synchronized (this.lock) {
                    this.lock.notifyAll();
                }

                if (this.programHolder == null) {
                    // The holder is kept across runs, so a restart reuses the same program holder.
                    this.programHolder = new GlProgramHolder();
                }

                // Offscreen framebuffer: color texture plus depth renderbuffer
                FrameBuffer frameBuffer = new FrameBuffer();
                // Texture and renderbuffer storage match the input texture's size, and the
                // viewport below uses the same size; useHalfFloat changes only the texture's
                // format and pixel type.
                if (!frameBuffer.initialized) {
                    GLES20.glGenFramebuffers(1, frameBuffer.frameBufferIds, 0);
                    GLES20.glGenRenderbuffers(1, frameBuffer.renderBufferIds, 0);
                    GLES20.glGenTextures(1, frameBuffer.textureIds, 0);
                    GLES20.glBindFramebuffer(36160, frameBuffer.frameBufferIds[0]);
                    GLES20.glActiveTexture(33984);
                    GLES20.glBindTexture(3553, frameBuffer.textureIds[0]);
                    if (frameBuffer.useHalfFloat) {
                        GLES20.glTexImage2D(3553, 0, 34842, textureWidth, textureHeight, 0, 6408, 36193, null);
                        Log.i("tag", "use half float ");
                    } else {
                        GLES20.glTexImage2D(3553, 0, 6408, textureWidth, textureHeight, 0, 6408, 5121, null);
                    }
                    GLES20.glTexParameteri(3553, 10242, 33071);
                    GLES20.glTexParameteri(3553, 10243, 33071);
                    GLES20.glTexParameteri(3553, 10240, 9729);
                    GLES20.glTexParameteri(3553, 10241, 9729);
                    GLES20.glFramebufferTexture2D(36160, 36064, 3553, frameBuffer.textureIds[0], 0);
                    GLES20.glBindRenderbuffer(36161, frameBuffer.renderBufferIds[0]);
                    GLES20.glRenderbufferStorage(36161, 33189, textureWidth, textureHeight);
                    GLES20.glFramebufferRenderbuffer(36160, 36096, 36161, frameBuffer.renderBufferIds[0]);
                    frameBuffer.initialized = true;
                }

                GlProgram program = this.programHolder.program;
                // setup runs only when both the vertex buffer and the texture-coordinate buffer
                // exist.
                if (program.vertexBuffer != null && program.textureCoordBuffer != null) {
                    program.setup();
                }
                // Flip mode is read once per run, so changing flipped later has no effect until
                // the thread restarts.
                this.programHolder.setFlipMode(((RecordTextureView.TextureSource) this.source).textureView.flipped ? 1 : 0);

                // One FrameInfo is reused and overwritten on every frame, so a listener that keeps
                // it past onFrame must copy the fields it needs.
                FrameInfo frameInfo = new FrameInfo();
                frameInfo.eglCore = eglCore;
                frameInfo.width = textureWidth;
                frameInfo.height = textureHeight;
                frameInfo.endOfStream = false;

                Thread.currentThread().getId();
                while (true) {
                    RecordTextureView.TextureSource waitSource = (RecordTextureView.TextureSource) this.source;
                    try {
                        waitSource.textureView.frameSemaphore.acquire();
                    } catch (InterruptedException e) {
                    }
                    // running is checked after every wake-up, so a stop (running false plus a
                    // released permit) exits before any GL work; an interrupted acquire also ends
                    // up here.
                    if (!this.running) {
                        break;
                    }
                    try {
                        // If latching fails, the exception is dropped and the frame is still drawn
                        // and dispatched with whatever image the texture holds.
                        inputSurfaceTexture.updateTexImage();
                    } catch (Exception exception) {
                    }
                    // The matrix must be read after updateTexImage so that the draw uses the
                    // transform of the image just latched.
                    inputSurfaceTexture.getTransformMatrix(this.programHolder.program.transformMatrix);
                    GLES20.glBindFramebuffer(36160, frameBuffer.frameBufferIds[0]);
                    GLES20.glViewport(0, 0, textureWidth, textureHeight);
                    //渲染
                    this.programHolder.program.draw(extTextureId);
                    GLES20.glBindFramebuffer(36160, 0);
                    //进行业务渲染
                    frameInfo.textureId = frameBuffer.textureIds[0];

                    //编解码信息
                    RecordTextureView.TextureSource thisSource = (RecordTextureView.TextureSource) this.source;
                    long presentationTimeMs = System.currentTimeMillis();
                    // A negative startTimeMs marks a fresh recording, and the first frame sets it;
                    // for example, a start of 1000 and a frame at 1033 give an elapsedMs of 33.
                    if (thisSource.textureView.startTimeMs < 0L) {
                        thisSource.textureView.startTimeMs = presentationTimeMs;
                    }

                    thisSource.textureView.elapsedMs = presentationTimeMs - thisSource.textureView.startTimeMs;

                    frameInfo.presentationTimeMs = presentationTimeMs;
                    // presentationTimeMs is wall-clock time, while timestampNs is the
                    // SurfaceTexture's own timestamp for the latched image.
                    frameInfo.timestampNs = inputSurfaceTexture.getTimestamp();
                    this.frameDispatcher.dispatch(frameInfo);
                }

                // The final frame carries the same texture id, which doShutdown deletes right
                // after dispatch, so listeners must finish using it inside onFrame. notifyAll then
                // wakes any thread waiting on lock for the shutdown.
                synchronized (this.lock) {
                    frameInfo.endOfStream = true;
                    this.frameDispatcher.dispatch(frameInfo);
                    this.doShutdown(inputSurfaceTexture, eglCore, frameBuffer, extTextureId);
                    this.lock.notifyAll();
                }
            } else {
                this.releaseEgl(eglCore);
                synchronized (this.lock) {
                    this.lock.notifyAll();
                }

            }
        }
    }

    /**
     * Asks for an RGBA 8-bit window config with a depth buffer and ES 2 support and takes the
     * first match. It then creates an unshared ES 2 context and a window surface on the given
     * SurfaceTexture, and makes both current on the calling thread. Each failed step reports the
     * EGL error and returns false, leaving whatever was already built in eglCore for releaseEgl.
     */
    private boolean prepareEGLContext(EglCore eglCore, SurfaceTexture surfaceTexture) {
        EGLConfig eglConfig;
        EGLConfig[] configs = new EGLConfig[1];
        int[] numm = new int[1];
        EGL14.eglChooseConfig(
                eglCore.display,
                new int[] {
                        EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT,
                        EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8,
                        EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                        EGL14.EGL_DEPTH_SIZE, 8,
                        EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE
                },
                0, configs, 0, 1, numm, 0);
        if (numm[0] > 0) {
            eglCore.config = configs[0];
            eglConfig = configs[0];
        } else {
            eglConfig = null;
        }

        if (eglConfig == null) {
            eglCore.reportError("getConfig failed : " + EGL14.eglGetError());
            return false;
        }


        EGLContext eglShareContext = EGL14.EGL_NO_CONTEXT;
        EGLContext eglContext = EGL14.eglCreateContext(
                eglCore.display,
                eglConfig,
                eglShareContext,
                new int[] {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE },
                0
        );
        eglCore.context = eglContext;
        eglCore.context = eglContext;
        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            eglCore.reportError("createContext failed : " + EGL14.eglGetError());
            return false;
        }

        EGLSurface surface = EGL14.eglCreateWindowSurface(eglCore.display, eglCore.config, surfaceTexture, new int[]{EGL14.EGL_NONE}, 0);
        eglCore.surface = surface;
        if (surface == EGL14.EGL_NO_SURFACE) {
            eglCore.reportError("createWindowSurface failed : " + EGL14.eglGetError());
            return false;
        }

        if (!EGL14.eglMakeCurrent(eglCore.display, surface, surface, eglCore.context)) {
            eglCore.reportError("eglMakeCurrent failed : " + EGL14.eglGetError());
            return false;
        }
        return  true;
    }

    /**
     * GL objects are deleted while the context is still current, before releaseEgl; nulling each
     * id array keeps a repeated shutdown from deleting it twice.
     */
    private void doShutdown(SurfaceTexture surfaceTexture, EglCore eglCore, FrameBuffer frameBuffer, int extTextureId) {
        GLES20.glDeleteProgram(this.programHolder.program.programId);

        int[] frameBufferIds = frameBuffer.frameBufferIds;
        if (frameBufferIds != null) {
            GLES20.glDeleteFramebuffers(1, frameBufferIds, 0);
            frameBuffer.frameBufferIds = null;
        }
        int[] textureIds = frameBuffer.textureIds;
        if (textureIds != null) {
            GLES20.glDeleteTextures(1, textureIds, 0);
            frameBuffer.textureIds = null;
        }
        int[] renderBufferIds = frameBuffer.renderBufferIds;
        if (renderBufferIds != null) {
            GLES20.glDeleteRenderbuffers(1, renderBufferIds, 0);
            frameBuffer.renderBufferIds = null;
        }

        surfaceTexture.release();
        this.releaseEgl(eglCore);
        GLES20.glDeleteTextures(1, new int[]{extTextureId}, 0);
    }

    public final void releaseEgl(EglCore eglCore) {
        // Clearing running here covers every exit path, including setup failures, so start can run
        // again afterwards.
        this.running = false;
        // The context is unbound before it is destroyed, so EGL releases it right away instead of
        // deferring while it is current.
        EGL14.eglMakeCurrent(
                eglCore.display,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT);
        // A failed setup may have made no context or surface yet.
        if (eglCore.context != null) {
            EGL14.eglDestroyContext(eglCore.display, eglCore.context);
        }
        if (eglCore.surface != null) {
            EGL14.eglDestroySurface(eglCore.display, eglCore.surface);
        }
        EGL14.eglTerminate(eglCore.display);
    }

    /**
     * Listeners are appended without a duplicate check, so one added twice receives every frame
     * twice; add them before start, because the render thread iterates this list while
     * dispatching.
     */
    public void addFrameListener(FrameListener<FrameInfo> listener) {
        if (this.frameDispatcher.listeners == null) {
            this.frameDispatcher.listeners = new ArrayList<>();
        }
        this.frameDispatcher.listeners.add(listener);
    }
}
