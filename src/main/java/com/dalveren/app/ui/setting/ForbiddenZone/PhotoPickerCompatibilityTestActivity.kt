/*
 * Builds a test screen of buttons, each of which launches a photo or video picker flow with fixed
 * parameters and writes the returned data into an on-screen log. Every launch stores its request
 * code and title in pendingRequests before starting. onActivityResult first hands every result to
 * the media controller helper, then removes the matching entry and passes it to
 * handlePickerResult. handlePickerResult reads the image and video URI lists and inspects each
 * item through uriToFile, resolveMimeType and readImageSize. The MediaController case reports
 * instead through a Promise that appends to the same log.
 */
package com.dalveren.app.ui.setting.ForbiddenZone

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.WritableMap
import com.dalveren.app.adapt.api36.AdaptEdge2EdgeActivity
import com.dalveren.app.react.modules.ui.mediacontroller.MediaControllerHelper
import com.dalveren.app.react.util.image.ReactPhotoProxyActivity_
import com.dalveren.app.ui.photo.PhotoProxyActivity_
import com.dalveren.app.ui.photo.SystemPhotoPickerProxyActivity
import com.dalveren.react.sdk.bridge.modules.base.PromiseResolver
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.GetVideoRequest
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.VideoSourceParams
import com.dalveren.utils.FilePathUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoPickerCompatibilityTestActivity : AdaptEdge2EdgeActivity() {
    companion object

    /**
     * Lazy, so it is first created by whichever comes first: the getVideo button or any activity
     * result.
     */
    private val mediaControllerHelper by lazy { MediaControllerHelper() }
    /**
     * The pattern has no date part, so log lines show only the time of day.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)

    /**
     * Assigned in buildContentView, so appendLog must not run before
     * setContentView(buildContentView()) in onCreate, or the lateinit access throws.
     */
    private lateinit var logView: TextView
    /**
     * Maps request code to case title. Launching the same case again replaces its title. An entry
     * stays until a result with that code arrives.
     */
    private val pendingRequests = linkedMapOf<Int, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "Photo Picker Test"
        setContentView(buildContentView())
        // Runs after setContentView, which is when logView exists.
        appendLog("Ready. Direct SystemPhotoPicker cases are reflection-based for pre/post adaptation comparison.")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded here, including the ones this screen tracks itself.
        mediaControllerHelper.onActivityResult(this, requestCode, resultCode, data)
        if (pendingRequests.containsKey(requestCode)) {
            // remove both takes the title and drops the entry, so a second result with the same
            // code is not logged again. orEmpty turns a missing title into an empty string.
            handlePickerResult(pendingRequests.remove(requestCode).orEmpty(), resultCode, data)
        }
    }

    private fun buildContentView(): View {
        val scrollView = ScrollView(this)
        val container = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(24))
        }
        scrollView.addView(container)

        container.addView(createHeaderView("System Photo Picker Core"))
        container.addView(
            createActionButton("Single image") {
                launchSystemPicker("System single image", 7301, "image", 1)
            }
        )
        container.addView(
            createActionButton("Multi image") {
                launchSystemPicker("System multi image", 7302, "image", 3)
            }
        )
        container.addView(
            createActionButton("Single video") {
                // With the named argument, maxImageCount keeps its default of 0.
                launchSystemPicker("System single video", 7303, "video", maxVideoCount = 1)
            }
        )
        container.addView(
            createActionButton("Image/video mixed") {
                launchSystemPicker("System image/video mixed", 7304, "all", 1, 1)
            }
        )
        container.addView(
            createActionButton("KYC compress: 10MB / 2000px") {
                // maxFileSize works out to 10 * 1024 * 1024 = 10,485,760 bytes.
                launchSystemPicker(
                    title = "System KYC compress params",
                    requestCode = 7305,
                    mediaType = "image",
                    maxImageCount = 1,
                    maxFileSize = 10 * 1024 * 1024,
                    maxPixel = 2000
                )
            }
        )
        container.addView(
            createActionButton("Cancel selection") {
                launchSystemPicker("System cancel selection", 7306, "image", 1)
            }
        )

        container.addView(createHeaderView("Compatibility Wrappers"))
        container.addView(
            createActionButton("PhotoProxy image single") {
                launchPhotoProxy("PhotoProxy image single", 7311, mediaMode = 0, maxImageCount = 1)
            }
        )
        container.addView(
            createActionButton("PhotoProxy image multi") {
                launchPhotoProxy("PhotoProxy image multi", 7312, mediaMode = 0, maxImageCount = 3)
            }
        )
        container.addView(
            createActionButton("PhotoProxy video") {
                launchPhotoProxy("PhotoProxy video", 7313, mediaMode = 1, maxVideoCount = 1, isImageOnly = true)
            }
        )
        container.addView(
            createActionButton("PhotoProxy image/video mixed") {
                launchPhotoProxy("PhotoProxy image/video mixed", 7314, mediaMode = 2, maxImageCount = 1, maxVideoCount = 1)
            }
        )
        container.addView(
            createActionButton("ReactPhotoProxy image") {
                launchReactPhotoProxy()
            }
        )
        container.addView(
            createActionButton("MediaController getVideo") {
                requestVideoViaMediaController()
            }
        )

        logView = TextView(this).apply {
            textSize = 13f
            setTextColor(Color.DKGRAY)
            setPadding(0, dpToPx(16), 0, 0)
        }
        container.addView(logView)
        return scrollView
    }

    /**
     * Sends the limits as plain extras. The defaults are 0 for each count and -1 for file size and
     * pixel limit.
     */
    private fun launchSystemPicker(
        title: String,
        requestCode: Int,
        mediaType: String,
        maxImageCount: Int = 0,
        maxVideoCount: Int = 0,
        maxFileSize: Int = -1,
        maxPixel: Int = -1
    ) {
        // If no class is obtained, the case logs and returns before any pending entry is
        // registered or anything is started.
        val clazz = runCatching { SystemPhotoPickerProxyActivity::class.java }.getOrNull()
        if (clazz == null) {
            appendLog("$title: SystemPhotoPickerProxyActivity not found. This is expected before adaptation.")
            return
        }

        val intent = Intent(this, clazz).apply {
            putExtra("extra_media_type", mediaType)
            putExtra("extra_max_image_count", maxImageCount)
            putExtra("extra_max_video_count", maxVideoCount)
            putExtra("extra_max_file_size", maxFileSize)
            putExtra("extra_max_pixel", maxPixel)
        }
        // Registered before starting, so the result can always find its title.
        pendingRequests[requestCode] = title
        startActivityForResult(intent, requestCode)
    }

    /**
     * Registers the title under requestCode, then configures the builder with the given mode,
     * counts (the builder has no image-only setter, so isImageOnly is not sent) and starts it for
     * that same request code.
     */
    private fun launchPhotoProxy(
        title: String,
        requestCode: Int,
        mediaMode: Int,
        maxImageCount: Int = 0,
        maxVideoCount: Int = 0,
        isImageOnly: Boolean = false
    ) {
        pendingRequests[requestCode] = title
        PhotoProxyActivity_.intent(this)
            .mode(mediaMode)
            .maxCount(maxImageCount)
            .maxVideoCount(maxVideoCount)
            .startForResult(requestCode)
    }

    private fun launchReactPhotoProxy() {
        val photoProxyIntent = PhotoProxyActivity_.intent(this)
            .maxCount(1)
            .get()

        // Sets a fixed 640x640 resize at quality 80. The photo-proxy builder's extras are then
        // copied in, and on equal keys those copied values win.
        val intent = ReactPhotoProxyActivity_.intent(this)
            .resizeWidth(640)
            .resizeHeight(640)
            .resizeQuality(80)
            .get()
            .apply {
                putExtras(photoProxyIntent)
            }
        // The code is fixed at 7315, so this case has a single pending slot.
        pendingRequests[7315] = "ReactPhotoProxy image"
        startActivityForResult(intent, 7315)
    }

    private fun requestVideoViaMediaController() {
        // Not entered in pendingRequests, so the outcome appears only through the PromiseLogger
        // callbacks.
        mediaControllerHelper.getVideo(
            this,
            GetVideoRequest(0, VideoSourceParams(1)),
            PromiseResolver(PromiseLogger("MediaController getVideo"))
        )
    }

    @Suppress("DEPRECATION")
    private fun handlePickerResult(title: String, resultCode: Int, data: Intent?) {
        // getStringArrayListExtra gives null for a missing key, so the second key is tried next,
        // then an empty list. A null data intent also ends with an empty list.
        val imageList = data?.getStringArrayListExtra("add_product_image_uri_list")
            ?: data?.getStringArrayListExtra("imageList")
            ?: arrayListOf()
        val videoList = data?.getStringArrayListExtra("add_product_video_uri_list")
            ?: data?.getStringArrayListExtra("videoList")
            ?: arrayListOf()
        val trimData = data?.getStringExtra("add_product_trim_video_data")
        val trimDone = data?.getBooleanExtra("trimDone", false) ?: false
        val dimensionDataList = data?.getParcelableArrayListExtra<Parcelable>("IMAGE_DIMENSION_DATA")
        // This is an empty string when there is no data intent or it has no extras.
        val bundleKeys = data?.extras?.keySet()?.joinToString(prefix = "[", postfix = "]") ?: ""

        // Each line ends in a newline, and describeItems output begins with one. The final trim
        // removes the surrounding whitespace.
        val summaryBuilder = StringBuilder()
            .append("$title resultCode=${resultCodeName(resultCode)}\n")
            .append("keys=$bundleKeys\n")
            .append("imageList=${imageList}\n")
            .append("videoList=${videoList}\n")
            .append("trimDone=$trimDone trimData=${!trimData.isNullOrBlank()} dimensions=${dimensionDataList?.size ?: 0}\n")
            .append(describeItems("image", imageList, includeDimension = true))
            .append(describeItems("video", videoList, includeDimension = false))

        appendLog(summaryBuilder.toString().trim())
    }

    private fun describeItems(label: String, items: List<String>, includeDimension: Boolean): String {
        // An empty list still yields a line, for example "\nvideo detail=[]", so both sections
        // always appear.
        if (items.isEmpty()) return "\n$label detail=[]"
        val builder = StringBuilder().append("\n$label detail:\n")
        items.forEachIndexed { index, item ->
            val file = uriToFile(item)
            val exists = file?.exists() == true
            // -1 marks a file that could not be resolved or does not exist.
            val size = if (exists) file?.length() ?: -1L else -1L
            val mime = resolveMimeType(item, file)
            // Videos skip bitmap decoding and get a fixed placeholder.
            val dimension = if (includeDimension) readImageSize(file) else "width=- height=-"
            builder.append(
                "[$index] uri=$item exists=$exists size=$size mime=$mime $dimension path=${file?.absolutePath.orEmpty()}\n"
            )
        }
        return builder.toString()
    }

    private fun readImageSize(file: File?): String {
        if (file == null || !file.exists()) return "width=- height=-"
        // With inJustDecodeBounds set, only the header is read and no pixels are allocated. If
        // decoding fails, outWidth and outHeight report -1.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, options)
        return "width=${options.outWidth} height=${options.outHeight}"
    }

    private fun resolveMimeType(uriString: String, file: File?): String {
        // The content resolver type is tried first. A parse or lookup exception counts as no
        // result.
        val resolverType = runCatching { contentResolver.getType(Uri.parse(uriString)) }.getOrNull()
        if (!resolverType.isNullOrBlank()) return resolverType
        // The extension comes from the URI text, falling back to the resolved file's extension. It
        // is lowercased so that, for example, "JPG" still looks up as "jpg". An unknown extension
        // yields "unknown".
        val extension = MimeTypeMap.getFileExtensionFromUrl(uriString).ifBlank { file?.extension.orEmpty() }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.US)) ?: "unknown"
    }

    private fun uriToFile(uriString: String): File? {
        if (uriString.isBlank()) return null
        val uri = runCatching { Uri.parse(uriString) }.getOrNull() ?: return null
        // content URIs go through FilePathUtils.getFilePath, and a failure there gives null. A
        // string with no scheme, such as "/sdcard/a.jpg", is used as the path unchanged. Other
        // schemes use the URI path.
        val path = when (uri.scheme) {
            "content" -> runCatching { FilePathUtils.getFilePath(this@PhotoPickerCompatibilityTestActivity, uri) }.getOrNull()
            "file" -> uri.path
            null, "" -> uriString
            else -> uri.path
        }
        return if (path.isNullOrBlank()) null else File(path)
    }

    /**
     * For example, -1 gives "OK(-1)", 0 gives "CANCELED(0)" and 5 gives "5".
     */
    private fun resultCodeName(resultCode: Int): String = when (resultCode) {
        Activity.RESULT_OK -> "OK($resultCode)"
        Activity.RESULT_CANCELED -> "CANCELED($resultCode)"
        else -> resultCode.toString()
    }

    private fun createHeaderView(text: String): TextView {
        return TextView(this).apply {
            this.text = text
            textSize = 18f
            setTextColor(Color.BLACK)
            setPadding(0, dpToPx(12), 0, dpToPx(4))
        }
    }

    private fun createActionButton(text: String, onClick: () -> Unit): Button {
        return Button(this).apply {
            this.text = text
            setOnClickListener {
                // "Start" is logged before the action runs. An exception thrown while launching
                // then adds a "Failed" line and a toast instead of escaping the click handler.
                runCatching {
                    appendLog("Start: $text")
                    onClick()
                }.onFailure { throwable ->
                    appendLog("Failed: $text, ${throwable.message}")
                    Toast.makeText(this@PhotoPickerCompatibilityTestActivity, throwable.message, Toast.LENGTH_SHORT).show()
                }
            }
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dpToPx(8)
            }
        }
    }

    private fun appendLog(content: String) {
        val prefix = "${timeFormat.format(Date())}  "
        val message = prefix + content
        // The first message replaces blank text. Later messages are appended after a blank line,
        // so the log only grows.
        logView.text = if (logView.text.isNullOrBlank()) {
            message
        } else {
            "${logView.text}\n\n$message"
        }
    }

    private fun dpToPx(value: Int): Int {
        // The result is truncated, not rounded. For example, 16dp at density 1.33 gives 21.28,
        // which becomes 21px.
        return (value * resources.displayMetrics.density).toInt()
    }

    /**
     * An inner class, so every callback can reach appendLog. Each reject overload logs only the
     * fields it receives.
     */
    private inner class PromiseLogger(private val label: String) : Promise {
        override fun reject(code: String?, message: String?) {
            appendLog("$label rejected: code=$code message=$message")
        }

        override fun reject(code: String?, throwable: Throwable?) {
            appendLog("$label rejected: code=$code throwable=${throwable?.message}")
        }

        override fun reject(code: String?, message: String?, throwable: Throwable?) {
            appendLog("$label rejected: code=$code message=$message throwable=${throwable?.message}")
        }

        override fun reject(throwable: Throwable?) {
            appendLog("$label rejected: throwable=${throwable?.message}")
        }

        override fun reject(throwable: Throwable?, writableMap: WritableMap?) {
            appendLog("$label rejected: throwable=${throwable?.message} userInfo=$writableMap")
        }

        override fun reject(code: String?, writableMap: WritableMap) {
            appendLog("$label rejected: code=$code userInfo=$writableMap")
        }

        override fun reject(code: String?, throwable: Throwable?, writableMap: WritableMap?) {
            appendLog("$label rejected: code=$code throwable=${throwable?.message} userInfo=$writableMap")
        }

        override fun reject(code: String?, message: String?, writableMap: WritableMap) {
            appendLog("$label rejected: code=$code message=$message userInfo=$writableMap")
        }

        override fun reject(code: String?, message: String?, throwable: Throwable?, writableMap: WritableMap?) {
            appendLog("$label rejected: code=$code message=$message throwable=${throwable?.message} userInfo=$writableMap")
        }

        override fun reject(message: String?) {
            appendLog("$label rejected: message=$message")
        }

        override fun resolve(value: Any?) {
            // A null value is logged as an empty string after "resolved:".
            appendLog("$label resolved: ${value ?: ""}")
        }
    }
}
