/*
 * Acts as the Java front end of a native render engine. Each beauty, lookup, makeup and sticker
 * setting becomes a Runnable that calls a native method with nativeHandle, and that Runnable is
 * queued on the Director's taskQueue to run wherever the queue is drained. init() must come first:
 * it creates the native engine, builds the Director from the native pointer, and moves in any
 * tasks that were buffered in pendingTasks while director was null. Most setters log and drop the
 * request before init, but setSkinSmooth, setSkinWhite and removeStickerByType buffer it instead.
 * release() frees the native engine and clears director, which returns the object to its pre-init
 * behaviour.
 */
package com.mm.beauty.render;

import android.text.TextUtils;
import android.util.Log;

import com.mm.beauty.director.Director;
import com.mm.beauty.events.ExtendedGestureListener;
import com.dorviria.xeengine.XELogger;
import com.dorviria.xeengine.lightningrender.LightningRenderJNI;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Extends LightningRenderJNI, which supplies the native methods called below and the
 * onStickerPlayCompleted callback overridden here.
 */
public final class LightningRenderEngine extends LightningRenderJNI implements EngineLevels {
    /**
     * Used as the tag for the Director and for the global error log in logNotInit.
     */
    public final String logTag;
    /**
     * Passed to nativeInit each time init creates a native engine.
     */
    public final boolean initFlag;
    /**
     * Null before init and after release. Every listener method checks it to decide whether to
     * queue the request, buffer it, or log and drop it.
     */
    public Director director;

    // 引擎初始化前缓存的任务
    public final Queue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();
    /**
     * Zero means there is no native engine. init acts only at zero and release only when it is
     * non-zero, so repeated calls to either do nothing.
     */
    public long nativeHandle;

    /**
     * Only stores its arguments; nothing native is created until init.
     */
    public LightningRenderEngine(String logTag, boolean initFlag) {
        this.logTag = logTag;
        this.initFlag = initFlag;
    }

    /**
     * Every method in this listener logs and returns while director is null, so makeup changes
     * made before init are lost.
     */
    public final MakeupLevelListener makeupListener = new MakeupLevelListener() {
        public void setLipsEffect(int lipColor) {
            if (director == null) {
                logNotInit("IMakeupLevel.setLipsEffect");
                return;
            }

            // The lambda reads nativeHandle when the task runs, not when it is queued, so it uses
            // whatever handle is current at that moment.
            Runnable runnable = () -> nativeMakeupLipsSetLipsEffect(nativeHandle, lipColor);
            director.taskQueue.add(runnable);
        }

        public void setEffectIntensity(String path, float intensity) {
            if (director == null) {
                logNotInit("IMakeupLevel.setEffectIntensity");
                return;
            }

            Runnable runnable = () -> nativeMakeupLevelSetEffectIntensity(nativeHandle, path, intensity);
            director.taskQueue.add(runnable);
        }

        public void addEffect(String path) {
            if (director == null) {
                logNotInit("IMakeupLevel.addEffect");
                return;
            }

            Runnable runnable = () -> nativeMakeupLevelAddEffect(nativeHandle, path);
            director.taskQueue.add(runnable);
        }

        public void removeWithType(String path) {
            if (director == null) {
                logNotInit("IMakeupLevel.removeWithType");
                return;
            }

            Runnable runnable = () -> nativeMakeupLevelRemoveWithType(nativeHandle, path);
            director.taskQueue.add(runnable);
        }

        public void removeAll() {
            if (director == null) {
                logNotInit("IMakeupLevel.removeAll");
                return;
            }

            Runnable runnable = () -> nativeMakeupLevelRemoveAll(nativeHandle);
            director.taskQueue.add(runnable);
        }
    };

    //用于接收贴纸播放结果回调
    public StickerPlayListener stickerPlayListener = null;

    /**
     * The engineID, path and name arguments fill stickerName, stickerPath and businessType; time and
     * errorCode are not passed on. Listener exceptions are caught so they do not escape into the
     * native caller.
     */
    @Override
    public void onStickerPlayCompleted(String engineID, String path, String name, long time, int cmdResult, int errorCode) {
        // With no listener set, the native result is dropped without any log.
        if (null != stickerPlayListener) {
            StickerResult stickerResult = new StickerResult();
            stickerResult.stickerName = engineID;
            stickerResult.stickerPath = path;
            stickerResult.businessType = name;
            // Because time is not passed on, timestamp keeps its default of -1.
            stickerResult.status = cmdResult;
            try {
                stickerPlayListener.onStickerPlayCompleted(stickerResult);
            } catch (Exception e) {
                Log.e("[XENGINE]", "LightningRenderImpl::onStickerPlayCompleted " + e);
            }
        }
    }

