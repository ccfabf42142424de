/*
 * Headless proxy activity: it takes an intent action plus a JSON params string, performs one media
 * operation and answers with a result intent. The flow is onCreate → handleAction, which
 * dispatches to resize, crop, edit or video picking. http(s) sources are first downloaded on the
 * io scheduler via downloadImageThen. Crop, edit and video picking start child activities with
 * request codes 304, 300 and 303, whose outcomes are taken by onCropImage, onEditImage and
 * onGetVideo. Replies go through returnResult or returnError, which both finish the activity and
 * ignore calls once it is finishing, so the first reply wins. Background work lives in a
 * CompositeDisposable disposed in onDestroy.
 */
package com.dalveren.app.react.util.image

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.RelativeLayout
import com.dalveren.app.AppStrings
import com.dalveren.app.activity.ActivityModule
import com.dalveren.app.androidadapt.ScreenAdapter
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.appuser.UserComponent
import com.dalveren.app.helper.PermissionHelper
import com.dalveren.app.react.modules.ui.mediacontroller.ResizeImageUpToMaxSizeResponse
import com.dalveren.app.ui.base.BaseActionActivity
import com.dalveren.app.ui.base.PhotoActivityInjector
import com.dalveren.app.ui.base.UserActivityComponent
import com.dalveren.app.ui.image.crop.CropActivity_
import com.dalveren.app.ui.image.editor.ImageEditorActivity_
import com.dalveren.app.ui.photo.PhotoProxyActivity_
import com.dalveren.app.upload.data.UploadVideo
import com.dalveren.app.util.ComponentProvider
import com.dalveren.app.web.WebRegister
import com.dalveren.navigator.JsonModel
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.CropImageRequest
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.EditImageRequest
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.EditImageResponse
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.GetVideoRequest
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.GetVideoResponse
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.ImageData
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.ImageDescription
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.ImageOptionParams
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.ResizeImageRequest
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.ResizeImageResponse
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.VideoData
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.VideoDescription
import com.dalveren.react.sdk.util.GsonUtil
import com.facebook.react.bridge.UiThreadUtil
import com.squareup.picasso.Picasso
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.ref.WeakReference
import kotlin.jvm.JvmField
import org.json.JSONArray
import org.json.JSONObject

private const val TAG = "MediaControllerProxyActivity"

/**
 * Also acts as the component provider for its screen, handing out the injector built in
 * onCreateComponent.
 */
open class MediaControllerProxyActivity : BaseActionActivity(), ComponentProvider<PhotoActivityInjector> {

    companion object {
        /**
         * Result extras: the error code (0 for success, 1 by default for errors), a message, and
         * the response serialised as JSON.
         */
        const val EXTRA_ERROR_CODE: String = "EXTRA_ERROR_CODE"
        const val EXTRA_ERROR_MESSAGE: String = "EXTRA_ERROR_MESSAGE"
        const val EXTRA_DATA: String = "EXTRA_DATA"

        /**
         * Intent actions understood by handleAction; any other action yields an error with code 1.
         */
        const val ACTION_RESIZE_IMAGE: String = "RESIZE_IMAGE"
        const val ACTION_CROP_IMAGE: String = "CROP_IMAGE"
        const val ACTION_EDIT_IMAGE: String = "EDIT_IMAGE"
        const val ACTION_GET_RECENT_IMAGE: String = "GET_RECENT_IMAGE"
        const val ACTION_GET_IMAGE: String = "GET_IMAGE"
        const val ACTION_GET_VIDEO: String = "GET_VIDEO"
        const val ACTION_RESIZE_IMAGE_UP_TO_MAX_SIZE: String = "RESIZE_IMAGE_UP_TO_MAX_SIZE"
    }

    /**
     * Set in onCreateComponent. Reading it through getComponent before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dummyComponent: PhotoActivityInjector

    override fun lockOrientation() {
        //do nothing
    }

    override fun getComponent(): PhotoActivityInjector = this.dummyComponent

    /**
     * Forwarded unchanged to the image editor.
     */
    @JvmField
    var fromSource: Int = 0

