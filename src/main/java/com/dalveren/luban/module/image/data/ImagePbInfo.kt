/*
 * Wraps one ImageData record as a report item and converts it into a protobuf Data message.
 * mapToPbData builds a common header with the AndroidImage point id. It copies the record's fields
 * into numbered dimension (string) and value (numeric) slots of a Metric, then bundles both parts
 * into Data. The data, isPbData and taskName members tell the reporting pipeline what this item
 * holds and how to send it.
 */
package com.dalveren.luban.module.image.data

import com.dalveren.luban.api.image.ImageData
import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass.Data
import com.dalveren.luban.common.model.common.DataOuterClass.Metric

data class ImagePbInfo(val imageInfo: ImageData) : ReportInfo {
    override suspend fun mapToPbData(): Data? {
        // Any exception while building either message is caught here, and the caller gets null
        // instead of an error.
        return kotlin.runCatching {
            val common = CommonInfo()
                .setPointId(CommonInfo.PointId.AndroidImage)
                .toPBCommonInfo()
            // Each field is bound to a fixed slot number, so changing a slot number changes the
            // message. Dimension slots 14 and 21 and value slots 23 and 24 are not set here.
            // Booleans become "y" or "n" in dimensions, and 1.0 or 0.0 in values; for example,
            // isOverSize true gives value8 = 1.0.
            val metric = Metric.newBuilder()
                .setEventType(1017)
                .setDimension0(imageInfo.pageId)
                .setDimension1(imageInfo.platform)
                .setDimension2(imageInfo.reqHost)
                .setDimension3(imageInfo.rspContentType)
                .setDimension4(imageInfo.logType)
                .setDimension5(imageInfo.imageType)
                .setDimension6(imageInfo.fetchType)
                .setDimension7(imageInfo.originSize)
                .setDimension8(imageInfo.fetchSize)
                .setDimension9(imageInfo.decoderType)
                .setDimension10(imageInfo.isOOM)
                .setDimension11(imageInfo.isCache)
                .setDimension12(imageInfo.openUrl)
                .setDimension13(imageInfo.priority)
                .setDimension15(imageInfo.rspScene)
                .setDimension16(imageInfo.imageUrl)
                .setDimension17(if (imageInfo.dimension17Flag) "y" else "n")
                .setDimension18(imageInfo.dimension18)
                .setDimension19(imageInfo.dimension19)
                .setDimension20(imageInfo.dimension20)
                .setDimension22(imageInfo.dimension22)
                .setDimension23(imageInfo.dimension23)
                .setDimension24(imageInfo.dimension24)
                .setDimension25(imageInfo.dimension25.toString())
                .setValue0(imageInfo.id)
                .setValue1(imageInfo.deviceLevel)
                .setValue2(imageInfo.rspSize)
                .setValue3(if (imageInfo.isFromProxy) 1.0 else 0.0)
                .setValue4(imageInfo.memory)
                .setValue5(imageInfo.imageId)
                .setValue6(imageInfo.memoryThreshold)
                .setValue7(imageInfo.alignedBytes)
                .setValue8(if (imageInfo.isOverSize) 1.0 else 0.0)
                .setValue9(imageInfo.querySpeed)
                .setValue10(imageInfo.encodeSpeed)
                .setValue11(imageInfo.decodeSpeed)
                .setValue12(imageInfo.memBitmapSize)
                .setValue13(imageInfo.diskFileSize)
                .setValue14(imageInfo.originWidth)
                .setValue15(imageInfo.originHeight)
                .setValue16(imageInfo.qualityScore)
                .setValue17(imageInfo.downScaleRatio)
                .setValue18(imageInfo.downScaleSize)
                .setValue19(if (imageInfo.enableQualityScore) 1.0 else 0.0)
                .setValue20(if (imageInfo.enableOptStrategy) 1.0 else 0.0)
                .setValue21(imageInfo.enableEventStats)
                .setValue22(imageInfo.propertiesAdjustMaxDiffRate)
                .setValue25(imageInfo.value25)
                .setValue26(imageInfo.value26)
                .setValue27(imageInfo.value27)
                .setValue28(imageInfo.value28)
                .setValue29(imageInfo.value29)
                .setExtra(imageInfo.getExtraInfoWithSample())
                .build()
            // This step is reached only if both builders succeeded; otherwise the whole result is
            // null.
            Data.newBuilder()
                .setMetric(metric)
                .setCommon(common)
                .build()
        }.getOrNull()
    }

    /**
     * Returns the wrapped record itself, so callers see the same ImageData that was passed in.
     */
    override fun getData(): ReportData = imageInfo

    /**
     * This is always true, which marks the item as one whose payload comes from mapToPbData.
     */
    override fun isPbData(): Boolean = true

    /**
     * Every image record uses the same fixed task name.
     */
    override fun taskName(): String = "IMAGE"
}
