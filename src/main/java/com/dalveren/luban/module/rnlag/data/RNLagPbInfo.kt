/*
 * Adapts an RNLagInfo into a ReportInfo that is always sent as protobuf, since isPbData is fixed
 * to true. mapToPbData copies the metric fields into numbered value and dimension slots of a
 * Metric. It then builds common info tagged with the JSFluency point and the record's dreVersion,
 * and joins both into one Data message. The remaining overrides forward to the ReportInfo
 * defaults, while data exposes the wrapped RNLagInfo and taskName reports "RNLag".
 */
package com.dalveren.luban.module.rnlag.data

import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass

data class RNLagPbInfo(val lagInfo: RNLagInfo) : ReportInfo {
    override suspend fun mapToPbData(): DataOuterClass.Data? {
        // Any Throwable while building, such as a setter rejecting one of the nullable string
        // fields, turns the whole result into null instead of a partial message.
        return try {
            lagInfo.let {
                // Numeric metrics go into value slots as they are, while
                // beyondDrop3DurationOverall and totalDuration are converted with toString, so 0.0
                // is sent as the text "0.0".
                val metric = DataOuterClass.Metric.newBuilder()
                    //类型
                    .setEventType(it.eventType)
                    //页面描述
                    .setDimension0(it.pageId)
                    //js平均fps
                    .setValue0(it.jsAvgFps)
                    //js最大fps
                    .setValue1(it.jsMaxFps)
                    //js最小fps
                    .setValue2(it.jsMinFps)
                    //4+frametime jank总数量
                    .setValue6(it.total4PlusFrameStutters)
                    //当前屏幕刷新率
                    .setValue21(it.refreshRate)
                    //scrolling状态下掉帧超过3帧的时长
                    .setValue26(it.beyondDrop3DurationScrolling)
                    //scrolling状态下的总时长
                    .setValue27(it.totalDurationScrolling)
                    //首次滑动时间
                    .setValue28(it.firstScrollTime)
                    //UI堆栈
                    .setDimension3(it.uiStack)
                    //JS的掉帧分布
                    .setDimension4(it.dropFrames)
                    //整个生命周期的JS的掉帧分布
                    .setDimension12(it.dropFramesOverall)
                    //scrolling状态的滑动质量
                    .setDimension13(it.beyondDrop3DurationOverall.toString())
                    //Scrolling状态下的滑动时长总和
                    .setDimension14(it.totalDuration.toString())
                    //从哪个页面进入该页面
                    .setDimension15(it.fromPage)
                    .setExtra(it.extraInfoWithSample)
                    .build()

                val info = CommonInfo()
                    .setPointId(CommonInfo.PointId.JSFluency)
                    .resetDreVersion(it.dreVersion)
                    .toPBCommonInfo()

                // This return exits mapToPbData directly from inside let.
                return DataOuterClass.Data.newBuilder()
                    .setMetric(metric)
                    .setCommon(info)
                    .build()
            }
        } catch (e: Throwable) {
            null
        }
    }

    override fun getData(): ReportData = lagInfo

    /**
     * This override and the similar ones below only call the ReportInfo defaults.
     */
    override suspend fun getJsonData(): String? {
        return super.getJsonData()
    }

    override suspend fun getPbData(): DataOuterClass.Data? {
        return super.getPbData()
    }

    override fun isHTTPData(): Boolean = super.isHTTPData()

    override fun isPbData(): Boolean = true

    override suspend fun mapToJsonData(): String? {
        return super.mapToJsonData()
    }

    override fun onPreReport() {
        super.onPreReport()
    }

    override fun reportUrl(): String {
        return super.reportUrl()
    }

    /**
     * Matches the name the module uses for ModuleManager.getTask and the debug-window cache.
     */
    override fun taskName(): String {
        return "RNLag"
    }

    override fun toString(): String {
        return "RNLagInfo(lagInfo=$lagInfo)"
    }
}
