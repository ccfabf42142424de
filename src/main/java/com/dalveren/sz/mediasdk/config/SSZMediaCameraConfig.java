/*
 * Camera settings of a media job: camera type and facing, the recording duration range (ms), segment mode, the tool icons with their support modes, and the album entry name.
 */
package com.dalveren.sz.mediasdk.config;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class SSZMediaCameraConfig implements Serializable {
    private int cameraType;
    private int cameraFacing;
    private int minDuration;
    private int maxDuration;
    private boolean segmentMode;
    private int videoMode;
    private int cameraSelectedMode;
    private int[] toolArrays;
    private int[] toolsSupportModes;
    private int leftToolType;
    private int leftToolSupportMode;
    private String albumFolderName;
    private boolean autoOpenMagicPanel;
    /** Parameters the business hands to the camera (e.g. its preview settings), "" for none. */
    private String cameraParam = "";

    public int getCameraType() {
        return cameraType;
    }

    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public int getCameraFacing() {
        return cameraFacing;
    }

    public void setCameraFacing(int cameraFacing) {
        this.cameraFacing = cameraFacing;
    }

    public int getMinDuration() {
        return minDuration;
    }

    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public boolean isSegmentMode() {
        return segmentMode;
    }

    public void setSegmentMode(boolean segmentMode) {
        this.segmentMode = segmentMode;
    }

    public int getVideoMode() {
        return videoMode;
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public int getCameraSelectedMode() {
        return cameraSelectedMode;
    }

    public void setCameraSelectedMode(int cameraSelectedMode) {
        this.cameraSelectedMode = cameraSelectedMode;
    }

    public int[] getToolArrays() {
        return toolArrays;
    }

    public void setToolArrays(int[] toolArrays) {
        this.toolArrays = toolArrays;
    }

    public int[] getToolsSupportModes() {
        return toolsSupportModes;
    }

    public void setToolsSupportModes(int[] toolsSupportModes) {
        this.toolsSupportModes = toolsSupportModes;
    }

    public int getLeftToolType() {
        return leftToolType;
    }

    public void setLeftToolType(int leftToolType) {
        this.leftToolType = leftToolType;
    }

    public int getLeftToolSupportMode() {
        return leftToolSupportMode;
    }

    public void setLeftToolSupportMode(int leftToolSupportMode) {
        this.leftToolSupportMode = leftToolSupportMode;
    }

    public String getAlbumFolderName() {
        return albumFolderName;
    }

    public void setAlbumFolderName(String albumFolderName) {
        this.albumFolderName = albumFolderName;
    }

    public boolean isAutoOpenMagicPanel() {
        return autoOpenMagicPanel;
    }

    public void setAutoOpenMagicPanel(boolean autoOpenMagicPanel) {
        this.autoOpenMagicPanel = autoOpenMagicPanel;
    }

    public String getCameraParam() {
        return cameraParam;
    }

    public void setCameraParam(String cameraParam) {
        this.cameraParam = cameraParam;
    }
}
