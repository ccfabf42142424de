/*
 * Turns one StorageInfo sample into a protobuf Data message for upload. isPbData returning true
 * sends the record down the protobuf path. mapToPbData pairs the wrapped StorageInfo with a fresh
 * CommonInfo, and getData returns that same StorageInfo unchanged.
 */
package com.dalveren.luban.module.storage.data

import com.dalveren.luban.common.model.ReportData
import com.dalveren.luban.common.model.ReportInfo
import com.dalveren.luban.common.model.common.CommonInfo
import com.dalveren.luban.common.model.common.DataOuterClass

data class StoragePbInfo(val storageInfo: StorageInfo) : ReportInfo {
    override fun isPbData(): Boolean {
        return true
    }

    /**
     * Any Throwable raised while building the common part or the metric, including one from the
     * protobuf builders, is swallowed and yields null instead of a failed call.
     */
    override suspend fun mapToPbData(): DataOuterClass.Data? {
        try {
            val commonInfo = CommonInfo().toPBCommonInfo()
            // Sizes and timings go into numbered value slots and strings go into dimensions.
            // value13 is the inverse of dataBroken, so an intact sample reports 1 and a broken one
            // reports 0. dimension1 is always the literal "v4".
            val metric = DataOuterClass.Metric.newBuilder()
                    .setEventType(storageInfo.eventType)
                    .setValue0(storageInfo.totalSize)
                    .setValue1(storageInfo.dataSize)
                    .setValue2(storageInfo.cacheSize)
                    .setValue3(storageInfo.appSize)
                    .setValue4(storageInfo.installSize)
                    .setValue5(storageInfo.internalSize)
                    .setValue6(storageInfo.externalSize)
                    .setValue7(storageInfo.diskTotalSize)
                    .setValue8(storageInfo.appFirstInstallData)
                    .setValue9(storageInfo.appLastUpdateData)
                    .setValue10(storageInfo.collectCost)
                    .setValue13(if (storageInfo.dataBroken) 0 else 1)
                    .setValue15(storageInfo.pieceIndex)
                    .setValue16(storageInfo.pieceCount)
                    .setDimension0(storageInfo.payload)
                    .setDimension1("v4")
                    .setDimension2(storageInfo.recordUUID)
                    .setDimension3(storageInfo.blackConfig)
                    .setExtra(storageInfo.extraInfoWithSample)
                    .build()
            return DataOuterClass.Data.newBuilder()
                    .setCommon(commonInfo)
                    .setMetric(metric)
                    .build()
        } catch (ignore: Throwable) {
            return null
        }

    }

    override fun getData(): ReportData? {
        return storageInfo
    }

    override fun taskName(): String = "STORAGE"
}
