package com.dalveren.videorecorder.videoprocessor.config;

import android.os.Handler;

/**
 * How an offline render task is set up: the drawing surface and output video sizes, the frame
 * rate, whether it renders for preview, the handler its GL work is posted to, and whether release
 * keeps its layers for a later setup. Built through EncodeOptions; frameRate, handler,
 * keepLayers, enabled and forceSoftEncode are set on the built config.
 */
public class EncodeConfig {
    public final int viewWidth;
    public final int viewHeight;
    public final int videoWidth;
    public final int videoHeight;
    public final boolean preview;

    public int frameRate;
    public Handler handler;
    public boolean keepLayers;
    /**
     * A composer given a disabled config starts nothing.
     */
    public boolean enabled = true;
    /**
     * Makes AdaptiveComposer take the FFmpeg encoder pair even where the hardware codec is usable.
     */
    public boolean forceSoftEncode;

    public EncodeConfig(int viewWidth, int viewHeight, int videoWidth, int videoHeight, boolean preview) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.preview = preview;
    }

    public static class EncodeOptions {
        public int width;
        public int height;
        public boolean preview;

        public EncodeOptions setWidth(int width) {
            this.width = width;
            return this;
        }

        public EncodeOptions setHeight(int height) {
            this.height = height;
            return this;
        }

        public EncodeOptions setPreview(boolean preview) {
            this.preview = preview;
            return this;
        }

        /**
         * The options carry one size, so the drawing surface and the output video both get it.
         */
        public EncodeConfig build() {
            return new EncodeConfig(width, height, width, height, preview);
        }
    }
}
