/*
 * A single shared instance holds the kit's three configuration objects; getConfigs creates it on
 * first call. The setters return this so they can be chained on one line. Only the general config
 * gets a default; the face config and SDK config stay null until they are set.
 */
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

/**
 * Holds the kit's configuration: general settings, face groups and the IM SDK config. One shared
 * instance, returned by getConfigs().
 */
public class TUIKitConfigs {

    private static TUIKitConfigs sConfigs;

    private GeneralConfig generalConfig;
    private CustomFaceConfig customFaceConfig;
    private V2TIMSDKConfig sdkConfig;

    private TUIKitConfigs() {
    }

    /**
     * Synchronized, so two threads that call this first at the same time still get the same
     * instance.
     */
    public static synchronized TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    /**
     * Never null: a default GeneralConfig is made on first use.
     */
    public GeneralConfig getGeneralConfig() {
        // Created on first use, so callers such as ChatManagerKit.sendMessage can read it without
        // checking for null.
        if (generalConfig == null) {
            generalConfig = new GeneralConfig();
        }
        return generalConfig;
    }

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }

    /**
     * Null until setCustomFaceConfig is called, so callers must check before use.
     */
    public CustomFaceConfig getCustomFaceConfig() {
        return customFaceConfig;
    }

    public TUIKitConfigs setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
        this.customFaceConfig = customFaceConfig;
        return this;
    }

    /**
     * Null until setSdkConfig is called.
     */
    public V2TIMSDKConfig getSdkConfig() {
        return sdkConfig;
    }

    public TUIKitConfigs setSdkConfig(V2TIMSDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
        return this;
    }
}
