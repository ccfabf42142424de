/*
 * Sends a file, or a zipped copy of a directory, as a multipart/form-data POST together with an
 * event_data field, and only while on Wi-Fi. upload resolves the path first. It then either calls
 * uploadFile to send the event data as plain text, or, when encryption is requested and enabled
 * and both encryption steps give output, adds key headers and writes AES-encrypted event data as
 * the second part. Every multipart piece is built in one shared StringBuffer that each builder
 * clears first. The result goes to the callback, errors are only logged, and an opened connection
 * is always disconnected.
 */
package com.dalveren.apm.dem.reporter.uploader

import com.dalveren.apm.base.ApmRuntimeState
import com.dalveren.apm.base.extension.createLazy
import com.dalveren.apm.base.log.ApmLog
import com.dalveren.apm.base.log.ApmLogState
import com.dalveren.apm.base.utils.ZipUtil
import com.dalveren.apm.dem.reporter.auth.Auth
import com.dalveren.apm.dem.reporter.encryption.AesEncryption
import com.dalveren.apm.dem.reporter.encryption.RsaEncryption
import com.dalveren.apm.dem.reporter.uploader.callback.UploadCallback
import com.dalveren.apm.filecache.service.ApmFileCache
import com.dalveren.apm.filecache.service.FileCacheService
import com.dalveren.apm.filecache.service.clean.CleanStrategyBuilder
import com.dalveren.apm.filecache.service.clean.TriggerType
import com.dalveren.apm.filecache.service.extension.ensureDirExist
import com.dalveren.apm.filecache.service.extension.newFileAt
import com.dalveren.apm.netquality.NetQualityManager
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.URL

