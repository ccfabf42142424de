/*
 * One image load record: where the image came from and how it was fetched, decoded and cached,
 * with its sizes, timings and quality figures. Text dimensions start empty and numbers at zero;
 * the image monitor config decides its extra-info sampling.
 */
package com.dalveren.luban.api.image

import com.dalveren.luban.ccms.BaseSampleCcmsConfig
import com.dalveren.luban.ccms.CcmsApmConfig
import com.dalveren.luban.common.model.EventCategory
import com.dalveren.luban.common.model.ReportData

class ImageData : ReportData(EventCategory.IMAGE) {
    var pageId: String = ""
    var platform: String = ""
    var reqHost: String = ""
    var rspContentType: String = ""
    var logType: String = ""
    var imageType: String = ""
    var fetchType: String = ""
    var originSize: String = ""
    var fetchSize: String = ""
    var decoderType: String = ""
    var isOOM: String = ""
    var isCache: String = ""
    var openUrl: String = ""
    var priority: String = ""
    var rspScene: String = ""
    var imageUrl: String = ""
    var dimension18: String = ""
    var dimension19: String = ""
    var dimension20: String = ""
    var dimension22: String = ""
    var dimension23: String = ""
    var dimension24: String = ""
    var dimension25: Int = 0
    var id: Double = 0.0
    var deviceLevel: Double = 0.0
    var rspSize: Double = 0.0
    var memory: Double = 0.0
    var imageId: Double = 0.0
    var memoryThreshold: Double = 0.0
    var alignedBytes: Double = 0.0
    var querySpeed: Double = 0.0
    var encodeSpeed: Double = 0.0
    var decodeSpeed: Double = 0.0
    var memBitmapSize: Double = 0.0
    var diskFileSize: Double = 0.0
    var originWidth: Double = 0.0
    var originHeight: Double = 0.0
    var qualityScore: Double = 0.0
    var downScaleRatio: Double = 0.0
    var downScaleSize: Double = 0.0
    var enableEventStats: Double = 0.0
    var propertiesAdjustMaxDiffRate: Double = 0.0
    var value25: Double = 0.0
    var value26: Double = 0.0
    var value27: Double = 0.0
    var value28: Double = 0.0
    var value29: Double = 0.0
    var dimension17Flag: Boolean = false
    var isFromProxy: Boolean = false
    var isOverSize: Boolean = false
    var enableQualityScore: Boolean = false
    var enableOptStrategy: Boolean = false

    override fun getExtraConfig(): BaseSampleCcmsConfig? = CcmsApmConfig.imageMonitor
}
