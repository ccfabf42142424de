/*
 * Runs a native auto-capture engine on camera frames. Construction builds a config JSON with
 * region, SDK version and model paths, then creates the native instance. receiveFrames then turns
 * each NV21 frame into RGBA pixels for native code. Results come back through a wrapped listener,
 * which also sends a tracking event with the zip file and ICFC result on terminal results 1 and 4.
 * finalize destroys the native instance and records an unfinished flow if no terminal result
 * arrived. A failed library load makes construction and every frame report result 9.
 */
package com.dalveren.iv.icautocapture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage

import com.dalveren.iv.model.ModelUtils
import com.dalveren.iv.utils.DataTracker
import com.dalveren.iv.utils.DataTrackerCallback
import com.dalveren.iv.utils.EnvUtils
import com.dalveren.iv.utils.Logger
import com.dalveren.iv.utils.Monitor
import com.dalveren.iv.utils.types.ModelType

import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

class AutoCaptureProcessor(
  currentConfig: String?,
  private val mContext: Context,
  autoCaptureListener: AutoCaptureListener,
) {
  private val executor: ThreadPoolExecutor by lazy {
    ThreadPoolExecutor(
      1,
      1,
      4L,
      TimeUnit.SECONDS,
      SynchronousQueue(),
      ThreadFactory { Thread(it, "# AutoCaptureProcessor #") },
      ThreadPoolExecutor.DiscardPolicy(),
    )
  }

  private var nativePointer: Long = 0
  private lateinit var jsonConfig: JSONObject
  private var sessionId: String = ""
  private var region: String = ""
  private var productLine: String = ""
  private var userId: String = ""

  // Wraps the caller's listener so that final results are also reported to the data tracker
  private val autoCaptureListener: AutoCaptureListener = overrideListener(autoCaptureListener)

  @Volatile
  private var qrInformation: String? = null
  private var dataTrackerCallback: DataTrackerCallback? = null
  /**
   * The wrapped listener sets this on result 1 or 4, and finalize reads it to decide whether to
   * report the flow as unfinished.
   */
  private var endResult = false

  companion object {
    /**
     * This is computed once, when the companion object is initialized. An UnsatisfiedLinkError or
     * other Exception leaves it false instead of propagating, so construction still succeeds.
     */
    private val mLoadStaticLibSuccess: Boolean

    init {
      mLoadStaticLibSuccess = try {
        System.loadLibrary("native-ic-auto-capture")
        true
      } catch (e: UnsatisfiedLinkError) {
        false
      } catch (e: Exception) {
        false
      }
    }

    private external fun nativeGetDefaultConfig(): JSONObject

    private external fun nativeResultToText(result: Int): String

    val defaultConfig: JSONObject
      get() = nativeGetDefaultConfig()

    fun resultToText(result: Int): String {
      return nativeResultToText(result)
    }

  }

  init {
    if (!mLoadStaticLibSuccess) {
      // Inside init, this name refers to the constructor parameter, so the caller's own listener
      // gets 9 and no native instance is created.
      autoCaptureListener.onResult(9)
    } else {
      // init uuid
      sessionId = UUID.randomUUID().toString()
      endResult = false
      // A null or empty config leaves region, productLine and userId empty, and region is still
      // written to jsonConfig as an empty string.
      if (currentConfig == null || currentConfig.isEmpty()) {
        jsonConfig = JSONObject()
      } else {
        jsonConfig = JSONObject(currentConfig)
        region = getRegion(jsonConfig)
        productLine = jsonConfig.optString("productLine")
        userId = jsonConfig.optString("userId")
      }
      jsonConfig.put("region", region)
      // preInit must run first because it adds sdkVersion, model paths and the log path to
      // jsonConfig. The native instance only sees the string snapshot taken on the next line.
      preInit(mContext, sessionId, userId)
      nativeCreateInstance(jsonConfig.toString(), mContext, sessionId, productLine, userId)
    }
  }

  private fun overrideListener(originListener: AutoCaptureListener): AutoCaptureListener {
    return object : AutoCaptureListener {
      override fun onCornerChange(corner: IntArray) {
        originListener.onCornerChange(corner)
      }

      override fun onPreviewImageChange(bitmap: Bitmap) {
        originListener.onPreviewImageChange(bitmap)
      }

      override fun onInfo(info: String) {
        originListener.onInfo(info)
        Logger.info("ICAC", info)
      }

      override fun onResult(result: Int) {
        originListener.onResult(result)
        // Only results 1 and 4 count as final here. The zip path and the ICFC result are both read
        // from native code at this moment.
        if (result == 1 || result == 4) {
          endResult = true
          val zipPath = zipFilePath
          val file = File(zipPath)
          val fileName = file.name
          val icfcResult = nativeGetICFCResult()
          // extraDataTrackerParams is stored as a JSON string. It is parsed, or started empty,
          // then given icfcResult and written back as a string. The caller's other keys survive,
          // and a repeat call replaces icfcResult.
          val config = jsonConfig.optString("extraDataTrackerParams")
          val openCVResJsonObj = if (config.isNullOrEmpty())
            JSONObject()
          else
            JSONObject(config)
          openCVResJsonObj.put("icfcResult", icfcResult)
          val openCVResJson = openCVResJsonObj.toString()
          jsonConfig.put("extraDataTrackerParams", openCVResJson)
          DataTracker.trackResult(
            jsonConfig,
            dataTrackerCallback,
            uuid,
            resultToText(result),
            ModelType.ICAC,
            fileName,
            file,
          )
        }
      }

      override fun onFlashStateChange(isFlashOn: Boolean) {
        originListener.onFlashStateChange(isFlashOn)
      }

      override fun onDetectQRCodeInfo(qrCodeInfo: String) {
        qrInformation = qrCodeInfo
        originListener.onDetectQRCodeInfo(qrCodeInfo)
      }
    }
  }

  /**
   * This runs only when the garbage collector calls it. The native instance is destroyed first.
   * The monitor report with code 900 is sent only if no result 1 or 4 was delivered, and failures
   * while reporting are logged, not thrown.
   */
  fun finalize() {
    nativeDestroyInstance(nativePointer)
    try {
      if (!endResult) {
        val flowType = Monitor.FlowType.ICAC
        val productLine = jsonConfig.optString("productLine")
        val userId = jsonConfig.optString("userId")
        val version = "9.3.1"
        Monitor.monitorFlow(
          flowType,
          productLine,
          userId,
          version,
          sessionId,
          "0",
          Monitor.getMonitorCode(900, flowType),
        )
      }
    } catch (e: Exception) {
      Logger.info("ICAC", "finalize:$e")
    }
  }

  /**
   * An empty region falls back to EnvUtils.getRegion(), then to an empty string if that is null.
   * For example, {"region":""} with a null environment region gives "".
   */
  private fun getRegion(params: JSONObject): String {
    val region = params.optString("region")
    val res = if (region.isNotEmpty()) region else null
    return res ?: EnvUtils.getRegion() ?: ""
  }

  /**
   * Each key becomes a config entry named after its text before the first underscore plus
   * ModelPath. Keys not ending in .mnn, or with empty paths, are skipped. qualityCheck models are
   * kept only when the last underscore part contains the upper-cased region: region "id" keeps
   * qualityCheck_x_ID.mnn as qualityCheckModelPath. Keys sharing a prefix overwrite each other in
   * HashMap order.
   */
  private fun makeModelJson(modelPath: HashMap<String, String>, json: JSONObject) {
    if (modelPath.isEmpty()) return
    for (key in modelPath.keys) {
      if (key.isEmpty()) continue
      if (modelPath[key].isNullOrEmpty()) continue
      val model = key.split("_")
      if (model.isNotEmpty() && key.endsWith(".mnn")) {
        try {
          if (model[0] == "qualityCheck") {
            if (region.isNotEmpty() && model.last().contains(region.uppercase())) {
              json.put(model[0] + "ModelPath", modelPath[key])
            }
          } else {
            json.put(model[0] + "ModelPath", modelPath[key])
          }
        } catch (e: Exception) {
          Logger.info("ICAC", e.toString())
        }
      }
    }
  }

  private fun preInit(context: Context, uuid: String, userId: String) {
    // model
    try {
      val version = "9.3.1"
      jsonConfig.put("sdkVersion", version)
      val moduleType = ModelType.ICAC
      val modelPath = ModelUtils.buildModelMap(context, moduleType, version, jsonConfig)
      makeModelJson(modelPath, jsonConfig)
      val file = File(context.cacheDir, "kyc/ivUtilsLog.txt")
      jsonConfig.put("abtestLogFilePath", file.absolutePath)
    } catch (e: JSONException) {
    }
    // A JSONException above is swallowed, so the native config may lack model paths. Environment
    // setup and the frequency update run on a separate thread that is not joined, so they may
    // finish after the native instance exists.
    Thread {
      EnvUtils.init(context)
      ModelUtils.updateFrequency(
        context,
        userId,
        ModelType.ICAC,
        "9.3.1",
      )
    }.start()
    Logger.info("ICAC", "Processor Init: $jsonConfig")
    Logger.info("ICAC", "uuid: $uuid")
  }

  /**
   * This goes through JPEG at quality 100 to get an ARGB_8888 bitmap. The bytes must be NV21 data
   * matching width and height.
   */
  private fun convertYuvToBitmap(bytes: ByteArray, width: Int, height: Int): Bitmap {
    val yuvImage = YuvImage(bytes, ImageFormat.NV21, width, height, null)
    val out = ByteArrayOutputStream()
    yuvImage.compressToJpeg(Rect(0, 0, width, height), 100, out)
    val imageBytes = out.toByteArray()
    val options = BitmapFactory.Options()
    options.inPreferredConfig = Bitmap.Config.ARGB_8888
    return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)
  }

  private fun receiveQRFrames(
    frameByteArray: ByteArray,
    width: Int,
    height: Int,
    cameraDirection: Int,
  ) {
  }


  fun receiveFrames(
    frameByteArray: ByteArray,
    width: Int,
    height: Int,
    cameraDirection: Int,
    yuvFormat: Long,
    timestamp: Int,
    rotation: Int,
  ) {
    try {
      if (!mLoadStaticLibSuccess) {
        autoCaptureListener.onResult(9)
        return
      }
      // Pixels are copied into a heap buffer of byteCount bytes. For example, 640x480 at 4 bytes
      // per pixel gives 1,228,800 bytes.
      val previewBitmap = convertYuvToBitmap(frameByteArray, width, height)
      try {
        val buffer = ByteBuffer.allocate(previewBitmap.byteCount)
        previewBitmap.copyPixelsToBuffer(buffer)
        val byteArray = buffer.array()
        // Any non-zero camera direction is sent as 1.
        val direction = if (cameraDirection == 0) 0 else 1
        nativeReceiveDetection(
          byteArray,
          previewBitmap.width,
          previewBitmap.height,
          direction,
          timestamp,
          rotation,
        )
      } finally {
        // The bitmap is recycled even if the native call throws. The pixels were already copied
        // into the buffer's own array.
        previewBitmap.recycle()
      }
    } catch (e: Exception) {
      // Exceptions are logged and dropped, so one bad frame does not stop later frames.
      Logger.error("ICAC", "receiveFrames: ", e)
    }
  }

  fun deleteCacheSubDirectory() {
    nativeDeleteCacheSubDirectory()
  }

  /**
   * These properties call native code on every access rather than caching. imagePaths copies the
   * native array into a new list.
   */
  val currentCardCode: String
    get() = nativeGetCurrentCardCode()

  val currentConfig: JSONObject
    get() = nativeGetCurrentConfig()

  fun getICFCResult(): String {
    return nativeGetICFCResult()
  }

  val imagePath: String
    get() = nativeGetImagePath()

  val imagePaths: List<String>
    get() = nativeGetImagePaths().toList()

  fun getQRInformation(): String? {
    return qrInformation
  }

  val uuid: String
    get() = nativeGetUuid()

  val zipFilePath: String
    get() = nativeGetZipFilePath()

  /**
   * This callback is used only when a final result is tracked, so it must be set before result 1
   * or 4 arrives.
   */
  fun setDataTrackerCallback(cb: DataTrackerCallback) {
    dataTrackerCallback = cb
  }

  private external fun nativeCreateInstance(
    currentConfig: String,
    context: Context,
    sessionId: String,
    productLine: String,
    userId: String,
  )

  private external fun nativeDestroyInstance(nativePointer: Long)

  private external fun nativeGetUuid(): String

  private external fun nativeGetZipFilePath(): String

  private external fun nativeGetImagePath(): String

  private external fun nativeGetCurrentConfig(): JSONObject

  private external fun nativeGetImagePaths(): Array<String>

  private external fun nativeGetCurrentCardCode(): String

  private external fun nativeReceiveDetection(
    frameByteArray: ByteArray,
    width: Int,
    height: Int,
    cameraDirection: Int,
    timestamp: Int,
    rotation: Int,
  )

  private external fun nativeGetICFCResult(): String

  private external fun nativeDeleteCacheSubDirectory()
}
