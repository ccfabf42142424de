package com.dalveren.sz.livechatcontainer.manager

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * Gets a file path from a uri selected from the file picker
 */
object FileUtils {

  /**
   * Get a file path from a Uri. This will get the the path for Storage Access
   * Framework Documents, as well as the _data field for the MediaStore and
   * other file-based ContentProviders.
   *
   * @param context The context.
   * @param uri The Uri to query.
   */
  @SuppressLint("NewApi")
  fun getPath(uri: Uri, context: Context): String? {

    val isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
    // DocumentProvider
    if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
      // ExternalStorageProvider
      if (isExternalStorageDocument(uri)) {
        val docId = DocumentsContract.getDocumentId(uri)
        // Document ids look like "primary:Download/a.pdf": the part before ':' is the volume, and
        // the rest is the path on it.
        val split = docId.split(":").toTypedArray()
        val type = split[0]
        val relativePath = split[1]
        // The primary volume maps to the external storage root; any other volume id is taken to be
        // mounted under /storage/<id>.
        if ("primary".equals(type, ignoreCase = true)) {
          return Environment.getExternalStorageDirectory().path + "/" + relativePath
        } else {
          return "/storage/" + type + "/" + relativePath
        }
      }
      // DownloadsProvider
      else if (isDownloadsDocument(uri)) {
        val id = DocumentsContract.getDocumentId(uri)
        // A numeric document id is appended as a row id to the public downloads URI; any other id
        // gives null, which makes queryDataColumn return null.
        val contentUri = id.toLongOrNull()?.let {
          ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), it)
        }
        val path = queryDataColumn(context, contentUri)
        if (path != null) {
          return path
        }

        // With no _data path, fall back to the display name inside the Download folder of external
        // storage.
        val fileName = queryDisplayName(context, uri)
        if (fileName != null) {
          return Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName
        }
      }
      // MediaProvider
      else if (isMediaDocument(uri)) {
        val docId = DocumentsContract.getDocumentId(uri)
        val split = docId.split(":").toTypedArray()
        val type = split[0]
        // Only image, video and audio map to a MediaStore table; any other type gives null, which
        // makes queryDataColumn return null.
        val contentUri = when (type) {
          "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
          "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
          "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
          else -> null
        }
        // split[1] is the row id within that table, matched against _id.
        return queryDataColumn(context, contentUri, "_id=?", arrayOf(split[1]))
      }
    } else if ("content" == uri.scheme) {

      return queryDataColumn(context, uri)

    } else if ("file" == uri.scheme) {
      return uri.path
    }

    // Unknown schemes, other document providers, and a downloads document with neither path nor
    // name all end here.
    return null
  }

  /**
   * Returns the _data value of the first row, or null when uri is null, no row matches, or the
   * query throws.
   */
  fun queryDataColumn(
    context: Context, uri: Uri?, selection: String? = null,
    selectionArgs: Array<String>? = null
  ): String? {
    if (uri == null) return null

    try {
      context.contentResolver.query(
        uri, arrayOf("_data"), selection,
        selectionArgs, null
      )?.use { cursor ->
        if (cursor.moveToFirst()) {
          val columnIndex = cursor.getColumnIndexOrThrow("_data")
          return cursor.getString(columnIndex)
        }
      }
    } catch (e: Exception) {
    }
    return null
  }

  /**
   * Same as queryDataColumn but reads _display_name, and returns null on no row or any exception.
   */
  fun queryDisplayName(
    context: Context, uri: Uri
  ): String? {
    try {
      context.contentResolver.query(
        uri, arrayOf("_display_name"), null,
        null, null
      )?.use { cursor ->
        if (cursor.moveToFirst()) {
          val columnIndex = cursor.getColumnIndexOrThrow("_display_name")
          return cursor.getString(columnIndex)
        }
      }
    } catch (e: Exception) {
    }
    return null
  }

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
