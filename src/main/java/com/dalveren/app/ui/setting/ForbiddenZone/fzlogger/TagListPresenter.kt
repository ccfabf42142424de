/*
 * Drives the tag list screen: loadTags reads all tag names from LogManager, sorts them into tags
 * and pushes them to FZLoggerView2, and filterTags and showAllTags show subsets of that list.
 * Export gathers each tag's entries into one CSV file on a background thread, after the same
 * API-level permission check as FZLoggerPresenter. loadTags must run before any filtering or
 * export, since tags is lateinit.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.fzlogger

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import com.ixtefen.android.appkit.tools.helper.BBTimeHelper
import com.ixtefen.andriod.appkit.eventbus.EventBusRegistry
import com.dalveren.app.helper.PermissionHelper
import com.dalveren.app.ui.base.BasePresenter
import com.dalveren.app.util.LogExporter
import com.dalveren.app.util.ToastHelper
import com.dalveren.fzlogger.LogManager
import org.androidannotations.api.BackgroundExecutor

class TagListPresenter : BasePresenter<FZLoggerView2>() {

    private val eventBus = EventBusRegistry.forTagListPresenter(this)
    /**
     * Sorted in natural String order, which is case-sensitive: [b, A, a] becomes [A, a, b].
     */
    private lateinit var tags: List<String>

    override fun onInit() {
        eventBus.register()
    }

    override fun onDestroy() {
        eventBus.unregister()
    }

    override fun onStart2() {
        super.onStart2()
        eventBus.unregisterUI()
    }

    override fun onStop() {
        super.onStop()
        eventBus.registerUI()
    }

    fun onPermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // As in FZLoggerPresenter, only grantResults[0] decides; the export covers the full tags
        // list, not the filtered one.
        if (requestCode == REQUEST_CODE &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            exportTagsAsync(tags)
        }
    }

    fun loadTags() {
        tags = LogManager.INSTANCE.listNames().sorted()
        view.updateLogs(tags)
    }

    /**
     * Always filters the full tags list, not the last result, so widening a query brings matches
     * back; matching is case-sensitive, so ZEN keeps ZENBEDEX but zen drops it.
     */
    fun filterTags(query: String) {
        if (query.isEmpty()) {
            view.updateLogs(tags)
            return
        }

        val result = mutableListOf<String>()
        tags.forEach {
            if (it.contains(query)) {
                result.add(it)
            }
        }
        view.updateLogs(result)
    }

    fun showAllTags() {
        view.updateLogs(tags)
    }

    fun exportTags() {
        // No runtime storage permission request on API 33 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            exportTagsAsync(tags)
            return
        }

        PermissionHelper.requestPermissionsWithPopup(
            view.mActivity,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            REQUEST_CODE,
            0,
            0,
            0,
            0,
            object : PermissionHelper.PermissionCallback {
                override fun permissionAction() {
                    exportTagsAsync(tags)
                }

                override fun onPopupNegative() {}
                override fun onPopupPositive() {}
            }
        )
    }

    fun handleMenuAction(data: android.util.Pair<Int?, Any?>) {
        // Null or unknown IDs do nothing.
        when (data.first) {
            DROPDOWN_EXPORT_ALL -> exportTags()
            DROPDOWN_DELETE_ALL -> view.showDeleteDialog()
            else -> {}
        }
    }

    /**
     * Concatenates the LogExporter.formatLogs output for each tag, in list order, into one string;
     * an empty list passes an empty string to saveToFile under the name all_logs_ plus the
     * timestamp.
     */
    fun exportTagsAsync(tags: List<String>) {
        BackgroundExecutor.execute {
            val builder = StringBuilder()
            tags.forEach {
                builder.append(
                    LogExporter.formatLogs(it, LogManager.INSTANCE.getEntries(it))
                )
            }

            val fileName = "all_logs_${BBTimeHelper.currentTimestamp()}.csv"
            LogExporter.saveToFile(fileName, builder.toString())
            ToastHelper.showToastMessage("$fileName was saved to disk successfully!")
        }
    }

    companion object {
        private const val REQUEST_CODE = 1000
        private const val DROPDOWN_EXPORT_ALL = -1001
        private const val DROPDOWN_DELETE_ALL = -1101
    }
}
