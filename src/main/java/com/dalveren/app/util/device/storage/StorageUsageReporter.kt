/*
 * Samples internal storage usage in the background and logs it as a performance report.
 * scheduleReport checks the configured sample rate and, when sampled, queues a UsageReportTask.
 * The task builds the report from an AppInternalStorageSnapshot. It stores the collection time and
 * user data size in the device stats store, then hands the report to
 * PerformanceSampler.logPerformance. Install age prefers the AppsFlyer install time and falls back
 * to the package first install time.
 */
package com.dalveren.app.util.device.storage

import android.content.Context
import com.dalveren.addon.bitracker.impl.PerformanceSampler
import com.dalveren.addon.bitracker.proto.PerfResult
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.libdeviceinfo.app.AppInternalStorageSnapshot
import com.dalveren.libdeviceinfo.app.FileSnapshot
import org.androidannotations.api.BackgroundExecutor
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class StorageUsageReporter {

    companion object ReporterCompanion {
        // Install dates before this are treated as invalid
        val minDate = GregorianCalendar(2015, 2, 3)
    }

    /**
     * Returns without queuing anything when this call is not picked by the sample rate.
     */
    fun scheduleReport() {
        if (!PerformanceSampler.shouldSample(
                ShopeeApplication
                    .get()
                    .component
                    .settingConfigStore()
                    .trackingInternalStorageUsageSampleRate
            )
        ) {
            return
        }
        // Tasks sharing this serial name run one after another, so overlapping reports never scan
        // storage at the same time.
        BackgroundExecutor.execute(
            UsageReportTask(),
            "internal_storage_reporter",
            "internal_storage_reporter_serial"
        )
    }

    class UsageReportTask : Runnable {

        fun getContext(): Context = ShopeeApplication.getApplication()

        /**
         * Any failure, or a first install time not after minDate, yields the current time, which
         * getMonthsSinceInstall turns into 1.
         */
        fun getInstallDate(): Date {
            try {
                val packageInfo = getContext()
                    .packageManager
                    .getPackageInfo(getContext().packageName, 0)

                val firstInstallTimeCalendar = Date(packageInfo.firstInstallTime)

                if (firstInstallTimeCalendar.after(minDate.time)) {
                    return firstInstallTimeCalendar
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return Date()
        }

        /**
         * A missing preference or one not matching the pattern makes parse throw, so null is
         * returned and the package install date is used instead.
         */
        fun getAppsFlyerInstallDate(): Date? {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd_HHmmssZ")
                val appsFlyerFirstInstallTime = ShopeeApplication.getPref("appsflyer-data")
                    .getString("appsFlyerFirstInstall", "")
                val appsFlyerInstallDate = sdf.parse(appsFlyerFirstInstallTime)

                if (appsFlyerInstallDate.after(minDate.time)) {
                    return appsFlyerInstallDate
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Counts calendar months inclusively and ignores the day of month, so an install earlier
         * in the current month gives 1.
         */
        fun getMonthsSinceInstall(): Int {
            try {
                val installCalendar = GregorianCalendar()
                installCalendar.time = getAppsFlyerInstallDate() ?: getInstallDate()

                val currentCalendar = GregorianCalendar()

                val diffYear =
                    currentCalendar.get(Calendar.YEAR) - installCalendar.get(Calendar.YEAR)
                val diffMonth =
                    currentCalendar.get(Calendar.MONTH) - installCalendar.get(Calendar.MONTH)
                // For example, install in November (index 10) and now February (index 1) of the
                // next year gives 1*12 + (1 - 10) + 1 = 4.
                return diffYear * 12 + diffMonth + 1
            } catch (e: Exception) {
                // Any failure reports 1 month.
                return 1
            }
        }

        fun buildReport(): InternalStorageUsageReport {
            val simpleAppFiles = mutableListOf<FileSnapshot>()
            val contextRef = WeakReference<Context>(ShopeeApplication.get())
            val appStorageSnapshot = AppInternalStorageSnapshot(contextRef)
            // Falls back to the parent of the cache directory when the snapshot gives no data
            // directory.
            val hostDataDir = appStorageSnapshot.getAppDataDir() ?: File(
                ShopeeApplication
                    .get()
                    .cacheDir
                    .parent
            )
            simpleAppFiles.addAll(appStorageSnapshot.cache1stLevelFolder)
            // Drops the user data folder named like the cache directory, since the cache folders
            // were already added above.
            simpleAppFiles.addAll(
                appStorageSnapshot.userData1stLevelFolder
                    .filter { it.name != appStorageSnapshot.getCacheDir()?.name }
            )

            return InternalStorageUsageReport(
                payload = simpleAppFiles.map {
                    SimpleFileSnapshot(
                        path = it.path.split(hostDataDir.path)[1],
                        size = it.sizeInKb
                    )
                },
                userActivateTime = getMonthsSinceInstall(),
                basePath = hostDataDir.path,
                cacheSize = appStorageSnapshot.getTotalCacheSize(),
                userDataSize = appStorageSnapshot.getTotalUserDataSize()
            )
        }

        /**
         * Reports whether logging succeeded; run ignores this result.
         */
        fun hasProtoType(report: InternalStorageUsageReport): Boolean {
            return PerformanceSampler.logPerformance(report) is PerfResult.Success
        }

        override fun run() {
            val report = buildReport()
            // The stats store is updated before logging, so the size is kept even if logging
            // fails.
            ShopeeApplication.get().component.deviceStatsStore().also {
                it.setLastDataSizeCollectionTime(System.currentTimeMillis())
                it.setDataSize(report.userDataSize)
            }

            hasProtoType(report)
        }
    }
}
