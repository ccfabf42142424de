/*
 * Tries to map a content or file Uri to an absolute file-system path, returning null when none can
 * be derived. getPathFromUri branches first on document URIs by provider authority, building a
 * path from the document ID or querying the DATA column through getDataColumn, and otherwise
 * queries DATA for plain content URIs or returns the path of file URIs. Returned paths are not
 * checked for existence; FilePickerImpl2 checks readability before use.
 */
package com.dalveren.addon.filepicker.impl

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns

object UriPathResolver {

    /**
     * Queries only the DATA column with the given selection and returns the first row's value; a
     * null uri, no rows or any exception gives null.
     */
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        if (uri == null) return null
        try {
            val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Files.FileColumns.DATA), selection, selectionArgs, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    return it.getString(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                }
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    /**
     * Returns the provider's display name from the first row, or null when there is no cursor, no
     * row or any exception.
     */
    fun queryDisplayName(context: Context, uri: Uri): String? {
        return try {
            val cursor = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                } else null
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Resolves a local file system path for the given Uri, or null if none can be found.
     */
    fun getPathFromUri(uri: Uri, context: Context): String? {
        // DocumentProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            // External-storage document IDs have the form type:path; "primary" maps under the
            // external storage directory, any other volume under /storage. E.g.
            // "primary:Download/a.pdf" becomes <external dir>/Download/a.pdf and "ABCD-1234:x.txt"
            // becomes /storage/ABCD-1234/x.txt.
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val parts = docId.split(":")
                val type = parts[0]
                val id = parts[1]

                return if ("primary".equals(type, ignoreCase = true)) {
                    val externalDir = Environment.getExternalStorageDirectory()
                    externalDir.path + "/" + id
                } else {
                    "/storage/$type/$id"
                }
            } else if (isDownloadsDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val dlUri = Uri.parse("content://downloads/public_downloads")
                // Only a numeric document ID is appended to the public downloads URI; any other ID
                // gives a null URI, so getDataColumn returns null at once.
                val contentUri = docId.toLongOrNull()?.let { ContentUris.withAppendedId(dlUri, it) }
                val dlPath = getDataColumn(context, contentUri, null, null)
                if (dlPath != null) return dlPath

                // Fall back to the display name inside the public Download directory
                queryDisplayName(context, uri)?.let {
                    // If no display name is found either, control drops to the final return null.
                    return Environment.getExternalStorageDirectory().toString() + "/Download/$it"
                }
            } else if (isMediaDocument(uri)) {
                // MediaStore
                val docId = DocumentsContract.getDocumentId(uri)
                // Media document IDs are also type:id; the id is matched against _id in the
                // images, video or audio table.
                val parts = docId.split(":")
                val type = parts[0]
                val id = parts[1]

                var contentUri: Uri? = null
                // Any other type leaves contentUri null, so getDataColumn returns null.
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }

                val selection = "_id=?"
                val selectionArgs = arrayOf(id)

                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content" == uri.scheme) {
            // Reached for content URIs that are not document URIs, and for every content URI
            // before KitKat.
            return getDataColumn(context, uri, null, null)
        } else if ("file" == uri.scheme) {
            // A file URI already carries its path.
            return uri.path
        }

        // Reached for document URIs from other authorities, downloads with neither a path nor a
        // name, and schemes other than content and file.
        return null
    }

    /**
     * Each of the three checks compares the URI authority with one system document provider.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }
}
