/*
 * Bridges a camera view to React Native, turning calls from the JavaScript side into camera
 * functions and their callbacks into events. Each start or take method first checks camera
 * permission, applies any settings from its request config, builds one function object with a
 * listener, then hands it to selectFunction (and, for all but takePhoto, calls takeAction).
 * Listeners wrap every callback in a MultiCameraResult whose first number tags the kind of result
 * (0 photo, 1 QR, 2 barcode, 4 color liveness, 5 auto scan, 6 still liveness) and send it through
 * the shared eventDispatcher under this view's id. Errors go out as ErrorEvent instead, and
 * lifecycle callbacks open, close or destroy the camera.
 */
package com.dalveren.multifunctionalcamera.react

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.EventDispatcher
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.Flash
import com.dalveren.multifunctionalcamera.FunctionalCameraView
import com.dalveren.multifunctionalcamera.function.BarcodeFunction
import com.dalveren.multifunctionalcamera.function.ColorLivenessFunction
import com.dalveren.multifunctionalcamera.function.SimpleLivenessFunction
import com.dalveren.multifunctionalcamera.function.TakePhotoFunction
import com.dalveren.multifunctionalcamera.react.event.ErrorEvent
import com.dalveren.multifunctionalcamera.react.event.ResultEvent
import com.dalveren.multifunctionalcamera.react.protocol.AuroraLivenessCheckRequestConfig
import com.dalveren.multifunctionalcamera.react.protocol.AuroraLivenessCheckResult
import com.dalveren.multifunctionalcamera.react.protocol.MultiCameraResult
import com.dalveren.multifunctionalcamera.react.protocol.ScanAutoResult
import com.dalveren.multifunctionalcamera.react.protocol.ScanBarCodeResult
import com.dalveren.multifunctionalcamera.react.protocol.ScanQRCodeResult
import com.dalveren.multifunctionalcamera.react.protocol.ScanningRequestConfig
import com.dalveren.multifunctionalcamera.react.protocol.StillLivenessCheckRequestConfig
import com.dalveren.multifunctionalcamera.react.protocol.StillLivenessCheckResult
import com.dalveren.multifunctionalcamera.react.protocol.TakePhotoRequestConfig
import com.dalveren.multifunctionalcamera.react.protocol.TakingPhotoResult
import com.dalveren.multifunctionalcamera.utils.JsonUtils
import com.dalveren.react.sdk.view.ViewLifecycleEventHandler
import com.dalveren.react.sdk.view.ViewLifecycleEventListener
import com.dalveren.react.sdk.view.protocol.WritableResult
import java.io.File

/**
 * Settings are changed by taking copiedConfig, editing one field and passing the result to
 * setConfig, so each setter touches one field and leaves the others as they are.
 */
