/*
 * Builds a LightningRenderEngine only after three checks pass, in this order: an engine context is
 * set, the native library loads, and the library's archive time equals one fixed expected value.
 * Any failed check throws IllegalStateException. The enabled flag and engineName are handed to the
 * new engine as its init flag and log tag.
 */
package com.mm.beauty.render;

import com.mm.beauty.engine.EngineContextHolder;
import com.dorviria.xeengine.XEnginePreferencesNative;
import com.dorviria.xeengine.somanager.XEngineSOManager;

public class EngineFactory {

    public boolean enabled = false;
    public String engineName = "LightningRender";

    public void setEnabled(boolean b) {
        this.enabled = b;
    }

    public EngineLevels createEngine() {
        if (EngineContextHolder.context == null) {
            throw new IllegalStateException("引擎Context未设置无法启动引擎");
        }

        //先判断 SO 是否正确加载成功了
        if (!XEngineSOManager.loadLibrary()) {
            throw new IllegalStateException("引擎SO未正确加载无法启动引擎");
        }

        try {
            //这里通过取本地 SO 版本号是否符合预期来判断是否出现异常
            if (1640751160L != XEnginePreferencesNative.getEngineSoArchiveTime()) {
                throw new IllegalStateException("引擎SO版本加载错误无法启动引擎");
            }
        } catch (Throwable throwable) {
            throw new IllegalStateException("引擎SO版本加载错误无法启动引擎");
        }

        return new LightningRenderEngine(engineName, enabled);
    }
}