internal class FileUploader(
  val eventData: String,
  private val filePath: String,
  private val url: URL,
  private val encrypted: Boolean,
  private val callback: UploadCallback?
) : DemUploader(url) {

  /**
   * Each build method clears this buffer before appending, so only the latest returned String is
   * valid; buildFieldHeader(buildFileHeader(...)) works because the inner String exists before the
   * outer call clears the buffer.
   */
  private val buffer = StringBuffer(512)

  /**
   * Lazy, so the cache directory is created only when a directory must be zipped.
   */
  private val dirCache: ApmFileCache by createLazy {
    val uploadCache =
      FileCacheService.createCache(
        "uploadFile",
        true,
        cleanStrategy = CleanStrategyBuilder.buildStrategy(TriggerType.FETCH, 3)
      )
    uploadCache.dir.ensureDirExist()
    uploadCache
  }

  /**
   * Built once at construction, so refreshToken runs then and not per upload; upload later puts
   * the encryption headers into this same mutable map.
   */
  private val headers: HashMap<String, String> =
    hashMapOf(
      "Content-Type" to "multipart/form-data;boundary=$BOUNDARY",
      "Authorization" to "Bearer ${Auth.instance.refreshToken()}"
    )

  override fun upload() {
    // Returns without calling the callback, so non-Wi-Fi attempts are silently dropped.
    if (!NetQualityManager.status.network.isWifi()) {
      return
    }
    val uploadFile = resolveUploadFile()
    // Empty means there is no readable file or directory, or zipping failed.
    if (uploadFile.isEmpty()) {
      ApmLog.error("FileUploader", "not found file $uploadFile")
      return
    }
    val file = File(uploadFile)
    // The plain path is taken if the caller did not ask for encryption or the config turns it off.
    if (!encrypted || !ApmRuntimeState.config.security.enabled) {
      uploadFile(file)
      return
    }
    val params = ApmRuntimeState.config.security
    val eventDataAes = AesEncryption.instance.encrypt(eventData, params.secretKey)
    // The AES instance's keyIv is wrapped with the configured RSA public key and sent as a header.
    val encryptedKey =
      RsaEncryption.instance.encrypt(AesEncryption.instance.keyIv, ApmRuntimeState.config.demConfig.publicKey)
    // Falls back to the plain upload when encryption yields nothing
    if (eventDataAes == null || eventDataAes.isEmpty() || encryptedKey.isNullOrEmpty()) {
      uploadFile(file)
      return
    }
    // Encryption headers are set only after the fallback check, so the plain fallback never sends
    // them.
    headers["x-mdap-encrypted-key"] = encryptedKey
    // For example, a keyVersion of 3 gives "v1;3".
    headers["x-mdap-algkey-version"] = ALG_VERSION + ";" + params.keyVersion
    // A null connection ends the upload with no callback.
    val connection = openConnection(headers) ?: return
    callback?.onConnectionReady(connection, this)
    try {
      DataOutputStream(connection.outputStream).use {
        it.writeBytes(buildFieldHeader(buildFileHeader(file.name)))
        // Copy buffer equals available bytes capped at MAX_BUFFER_SIZE and floored at 1; a
        // 5,000-byte file gives 5,000, and an empty file gives 1, because copyTo needs a positive
        // size.
        FileInputStream(file).use { input ->
          input.copyTo(it, Math.min(input.available(), MAX_BUFFER_SIZE).coerceAtLeast(1))
        }
        // Ends the file part and opens the boundary of the event_data part.
        it.writeBytes(buildPartFooter())
        if (ApmLog.level >= ApmLogState.DEBUG.value) {
          ApmLog.printer.log("FileUploader", "[dem_report][$url] encryptedData the raw data is \n$eventData")
        }
        val encryptedHeader = buildEventDataHeader()
        it.writeBytes(encryptedHeader)
        it.write(eventDataAes)
        it.writeBytes(buildClosingBoundary())
      }
      // Checked after use has closed the stream, so the whole body has been written.
      if (isSuccess(connection)) {
        callback?.onSuccess(connection)
      } else {
        callback?.onFailure(connection, this)
      }
    } catch (e: OutOfMemoryError) {
      // OutOfMemoryError and other Throwables also call handleError(0), while Exceptions are
      // only logged; FileNotFoundException must come before Exception to get its own message.
      handleError(0)
      ApmLog.error(TAG, "Out of memory")
    } catch (e: FileNotFoundException) {
      ApmLog.error(TAG, "$e: file not found")
    } catch (e: Exception) {
      ApmLog.errorWithThrowable(TAG, e)
    } catch (e: Throwable) {
      handleError(0)
      ApmLog.errorWithThrowable(TAG, e)
    } finally {
      connection.disconnect()
    }
  }

  private fun buildPartFooter(): String {
    buffer.delete(0, buffer.length)
    buffer.append(CRLF).append("--").append(BOUNDARY).append(CRLF)
    return buffer.toString()
  }

  private fun buildFieldHeader(value: String): String {
    buffer.delete(0, buffer.length)
    buffer.append("--").append(BOUNDARY).append(CRLF).append(value).append(CRLF).append(CRLF)
    return buffer.toString()
  }

  private fun buildFileHeader(fileName: String): String {
    buffer.delete(0, buffer.length)
    buffer
      .append("Content-Disposition: form-data; name=\"")
      .append("file")
      .append("\"; filename=\"")
      .append(fileName)
      .append("\"")
    return buffer.toString()
  }

  /**
   * Same body layout as the encrypted path, but event data goes as text and the closing boundary
   * comes from buildEventDataPart.
   */
  private fun uploadFile(file: File) {
    val connection = openConnection(headers) ?: return
    callback?.onConnectionReady(connection, this)
    try {
      DataOutputStream(connection.outputStream).use {
        it.writeBytes(buildFieldHeader(buildFileHeader(file.name)))
        FileInputStream(file).use { input ->
          input.copyTo(it, Math.min(input.available(), MAX_BUFFER_SIZE).coerceAtLeast(1))
        }
        it.writeBytes(buildPartFooter())
        if (ApmLog.level >= ApmLogState.DEBUG.value) {
          ApmLog.printer.log("FileUploader", "[dem_report][$url] data:\n$eventData")
        }
        it.writeBytes(buildEventDataPart())
      }
      if (isSuccess(connection)) {
        callback?.onSuccess(connection)
      } else {
        callback?.onFailure(connection, this)
      }
    } catch (e: OutOfMemoryError) {
      handleError(0)
      ApmLog.error(TAG, "Out of memory")
    } catch (e: FileNotFoundException) {
      ApmLog.error(TAG, "$e: file not found")
    } catch (e: Exception) {
      ApmLog.errorWithThrowable(TAG, e)
    } catch (e: Throwable) {
      handleError(0)
      ApmLog.errorWithThrowable(TAG, e)
    } finally {
      connection.disconnect()
    }
  }

  /**
   * Has no leading boundary because buildPartFooter already wrote it; ends with the final "--"
   * terminator since this is the last part.
   */
  private fun buildEventDataPart(): String {
    buffer.delete(0, buffer.length)
    buffer
      .append("Content-Disposition: form-data; name=\"event_data\"")
      .append(CRLF)
      .append(CRLF)
      .append(eventData)
      .append(CRLF)
      .append("--")
      .append(BOUNDARY)
      .append("--")
      .append(CRLF)
    return buffer.toString()
  }

  /**
   * The leading CRLF separates the encrypted bytes from the terminating boundary.
   */
  private fun buildClosingBoundary(): String {
    buffer.delete(0, buffer.length)
    buffer.append(CRLF).append("--").append(BOUNDARY).append("--").append(CRLF)
    return buffer.toString()
  }

  private fun buildEventDataHeader(): String {
    buffer.delete(0, buffer.length)
    buffer.append("Content-Disposition: form-data; name=\"event_data\"").append(CRLF).append(CRLF)
    return buffer.toString()
  }

  /**
   * Resolves the final file to upload. A readable single file is used directly,
   * a readable directory is zipped into the upload cache.
   *
   * @return the final file path to upload, or an empty string if there is none
   */
  private fun resolveUploadFile(): String {
    if (filePath.isEmpty()) {
      return ""
    }
    var newFilePath = ""
    val file = File(filePath)
    // Single upload file
    if (file.isFile && file.canRead()) {
      newFilePath = filePath
    } else if (file.isDirectory && file.canRead()) {
      // Each call makes a new file in the cache directory; if zip fails, the path stays empty.
      val zipFilePath = dirCache.newFileAt("out", "zip").absolutePath
      if (ZipUtil.zip(filePath, zipFilePath)) {
        newFilePath = zipFilePath
      }
    }
    return newFilePath
  }

  companion object {
    private const val TAG = "FileUploader"

    private const val ALG_VERSION = "v1"

    private const val BOUNDARY = "27182818284590452353602874713526"

    private const val CRLF = "\r\n"

    /**
     * 1 MiB, the cap on the file copy buffer.
     */
    private const val MAX_BUFFER_SIZE = 1048576
  }
}