class MultiFunCameraView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FunctionalCameraView(context, attrs, defStyleAttr),
    ViewLifecycleEventListener {

    /**
     * The cast throws at construction if the view is created with a plain Context, so this view
     * can only be built inside a React context.
     */
    val reactContext: ReactContext = context as ReactContext
    /**
     * The !! makes construction fail if UIManagerModule is not registered; every result and error
     * event in this class goes through this one dispatcher.
     */
    private val eventDispatcher: EventDispatcher =
        reactContext.getNativeModule(UIManagerModule::class.java)!!.eventDispatcher

    /**
     * Passes this view as the listener, which is how onPause, onResume and onDestroy below get
     * called.
     */
    val activityLifecycleHandler: ViewLifecycleEventHandler = ViewLifecycleEventHandler(reactContext, this)

    /**
     * Any mode other than 1 falls back to the back camera, for example 7 gives Facing.BACK.
     */
    private fun setFacingMode(mode: Int) {
        val facing = when (mode) {
            0 -> Facing.BACK
            1 -> Facing.FRONT
            else -> Facing.BACK
        }
        // The facing field is set on the object from copiedConfig, and that object is then handed
        // to setConfig.
        val newConfig = copiedConfig.apply {
            this.facing = facing
        }
        setConfig(newConfig)
    }

    /**
     * Maps 0, 1 and 2 to auto, on and off; any other value, such as -1, falls back to auto.
     */
    private fun setFlashMode(mode: Int) {
        val flash = when (mode) {
            0 -> Flash.AUTO
            1 -> Flash.ON
            2 -> Flash.OFF
            else -> Flash.AUTO
        }
        val newConfig = copiedConfig.apply {
            this.flash = flash
        }
        setConfig(newConfig)
    }

    /**
     * Turning the torch off sets the flash to AUTO rather than OFF, so a later photo may still
     * fire the flash.
     */
    private fun setTorch(open: Boolean) {
        val flash = when (open) {
            true -> Flash.TORCH
            else -> Flash.AUTO
        }
        val newConfig = copiedConfig.apply {
            this.flash = flash
        }
        setConfig(newConfig)
    }

    /**
     * The value is stored as given; no range is checked here.
     */
    private fun setZoomFactor(newZoomValue: Float) {
        val newConfig = copiedConfig.apply {
            this.zoom = newZoomValue
        }
        setConfig(newConfig)
    }

    /**
     * Color liveness ignores facing, torch and zoom; its only input is the auroraConfig,
     * serialized to JSON for the builder.
     */
    fun startAuroraLivenessCheck(config: AuroraLivenessCheckRequestConfig) {
        if (notGrantedPermission()) return
        val colorLiveness = ColorLivenessFunction.ColorLivenessBuilder().apply {
            setConfig(JsonUtils.gson.toJson(config.auroraConfig))
        }.build().apply {
            // Every callback becomes one result event tagged 4, so the JavaScript side receives
            // UUID, state, color, file and final-result updates all on the same event.
            listener = object : ColorLivenessFunction.ColorListener {
                override fun onResult(result: Int, uuid: String) {
                    dispatchResult(AuroraLivenessCheckResult.forResult(result, uuid))
                }

                override fun onGeneratedUUID(uuid: String) {
                    dispatchResult(AuroraLivenessCheckResult.forGenerateUUID(uuid))
                }

                override fun onStateChanged(state: Int) {
                    dispatchResult(AuroraLivenessCheckResult.forStateChanged(state))
                }

                override fun onError(fileUri: String, fileName: String) {
                    dispatchResult(AuroraLivenessCheckResult.forDebugFileSaved(fileUri, fileName))
                }

                override fun onStatus(fileUri: String) {
                    dispatchResult(AuroraLivenessCheckResult.forSaveImage(fileUri))
                }

                override fun onColorChange(color: Int) {
                    dispatchResult(AuroraLivenessCheckResult.forColorChanged(color))
                }

                override fun onNativeLog(log: String) {
                    dispatchResult(StillLivenessCheckResult.forNativeLog(log))
                }

                fun dispatchResult(result: WritableResult) =
                    eventDispatcher.dispatchEvent(ResultEvent(this@MultiFunCameraView.id,
                        MultiCameraResult(
                            4,
                            result
                        )
                    )
                )
            }
        }
        // The function is selected before takeAction, which then starts it.
        selectFunction(colorLiveness)
        takeAction()
    }

    /**
     * The setters run before copiedConfig is read for the builder, in the order facing, torch,
     * then zoom.
     */
    fun startScanAuto(config: ScanningRequestConfig) {
        if (notGrantedPermission()) return
        setFacingMode(config.facingMode)
        setTorch(config.isTorchOn)
        setZoomFactor(config.zoomFactor)

        val barcodeFunction =
            BarcodeFunction.BarcodeBuilder().setCamera(copiedConfig).build().apply {
                listener = object : BarcodeFunction.DecodeListener {
                    override fun onDecodeSucceeded(qrCode: List<String>, barCode: List<String>) {
                        // QR codes take precedence: with qrCode ["a"] and barCode ["123"] only
                        // ["a"] is sent, with kind 1; kind 2 with the barcode list is used only
                        // when no QR code was decoded.
                        val res = if (qrCode.size > 0) {
                            MultiCameraResult(
                                5,
                                ScanAutoResult(qrCode, 1)
                            )
                        } else {
                            MultiCameraResult(
                                5,
                                ScanAutoResult(barCode, 2)
                            )
                        }
                        eventDispatcher.dispatchEvent(ResultEvent(this@MultiFunCameraView.id, res))
                    }
                }
            }
        selectFunction(barcodeFunction)
        takeAction()
    }

    /**
     * Uses the same decoder as the auto scan, but the listener reports only the barcode list, even
     * when it is empty.
     */
    fun startScanBarCode(config: ScanningRequestConfig) {
        if (notGrantedPermission()) return
        setFacingMode(config.facingMode)
        setTorch(config.isTorchOn)
        setZoomFactor(config.zoomFactor)
        val barcodeFunction =
            BarcodeFunction.BarcodeBuilder().setCamera(copiedConfig).build().apply {
                listener = object : BarcodeFunction.DecodeListener {
                    override fun onDecodeSucceeded(qrCode: List<String>, barCode: List<String>) {
                        // Tag 2 marks a barcode result; any QR codes from the same decode are
                        // dropped.
                        val res = MultiCameraResult(
                            2,
                            ScanBarCodeResult(barCode)
                        )
                        eventDispatcher.dispatchEvent(ResultEvent(this@MultiFunCameraView.id, res))
                    }
                }
            }
        selectFunction(barcodeFunction)
        takeAction()
    }

    /**
     * Same setup as the other scans; only the QR list is forwarded.
     */
    fun startScanQRCode(config: ScanningRequestConfig) {
        if (notGrantedPermission()) return
        setFacingMode(config.facingMode)
        setTorch(config.isTorchOn)
        setZoomFactor(config.zoomFactor)
        val barcodeFunction =
            BarcodeFunction.BarcodeBuilder().setCamera(copiedConfig).build().apply {
                listener = object : BarcodeFunction.DecodeListener {
                    override fun onDecodeSucceeded(qrCode: List<String>, barCode: List<String>) {
                        // Tag 1 marks a QR result; the barcode list from the same decode is
                        // dropped.
                        val res =
                            MultiCameraResult(1, ScanQRCodeResult(qrCode))
                        eventDispatcher.dispatchEvent(ResultEvent(this@MultiFunCameraView.id, res))
                    }
                }
            }
        selectFunction(barcodeFunction)
        takeAction()
    }

    /**
     * Like the color liveness check, this ignores camera settings and passes only slcConfig, as
     * JSON, to the builder.
     */
    fun startStillLivenessCheck(config: StillLivenessCheckRequestConfig) {
        if (notGrantedPermission()) return
        val slcFunction = SimpleLivenessFunction.SimpleLivenessBuilder().apply {
            setConfig(JsonUtils.gson.toJson(config.slcConfig))
        }.build().apply {
            listener = object : SimpleLivenessFunction.SimpleLivenessListener {
                override fun onResult(result: Int, uuid: String) {
                    dispatchResult(StillLivenessCheckResult.forResult(result, uuid))
                }

                override fun onGeneratedUUID(uuid: String) {
                    dispatchResult(StillLivenessCheckResult.forGenerateUUID(uuid))
                }

                override fun onStateChanged(state: Int) {
                    dispatchResult(StillLivenessCheckResult.forStateChanged(state))
                }

                override fun onError(fileUri: String, fileName: String) {
                    dispatchResult(StillLivenessCheckResult.forDebugFileSaved(fileUri, fileName))
                }

                override fun onNativeLog(log: String) {
                    dispatchResult(StillLivenessCheckResult.forNativeLog(log))
                }

                override fun onStatus(fileUri: String) {
                    dispatchResult(StillLivenessCheckResult.forSaveImage(fileUri))
                }

                // Wraps each callback's payload under tag 6 so all still-liveness updates arrive
                // as one event kind.
                fun dispatchResult(result: WritableResult) =
                    eventDispatcher.dispatchEvent(
                        ResultEvent(
                            this@MultiFunCameraView.id,
                            MultiCameraResult(
                                6,
                                result
                            )
                        )
                    )
            }
        }
        selectFunction(slcFunction)
        takeAction()
    }

    /**
     * Copies a saved photo into the device gallery, then stamps it with the current time. Every
     * failure inside is caught and logged, so a caller such as onPhotoTaken still goes on to send
     * its result.
     */
    fun galleryAddPic(currentPhotoUri: Uri, name: String) {
        // Check source image path.
        val path = currentPhotoUri.path
        // A URI with no path, or an empty one, has nothing to insert, so the method returns
        // without logging.
        if (null == path || path.isEmpty()) return
        try {
            // insertImage writes a new gallery entry from the file at path and returns that
            // entry's content URI as a string.
            val imageUrl = MediaStore.Images.Media.insertImage(
                context.contentResolver, path, name, "photo by acme"
            )
            // The parsed URI ends in the new row's id, which parseId reads below to target the
            // update.
            val contentUri = Uri.parse(imageUrl)

            // Update photo date time.
            val now = System.currentTimeMillis()
            // DATE_ADDED and DATE_MODIFIED are in seconds and DATE_TAKEN in milliseconds, so now =
            // 5,000,250 ms stores 5000 for the first two and 5000250 for the last.
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DATE_ADDED, now / 1000)
                put(MediaStore.MediaColumns.DATE_MODIFIED, now / 1000)
                put(MediaStore.Images.Media.DATE_TAKEN, now)
            }
            // From Android Q the primary external volume is named explicitly; older versions use
            // the single external images table.
            val external =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Images.Media.getContentUri(
                    MediaStore.VOLUME_EXTERNAL_PRIMARY
                ) else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            // Updates only the row whose _ID matches the inserted image.
            context.contentResolver.update(
                external, values,
                MediaStore.Images.Media._ID + "=?", arrayOf("" + ContentUris.parseId(contentUri))
            )
        } catch (e: java.lang.Exception) {
            // Logged and printed, and no ErrorEvent is dispatched, so the JavaScript side gets no
            // signal that the gallery copy failed.
            LOGGER.e("Error in galleryAddPic(): ", e)
            e.printStackTrace()
        }
    }

    /**
     * Flash and facing are applied before copiedConfig is handed to the builder.
     */
    fun takePhoto(config: TakePhotoRequestConfig) {
        if (notGrantedPermission()) return
        setFlashMode(config.flashMode)
        setFacingMode(config.facingMode)
        val takeActionFunction = TakePhotoFunction.TakePhotoBuilder().setCamera(copiedConfig).apply {
            this.width = config.output.width
            this.height = config.output.height
            this.quality = config.output.quality
            this.thumbnailWidth = config.output.tnWidth
            this.thumbnailHeight = config.output.tnHeight
            this.thumbnailQuality = config.output.tnQuality
            // Maps the numeric preference through photoPreferOrientation, so unknown values mean
            // any orientation.
            orientation = photoPreferOrientation(config.output.preferOrientation)
        }.build().apply {
            listener = object : TakePhotoFunction.PhotoListener {
                override fun onPhotoTaken(file: File, thumbnail: File?) {
                    // With no thumbnail the result carries an empty string rather than null.
                    val thumbnailPath = if (thumbnail == null) {
                        ""
                    } else {
                        Uri.fromFile(thumbnail).toString()
                    }
                    val mediaUri = Uri.fromFile(file)

                    // Add photo to MediaStore album if needed.
                    if (config.saveToDeviceAlbum) {
                        // Runs before the result event, so the gallery copy is attempted first;
                        // its failure does not stop the event.
                        galleryAddPic(mediaUri, file.name)
                    }
                    // Tag 0 marks a photo result carrying file URIs for the photo and thumbnail.
                    val res = MultiCameraResult(
                        0,
                        TakingPhotoResult(mediaUri.toString(), thumbnailPath)
                    )
                    eventDispatcher.dispatchEvent(ResultEvent(this@MultiFunCameraView.id, res))
                }

                override fun onPhotoError(exception: CameraException) {
                    // When the camera reason has an entry in OrientationMap the mapped value is
                    // sent, otherwise the raw reason is sent unchanged.
                    val error = OrientationMap.orientationMap[exception.reason]
                    if (error != null) {
                        eventDispatcher.dispatchEvent(ErrorEvent(this@MultiFunCameraView.id, error))
                    } else {
                        eventDispatcher.dispatchEvent(
                            ErrorEvent(
                                this@MultiFunCameraView.id,
                                exception.reason
                            )
                        )
                    }
                }
            }
        }
        selectFunction(takeActionFunction)
    }

    /**
     * Returns true when the camera permission is missing and, as a side effect, dispatches error
     * 11 each time, so every start method and onResume reports the denial without sending anything
     * else.
     */
    fun notGrantedPermission(): Boolean {
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            context, Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        if (hasCameraPermission) {
            return false
        } else {
            // 11: camera permission not granted
            eventDispatcher.dispatchEvent(
                ErrorEvent(this.id, 11)
            )
            // Callers return early on true, so no camera function is selected and the camera is
            // not opened.
            return true
        }
    }

    /**
     * Called through activityLifecycleHandler when the host is destroyed, releasing the camera.
     */
    override fun onDestroy() = destroyCamera()

    /**
     * Closes the camera while the host is paused; onResume reopens it.
     */
    override fun onPause() = closeCamera()

    /**
     * Reopens the camera only with permission; otherwise error 11 is dispatched and the camera
     * stays closed.
     */
    override fun onResume() {
        if (notGrantedPermission()) return
        openCamera()
    }

    /**
     * Maps 1 to portrait and 2 to landscape; anything else, including 0, allows any orientation.
     */
    fun photoPreferOrientation(preferOrientation: Int): TakePhotoFunction.PreferOrientation =
        when (preferOrientation) {
            1 -> TakePhotoFunction.PreferOrientation.PORTRAIT
            2 -> TakePhotoFunction.PreferOrientation.LANDSCAPE
            else -> TakePhotoFunction.PreferOrientation.ANY
        }
}