    public final StickerLevelListener stickerListener = new StickerLevelListener() {
        public void add(StickerResult engineModel) {
            // A null model is ignored silently, without the not-init log.
            if (engineModel == null) {
                return;
            }
            if (director == null) {
                logNotInit("IStickerLevel.add");
                return;
            }

            // Clearing by businessType before adding keeps at most one sticker per that key on the
            // native side.
            Runnable runnable = () -> {
                // The task reads director when it runs on the queue, and the removal happens
                // there, just before the native add.
                final String businessType = engineModel.businessType;
                director.removeStickerByType(businessType);

                // All five fields are passed as they are; timestamp stays -1 unless the caller set
                // it.
                nativeAddEngineModel(nativeHandle, engineModel.stickerName, engineModel.stickerPath, engineModel.businessType, engineModel.timestamp, engineModel.status);
            };
            director.taskQueue.add(runnable);
        }

        public void removeByID(String path) {
            if (director == null) {
                logNotInit("IStickerLevel.removeByID");
                return;
            }

            Runnable runnable = () -> nativeClearEngineModelWithId(nativeHandle, path);
            director.taskQueue.add(runnable);
        }

        public void removeByBusinessType(String businessType) {
            if (director == null) {
                logNotInit("IStickerLevel.removeByBusinessType");
                return;
            }

            Runnable runnable = () -> nativeClearEngineModel(nativeHandle, businessType);
            director.taskQueue.add(runnable);
        }

        public void removeAll() {
            if (director == null) {
                logNotInit("IStickerLevel.removeAll");
                return;
            }

            Runnable runnable = () -> nativeClearAllEngineModel(nativeHandle);
            director.taskQueue.add(runnable);
        }

        // The lambda keeps a reference to data, not a copy, so any change to the array before the
        // task runs is what reaches native code.
        public void setTextureData(String textureName, byte[] data, int offset, int count) {
            if (director == null) {
                logNotInit("IStickerLevel.setTextureData");
                return;
            }

            Runnable runnable = () -> nativeSetTextureData(nativeHandle, textureName, data, offset, count);
            director.taskQueue.add(runnable);
        }

    };

    public final BeautyLevelListener beautyListener = new BeautyLevelListener() {
        public void setWhitenV3SubVersion(int lutFilterDegree) {
            if (director == null) {
                logNotInit("IBeautyLevel.setWhitenV3SubVersion");
                return;
            }

            Runnable runnable = () -> nativeSwitchSkinV3WhiteVersion(nativeHandle, lutFilterDegree);
            director.taskQueue.add(runnable);
        }

        // Unlike most setters, this one buffers in pendingTasks when director is null, so a value
        // set before init, or after release, takes effect on the next init.
        public void setSkinSmooth(int degree) {
            Runnable runnable = () -> nativeSwitchSkinSmooth(nativeHandle, degree);
            if (director != null) {
                director.taskQueue.add(runnable);
            } else {
                pendingTasks.add(runnable);
            }
        }

        public void setSkinWhite(int degree) {
            Runnable runnable = () -> nativeSwitchSkinWhite(nativeHandle, degree);
            if (director != null) {
                director.taskQueue.add(runnable);
            } else {
                pendingTasks.add(runnable);
            }
        }

        public void setFaceBeautyValue(String beautyType, float intensity) {
            // A null or empty beautyType returns before the init check, so no not-init message is
            // logged.
            if (TextUtils.isEmpty(beautyType)) {
                return;
            }

            if (director == null) {
                logNotInit("IBeautyLevel.setFaceBeautyValue");
                return;
            }

            Runnable runnable = () -> nativeSetFaceBeautyValue(nativeHandle, beautyType, intensity);
            director.taskQueue.add(runnable);
        }

        public void setEnable(boolean enable) {
            if (director == null) {
                logNotInit("IBeautyLevel.setEnable");
                return;
            }

            Runnable runnable = () -> nativeSetBeautyEnable(nativeHandle, enable);
            director.taskQueue.add(runnable);
        }

        public void setDegreeV3SubVersion(int type) {
            if (director == null) {
                logNotInit("IBeautyLevel.setDegreeV3SubVersion");
                return;
            }

            Runnable runnable = () -> nativeSwitchV3DegreeSubVersion(nativeHandle, type);
            director.taskQueue.add(runnable);
        }
    };

