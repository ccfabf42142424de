/*
 * Opens the system content chooser for a set of HTML accept types and turns the chosen content
 * into local file Uris. openPicker parses the types into filter fields, stores the callback and
 * starts the chooser. The matching activity result goes to onActivityResult, which gathers the
 * returned Uris and runs copyFiles through a PickerTask on TaskRunner. copyFiles keeps files
 * readable by path and copies the others into cacheDir, filtering both kinds by the parsed types
 * and extensions. It finishes with either onFilesSelected on a non-empty list or onError with a
 * numeric code.
 */
package com.dalveren.sz.livechatcontainer.manager.webviewfilepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import androidx.annotation.UiThread
import androidx.core.content.MimeTypeFilter

import com.dalveren.sz.livechatcontainer.TaskRunner
import com.dalveren.sz.livechatcontainer.manager.FileUtils

import java.io.File
import java.io.FileOutputStream

internal class FilePicker(private val cacheDir: File) {
    /**
     * Set by the latest openPicker. onActivityResult reports only to this, and does nothing when
     * it is null.
     */
    private var callback: FilePickerCallback? = null

    /**
     * Written by parseAcceptTypes and read by openPicker and later by copyFiles, so a new
     * openPicker call replaces the filters for any copy still pending. This set is the chooser
     * filter.
     */
    private var mimeTypes: Array<String> = arrayOf()
    /**
     * A file whose content type matches one of these is accepted without an extension check.
     */
    private var exactMimeTypes: Array<String> = arrayOf()
    /**
     * Fallback check for files whose content type is not in exactMimeTypes.
     */
    private var extensions: Array<String> = arrayOf()

