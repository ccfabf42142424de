/*
 * Describes where one asset sits on a media timeline. It keeps an integer id and a string id, an
 * asset type taken from the constants below, an asset path, and two begin/end pairs: one for when
 * the asset appears and one for the clip. It is a plain mutable bean, and nothing checks that
 * begin is at most end. The clip bounds start at 0 and change only through their setters.
 * getLayerOrder derives a stacking number from the string id, and isInRange tests a time against
 * the appearance interval.
 */
package com.dalveren.sz.mediasdk.base;

import android.text.TextUtils;

import androidx.annotation.Keep;

@Keep
public class SSZMediaTimeLineRange {
    /**
     * These values go into assetType. Only INPUT_ASSET is checked in this class, by isInputAsset.
     */
    public static final int INTERNAL_VIDEO = 1; //原视频
    public static final int INTERNAL_IMAGE = 2; //背景水印
    public static final int INPUT_ASSET = 3; //输入视频
    public static final int INPUT_HEAD = 4; // 头像
    public static final int MORPH_TIMELNE = 5; //变形，美型
    public static final int KEY_TIMELNE = 6; //顶球
    public static final int FBLEND_TIMELNE = 7; //人脸
    public static final int REUSE_ASSET = 8; //assets复用视频logo
    public static final int CHILD_TIMELNE = 9;
    public static final int FACE_FAT_TIMELINE = 10;

    private int id;                //spmg id
    private String sId;            //spmg string id
    private int assetType;            //素材类型
    private String assetPath;          //素材路径
    private float timeLineBegin;     //素材出现的时间轴起始位置
    private float timeLineEnd;       //素材出现的时间轴结束位置
    private float clipTimeLineBegin; //视频的时间轴起始位置
    private float clipTimeLineEnd;   //视频的时间轴结束位置

    public SSZMediaTimeLineRange() {
    }

    /**
     * Leaves clipTimeLineBegin and clipTimeLineEnd at 0f, so callers must set them afterwards.
     */
    public SSZMediaTimeLineRange(int id, int assetType, String sId, String assetPath, float timeLineBegin, float timeLineEnd) {
        this.id = id;
        this.assetType = assetType;
        this.sId = sId;
        this.assetPath = assetPath;
        this.timeLineBegin = timeLineBegin;
        this.timeLineEnd = timeLineEnd;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public int getAssetType() {
        return assetType;
    }

    public float getClipTimeLineBegin() {
        return clipTimeLineBegin;
    }

    public float getClipTimeLineEnd() {
        return clipTimeLineEnd;
    }

    public int getId() {
        return id;
    }

    public float getTimeLineBegin() {
        return timeLineBegin;
    }

    /**
     * Takes no absolute value. Begin 5 and end 3 give -2.
     */
    public float getTimeLineDuration() {
        return timeLineEnd - timeLineBegin;
    }

    public float getTimeLineEnd() {
        return timeLineEnd;
    }

    public String getsId() {
        return sId;
    }

    public boolean isInputAsset() {
        return assetType == INPUT_ASSET;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public void setAssetType(int assetType) {
        this.assetType = assetType;
    }

    public void setClipTimeLineBegin(float clipTimeLineBegin) {
        this.clipTimeLineBegin = clipTimeLineBegin;
    }

    public void setClipTimeLineEnd(float clipTimeLineEnd) {
        this.clipTimeLineEnd = clipTimeLineEnd;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTimeLineBegin(float timeLineBegin) {
        this.timeLineBegin = timeLineBegin;
    }

    public void setTimeLineEnd(float timeLineEnd) {
        this.timeLineEnd = timeLineEnd;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    @Override
    public String toString() {
        return "SSZMediaTimeLineRange{" +
                "id=" + id +
                ", sId='" + sId + '\'' +
                ", assetType=" + assetType +
                ", assetPath='" + assetPath + '\'' +
                ", timeLineBegin=" + timeLineBegin +
                ", timeLineEnd=" + timeLineEnd +
                ", clipTimeLineBegin=" + clipTimeLineBegin +
                ", clipTimeLineEnd=" + clipTimeLineEnd +
                '}';
    }

    /**
     * Parses the second underscore-separated piece of sId as an integer, so "a_3_b" gives 3. A
     * null or empty sId, or one with no underscore, gives 0. "a_" also gives 0, because split
     * drops trailing empty pieces and leaves ["a"]. A non-numeric piece such as "a_x" makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getLayerOrder() {
        int layerOrder = 0;
        if (TextUtils.isEmpty(sId)) return 0;
        if (sId.contains("_")) {
            String[] parts = sId.split("_");
            if (parts.length >= 2) {
                layerOrder = Integer.parseInt(parts[1]);
            }
        }
        return layerOrder;
    }

    /**
     * Both ends are inclusive. The long is widened to float for the comparison, so begin 2.5
     * accepts times 3 and up, and very large times lose precision.
     */
    public final boolean isInRange(long time) {
        return time >= timeLineBegin && time <= timeLineEnd;
    }
}
