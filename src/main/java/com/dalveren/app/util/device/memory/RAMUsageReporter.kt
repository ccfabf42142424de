/*
 * On each call it uses the configured sample rate to decide whether to upload the journal or throw
 * it away, and does either on a named serial background queue. The upload task reads the whole
 * journal, sends it as one report, and lets the journal manager delete the file only when the send
 * reports success.
 */
package com.dalveren.app.util.device.memory

import com.dalveren.addon.bitracker.impl.PerformanceSampler
import com.dalveren.addon.bitracker.proto.PerfResult
import com.dalveren.app.application.ShopeeApplication
import org.androidannotations.api.BackgroundExecutor

class RAMUsageReporter {

    fun report() {
        val setting = ShopeeApplication.get().component.settingConfigStore()
        val samplingRate = setting.trackingRAMUsageSampleRate
        if (PerformanceSampler.shouldSample(samplingRate)) {
            BackgroundExecutor.execute(RAMReportingTask(), "ram_reporter", "ram_reporter_serial")
        } else {
            // Not sampled: discard whatever has been journaled so far
            BackgroundExecutor.execute(Runnable { deleteJournal() }, "ram_journal_delete", "ram_journal_delete_serial")
        }
    }

    class RAMReportingTask : Runnable {
        companion object {
            fun isSent(rt: RAMReportingTask, report: RAMUsageReport) = rt.sendReport(report)
        }

        override fun run() {
            // The lambda runs while the manager's lock is held, so appends from the monitor wait
            // until the send returns.
            RAMUsageJournalManager.uploadJournal { entries: List<RAMUsageEntry> ->
                isSent(this@RAMReportingTask, RAMUsageReport(payload = entries))
            }
        }

        fun sendReport(report: RAMUsageReport): Boolean {
            // An empty journal counts as sent, so the manager still deletes the file.
            if (report.payload.isEmpty()) return true
            val result = PerformanceSampler.logPerformance(report)
            // Any result other than PerfResult.Success leaves the journal in place for the next
            // report.
            return result is PerfResult.Success
        }
    }

    companion object {
        @JvmStatic fun deleteJournal() {
            RAMUsageJournalManager.clearJournal()
        }
    }
}
