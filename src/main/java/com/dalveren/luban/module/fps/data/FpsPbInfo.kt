/*
 * Adapts an FpsInfo for the protobuf report path under the fixed task name "FPS". mapToPbData
 * copies the numeric results into value slots and the text into dimension slots. It then attaches
 * common info tagged as an Android FPS point, carrying the record's dreVersion. If building
 * throws, the method returns null instead of a message.
 */
package com.dalveren.luban.module.fps.data

import com.dalveren.luban.base.gson.GsonHelper
import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass

data class FpsPbInfo(val fpsInfo: FpsInfo) : ReportInfo {

    override fun taskName(): String {
        return "FPS"
    }

    override fun isPbData(): Boolean {
        return true
    }

    override suspend fun mapToPbData(): DataOuterClass.Data? {
        return try {
            // Value slots 3 to 5, 7 and 8 stay unset. Dimension29 is set before dimension28, which
            // is harmless because each setter writes its own field.
            val metric = DataOuterClass.Metric.newBuilder()
                .setEventType(fpsInfo.eventType)
                .setValue0(fpsInfo.avgFps)
                .setValue1(fpsInfo.minFps)
                .setValue2(fpsInfo.maxFps)
                .setValue6(fpsInfo.refreshRate)
                .setValue9(fpsInfo.beyondDrop3DurationScrolling)
                .setValue10(fpsInfo.totalDurationScrolling)
                .setValue11(fpsInfo.beyondDrop3DurationOverall)
                .setValue12(fpsInfo.totalDuration)
                .setValue13(fpsInfo.firstScrollTime)
                .setValue14(fpsInfo.singleScrollCount)
                .setDimension0(fpsInfo.pageTag ?: "")
                .setDimension3(fpsInfo.dropFrames.toString())
                .setDimension4(fpsInfo.dropFramesOverall.toString())
                .setDimension5(fpsInfo.scenarioTag)
                .setDimension6(fpsInfo.fromPage)
                .setDimension8(fpsInfo.newDropScrollFrames.toString())
                .setDimension9(fpsInfo.newDropFramesOverall.toString())
                .setDimension10(fpsInfo.singleScrollInfo)
                .setDimension29(fpsInfo.uiStack ?: "")
                .setDimension28(GsonHelper.toJson(fpsInfo.eventId))
                .setExtra(fpsInfo.extraInfoWithSample)
                .build()
            // resetDreVersion puts this record's dreVersion on the common info before it becomes
            // protobuf.
            DataOuterClass.Data.newBuilder().setMetric(metric).setCommon(
                CommonInfo().setPointId(CommonInfo.PointId.AndroidFps).resetDreVersion(fpsInfo.dreVersion).toPBCommonInfo()
            ).build()
        } catch (t: Throwable) {
            // Any throw while building the message ends as null, as in the network report.
            null
        }
    }

    override fun getData(): ReportData {
        return fpsInfo
    }
}
