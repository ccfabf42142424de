/*
 * A file written by an export or compress task: its path and the video size it was written at.
 */
package com.dalveren.sz.mediasdk.data;

public class SSZMediaResultFile {
    private final String path;
    private final int outputVideoWidth;
    private final int outputVideoHeight;

    public SSZMediaResultFile(String path, int outputVideoWidth, int outputVideoHeight) {
        this.path = path;
        this.outputVideoWidth = outputVideoWidth;
        this.outputVideoHeight = outputVideoHeight;
    }

    public String getPath() {
        return path;
    }

    public int getOutputVideoWidth() {
        return outputVideoWidth;
    }

    public int getOutputVideoHeight() {
        return outputVideoHeight;
    }
}
