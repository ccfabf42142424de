/*
 * Downloads, saves and shares images, videos and text through Android intents, and the download
 * and share methods mostly report failure through result objects. Images come from a web URL
 * fetched with Picasso, a local path, or a Base64 string; videos come from a web URL fetched with
 * OkHttp or from a local file. Saved files go under config.fileDownloadRootFolder, named from the
 * MD5 hex of the source plus a millisecond timestamp, so saving one source twice gives two
 * different files. getFileUri turns a saved path into a content Uri that shareImage or shareVideo
 * can send to a single target package. The download methods block the calling thread.
 */
package com.dalveren.sharing

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.util.Patterns
import android.webkit.MimeTypeMap
import androidx.annotation.MainThread
import androidx.core.content.FileProvider
import com.dalveren.sharing.model.DownloadBitmapResult
import com.dalveren.sharing.model.DownloadFileResult
import com.dalveren.sharing.model.ShareImage
import com.dalveren.sharing.model.ShareResult
import com.dalveren.sharing.model.ShareVideo
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Stateless apart from one shared HTTP client, so every method can be called directly on the
 * object.
 */
object ShareHelper {

    /**
     * A single OkHttpClient reused by every video download, so its connection pool is shared
     * between calls.
     */
    private val httpClient = OkHttpClient()

    /**
     * Creates the folder and any missing parents, then adds an empty .nomedia file to the new
     * folder; an existing directory is left untouched and gets no .nomedia file.
     */
    fun createFolder(path: String) {
        File(path).run {
            // If the path exists as a regular file, mkdirs fails and the IOException below is
            // thrown.
            if (!isDirectory || !exists()) {
                if (!mkdirs()) {
                    throw IOException("Could not create folder $path.")
                } else {
                    // The .nomedia file is only added right after mkdirs has created the folder.
                    File(this.path + File.separator + ".nomedia").run {
                        if (!exists()) createNewFile()
                    }
                }
            }
        }
    }