    public final LookupLevelListener lookupListener = new LookupLevelListener() {
        public void setEnable(boolean enable) {
            if (director == null) {
                logNotInit("ILookupLevel.setEnable");
                return;
            }

            Runnable runnable = () -> nativeSetLookupEnable(nativeHandle, enable);
            director.taskQueue.add(runnable);
        }

        public void clear(int index) {
            if (director == null) {
                logNotInit("ILookupLevel.clear");
                return;
            }

            Runnable runnable = () -> {
                // An index other than 0 or 1 still queues a task, but that task does nothing; for
                // example, clear(2) queues a no-op.
                if (index == 0) {
                    nativeClearLookup0(nativeHandle);
                } else if (index == 1) {
                    nativeClearLookup1(nativeHandle);
                }
            };

            director.taskQueue.add(runnable);
        }

        public void setPath(int index, String path) {
            if (director == null) {
                logNotInit("ILookupLevel.setPath");
                return;
            }

            Runnable runnable = () -> {
                if (index == 0) {
                    nativeSetLookup0Path(nativeHandle, path);
                } else if (index == 1) {
                    nativeSetLookup1Path(nativeHandle, path);
                }
            };
            director.taskQueue.add(runnable);
        }

        public void setIntensity(int index, float intensity) {
            if (director == null) {
                logNotInit("ILookupLevel.setIntensity");
                return;
            }

            Runnable runnable = () -> {
                if (index == 0) {
                    nativeSetLookup0Intensity(nativeHandle, intensity);
                } else if (index == 1) {
                    nativeSetLookup1Intensity(nativeHandle, intensity);
                }
            };
            director.taskQueue.add(runnable);
        }
    };

    /**
     * Returns null before init, so callers must check the result.
     */
    public ExtendedGestureListener getEventDispatcher() {
        if (director == null) {
            logNotInit("getEventDispatcher");
            return null;
        }

        return director.eventDispatcher;
    }

    public XELogger getLogger() {
        if (director == null) {
            logNotInit("getLogger");
            return null;
        }

        return director.logger;
    }

    /**
     * Before init, the removal is buffered, and its lambda reads director only when it runs, which
     * is after init has assigned it. After init, the removal calls the Director directly on the
     * caller's thread instead of queuing it.
     */
    public void removeStickerByType(String businessType) {
        if (director == null) {
            Runnable runnable = () -> director.removeStickerByType(businessType);
            pendingTasks.add(runnable);
        } else {
            director.removeStickerByType(businessType);
        }
    }

    /**
     * 初始化
     */
    public void init() {
        // Guards against creating a second native engine while one exists.
        if (nativeHandle == 0) {
            nativeHandle = nativeInit(initFlag);
            // The Director must exist before the buffered tasks are moved, because they are added
            // to its taskQueue.
            director = new Director(nativeGetDirectorPointer(nativeHandle), logTag);
            // Buffered tasks are moved in insertion order, ahead of any task queued after init
            // returns.
            for (Runnable t : pendingTasks) {
                director.taskQueue.add(t);
            }
            // Clearing after the copy keeps a later init from re-adding the same tasks.
            pendingTasks.clear();
        }
    }

    public synchronized void release() {
        if (nativeHandle != 0) {
            nativeRelease(nativeHandle);
            // Resetting to zero lets a later init create a fresh native engine.
            nativeHandle = 0;
            // With director null, later setters log or buffer instead of queuing against the freed
            // handle.
            director = null;
        }
    }

    /**
     * Writes the same message to the Android log and to XELogger under logTag; for example, the
     * tag "ILookupLevel.clear" produces "[LightningRender]ILookupLevel.clear: engine not init".
     */
    public final void logNotInit(String tag) {
        String msg = "[LightningRender]" + tag + ": engine not init";
        Log.e("[XENGINE]", msg);
        XELogger.printGlobalError(logTag, msg);
    }
}