    /**
     * Reads DISPLAY_NAME from the first row of the provider query. Returns null if there is no
     * row, no such column (getString throws on index -1) or any other exception.
     */
    private fun getDisplayName(context: Context, uri: Uri): String? {
        try {
            context.contentResolver.query(uri, null, null, null, null)?.use {
                if (it.moveToFirst()) {
                    return it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    // Splits the accept types into MIME types and file extensions.
    private fun parseAcceptTypes(acceptTypes: List<String>) {
        if (acceptTypes.isEmpty()) {
            mimeTypes = arrayOf("*/*")
            exactMimeTypes = mimeTypes
            extensions = arrayOf()
            return
        }

        val mime = HashSet<String>()
        val exactMime = HashSet<String>()
        val ext = HashSet<String>()
        for (i in acceptTypes.indices) {
            val accept = acceptTypes[i]
            if (accept == "*/*" || accept.isEmpty()) {
                mimeTypes = arrayOf("*/*")
                exactMimeTypes = mimeTypes
                extensions = arrayOf()
                return
            }
            // A full MIME type is kept as resolved, and its usual extension, when MimeTypeMap
            // knows one, is also allowed.
            if (accept.contains('/')) {
                mime.add(accept)

                MimeTypeMap.getSingleton().getExtensionFromMimeType(accept)
                    ?.let { ext.add(it) }
                continue
            }

            // Anything without a slash is treated as an extension; ".pdf" and "pdf" both become
            // "pdf".
            val checkAccept = accept.trimStart('.')
            val type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(checkAccept)
            if (type != null) {
                mime.add(type)
            } else {
                val type = extraMimeTypes[checkAccept] ?: "*/*"
                exactMime.add(type)
            }
            ext.add(checkAccept)
        }

        exactMime.addAll(mime)
        mimeTypes  = exactMime.toTypedArray()
        exactMimeTypes = mime.toTypedArray()
        extensions = ext.toTypedArray()
    }

    private fun copyFiles(context: Context, uris: List<Uri>, callback: FilePickerCallback) {
        val list = ArrayList<FileData>()

        for (uri in uris) {
            // MimeTypeFilter.matches returns the matching filter or null, so a Uri whose type the
            // resolver does not know counts as not exact.
            val isExactType = MimeTypeFilter.matches(
                context.contentResolver.getType(uri), exactMimeTypes
            ) != null

            try {
                val path = FileUtils.getPath(uri, context)
                if (path != null) {
                    val file = File(path)
                    var canRead: Boolean

                    try {
                        canRead = file.canRead()
                    } catch (e: Exception) {
                        canRead = false
                    }

                    // A readable regular file is used in place when its type or extension matches.
                    // Either way it is never copied, so a non-matching readable file is dropped.
                    if (file.isFile && canRead) {
                        if (isExactType || extensions.contains(file.extension)) {
                            list.add(
                                FileData(
                                    Uri.fromFile(file).toString(),
                                    file.length()
                                )
                            )
                        }
                        continue
                    }
                }
            } catch (e: Exception) {
            }

            // try to copy if we can't access the file
            try {
                // Falls back from display name to last path segment to the current time in
                // milliseconds. A name without a dot yields an empty extension for the check
                // below.
                val name = getDisplayName(context, uri) ?: uri.lastPathSegment
                ?: System.currentTimeMillis().toString()

                if (!isExactType && !extensions.contains(name.substringAfterLast('.', ""))) {
                    continue
                }

                // Replaces characters that are not allowed in file names. For example, "a:b?.pdf"
                // becomes "a-b-.pdf". An existing file with the same name in cacheDir is
                // overwritten.
                val outName = name.replace(Regex("[\\\\/:*?\"<>|]"), "-")
                val inputStream = context.contentResolver.openInputStream(uri)
                if (inputStream == null) {
                    // Any open or copy failure stops the whole batch with code 3, and files
                    // already gathered are not delivered.
                    callback.onError(3, "Could not open file: $uri")
                    return
                }

                val outFile = File(cacheDir, outName)
                val outputStream = try {
                    FileOutputStream(outFile)
                } catch (e: Exception) {
                    inputStream.close()
                    throw e
                }
                try {
                    inputStream.copyTo(outputStream)
                    list.add(
                        FileData(
                            Uri.fromFile(outFile).toString(),
                            outFile.length()
                        )
                    )
                } catch (e: Exception) {
                    callback.onError(
                        3,
                        "Failed to copy file: $uri: " + (e.message ?: "")
                    )
                    return
                } finally {
                    inputStream.close()
                    outputStream.close()
                }
            } catch (e: Exception) {
                callback.onError(
                    3,
                    "Failed to copy file: $uri: " + (e.message ?: "")
                )
                return
            }
        }

        // Code 2 means every Uri was filtered out by type or extension.
        if (list.isEmpty()) {
            callback.onError(2, "Invalid file type selected")
        } else {
            callback.onFilesSelected(list)
        }
    }

    /**
     * Ignores results without an activity or with a request code other than FILE_PICKER_CODE. A
     * non-OK result or missing data is reported as code 1, cancelled.
     */
    fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        // Check if the request came from the file chooser
        if (activity == null) {
            return
        }

        if (requestCode != FILE_PICKER_CODE) {
            return
        }

        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                val results = ArrayList<Uri>()
                // A single pick arrives in data.data, and a multiple pick arrives as clip data
                // items; clip items without a Uri are skipped.
                if (data.data != null) {
                    results.add(data.data!!)
                } else {
                    val clipData = data.clipData
                    if (clipData != null) {
                        for (i in 0 until clipData.itemCount) {
                            val clipDataItem = clipData.getItemAt(i)
                            clipDataItem.uri?.let { results.add(it) }
                        }
                    }
                }

                if (results.isEmpty()) {
                    callback?.onError(1, "Cancelled by user")
                } else {
                    // Copying runs in a TaskRunner task, not in this call. The task uses the
                    // application context from the activity.
                    callback?.let { TaskRunner.INSTANCE.execute(PickerTask(it, this, activity, results)) }
                }
            } catch (e: Exception) {
                callback?.onError(
                    4,
                    "Error while getting result: " + (e.message ?: "")
                )
            }
        } else {
            callback?.onError(
                1,
                "Cancelled by user"
            )
        }
    }

    private class PickerTask(
        private val callback: FilePickerCallback,
        private val picker: FilePicker,
        private val activity: Activity,
        private val uris: List<Uri>
    ) : Runnable {
        override fun run() {
            picker.copyFiles(activity.applicationContext, uris, callback)
        }
    }

    /**
     * Must be called on the UI thread, as it starts an activity.
     */
    @UiThread
    fun openPicker(
        activity: Activity,
        acceptTypes: List<String>,
        allowMultiple: Boolean,
        callback: FilePickerCallback
    ) {
        parseAcceptTypes(acceptTypes)

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mimeTypes.size > 1) {
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        } else if (mimeTypes.size > 1) {
            intent.type = "*/*"
        } else {
            intent.type = mimeTypes[0]
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && allowMultiple) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }

        // The callback is stored before launching so onActivityResult can find it. A launch
        // failure reports code 4 directly.
        this.callback = callback
        try {
            activity.startActivityForResult(
                Intent.createChooser(intent, ""),
                FILE_PICKER_CODE
            )
        } catch (e: Exception) {
            callback.onError(4, "Failed to start file picker")
        }
    }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise this picker's result.
         */
        const val FILE_PICKER_CODE = 139

        // Extensions that MimeTypeMap does not resolve
        private val extraMimeTypes = mapOf(
            "xlsm" to "*/*"
        )
    }
}
