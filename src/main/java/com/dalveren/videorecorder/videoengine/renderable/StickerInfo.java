package com.dalveren.videorecorder.videoengine.renderable;

/**
 * Plain data: an image, gif or text sticker (type 12, 13 or 15), or a duet overlay, with its file,
 * its placement and the cross-platform extra info the players read.
 */
public class StickerInfo extends RenderInfo {
    private String filePath;
    /** x, y, widthPercent, heightPercent, contentX, contentY. */
    private float[] positions;
    private int trackIndex;
    private SSZCrossPlatformExtraInfo extraInfo;

    public StickerInfo(int type, long startTime, long endTime, String filePath, float[] positions, int trackIndex) {
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        this.filePath = filePath;
        this.positions = positions == null ? new float[0] : positions;
        this.trackIndex = trackIndex;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public float[] getPositions() {
        return positions;
    }

    public void setPositions(float[] positions) {
        this.positions = positions;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
    }

    public SSZCrossPlatformExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(SSZCrossPlatformExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }
}
