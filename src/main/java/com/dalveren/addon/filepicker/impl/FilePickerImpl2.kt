/*
 * Launches the system content chooser for the accepted types and turns its result into local file
 * URIs for a FilePickerCallback. pickFiles converts the accept list into picker types, filter
 * types and extensions, stores the callback and starts the chooser. onActivityResult, driven by
 * the host for request 139, collects the selected URIs and posts processUris to a background
 * thread, which keeps matching files and copies into cacheDir those with no readable local path.
 * The type arrays and callback are instance state read by the later result handling, so a second
 * pickFiles call before a result arrives replaces them.
 */
package com.dalveren.addon.filepicker.impl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.annotation.UiThread
import androidx.core.content.MimeTypeFilter
import com.dalveren.addon.filepicker.FilePicker
import com.dalveren.addon.filepicker.proto.FileData
import com.dalveren.addon.filepicker.proto.FilePickerCallback
import com.dalveren.react.sdk.util.BGThreadUtil
import java.io.File
import java.io.FileOutputStream

class FilePickerImpl2(private val cacheDir: File) : FilePicker {

    /**
     * Set in pickFiles and read in onActivityResult; it is not cleared after a result is
     * delivered.
     */
    private var callback: FilePickerCallback? = null
    /**
     * Types offered to the chooser, including fallback entries for extensions with no known MIME
     * type.
     */
    private var mimeTypes = arrayOf<String>()
    /**
     * Types a picked file's provider MIME type is matched against; holds only resolved types.
     */
    private var filterMimeTypes = arrayOf<String>()
    /**
     * Extensions without leading dots; a file whose extension is listed here passes even if its
     * MIME type does not match.
     */
    private var extensions = arrayOf<String>()

    @UiThread
    override fun pickFiles(
        activity: Activity,
        acceptFileTypes: List<String>,
        allowMultiple: Boolean,
        callback: FilePickerCallback
    ) {
        resolveMimeTypes(acceptFileTypes)

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && mimeTypes.size > 1) {
            intent.setType("*/*")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        } else {
            if (mimeTypes.size > 1) {
                intent.setType("*/*")
            } else {
                intent.setType(mimeTypes[0])
            }
        }

        // Multiple selection is only requested on JELLY_BEAN_MR2 and later, and only when
        // allowMultiple is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (allowMultiple) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        }

        // Stored before launching so onActivityResult can reach it; if launching throws, this same
        // callback gets error 4 directly.
        this.callback = callback