    /**
     * JSON request read by every action, each parsing it into its own request type.
     */
    @JvmField
    var params: String? = null
    /**
     * The uri, filters, edit features and crop ratio of the last edit request. They are kept so
     * onRequestPermissionsResult can relaunch the editor after a grant. The ratios default to 1.
     */
    var imageUri: String? = null
    var mCustomPresetFilter: JSONArray? = null
    var mEditFeature: JSONObject? = null
    private var mCropRatioWidth: Int = 1
    private var mCropRatioHeight: Int = 1
    /**
     * Request code passed to PermissionHelper and matched in onRequestPermissionsResult.
     */
    val REQUEST_EXTERNAL_STORAGE_ALBUM = 5096

    /**
     * Holds the download, image-return and video jobs so that onDestroy can dispose them together.
     */
    private val subscriptions = CompositeDisposable()

    override fun onCreateContent(bundle: Bundle?) {
        // An empty layout; only the loading indicator is visible while the operation runs.
        setContent(RelativeLayout(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removing the action bar keeps the proxy screen bare.
        this.actionView.removeActionBar()

        // The action runs only on first creation, so a recreated activity does not start the same
        // operation twice. Exceptions thrown synchronously by handleAction become an error reply;
        // failures in background work are reported where they occur.
        if (savedInstanceState == null) {
            this.loadingProgress.show()
            try {
                this.handleAction()
            } catch (e: Exception) {
                returnError(errorMessage = e.message)
            }
        }
    }

    override fun onCreateComponent(userComponent: UserComponent) {
        super.onCreateComponent(userComponent)
        dummyComponent = UserActivityComponent.builder()
            .userComponent(userComponent)
            .activity(ActivityModule(this))
            .build()

        // Fills the activity's injected members from the component just built.
        dummyComponent.injectMediaControllerProxyActivity(this)
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy so that pending work is released together with the
        // activity.
        this.subscriptions.dispose()
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Zero animations make the proxy close without a visible transition.
        this.overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // Back is answered with an error instead of a plain finish, so the caller still gets an
        // explicit reply.
        this.returnError(errorMessage = "Operation cancelled by user")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when {
            REQUEST_EXTERNAL_STORAGE_ALBUM == requestCode -> {
                // After a grant, the editor restarts with the stored uri, filters and crop ratio.
                // A denial returns an error result.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission granted
                    startImageEditor(this.imageUri, this.mCustomPresetFilter, this.mEditFeature, this.mCropRatioWidth, this.mCropRatioHeight)
                } else {
                    this.returnError(errorMessage = "Permission denied")
                }
            }
        }
    }

    /**
     * Reads the intent action and routes it. Every branch either replies directly, starts a child
     * activity, or schedules background work that replies later.
     */
    private fun handleAction() {
        // A missing intent or action replies with the default error code and a null message.
        val action = this.intent?.action ?: run {
            this.returnError()
            return
        }

        when (action) {
            ACTION_RESIZE_IMAGE -> this.resizeImage()

            ACTION_RESIZE_IMAGE_UP_TO_MAX_SIZE -> this.resizeImageUpToMaxSize()

            ACTION_CROP_IMAGE -> {
                val request = WebRegister.GSON.fromJson(this.params, CropImageRequest::class.java)
                val imageSource = request?.source
                val aspectRatio = request?.aspectRatio
                val imageOption = request?.imageOption
                // Both the source and the aspect ratio are required. Missing compress dimensions
                // fall back to -1.
                if (imageSource == null || aspectRatio == null) return this.returnError(
                    errorMessage = "imageSource must not be null",
                )

                val imageSourceUri = Uri.parse(imageSource)
                if (imageSourceUri.scheme?.contains("http") == true) {
                    this.downloadImageThen(imageSource) { act, imageUri ->
                        act.startImageCropper(
                            uri = imageUri,
                            arWidth = aspectRatio.width,
                            arHeight = aspectRatio.height,
                            compressWidth = imageOption?.width ?: -1,
                            compressHeight = imageOption?.height ?: -1,
                        )
                    }
                } else this.startImageCropper(
                    uri = if (imageSourceUri.scheme == null) "file://$imageSource" else imageSource,
                    arWidth = aspectRatio.width,
                    arHeight = aspectRatio.height,
                    compressWidth = imageOption?.width ?: -1,
                    compressHeight = imageOption?.height ?: -1,
                )
            }

            ACTION_EDIT_IMAGE -> {
                val request = WebRegister.GSON.fromJson(this.params, EditImageRequest::class.java)
                // The source is itself a JSON object string with keys url, customPresetFilter,
                // editFeature and cropRatio.
                val imageSource = request?.source ?: return this.returnError(
                    errorMessage = "imageSource must not be null",
                )

                try {
                    val imageJson = JSONObject(imageSource)
                    var imageUri = imageJson.optString("url")
                    val customPresetFilter = imageJson.optJSONArray("customPresetFilter")
                    val editFeature = imageJson.optJSONObject("editFeature")
                    val cropRatioObject = imageJson.optJSONObject("cropRatio")
                    // The ratio defaults to 1 only when cropRatio is absent. A present but empty
                    // object yields 0 from optInt for each side.
                    val cropRatioWidth = cropRatioObject?.optInt("cropRatioWidth") ?: 1
                    val cropRatioHeight = cropRatioObject?.optInt("cropRatioHeight") ?: 1

                    this.mCustomPresetFilter = customPresetFilter
                    this.mEditFeature = editFeature
                    this.mCropRatioWidth = cropRatioWidth
                    this.mCropRatioHeight = cropRatioHeight

                    val imageSourceUri = Uri.parse(imageUri)
                    if (imageSourceUri.scheme?.contains("http") == true) {
                        // The download callback runs on the io thread, so the permission request
                        // below is posted to the UI thread.
                        this.downloadImageThen(imageUri) { act, downloadedImageUri ->
                            this.imageUri = downloadedImageUri

                            UiThreadUtil.runOnUiThread {
                                val activity = this
                                PermissionHelper.requestPermission(
                                    activity,
                                    ScreenAdapter.PERMISSION_STORAGE,
                                    REQUEST_EXTERNAL_STORAGE_ALBUM,
                                    0,
                                    AppStrings.PERMISSION_TITLE,
                                    0,
                                    AppStrings.PERMISSION_MESSAGE,
                                    object : PermissionHelper.PermissionCallback {
                                        override fun permissionAction() {
                                            act.startImageEditor(
                                                uri = downloadedImageUri,
                                                customPresetFilter = customPresetFilter,
                                                editFeature = editFeature,
                                                ratioWidth = cropRatioWidth,
                                                ratioHeight = cropRatioHeight,
                                            )
                                        }

                                        // Both popup buttons finish without setResult, so the
                                        // caller receives RESULT_CANCELED with no extras instead
                                        // of an error code.
                                        override fun onPopupNegative() {
                                            activity.finish()
                                        }

                                        override fun onPopupPositive() {
                                            activity.finish()
                                        }
                                    },
                                )
                            }
                        }
                    } else {
                        // A scheme-less path gets the same file prefix as in the crop branch
                        // before being stored for a later permission result.
                        if (imageSourceUri.scheme == null) imageUri = "file://$imageUri"
                        this.imageUri = imageUri

                        UiThreadUtil.runOnUiThread {
                            val activity = this
                            PermissionHelper.requestPermission(
                                activity,
                                ScreenAdapter.PERMISSION_STORAGE,
                                REQUEST_EXTERNAL_STORAGE_ALBUM,
                                0,
                                AppStrings.PERMISSION_TITLE,
                                AppStrings.PERMISSION_POSITIVE,
                                AppStrings.PERMISSION_NEGATIVE,
                                object : PermissionHelper.PermissionCallback {
                                    override fun permissionAction() {
                                        activity.startImageEditor(
                                            uri = imageUri,
                                            customPresetFilter = customPresetFilter,
                                            editFeature = editFeature,
                                            ratioWidth = cropRatioWidth,
                                            ratioHeight = cropRatioHeight,
                                        )
                                    }

                                    override fun onPopupNegative() {
                                        activity.finish()
                                    }

                                    override fun onPopupPositive() {
                                        activity.finish()
                                    }
                                },
                            )
                        }
                    }
                } catch (e: Throwable) {
                    // Catches JSONException from parsing the source string, as well as any other
                    // failure while preparing the request.
                    return this.returnError(errorMessage = e.message)
                }
            }

            ACTION_GET_VIDEO -> {
                val request = WebRegister.GSON.fromJson(this.params, GetVideoRequest::class.java)
                val photoProxyActivityBuilder = PhotoProxyActivity_.intent(this)
                // Source 0 opens the album with exactly one pick and the camera. Any other value,
                // or a null request, opens single-video picking with the camera. The result
                // arrives under request code 303.
                if (request != null && request.source == 0) {
                    photoProxyActivityBuilder
                        .enableAlbum(true)
                        .maxCount(1)
                        .minCount(1)
                        .enableCamera(true)
                } else {
                    photoProxyActivityBuilder
                        .enableVideo(true)
                        .maxVideoCount(1)
                        .enableCamera(true)
                }
                photoProxyActivityBuilder.startForResult(303)
            }

            else -> this.returnError()
        }
    }

    /**
     * Both resize actions share the same request parsing and differ only in the function applied
     * to the resolved uri.
     */
    private fun resizeImage() = this.preResizeImage(this::doResizeImage)

    private fun resizeImageUpToMaxSize() = preResizeImage(this::doResizeImageUpToMaxSize)

    /**
     * Parses a resize request and resolves its uri. http(s) sources are downloaded first;
     * scheme-less paths get a file prefix. Missing options fall back to a default
     * ImageOptionParams.
     */
    private fun preResizeImage(resizeImageAction: (Context, String, ImageOptionParams) -> Unit) {
        val request = WebRegister.GSON.fromJson(this.params, ResizeImageRequest::class.java)
        if (request == null) this.returnError(errorMessage = "request must not be null")

        val imageSource = request!!.uri
        val options = request.options ?: ImageOptionParams()

        if (imageSource.isNullOrEmpty()) return this.returnError(
            errorMessage = "imageSource must not be null",
        )

        val imageSourceUri = Uri.parse(imageSource)
        if (imageSourceUri.scheme?.contains("http") == true) {
            // In this branch the resize runs on the io thread inside the download job. The local
            // branch below runs on the calling thread.
            this.downloadImageThen(imageSource) { act, sharedImageUri ->
                resizeImageAction(act, sharedImageUri, options)
            }
        } else resizeImageAction(
            this,
            if (imageSourceUri.scheme == null) "file://$imageSource" else imageSource,
            options,
        )
    }

    private fun doResizeImage(
        context: Context,
        imageUri: String,
        options: ImageOptionParams,
    ) {
        // Throwable is caught so that OutOfMemoryError from decoding is also turned into an error
        // reply.
        try {
            this.onResizeImage(
                imageUri,
                ImageUtils.resizeImage(context, imageUri, options),
                options,
            )
        } catch (e: Throwable) {
            this.returnError(errorMessage = e.message)
        }
    }

    /**
     * The response reports the requested dimensions rather than measuring the files. For the
     * output, doEdgeResize scales to exactly tnWidth×tnHeight, so these match the written image.
     */
    private fun onResizeImage(
        imageUri: String,
        outputUri: String,
        options: ImageOptionParams,
    ) {
        this.returnResult(
            ResizeImageResponse(
                ImageData(
                    ImageDescription(
                        imageUri,
                        options.width,
                        options.height,
                    ),
                    ImageDescription(
                        outputUri,
                        options.tnWidth,
                        options.tnHeight,
                    ),
                ),
            ),
        )
    }

    private fun doResizeImageUpToMaxSize(
        context: Context,
        imageUri: String,
        options: ImageOptionParams,
    ) {
        try {
            // The description may point at the original path with its measured size when no resize
            // was needed.
            this.returnResult(
                ResizeImageUpToMaxSizeResponse(
                    ImageUtils.resizeImageUpToMaxSize(context, imageUri, options),
                ),
            )
        } catch (e: Throwable) {
            this.returnError(errorMessage = e.message)
        }
    }

    /**
     * Crop and edit results share one handler and reply with an EditImageResponse.
     */
    fun onCropImage(resultCode: Int, data: Intent?) = this.returnImage(resultCode, data)

    fun onEditImage(resultCode: Int, data: Intent?) = returnImage(resultCode, data)

    /**
     * Expects the picked video as JSON under "add_product_trim_video_data". A non-OK result or
     * empty data replies "cancelled"; a parse failure replies with the exception message.
     */
    fun onGetVideo(resultCode: Int, data: Intent?) {
        try {
            val jsonData = data?.getStringExtra("add_product_trim_video_data")
            if (resultCode != Activity.RESULT_OK || jsonData.isNullOrEmpty()) {
                this.returnError(errorMessage = "Operation cancelled by user")
                return
            }

            this.processVideo(GsonUtil.GSON.fromJson(jsonData, UploadVideo::class.java))
        } catch (e: Exception) {
            this.returnError(errorMessage = e.message)
        }
    }

    /**
     * Takes the child's "image" extra and, on the io thread, renames the file to a unique name and
     * writes a thumbnail. It measures both and replies with their uris and dimensions. A non-OK
     * result or missing extra replies "cancelled".
     */
    private fun returnImage(resultCode: Int, data: Intent?) {
        val source = data?.getStringExtra("image")
        if (resultCode != Activity.RESULT_OK || source == null) {
            this.returnError(errorMessage = "Operation cancelled by user")
            return
        }

        this.subscriptions.add(
            Completable.fromAction {
                val act = WeakReference(this)
                try {
                    // Only the uri's path is used, so the source must point at a local file; a uri
                    // without a path throws and becomes an error reply.
                    val path = Uri.parse(source).path!!
                    // Renaming first means the returned uri names a fresh timestamped file rather
                    // than the editor's output name.
                    val imageUri = Uri.fromFile(ImageUtils.makeUnique(path))
                    val thumbnailUri = Uri.fromFile(ImageUtils.createImageThumbnail(imageUri))

                    val (imageWidth, imageHeight) = ImageUtils.getImageDimensions(imageUri)
                    val (tnWidth, tnHeight) = ImageUtils.getImageDimensions(thumbnailUri)
                    val data = ImageData(
                        ImageDescription(imageUri.toString(), imageWidth, imageHeight),
                        ImageDescription(thumbnailUri.toString(), tnWidth, tnHeight),
                    )

                    act.get()?.returnResult(EditImageResponse(data))
                } catch (e: Exception) {
                    act.get()?.returnError(errorMessage = e.message)
                }
            }.subscribeOn(Schedulers.io()).subscribe(),
        )
    }

    /**
     * Trims the picked video on the io thread, then checks that the output path names an existing
     * file. It writes a JPEG thumbnail and replies with a one-item list.
     */
    private fun processVideo(video: UploadVideo) {
        this.subscriptions.add(
            Completable.fromAction {
                val act = WeakReference(this)
                try {
                    val videoConfig = ShopeeApplication.get().component.settingConfigStore().videoConfig
                    val success = ImageUtils.trimVideo(video, videoConfig)
                    // Nothing is reported if the activity reference is already gone once trimming
                    // returns.
                    if (act.get() == null) return@fromAction

                    val outVideoPath = video.outPath
                    if (!success || outVideoPath.isNullOrBlank() || !File(outVideoPath).isFile) {
                        act.get()?.returnError(errorMessage = "Failed to trim video: ${video.path}")
                        return@fromAction
                    }

                    // A null thumbnail, e.g. from an unreadable video file, becomes an error
                    // reply.
                    val thumbnail = ThumbnailUtils.createVideoThumbnail(outVideoPath, MediaStore.Video.Thumbnails.MINI_KIND) ?: run {
                        act.get()?.returnError(errorMessage = "Failed to create video thumbnail")
                        return@fromAction
                    }
                    val videoThumbnailUri = Uri.fromFile(ImageUtils.saveBitmap(thumbnail))
                    val videoData = VideoData(
                        VideoDescription(
                            Uri.fromFile(File(outVideoPath)).toString(),
                            video.duration,
                        ),
                        ImageDescription(
                            videoThumbnailUri.toString(),
                            thumbnail.width,
                            thumbnail.height,
                        ),
                    )

                    act.get()?.returnResult(GetVideoResponse(listOf(videoData)))
                    // The thumbnail bitmap is recycled only after its width and height have been
                    // read into the response.
                    thumbnail.recycle()
                } catch (e: Exception) {
                    act.get()?.returnError(errorMessage = e.message)
                }
                Unit
            }.subscribeOn(Schedulers.io()).subscribe(),
        )
    }

    /**
     * Delegates with -1 for both compress dimensions, the same value used when a crop request has
     * no image option.
     */
    private fun startImageCropper(uri: String, arWidth: Int, arHeight: Int) = this.startImageCropper(
        uri = uri,
        arWidth = arWidth,
        arHeight = arHeight,
        compressWidth = -1,
        compressHeight = -1,
    )

    private fun startImageCropper(
        uri: String,
        arWidth: Int,
        arHeight: Int,
        compressWidth: Int,
        compressHeight: Int,
    ) {
        // Skips the launch if a reply has already finished the activity, e.g. when a download
        // completes late.
        if (this.isFinishing) return

        CropActivity_.intent(this)
            .imageUri(uri)
            .arWidth(arWidth)
            .arHeight(arHeight)
            .compressWidth(compressWidth)
            .compressHeight(compressHeight)
            .startForResult(304)
    }

    private fun startImageEditor(
        uri: String?,
        customPresetFilter: JSONArray?,
        editFeature: JSONObject?,
        ratioWidth: Int?,
        ratioHeight: Int?,
    ) {
        if (this.isFinishing) return

        // A missing editFeature becomes an empty object, so every optBoolean below is false: all
        // tools stay enabled and the image is not saved to the album. Missing ratios default to 1.
        val editFeature = editFeature ?: JSONObject()
        ImageEditorActivity_.intentBuilder(this)
            .imageUri(uri)
            .customPresetFilter(customPresetFilter?.toString())
            .disableBlur(editFeature.optBoolean("disableBlur"))
            .disableBrightness(editFeature.optBoolean("disableBrightness"))
            .disableContrast(editFeature.optBoolean("disableContrast"))
            .disableCrop(editFeature.optBoolean("disableCrop"))
            .disableSaturation(editFeature.optBoolean("disableSaturation"))
            .disableSpin(editFeature.optBoolean("disableSpin"))
            .disableUndo(editFeature.optBoolean("disableUndo"))
            .imageSaveToAlbum(editFeature.optBoolean("imageSaveToAlbum"))
            .fromSource(this.fromSource)
            .ratioWidth(ratioWidth ?: 1)
            .ratioHeight(ratioHeight ?: 1)
            .startForResult(300)
    }

    /**
     * Loads the image synchronously with Picasso on the io thread and saves it as a JPEG through
     * saveBitmap. It then calls thenBlock with the activity and the saved file's uri.
     */
    @SuppressLint("CheckResult")
    private fun downloadImageThen(
        imageUrl: String,
        thenBlock: (MediaControllerProxyActivity, String) -> Unit,
    ) {
        this.subscriptions.add(
            Completable.fromAction {
                val weakThis = WeakReference(this)
                try {
                    val bitmap = Picasso.with(ShopeeApplication.get()).load(imageUrl).get()!!
                    val savedImageUri = ImageUtils.saveBitmap(bitmap)
                    // thenBlock runs inside the try, so an exception from it is also reported as
                    // "Failed to download image".
                    weakThis.get()?.let {
                        thenBlock(it, Uri.fromFile(savedImageUri).toString())
                    }
                } catch (e: Exception) {
                    // Any failure, including a null bitmap hitting the !!, replies with this fixed
                    // message.
                    weakThis.get()?.returnError(errorMessage = "Failed to download image")
                }
            }.subscribeOn(Schedulers.io()).subscribe(),
        )
    }

    /**
     * Replies with code 0, an empty message and the response JSON, then finishes. The isFinishing
     * check makes later replies no-ops.
     */
    private fun returnResult(
        data: JsonModel? = null,
    ) {
        if (this.isFinishing) return

        val intent = Intent()
            .putExtra(EXTRA_ERROR_CODE, 0) // error code: 0 = success, default error = 1
            .putExtra(EXTRA_ERROR_MESSAGE, "")
            .putExtra(EXTRA_DATA, data?.toJson())

        this.setResult(Activity.RESULT_OK, intent)
        this.finish()
    }

    /**
     * Errors are also sent with RESULT_OK. The caller tells them apart only by EXTRA_ERROR_CODE,
     * and EXTRA_DATA is absent.
     */
    private fun returnError(
        errorCode: Int = 1,
        errorMessage: String? = null,
    ) {
        if (this.isFinishing) return

        val intent = Intent()
            .putExtra(EXTRA_ERROR_CODE, errorCode) // error code: 0 = success, default error = 1
            .putExtra(EXTRA_ERROR_MESSAGE, errorMessage)

        this.setResult(Activity.RESULT_OK, intent)
        this.finish()
    }
}
