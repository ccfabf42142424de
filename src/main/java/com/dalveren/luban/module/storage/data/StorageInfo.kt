/*
 * Holds one storage collection record. Size and date fields default to -1 so that a value never
 * measured can be told apart from a real zero, while `diskTotalSize` starts at 0. Each instance
 * gets a fresh random `recordUUID`. The payload items and the folder list are marked transient, so
 * serializers that honor transient fields leave them out.
 */
package com.dalveren.luban.module.storage.data

import com.dalveren.luban.api.storage.StorageInfoBase
import com.dalveren.luban.api.storage.data.PayloadItem
import com.dalveren.luban.ccms.BaseSampleCcmsConfig
import com.dalveren.luban.ccms.CcmsApmConfig
import java.util.UUID

data class StorageInfo(
    val eventType: Int = 1010,
    var totalSize: Long = -1,
    var dataSize: Long = -1,
    var cacheSize: Long = -1,
    var appSize: Long = -1,
    var internalSize: Long = -1,
    var externalSize: Long = -1,
    var installSize: Long = -1,
    var diskTotalSize: Long = 0,
    var appLastUpdateData: Long = -1,
    var appFirstInstallData: Long = -1,
    var collectCost: Long = -1,
    var payload: String = "",
    var recordUUID: String = UUID.randomUUID().toString(),
    var dataBroken: Boolean = false,
    var blackConfig: String = "",
    var pieceIndex: Int = 0,
    var pieceCount: Int = 0,
    @Transient
    var itemList: List<PayloadItem> = listOf(),
    @Transient
    var allFolders: MutableList<PayloadItem> = mutableListOf()
) : StorageInfoBase() {

    companion object {
        const val VERSION = "v4"
    }

    /**
     * Reads the current storage monitor config on every call, so a config change is seen without
     * rebuilding the record.
     */
    override fun getExtraConfig(): BaseSampleCcmsConfig? = CcmsApmConfig.storageMonitor

    /**
     * Adds the `VERSION` constant to the printed fields and leaves out `itemList` and
     * `allFolders`.
     */
    override fun toString(): String {
        return "\n StorageInfo(eventType=$eventType,\n totalSize=$totalSize,\n dataSize=$dataSize," +
            "\n cacheSize=$cacheSize,\n appSize=$appSize,\n internalSize=$internalSize,\n externalSize=$externalSize," +
            "\n installSize=$installSize,\n diskTotalSize=$diskTotalSize,\n appLastUpdateData=$appLastUpdateData," +
            "\n appFirstInstallData=$appFirstInstallData,\n collect_cost=$collectCost,\n recordUUID=$recordUUID,\n" +
            " dataBroken=$dataBroken,\n pieceIndex=$pieceIndex,\n pieceCount=$pieceCount,\n" +
            " blackConfig=$blackConfig,\n" +
            " version=$VERSION,\n payload=$payload)"
    }

}
