/*
 * Holds one load-time measurement together with per-category counts and area rates for images,
 * text, video, web content and controls, plus overall rates and a full-state flag. Gson writes the
 * fields under the names given in @SerializedName, and skips the @Transient fields (imageLoadTime,
 * debugInfo, updateReason) because it excludes transient fields by default. Every property is a
 * var with a default, so an instance can be created empty and filled in step by step. equals and
 * hashCode are written out by hand and include the transient fields, so two stages that serialize
 * to the same JSON can still be unequal.
 */
package com.dalveren.luban.api.fullload

import com.google.gson.annotations.SerializedName

/**
 * The defaults differ between the two flags: isFullLoad starts true and fullState starts false,
 * and updateReason starts as NO_UPDATE rather than null.
 */
data class LoadTimeStage(
        @SerializedName("loadTime")
        var loadTime: Long = 0,
        @Transient
        var imageLoadTime: Long = 0,
        @SerializedName("isFullLoad")
        var isFullLoad: Boolean = true,

        @SerializedName("imgCount")
        var imgCount: Int = 0,
        @SerializedName("imgVisibleCount")
        var imgVisibleCount: Int = 0,
        @SerializedName("imgAreaRate")
        var imgAreaRate: Double = 0.0,
        @SerializedName("imgVisibleAreaRate")
        var imgVisibleAreaRate: Double = 0.0,

        @SerializedName("textCount")
        var textCount: Int = 0,
        @SerializedName("textVisibleCount")
        var textVisibleCount: Int = 0,
        @SerializedName("textAreaRate")
        var textAreaRate: Double = 0.0,
        @SerializedName("textVisibleAreaRate")
        var textVisibleAreaRate: Double = 0.0,

        @SerializedName("videoCount")
        var videoCount: Int = 0,
        @SerializedName("videoVisibleCount")
        var videoVisibleCount: Int = 0,
        @SerializedName("videoAreaRate")
        var videoAreaRate: Double = 0.0,
        @SerializedName("videoVisibleAreaRate")
        var videoVisibleAreaRate: Double = 0.0,

        @SerializedName("webCount")
        var webCount: Int = 0,
        @SerializedName("webVisibleCount")
        var webVisibleCount: Int = 0,
        @SerializedName("webAreaRate")
        var webAreaRate: Double = 0.0,
        @SerializedName("webVisibleAreaRate")
        var webVisibleAreaRate: Double = 0.0,

        @SerializedName("controlCount")
        var controlCount: Int = 0,
        @SerializedName("visibleControlCount")
        var visibleControlCount: Int = 0,

        @SerializedName("areaRate")
        var areaRate: Double = 0.0,
        @SerializedName("visibleAreaRate")
        var visibleAreaRate: Double = 0.0,
        @SerializedName("fullState")
        var fullState: Boolean = false,
        @Transient
        var debugInfo: DebugInfo? = null,
        @Transient
        var updateReason: UpdateReason = UpdateReason.NO_UPDATE,
) {




    // Prints loadTime under the label fullLoadTime and shows only the numeric metrics. isFullLoad,
    // fullState, debugInfo and updateReason are left out, so two stages with the same string can
    // still differ under equals.
    override fun toString(): String {
        return "FullLoadTimeStage(fullLoadTime=$loadTime, imageLoadTime=$imageLoadTime," +
                " imgCount=$imgCount, imgVisibleCount=$imgVisibleCount, imgAreaRate=$imgAreaRate, imgVisibleAreaRate=$imgVisibleAreaRate," +
                " textCount=$textCount, textVisibleCount=$textVisibleCount, textAreaRate=$textAreaRate, textVisibleAreaRate=$textVisibleAreaRate," +
                " videoCount=$videoCount, videoVisibleCount=$videoVisibleCount, videoAreaRate=$videoAreaRate, videoVisibleAreaRate=$videoVisibleAreaRate," +
                " webCount=$webCount, webVisibleCount=$webVisibleCount, webAreaRate=$webAreaRate, webVisibleAreaRate=$webVisibleAreaRate," +
                " controlCount=$controlCount, visibleControlCount=$visibleControlCount, areaRate=$areaRate, visibleAreaRate=$visibleAreaRate" +
                ")"
    }

    override fun equals(other: Any?): Boolean {
        // The identity check comes first, so an instance always equals itself, even when one of
        // its rates is NaN.
        return if (this === other) true
        else if (other is LoadTimeStage) {
            // Compares every field in declaration order, transient ones included. The Double rates
            // use IEEE comparison, so a NaN rate makes a stage unequal to a separate copy of
            // itself.
            loadTime == other.loadTime
                    && imageLoadTime == other.imageLoadTime
                    && isFullLoad == other.isFullLoad
                    && imgCount == other.imgCount
                    && imgVisibleCount == other.imgVisibleCount
                    && imgAreaRate == other.imgAreaRate
                    && imgVisibleAreaRate == other.imgVisibleAreaRate
                    && textCount == other.textCount
                    && textVisibleCount == other.textVisibleCount
                    && textAreaRate == other.textAreaRate
                    && textVisibleAreaRate == other.textVisibleAreaRate
                    && videoCount == other.videoCount
                    && videoVisibleCount == other.videoVisibleCount
                    && videoAreaRate == other.videoAreaRate
                    && videoVisibleAreaRate == other.videoVisibleAreaRate
                    && webCount == other.webCount
                    && webVisibleCount == other.webVisibleCount
                    && webAreaRate == other.webAreaRate
                    && webVisibleAreaRate == other.webVisibleAreaRate
                    && controlCount == other.controlCount
                    && visibleControlCount == other.visibleControlCount
                    && areaRate == other.areaRate
                    && visibleAreaRate == other.visibleAreaRate
                    && fullState == other.fullState
                    && debugInfo == other.debugInfo
                    && updateReason == other.updateReason
        } else false
    }

    override fun hashCode(): Int {
        // Folds each field into an Int with the multiply-by-31 scheme, in the same order as
        // equals, and overflow simply wraps. Example: loadTime 5 and imageLoadTime 0 give 5, then
        // 31*5+0 = 155, and isFullLoad true gives 31*155+1 = 4806.
        var result = loadTime.hashCode()
        result = 31 * result + imageLoadTime.hashCode()
        // booleans contribute 1 or 0
        result = 31 * result + (if (isFullLoad) 1 else 0)
        // Int counts are added as raw values without calling hashCode().
        result = 31 * result + imgCount
        result = 31 * result + imgVisibleCount
        // Double rates contribute through their hashCode, which is derived from the value's bits.
        result = 31 * result + imgAreaRate.hashCode()
        result = 31 * result + imgVisibleAreaRate.hashCode()
        result = 31 * result + textCount
        result = 31 * result + textVisibleCount
        result = 31 * result + textAreaRate.hashCode()
        result = 31 * result + textVisibleAreaRate.hashCode()
        result = 31 * result + videoCount
        result = 31 * result + videoVisibleCount
        result = 31 * result + videoAreaRate.hashCode()
        result = 31 * result + videoVisibleAreaRate.hashCode()
        result = 31 * result + webCount
        result = 31 * result + webVisibleCount
        result = 31 * result + webAreaRate.hashCode()
        result = 31 * result + webVisibleAreaRate.hashCode()
        result = 31 * result + controlCount
        result = 31 * result + visibleControlCount
        result = 31 * result + areaRate.hashCode()
        result = 31 * result + visibleAreaRate.hashCode()
        result = 31 * result + (if (fullState) 1 else 0)
        // The transient fields are hashed as well, to match equals, and a null debugInfo
        // contributes 0.
        result = 31 * result + (debugInfo?.hashCode() ?: 0)
        result = 31 * result + updateReason.hashCode()
        return result
    }
}
