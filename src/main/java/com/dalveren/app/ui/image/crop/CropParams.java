/*
 * Holds the settings for one crop job in a mutable object whose setters return this, so calls can
 * be chained. The constructor fills defaults: 1:1 ratio, -1 for target sizes and maxSide, zero
 * sizes, and empty paths. Path setters turn null into an empty string. The getters return the
 * fields unchanged, and no other code in the class reads these values.
 */
package com.dalveren.app.ui.image.crop;

public class CropParams {

    public int height;
    public int width;
    public int minWidth;
    public int minHeight;
    public int ratioX;
    public int ratioY;
    public int maxSide;
    public int compressQuality;
    public int rotation;
    public int aspectX;
    public int targetWidth;
    public int targetHeight;
    /**
     * No setter exists, so this stays null unless the public field is assigned directly.
     */
    public Zoom zoom;
    public boolean forceCrop = false;
    public boolean freeform;
    public boolean circle;
    public String outputPath = "";
    public String inputPath = "";
    public boolean lockAspect;

    /**
     * Fields the constructor does not touch keep Java defaults: compressQuality and aspectX are 0,
     * zoom is null, and freeform and circle are false.
     */
    public CropParams() {
        inputPath = "";
        outputPath = "";
        height = 0;
        width = 0;
        minHeight = 0;
        minWidth = 0;
        ratioX = 1;
        ratioY = 1;
        // -1 is the initial value for both target sizes and maxSide; the setters accept any int,
        // including negatives and zero.
        targetWidth = -1;
        targetHeight = -1;
        maxSide = -1;
        rotation = 0;
        lockAspect = false;
    }

    public Zoom getZoom() {
        return zoom;
    }

    /**
     * Force crop image
     */

    public CropParams enableForceCrop() {
        forceCrop = true;
        return this;
    }

    public enum Zoom {
        NONE,
        CENTER_INSIDE,
        CENTER_CROP
    }

    public CropParams setTargetWidth(int width) {
        this.targetWidth = width;
        return this;
    }

    public CropParams setTargetHeight(int height) {
        this.targetHeight = height;
        return this;
    }

    /**
     * @param ratioY  the aspect ratio on y
     * @param ratioX  the aspect ratio on x
     * @param maxSide the maximum value on each side of the image
     */
    public CropParams setRatioAndMaxSide(int ratioY, int ratioX, int maxSide) {
        this.maxSide = maxSide;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        return this;
    }

    /**
     * The arguments are width then height, while the fields are assigned height first;
     * setMinSize(200, 100) gives minWidth 200 and minHeight 100.
     */
    public CropParams setMinSize(int w, int h) {
        this.minHeight = h;
        this.minWidth = w;
        return this;
    }

    public CropParams setRatioXIgnored(int w) {
        return this;
    }

    public CropParams setOutputPath(String input) {
        this.outputPath = input;
        // After this call getOutputPath returns "" instead of null, although the public field can
        // still be set to null directly.
        if (outputPath == null)
            outputPath = "";
        return this;
    }

    public CropParams setInputPath(String input) {
        this.inputPath = input;
        if (inputPath == null)
            inputPath = "";
        return this;
    }

    public CropParams setLockAspect(boolean lockAspect) {
        this.lockAspect = lockAspect;
        return this;
    }

    public CropParams setSize(int w, int h) {
        this.width = w;
        this.height = h;
        return this;
    }

    /**
     * Stored as given, with no wrapping into a range such as 0 to 359.
     */
    public CropParams setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public CropParams setAspectX(int aspectX) {
        this.aspectX = aspectX;
        return this;
    }

    public int getTargetWidth() {
        return targetWidth;
    }

    public int getTargetHeight() {
        return targetHeight;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public int getRotation() {
        return rotation;
    }

    public String getInputPath() {
        return inputPath;
    }

    public boolean isLockAspect() {
        return lockAspect;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public int getRatioX() {
        return ratioX;
    }

    public int getRatioY() {
        return ratioY;
    }

    /**
     * No setter exists, so this returns 0 unless the public field is assigned.
     */
    public int getCompressQuality() {
        return compressQuality;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getMaxSide() {
        return maxSide;
    }

    public boolean isForceCrop() {
        return forceCrop;
    }

    public boolean isFreeform() {
        return freeform;
    }

    public boolean isCircle() {
        return circle;
    }
}