        try {
            // Request code 139 is the only one onActivityResult accepts.
            activity.startActivityForResult(Intent.createChooser(intent, ""), 139)
        } catch (e: Exception) {
            callback.onError(4, "Failed to start file picker")
        }
    }

    /**
     * Reads the display name from the first row; a null cursor, no rows or any exception gives
     * null, and processUris then falls back to the URI's last path segment.
     */
    private fun getDisplayName(context: Context, uri: Uri): String? {
        return try {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun resolveMimeTypes(acceptFileTypes: List<String>) {
        if (acceptFileTypes.isEmpty()) {
            mimeTypes = arrayOf("*/*")
            filterMimeTypes = mimeTypes
            extensions = arrayOf()
            return
        }

        val filterSet = HashSet<String>()
        val extSet = HashSet<String>()
        val pickerSet = HashSet<String>()

        for (type in acceptFileTypes) {
            if ("*/*" == type || type.isEmpty()) {
                mimeTypes = arrayOf("*/*")
                filterMimeTypes = mimeTypes
                extensions = arrayOf()
                return
            }
            if (type.contains('/')) {
                filterSet.add(type)
                val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type)
                if (ext != null) {
                    extSet.add(ext)
                }
            } else {
                val ext = type.trimStart('.')
                val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                if (mimeType != null) {
                    filterSet.add(mimeType)
                } else {
                    val fallback = extraMimeTypes[ext] ?: "*/*"
                    pickerSet.add(fallback)
                }
                extSet.add(ext)
            }
        }

        // The chooser gets the union, while filtering uses only resolved types and extensions.
        pickerSet.addAll(filterSet)
        // The arrays come from HashSets, so duplicates collapse and input order is not kept.
        mimeTypes = pickerSet.toTypedArray()
        filterMimeTypes = filterSet.toTypedArray()
        extensions = extSet.toTypedArray()
    }

    /**
     * Ends with one callback: error 3 on the first open or copy failure (files already collected
     * are dropped), error 2 when nothing matched, otherwise the matched list. Non-matching URIs
     * are skipped without error.
     */
    private fun processUris(context: Context, uris: List<Uri>, callback: FilePickerCallback) {
        val files = ArrayList<FileData>()

        for (uri in uris) {
            val mimeType = context.contentResolver.getType(uri)
            // Computed once per URI and used by both the direct-path and the copy branch.
            val isTypeMatched = MimeTypeFilter.matches(mimeType, filterMimeTypes) != null

            try {
                val realPath = UriPathResolver.getPathFromUri(uri, context)
                if (realPath != null) {
                    val file = File(realPath)
                    // Any exception from canRead counts as unreadable, which sends the URI to the
                    // copy branch.
                    val canRead = try { file.canRead() } catch (e: Exception) { false }

                    if (file.isFile && canRead) {
                        // A readable local file is used in place; continue skips the copy even
                        // when the type check fails, so such a file is dropped, never copied.
                        if (isTypeMatched || extensions.contains(file.extension)) {
                            files.add(FileData(Uri.fromFile(file).toString(), file.length()))
                        }
                        continue
                    }
                }
            } catch (e: Exception) {}

            // No readable local path: copy the content into the cache directory
            try {
                // The name comes from the provider, then the URI's last path segment, then the
                // current time in milliseconds; its extension is the text after the last '.',
                // empty when there is none.
                val displayName = getDisplayName(context, uri)
                    ?: uri.lastPathSegment
                    ?: System.currentTimeMillis().toString()

                if (isTypeMatched || extensions.contains(displayName.substringAfterLast('.', ""))) {
                    // Characters \ / : * ? " < > | become '-', so "a/b.pdf" is written as
                    // "a-b.pdf" in cacheDir, replacing any file already there with that name.
                    val safeName = displayName.replace(Regex("[\\\\/:*?\"<>|]"), "-")
                    // A null stream ends the whole batch with error 3.
                    val input = context.contentResolver.openInputStream(uri)
                        ?: return callback.onError(3, "Could not open file: $uri")
                    val destFile = File(cacheDir, safeName)
                    // If the output cannot be opened, the input is closed before the exception
                    // reaches the outer catch, which reports error 3.
                    val output = try { FileOutputStream(destFile) } catch (e: Exception) { input.close(); throw e }
                    try {
                        input.copyTo(output)
                        files.add(FileData(Uri.fromFile(destFile).toString(), destFile.length()))
                    } catch (e: Exception) {
                        callback.onError(3, "Failed to copy file: $uri: ${e.message ?: ""}")
                        return
                    } finally {
                        // Both streams are closed whether the copy succeeds or fails.
                        input.close()
                        output.close()
                    }
                }
            } catch (e: Exception) {
                callback.onError(3, "Failed to copy file: $uri: ${e.message ?: ""}")
                return
            }
        }

        // Reached only when no URI failed; an empty list means every URI failed the type check.
        if (files.isEmpty()) {
            callback.onError(2, "Invalid file type selected")
        } else {
            callback.onFilesPicked(files)
        }
    }

    /**
     * Ignores a null activity or another request code without touching the callback. A single URI
     * comes from data.data, otherwise every non-null clipData item URI is collected. A non-OK
     * result, null data or no URIs reports error 1; an exception while collecting reports error 4.
     */
    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        if (activity == null || requestCode != 139) return
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                val uris = ArrayList<Uri>()

                if (data.data != null) {
                    uris.add(data.data!!)
                } else if (data.clipData != null) {
                    val clip = data.clipData!!
                    for (i in 0 until clip.itemCount) {
                        clip.getItemAt(i).uri?.let { uris.add(it) }
                    }
                }

                if (uris.isEmpty()) {
                    callback?.onError(1, "Cancelled by user")
                } else {
                    // With no stored callback nothing is posted; the background task gets the
                    // application context, not the activity.
                    callback?.let { cb ->
                        // Process the selected files on a background thread
                        BGThreadUtil.post { processUris(activity.applicationContext, uris, cb) }
                    }
                }
            } catch (e: Exception) {
                callback?.onError(4, "Error while getting result: ${e.message ?: ""}")
            }
        } else {
            callback?.onError(1, "Cancelled by user")
        }
    }

    companion object {
        private val extraMimeTypes = mapOf(
            "xlsm" to "*/*" // application/vnd.ms-excel.sheet.macroEnabled.12, fall back to *
        )
    }
}
