/*
 * Connects WebView file chooser requests to FilePicker. Each entry point stores the page's
 * callback, asks the optional permission provider for "storage" if one is set, and then opens the
 * picker with single selection. FilePicker reports back through this object's FilePickerCallback
 * methods. Those methods hand the first picked file's Uri, or null on error, to any stored
 * callback and then clear it. An invalid file type error also shows a short toast.
 */
package com.dalveren.sz.livechatcontainer.manager.webviewfilepicker

import android.app.Activity
import android.net.Uri
import android.webkit.ValueCallback
import android.widget.Toast

import com.dalveren.sz.livechatcontainer.AppHost
import com.dalveren.sz.livechatcontainer.R

import java.io.File

internal class FileChooserHandler(private val activity: Activity) : FilePickerCallback {
    /**
     * The picker writes its copied files into the application's files directory. This initializer
     * runs during construction and reads activity.application.
     */
    val picker = FilePicker(File(getCacheDirPath()))
    private var fileCallback: ValueCallback<Uri>? = null
    private var filesCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Optional. When it is null, both entry points open the picker straight away.
     */
    var permissionProvider: IPermissionProvider? = null

    private fun getCacheDirPath(): String {
        val appContext = activity.application
        val cacheDir = appContext.filesDir
        return cacheDir.path
    }


    fun openFileChooser(
        uploadMsg: ValueCallback<Uri>,
        acceptType: String
    ) {
        fileCallback = uploadMsg

        val permProvider = permissionProvider

        if (permProvider != null) {
            // the picker is opened whatever the permission result is
            permProvider.requestPermissions(
                activity,
                listOf("storage"),
                object : IPermissionProvider.PermissionCallback {
                    override fun onResult(
                        results: List<Boolean>,
                        grantedPermissions: List<Int>,
                        tapAction: IPermissionProvider.PopupTapAction
                    ) {
                        launchPicker(listOf(acceptType))
                    }
                }
            )
        } else {
            launchPicker(listOf(acceptType))
        }
    }

    fun onShowFileChooser(
        uploadMsg: ValueCallback<Array<Uri>>,
        acceptType: Array<String>
    ) {
        filesCallback = uploadMsg

        // Copies the accept type array into the List form that FilePicker.parseAcceptTypes takes.
        val types = listOf(*acceptType)

        val permProvider = permissionProvider

        if (permProvider != null) {
            // the picker is opened whatever the permission result is
            permProvider.requestPermissions(
                activity,
                listOf("storage"),
                object : IPermissionProvider.PermissionCallback {
                    override fun onResult(
                        results: List<Boolean>,
                        grantedPermissions: List<Int>,
                        tapAction: IPermissionProvider.PopupTapAction
                    ) {
                        launchPicker(types)
                    }
                }
            )
        } else {
            launchPicker(types)
        }
    }

    /**
     * Always requests single selection, so the chooser is not asked for multiple items.
     */
    private fun launchPicker(acceptTypes: List<String>) {
        picker.openPicker(activity, acceptTypes, false, this)
    }

    /**
     * FilePicker only calls this with a non-empty list, so files[0] exists; any further entries
     * are ignored. If both callbacks are pending, both get the same file.
     */
    override fun onFilesSelected(files: List<FileData>) {
        fileCallback?.onReceiveValue(Uri.parse(files[0].uri))
        fileCallback = null

        filesCallback?.onReceiveValue(arrayOf(Uri.parse(files[0].uri)))
        filesCallback = null
    }

    /**
     * Every error code clears both pending callbacks after sending them null, so a later result
     * cannot reach them.
     */
    override fun onError(code: Int, msg: String) {
        filesCallback?.onReceiveValue(null)
        filesCallback = null
        fileCallback?.onReceiveValue(null)
        fileCallback = null

        // 2: invalid file type selected
        if (code == 2) {
            // Code 2 is sent only from copyFiles, which runs inside a TaskRunner task, so the
            // toast is posted through AppHost. If AppHost.getInstance() returns null, no toast is
            // shown.
            AppHost.getInstance()?.runOnUiThread(Runnable {
                Toast.makeText(activity, R.string.invalid_file, Toast.LENGTH_SHORT).show()
            })
        }
    }
}