    /**
     * Counts the activities the package manager returns for an intent limited to the package; any
     * exception during the query is treated as not installed.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            val intent = Intent()
            intent.setPackage(packageName)
            context.packageManager.queryIntentActivities(intent, 0).size > 0
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * Puts the text on the clipboard as plain text with a null label, replacing the current
     * primary clip.
     */
    @MainThread
    fun copyToClipboard(activity: Activity, text: String) {
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText(null, text))
    }

    // region Downloading
    fun downloadBitmap(activity: Activity, image: ShareImage): DownloadBitmapResult {
        val imageUrl = image.imageUrl
        val imageBase64 = image.imageBase64
        // The URL takes priority: the Base64 string is used only when imageUrl is null or blank,
        // and when both are blank a Failed result carrying both values is returned.
        return when {
            // Picasso's get() loads synchronously and refuses to run on the main thread, so
            // calling this from the UI thread ends up in the Failed branch.
            !imageUrl.isNullOrBlank() -> try {
                DownloadBitmapResult.Success(
                    bitmap = Picasso.with(activity)
                        .load(imageUrl)
                        .get()
                )
            } catch (exception: Exception) {
                DownloadBitmapResult.Failed(
                    errorMessage = exception.message ?: "Something went wrong."
                )
            }
            // A Base64 string with a data-URI prefix such as "data:image/png;base64," is accepted,
            // because decodeBase64Bitmap drops everything up to the first comma.
            !imageBase64.isNullOrBlank() -> try {
                DownloadBitmapResult.Success(
                    bitmap = decodeBase64Bitmap(
                        encoded = imageBase64
                    )
                )
            } catch (exception: Exception) {
                DownloadBitmapResult.Failed(
                    errorMessage = exception.message ?: "Something went wrong."
                )
            }
            else -> DownloadBitmapResult.Failed(
                errorMessage = "Both imageUrl (value = $imageUrl) and imageBase64 (value = $imageBase64) are either null or empty share image data."
            )
        }
    }

    /**
     * Unlike downloadBitmap, this writes the image to disk and returns its path instead of a
     * bitmap.
     */
    fun downloadImage(activity: Activity, image: ShareImage, config: FileDownloadConfig): DownloadFileResult {
        val imageUrl = image.imageUrl
        val imageBase64 = image.imageBase64
        return when {
            !imageUrl.isNullOrBlank() -> when {
                // Only strings matching Patterns.WEB_URL are downloaded; any other non-blank
                // imageUrl is returned unchanged as a local path, without checking that the file
                // exists.
                Patterns.WEB_URL.matcher(imageUrl).matches() -> try {
                    val bitmap = Picasso.with(activity)
                            .load(imageUrl)
                            .get()

                    // The name comes from the MD5 of the URL; md5Checked throws if MD5 is
                    // unavailable, which the catch below turns into Failed.
                    val path = buildImageFilePath(
                            fileName = imageUrl.md5Checked(),
                            config = config
                    )

                    // Whatever the source format, the bitmap is re-encoded as JPEG at quality 80
                    // into a .jpg path.
                    saveBitmap(bitmap, path)

                    DownloadFileResult.Success(
                            filePath = path
                    )
                } catch (exception: Exception) {
                    DownloadFileResult.Failed(
                            errorMessage = exception.message ?: "Something went wrong."
                    )
                }
                else -> DownloadFileResult.Success(
                        filePath = imageUrl
                )
            }
            // The Base64 bytes are written to the .jpg path without being re-encoded, so the file
            // holds whatever format the string encoded.
            !imageBase64.isNullOrBlank() -> try {
                val path = buildImageFilePath(
                        fileName = imageBase64.md5Checked(),
                        config = config
                )

                saveBase64Image(imageBase64, path)

                DownloadFileResult.Success(
                        filePath = path
                )
            } catch (exception: Exception) {
                DownloadFileResult.Failed(
                        errorMessage = exception.message ?: "Something went wrong."
                )
            }
            else -> DownloadFileResult.Failed(
                    errorMessage = "Both imageUrl (value = $imageUrl) and imageBase64 (value = $imageBase64) are either null or empty share image data."
            )
        }
    }

    /**
     * Unlike the image methods, exceptions from the network call or from writing the file are not
     * caught here and reach the caller.
     */
    fun downloadVideo(video: ShareVideo, config: FileDownloadConfig): DownloadFileResult {
        val videoUrl = video.videoUrl
        return when {
            // This checks for empty only, so a blank but non-empty string falls through to the URL
            // check and then to the local file check.
            videoUrl.isNullOrEmpty() -> DownloadFileResult.Failed(
                    errorMessage = "The videoUrl (value = $videoUrl) is null or empty."
            )
            Patterns.WEB_URL.matcher(videoUrl).matches() -> {
                val request = Request.Builder().url(videoUrl).build()
                // execute() blocks until the response headers arrive, so this must run off the
                // main thread.
                val response = httpClient.newCall(request).execute()

                response.use {
                    if (response.isSuccessful) {
                        // use closes the response on both branches, and its value (Success or
                        // Failed) is the result of this when branch.
                        val path = buildVideoFilePath(
                                fileName = videoUrl.md5Checked(),
                                config = config,
                                videoUrl = videoUrl
                        )

                        // An earlier file at the same path is deleted before writing, although the
                        // timestamp in the name makes a collision unlikely.
                        with(File(path)) {
                            if (exists()) delete()
                        }

                        // bytes() reads the whole body into memory before writing it, so a large
                        // video needs enough heap to hold all of it.
                        with(FileOutputStream(path)) {
                            use { write(response.body()!!.bytes()) }
                            DownloadFileResult.Success(
                                    filePath = path
                            )
                        }
                    } else {
                        DownloadFileResult.Failed(
                                errorMessage = "$response"
                        )
                    }
                }
            }
            else -> {
                // Anything that is not a web URL is treated as a filesystem path and only accepted
                // if it names an existing regular file.
                val videoFile = File(videoUrl)
                if (videoFile.isFile) DownloadFileResult.Success(
                        filePath = videoUrl
                )
                else DownloadFileResult.Failed(
                        errorMessage = "The videoUrl (value = $videoUrl) is invalid."
                )
            }
        }
    }
    // endregion Downloading

    // region Build download file path
    fun buildImageFilePath(fileName: String, config: FileDownloadConfig): String {
        val folder = config.fileDownloadRootFolder
        createFolder(folder)
        // The separator is added only when the folder does not already end with one, so "/a/b" and
        // "/a/b/" give the same path.
        val separator =  if (!folder.endsWith(File.separator)) File.separator else ""
        return folder + separator + createUniqueFileName(fileName) + ".jpg"
    }

    fun buildVideoFilePath(fileName: String, config: FileDownloadConfig, videoUrl: String): String {
        val folder = config.fileDownloadRootFolder
        createFolder(folder)
        val separator =  if (!folder.endsWith(File.separator)) File.separator else ""
        // The extension is taken from the URL by MimeTypeMap, so a URL ending in ".mp4" gives a
        // ".mp4" file.
        return folder + separator + createUniqueFileName(fileName) + "." + MimeTypeMap.getFileExtensionFromUrl(videoUrl)
    }

    fun getFileUri(context: Context, authority: String, path: String): Uri {
        return FileProvider.getUriForFile(
            context,
            authority,
            File(path.replace("file:///", ""))
        )
    }

    fun createUniqueFileName(fileName: String): String {
        // Appends an underscore, the current time in milliseconds and a fixed suffix, so the same
        // MD5 saved twice in different milliseconds gets two names.
        return fileName + "_" + System.currentTimeMillis() + "_shopee_sharing"
    }
    // endregion Build download file path

    // region MD5
    fun String.md5(): String? {
        // The string is hashed through toByteArray() in UTF-8, and the 16-byte digest becomes a
        // 32-character lowercase hex string.
        return try {
            MessageDigest.getInstance("MD5").apply {
                update(toByteArray())
            }.digest().toHexString()
        } catch (exception: NoSuchAlgorithmException) {
            null
        }
    }

    /**
     * Each byte becomes two hex digits, high nibble first; the mask keeps sign extension out, so
     * byte -85 (0xAB) gives -6 after shr 4, 10 after and 0xF, and the output "ab".
     */
    fun ByteArray.toHexString(): String {
        val hexChars = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
        return CharArray(size * 2).also { buffer ->
            var bufferIndex = 0
            for (byte in this) {
                buffer[bufferIndex++] = hexChars[byte.toInt() shr 4 and 0xF]
                buffer[bufferIndex++] = hexChars[byte.toInt() and 0xF]
            }
        }.let(::String)
    }

    /**
     * Turns the nullable md5 into a value that can go straight into a file name, or throws an
     * Exception naming the input.
     */
    fun String.md5Checked(): String {
        return md5() ?: throw Exception("md5 cannot be generated for $this.")
    }
    // endregion MD5

    // region Save downloaded image
    fun saveBitmap(bitmap: Bitmap, path: String) {
        // Deleting first and then creating an empty file makes sure the JPEG replaces any older
        // content at this path.
        with(File(path)) {
            if(exists()) delete()
        }

        File(path).run { createNewFile() }

        // The stream is closed by use even when compress fails.
        with(FileOutputStream(path)) {
            use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, this) }
        }
    }

    fun decodeBase64Bitmap(encoded: String): Bitmap {
        // The prefix up to the first comma is dropped; with no comma indexOf gives -1, so
        // substring(0) keeps the whole string.
        val pureBase64Encoded = encoded.substring(encoded.indexOf(",") + 1)
        val decodedBytes = Base64.decode(pureBase64Encoded, 0)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    /**
     * Uses the same prefix stripping as decodeBase64Bitmap, but writes the decoded bytes straight
     * to the file.
     */
    fun saveBase64Image(encoded: String, path: String) {
        val pureBase64Encoded = encoded.substring(encoded.indexOf(",") + 1)

        with(File(path)) {
            if(exists()) delete()
        }

        File(path).run { createNewFile() }
        // Base64.decode with flag 0 (DEFAULT) throws IllegalArgumentException on bad input, after
        // the empty file has already been created.
        FileOutputStream(path).use { it.write(Base64.decode(pureBase64Encoded, 0)) }
    }
    // endregion Save downloaded image

    // region Share

    fun shareImage(activity: Activity, packageName: String, text: String?, uri: Uri?): ShareResult {
        // A null uri gives an invalid-data result and no intent is started.
        if (uri == null) {
            return ShareResult.createInvalidData()
        }

        // startActivity throws when the target package has no matching activity, and that
        // exception becomes an unknown-error result carrying its message.
        return try {
            val intent = Intent().apply {
                type = "image/*"
                `package` = packageName
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                putExtra(Intent.EXTRA_STREAM, uri)
            }

            activity.startActivity(intent)
            ShareResult.createSuccess()
        } catch (exception: Exception) {
            ShareResult.createUnknownError(exception.message)
        }
    }

    /**
     * Shares an image together with the extras the target app reads for posting to its feed
     * and returning to the source app.
     */
    fun shareImageWithPostFeed(activity: Activity, packageName: String, text: String?, uri: Uri?, postFeed: Boolean): ShareResult {
        // Uses raw result codes: 1 when uri is null, 0 once the activity starts, and -1 if
        // starting throws.
        if (uri == null) {
            return ShareResult(1)
        }

        return try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "image/*"
                `package` = packageName
                putExtra(Intent.EXTRA_TEXT, text)
                putExtra(Intent.EXTRA_STREAM, uri)
                // The token is the current time in milliseconds as a string, so each call sends a
                // different value.
                putExtra("token", "${System.currentTimeMillis()}")
                // The postFeed extra is left out entirely when false rather than sent as false.
                if (postFeed) {
                    putExtra("postFeed", true)
                }
                // autoBack2S and backToSource are always sent as true, whatever postFeed is.
                putExtra("autoBack2S", true)
                putExtra("backToSource", true)
            }

            activity.startActivity(intent)
            ShareResult(0)
        } catch (exception: Exception) {
            ShareResult(-1)
        }
    }

    /**
     * The intent has no recipient, and startActivity is not wrapped, so a missing SMS app throws
     * to the caller.
     */
    fun shareViaSms(activity: Activity, text: String) {
        Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("smsto:")
            putExtra("sms_body", text)
            activity.startActivity(this)
        }
    }

    fun shareText(activity: Activity, packageName: String, text: String?): ShareResult {
        // A null or empty text gives an invalid-data result before any intent is built.
        if (text.isNullOrEmpty()) {
            return ShareResult.createInvalidData()
        }

        return try {
            val intent = Intent().apply {
                type = "text/*"
                `package` = packageName
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
            }

            activity.startActivity(intent)
            ShareResult.createSuccess()
        } catch (exception: Exception) {
            ShareResult.createUnknownError(exception.message)
        }
    }

    /**
     * Shares text together with the extras the target app reads for posting to its feed
     * and returning to the source app.
     */
    fun shareTextWithPostFeed(activity: Activity, packageName: String, text: String?, postFeed: Boolean): ShareResult {
        // Same code scheme as shareImageWithPostFeed: 1 for null or empty text, 0 on start, -1 on
        // an exception.
        if (text.isNullOrEmpty()) {
            return ShareResult(1)
        }

        return try {
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/*"
                `package` = packageName
                putExtra(Intent.EXTRA_TEXT, text)
                putExtra("token", "${System.currentTimeMillis()}")
                if (postFeed) {
                    putExtra("postFeed", true)
                }
                putExtra("autoBack2S", true)
                putExtra("backToSource", true)
            }

            activity.startActivity(intent)
            ShareResult(0)
        } catch (exception: Exception) {
            ShareResult(-1)
        }
    }

    fun shareVideo(activity: Activity, packageName: String, text: String?, uri: Uri?): ShareResult {
        if (uri == null) {
            return ShareResult.createInvalidData()
        }

        return try {
            val intent = Intent().apply {
                type = "video/*"
                `package` = packageName
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                putExtra(Intent.EXTRA_STREAM, uri)
            }

            activity.startActivity(intent)
            ShareResult.createSuccess()
        } catch (exception: Exception) {
            ShareResult.createUnknownError(exception.message)
        }
    }
    // endregion Share
}
