/*
 * Recorder settings; construction builds an EncodeConfig with its default video format.
 */
package com.mm.beauty.pipeline;

import com.mm.beauty.encode.EncodeConfig;

public class RecorderSettings {
    public RecorderSettings() {
        new EncodeConfig();
    }
}
