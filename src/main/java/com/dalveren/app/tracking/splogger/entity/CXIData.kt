/*
 * CXIData wraps a single untyped payload, and its nested classes each capture a snapshot of one
 * area of app or device state when they are constructed. AppInfo reads the app version, React
 * Native version and language through default parameter values. DeviceInfo, NetworkInfo and
 * DiskInfo pull their values in init blocks from a passed DeviceInfoCollector, and DiskInfo also
 * reads storage and memory helpers. Nothing is refreshed afterwards, so each instance reflects the
 * moment it was built. Because the fields are private, the toString methods are how their contents
 * leave the object, for example through CXIData's generated toString.
 */
package com.dalveren.app.tracking.splogger.entity

import com.alibaba.android.arouter.launcher.ARouter
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.react.modules.app.appmanager.AppManagerHelper
import com.dalveren.app.services.react.IReact
import com.dalveren.libdeviceinfo.app.AppInternalStorageSnapshot
import com.dalveren.libdeviceinfo.app.AppMemoryInfo
import com.dalveren.libdeviceinfo.DeviceInfoCollector
import java.lang.ref.WeakReference

/**
 * info is typed Any?, so it can carry any of the nested snapshots, another object or null, and
 * CXIData's generated toString prints it with its own toString.
 */
data class CXIData(
        val info: Any?
) {

        /**
         * Each default is evaluated on every construction that omits it, so building AppInfo
         * queries AppManagerHelper and ARouter each time. An IReact provider must be registered
         * with ARouter before this runs, or the versionProvider access fails. The generated
         * toString includes these private properties.
         */
        data class AppInfo(
                // App version
                private val appVersion: String = AppManagerHelper.getAppVersionName(),
                // React Native version
                private val rnVersion: String = ARouter.getInstance().navigation(IReact::class.java).versionProvider.getRNVersion(),
                // Language
                private val language: String = AppManagerHelper.getLanguage()
        )

        class DeviceInfo constructor(collector: DeviceInfoCollector) {
                // Manufacturer
                private val manufacturer: String?
                // Model
                private val model: String?
                // Kernel
                private val kernel: String?
                // Product
                private val product: String?
                // Build brand
                private val buildBrand: String?
                // Device name
                private val deviceName: String?
                // Screen width
                private val screenWidth: Int
                // Screen height
                private val screenHeight: Int
                // Is device root
                private val isDeviceRoot: Boolean

                init {
                        val hardwareInfo = collector.newLfContentCollector()
                        manufacturer = hardwareInfo.manufacturer
                        model = hardwareInfo.model
                        kernel = hardwareInfo.kernel
                        product = hardwareInfo.product
                        buildBrand = hardwareInfo.buildBrand
                        deviceName = hardwareInfo.deviceName
                        screenWidth = hardwareInfo.screenWidth
                        screenHeight = hardwareInfo.screenHeight
                        // The root flag comes from a separate newMfContentCollector result, not
                        // from the hardware collector used for the fields above.
                        isDeviceRoot = collector.newMfContentCollector().jailbroken
                }

                /**
                 * String interpolation turns a null field into the text null, so a missing
                 * manufacturer prints as manufacturer='null'.
                 */
                override fun toString(): String {
                        return "DeviceInfo(manufacturer='$manufacturer', model='$model', kernel='$kernel', product='$product', buildBrand='$buildBrand', deviceName='$deviceName', screenWidth=$screenWidth, screenHeight=$screenHeight, isDeviceRoot=$isDeviceRoot)"
                }
        }

        class NetworkInfo constructor(collector: DeviceInfoCollector) {
                // Radio type
                private val radioType: String?
                // Carrier
                private val carrier: String?
                // Network roaming
                private val networkRoaming: Boolean

                init {
                        // Carrier and network details come from two separate objects of the same
                        // extendedCollector, and both the radio type and the roaming flag are read
                        // from networkInfo.
                        val carrierInfo = collector.extendedCollector.carrierInfo
                        val networkInfo = collector.extendedCollector.networkInfo
                        radioType = networkInfo.radioType
                        carrier = carrierInfo.carrier
                        networkRoaming = networkInfo.isNetworkRoaming
                }

                override fun toString(): String {
                        return "NetworkInfo(radioType='$radioType', carrier='$carrier', networkRoaming=$networkRoaming)"
                }
        }

        class DiskInfo constructor(collector: DeviceInfoCollector) {
                // Available Storage Size in MB
                private val availableStorageSizeInMB: Long
                // Cache Folder Size in KB
                private val cacheFolderSizeInKB: Long
                // User Data Folder Size in KB
                private val userDataFolderSizeInKB: Long
                // Total PSS Size in KB
                private val totalPSSSizeInKB: Int
                // Max Dalvik Heap Size in KB
                private val maxDalvikHeapSizeInKB: Long
                // Available Dalvik Heap Size in KB
                private val availableDalvikHeapSizeInKB: Long

                init {
                        // The application is passed through a WeakReference, so the snapshot does
                        // not keep the application strongly reachable.
                        val snapshot = AppInternalStorageSnapshot(WeakReference(ShopeeApplication.get()))
                        val memoryInfo = AppMemoryInfo()
                        // Only the storage figure comes from the collector. The cache, user data
                        // and heap figures come from the snapshot and the AppMemoryInfo built just
                        // above.
                        availableStorageSizeInMB = collector.newHfContentCollector().availableStorage
                        cacheFolderSizeInKB = snapshot.getTotalCacheSize()
                        userDataFolderSizeInKB = snapshot.getTotalUserDataSize()
                        // The PSS value is narrowed with toInt() to fit the Int field, while the
                        // other sizes stay Long.
                        totalPSSSizeInKB = memoryInfo.getTotalPss().toInt()
                        maxDalvikHeapSizeInKB = memoryInfo.getMaxDalvikHeap()
                        availableDalvikHeapSizeInKB = memoryInfo.getFreeDalvikHeap()
                }

                override fun toString(): String {
                        return "DiskInfo(availableStorageSizeInMB=$availableStorageSizeInMB, cacheFolderSizeInKB=$cacheFolderSizeInKB, userDataFolderSizeInKB=$userDataFolderSizeInKB, totalPSSSizeInKB=$totalPSSSizeInKB, maxDalvikHeapSizeInKB=$maxDalvikHeapSizeInKB, availableDalvikHeapSizeInKB=$availableDalvikHeapSizeInKB)"
                }
        }
}

private const val TAG = "CXIData"
