/*
 * Drives the log list of one tag: loadLogs reads the tag's entries from LogManager, keeps them
 * reversed in items and pushes them to the view, and export requests write that list as a CSV file
 * on a background thread. On API 33 and above the export starts at once; below that, storage
 * permissions are requested first, and the export runs either from the PermissionHelper callback
 * or from onPermissionResult. loadLogs must have run before any export, because items is lateinit.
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
import com.dalveren.fzlogger.FZLoggerItemData
import com.dalveren.fzlogger.LogManager
import org.androidannotations.api.BackgroundExecutor

class FZLoggerPresenter : BasePresenter<FZLoggerView>() {

    private val eventBus = EventBusRegistry.forLogPresenter(this)
    /**
     * Holds the last loaded entries in reverse order, e.g. stored [a, b, c] becomes [c, b, a];
     * exports read this same list.
     */
    private lateinit var items: List<FZLoggerItemData>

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
        // Only the first grant result is checked: with READ granted and WRITE denied, grantResults
        // [0, -1] still triggers the save, while an empty array, as after a cancelled request,
        // saves nothing.
        if (requestCode == REQUEST_CODE &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            saveLogsAsync(view.tag, items)
        }
    }

    fun loadLogs(tag: String) {
        items = LogManager.INSTANCE.getEntries(tag).reversed()
        view.showLogs(items)
    }

    fun exportLogs() {
        // No runtime storage permission request on API 33 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            saveLogsAsync(view.tag, items)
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
                    saveLogsAsync(view.tag, items)
                }

                override fun onPopupNegative() {}
                override fun onPopupPositive() {}
            }
        )
    }

    fun handleMenuAction(data: android.util.Pair<Int?, Any?>) {
        // data.first is nullable; null or any other ID falls through to the empty branch.
        when (data.first) {
            DROPDOWN_EXPORT_ALL -> exportLogs()
            DROPDOWN_DELETE_ALL -> view.confirmDeleteAll()
            else -> {}
        }
    }

    private fun saveLogsAsync(tag: String, logs: List<FZLoggerItemData>) {
        BackgroundExecutor.execute {
            val exporter = LogExporter
            val csvString = exporter.formatLogs(tag, logs)
            // For example, tag ZENBEDEX gives ZENBEDEX_ followed by the BBTimeHelper timestamp and
            // .csv.
            val fileName = "${tag}_${BBTimeHelper.currentTimestamp()}.csv"
            exporter.saveToFile(fileName, csvString)
            ToastHelper.showToastMessage("$fileName was saved to disk successfully!")
        }
    }

    companion object {
        private const val REQUEST_CODE = 1000
        private const val DROPDOWN_EXPORT_ALL = -1001
        private const val DROPDOWN_DELETE_ALL = -1101
    }
}
