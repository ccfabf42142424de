package com.dalveren.app.web.protocol.notification;

/**
 * A floating window (banner) is about to show, with its size; dimensions may be absent.
 */
public class FloatingWindowShowMessage {
    private static final String TAG = "FloatingWindowShowMessage";

    private Dimensions dimensions;

    public Dimensions getDimensions() {
        return dimensions;
    }

    public static class Dimensions {
        private Double width;
        private Double height;

        public Double getWidth() {
            return width;
        }

        public Double getHeight() {
            return height;
        }
    }
}
