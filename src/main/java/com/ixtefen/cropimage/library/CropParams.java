/*
 * A mutable settings holder for a crop request. Most setters return this so calls can be chained,
 * while setFillSize and setQuality return void and end a chain. Values are stored as given without
 * range checks, apart from the two string setters.
 */
package com.ixtefen.cropimage.library;

public class CropParams {
    /**
     * A value of zero means no output size has been set.
     */
    public int outputWidth = 0;
    public int outputHeight = 0;
    public int quality;
    public String outputName = "";
    public String outputPath = "";
    public boolean fillWidth;
    public boolean fillHeight;

    /**
     * The zoom field is null until assigned, since no setter is defined for it.
     */
    public enum Zoom {
        NONE, CENTER_INSIDE, CENTER_CROP
    }

    public int minWidth = 0;
    public int minHeight = 0;

    public int outputSize;
    public int aspectY = 1;
    public int aspectX = 1;
    /**
     * -1 is the default, meaning no maximum was supplied; only setAspectRatioAndMax changes it.
     */
    public int maxSize = -1;

    public boolean freeform = false;
    public int rotation = 0;
    public boolean circle = false;
    public Zoom zoom;

    public CropParams setOutputSize(int width, int height) {
        this.outputHeight = height;
        this.outputWidth = width;

        return this;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public int getRotation() {
        return rotation;
    }

    public String getOutputName() {
        return outputName;
    }

    public boolean isCircle() {
        return circle;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getAspectY() {
        return aspectY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getQuality() {
        return quality;
    }

    public int getOutputSize() {
        return outputSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public Zoom getZoom() {
        return zoom;
    }

    public boolean isFreeform() {
        return freeform;
    }

    public boolean isFillWidth() {
        return fillWidth;
    }

    public boolean isFillHeight() {
        return fillHeight;
    }

    public CropParams setAspectRatio(int aspectX, int aspectY) {
        this.aspectY = aspectY;
        this.aspectX = aspectX;
        return this;
    }

    /**
     * Equivalent to setAspectRatio followed by storing maxSize. For example, (16, 9, 2048) sets
     * aspectX to 16, aspectY to 9 and maxSize to 2048.
     */
    public CropParams setAspectRatioAndMax(int aspectX, int aspectY, int maxSize) {
        this.maxSize = maxSize;
        this.aspectY = aspectY;
        this.aspectX = aspectX;
        return this;
    }

    /**
     * A null path is stored as an empty string, so getOutputPath never returns null. setOutputName
     * treats null the same way.
     */
    public CropParams setOutputPath(String outputPath) {
        this.outputPath = outputPath;
        if (outputPath == null) {
            this.outputPath = "";
        }
        return this;
    }

    public void setFillSize(boolean width, boolean height){
        this.fillWidth = width;
        this.fillHeight = height;
    }

    public CropParams setRotation(int rotation) {
        this.rotation = rotation;

        return this;
    }

    public CropParams setOutputName(String outputName) {
        this.outputName = outputName;
        if (outputName == null) {
            this.outputName = "";
        }
        return this;
    }

    public CropParams setCircle(boolean circle) {
        this.circle = circle;
        return this;
    }

    public CropParams setMinSize(int width, int height) {
        this.minWidth = width;
        this.minHeight = height;

        return this;
    }

    /**
     * Ignores the id and returns the same instance unchanged.
     */
    public CropParams noOp(int id) {
        return this;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }
}
