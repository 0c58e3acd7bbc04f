/*
 * Connects a recording source to a GlRenderThread whose frames feed an output buffer and an input
 * buffer, each sized from the source.
 */
package com.mm.beauty.pipeline;

import android.graphics.Point;

import com.mm.beauty.buffer.InputBuffer;
import com.mm.beauty.buffer.OutputBuffer;
import com.mm.beauty.source.RecordSource;
import com.dorviria.renderrecorder.widget.RecordTextureView;

public class RecordPipeline {
    public OutputBuffer outputBuffer;
    public InputBuffer inputBuffer;
    public RecorderSettings settings;
    public GlRenderThread renderer;

    /**
     * The source must be a RecordTextureView.TextureSource or the casts throw. The output buffer
     * is registered before the input buffer, so it sees each frame first, and the renderer is not
     * started here.
     */
    public RecordPipeline(RecordSource source) {
        Point input = ((RecordTextureView.TextureSource) source).getInputSize();
        Point output = ((RecordTextureView.TextureSource) source).getOutputSize();

        outputBuffer = new OutputBuffer();
        outputBuffer.setSize(output.x, output.y);
        inputBuffer = new InputBuffer();
        inputBuffer.setSize(input.x, input.y);
        settings = new RecorderSettings();
        renderer = new GlRenderThread();
        renderer.setSource(source);
        renderer.addFrameListener(outputBuffer);
        renderer.addFrameListener(inputBuffer);
    }

}
