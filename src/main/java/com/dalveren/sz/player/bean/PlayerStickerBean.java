/*
 * A sticker as the edit player draws it: its id and kind, the image (or GIF) file it is drawn
 * from, the window it shows in (ms) and its place [pivot x, pivot y, scale, angle].
 */
package com.dalveren.sz.player.bean;

public class PlayerStickerBean {
    private final String id;
    private final int type;
    private final String path;
    private final long startTime;
    private final long endTime;
    private final double[] rectInfo;

    public PlayerStickerBean(String id, int type, String path, long startTime, long endTime, double[] rectInfo) {
        this.id = id;
        this.type = type;
        this.path = path;
        this.startTime = startTime;
        this.endTime = endTime;
        this.rectInfo = rectInfo;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double[] getRectInfo() {
        return rectInfo;
    }
}
