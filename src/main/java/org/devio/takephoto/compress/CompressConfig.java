package org.devio.takephoto.compress;

import java.io.Serializable;

/**
 * Limits for compressing a photo: the longest side in pixels and the file size in bytes. A limit
 * of 0 or less is not applied.
 */
public class CompressConfig implements Serializable {
    private int maxPixel;
    private int maxSize;

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
