/*
 * Renders an HTML string into a PNG file in the app cache directory by loading it into an
 * offscreen WebView and reporting the file Uri, or a failure, through the callback. A coroutine on
 * the main thread drives the work in order: build the WebView with font scale forced to 1, suspend
 * until the page finishes or a 10 second timeout, then measure and lay out at the target width
 * until the height settles. Next it captures a Picture, and only if that fails does it print to
 * PDF and convert. PageLoadClient and the timeout job share an AtomicBoolean so the load
 * continuation resumes only once.
 */
package com.dalveren.html2image

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.print.PdfPrint
import android.print.PrintAttributes
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Html2Image {
    
    fun renderHtml2Image(context: Context, html: String, filename: String, picWidth: Int, callback: (Result<Uri>) -> Unit) {
        try {
            // An existing file or directory with this name is removed and an empty file is
            // created; failures here reach the catch below.
            val imageFile = File(context.cacheDir, filename)
            if (imageFile.exists()) {
                imageFile.deleteRecursively()
            }
            imageFile.createNewFile()
            // WebView must be used on the UI thread, so all steps run on Main and the callback is
            // invoked there; the outer try/catch only covers the setup before this launch.
            GlobalScope.launch(Dispatchers.Main) {
                Logger.get().d("Html2Image", "start loadHtmlToWebView filename=$filename picWidth=$picWidth")
                val view = createWebView(context)
                // False means the 10 second timeout fired before onPageFinished.
                val loadResult = view.loadHtml(html)
                if (!loadResult) {
                    destroyWebView(view)
                    callback(Result.failure(Exception("loadHtmlToWebView failed")))
                    return@launch
                }
                view.loopMeasureAndLayout(picWidth)
                // The `||` short-circuits, so the PDF path runs only when the Picture path returns
                // false; both write to the same file.
                val success = view.toImageFileByPicture(imageFile, picWidth) || view.toImageFileByPdf(imageFile, picWidth)
                destroyWebView(view)
                if (success) {
                    callback(Result.success(Uri.fromFile(imageFile)))
                } else {
                    callback(Result.failure(Exception("webView.toImageFile failed")))
                }
            }
        } catch (e: Exception) {
            val message = "Failed to render html to image: $html"
            Logger.get().e("Html2Image", message, e)
            callback(Result.failure(Exception(message, e)))
        }
    }

    @Suppress("DEPRECATION")
    private fun createWebView(context: Context): WebView {
        val resources = context.resources
        val configuration = resources.configuration
        // The configuration is copied with fontScale 1.0 so the system font size setting does not
        // change the rendered layout.
        val config = Configuration(configuration)
        config.fontScale = 1.0f
        val localizedContext = context.createConfigurationContext(config)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // This must run before any WebView is created in the process so the whole document,
            // not just the visible part, is drawn.
            WebView.enableSlowWholeDocumentDraw()
        }
        val webView = WebView(localizedContext)
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.setInitialScale(100)
        return webView
    }

    /**
     * Whichever of onPageFinished and the timeout job wins compareAndSet resumes the continuation;
     * the loser does nothing, so it is never resumed twice.
     */
    suspend fun WebView.loadHtml(html: String): Boolean = suspendCoroutine {
        val alreadyResumed = AtomicBoolean(false)

        // Runs in the continuation's context, which is Main when called from renderHtml2Image.
        val timeoutJob = GlobalScope.launch(it.context) {
            delay(10000L)
            if (alreadyResumed.compareAndSet(false, true)) {
                Logger.get().w("Html2Image", "Load page timeout")
                it.resume(false)
            }
        }

        // The client is installed before loading so the finish callback cannot be missed.
        webViewClient = PageLoadClient(alreadyResumed, timeoutJob, it)
        loadDataWithBaseURL(null, html, "text/HTML", "UTF-8", null)
    }

    private fun destroyWebView(webView: WebView) {
        // Clears the page and stops loading before destroy releases the WebView's resources.
        webView.loadUrl("about:blank")
        webView.stopLoading()
        webView.destroy()
    }

    /**
     * 最大像素点数为 2500000，返回该宽度下允许的最大高度
     */
    fun maxPixelHeight(imageWidth: Int): Int {
        // For example, a width of 1080 gives 2500000 / 1080 = 2314; a width of 0 throws
        // ArithmeticException.
        return 2500000 / imageWidth
    }

    @Suppress("DEPRECATION")
    fun WebView.calculateCappedHeight(imageWidth: Int): Int {
        val defaultMaxHeight = maxPixelHeight(imageWidth)
        val measuredContentWidth = getContentWidth(this)
        return when {
            // A content width of 0 means no layout yet, so the full cap is allowed for the first
            // pass.
            measuredContentWidth == 0 -> defaultMaxHeight
            measuredContentWidth == imageWidth -> {
                contentHeight.coerceAtMost(defaultMaxHeight)
            }
            else -> {
                // Scales the content height to the image width, e.g. width 1080, content 360 x
                // 2000 gives 6000, capped to 2314.
                ceil(imageWidth * contentHeight / measuredContentWidth.toDouble())
                    .toInt()
                    .coerceAtMost(defaultMaxHeight)
            }
        }
    }

    /**
     * Up to 30 passes 100 ms apart; stops early only when two passes in a row give the same height
     * below the cap. Starting at Int.MAX_VALUE prevents the first pass from matching.
     */
    suspend fun WebView.loopMeasureAndLayout(imageWidth: Int) {
        val loopThreshold = 30
        var calculateMeasureHeight = Int.MAX_VALUE
        repeat(loopThreshold) {
            val h2 = calculateCappedHeight(imageWidth)
            Logger.get().d("Html2Image", "calculateMeasureHeight($imageWidth)=$h2")
            if (h2 < maxPixelHeight(imageWidth) && h2 == calculateMeasureHeight) {
                return
            }
            calculateMeasureHeight = h2
            measureAndLayout(imageWidth, h2)
            // The pause gives the WebView time to update contentHeight after the new layout.
            delay(100L)
        }
    }

    fun WebView.measureAndLayout(width: Int, height: Int) {
        // Width is forced exactly while height may shrink below the computed value.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        Logger.get().d("Html2Image", "measureAndLayout: measuredWidth=$measuredWidth, measuredHeight=$measuredHeight")
        layout(0, 0, measuredWidth, measuredHeight)
    }

    @SuppressLint("PrivateApi")
    @Suppress("DEPRECATION")
    fun getContentWidth(webView: WebView): Int {
        return try {
            // Calls the hidden getContentWidth by reflection; on failure it falls back to
            // measuredWidth / scale, e.g. 1080 / 3.0 = 360.
            val getContentMethod = WebView::class.java.getDeclaredMethod("getContentWidth")
            getContentMethod.isAccessible = true
            getContentMethod.invoke(webView) as Int
        } catch (ignore: Exception) {
            Logger.get().w("Html2Image", "Failed to invoke WebView.getContentWidth", ignore)
            ceil(webView.measuredWidth / webView.scale).toInt()
        }
    }

    suspend fun WebView.toImageFileByPdf(file: File, imageWidth: Int): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false
        }
        try {
            val contentWidth = getContentWidth(this)
            Logger.get().d("Html2Image", "contentWidth=$contentWidth, contentHeight=${contentHeight}, measuredWidth=$measuredWidth, measuredHeight=$measuredHeight, imageWidth=$imageWidth")
            // MediaSize 以 mils（1/1000 英寸）为单位，按 72 dpi 换算
            val pdfViewWidthPx = (imageWidth * 1000.0f / 72).toInt()
            // Keeps the content aspect ratio, e.g. content 360 x 720 gives 30000 mils; the page is
            // never shorter than it is wide.
            val pdfViewHeightPx = if (contentWidth > 0 && contentHeight > 0) {
                ceil(contentHeight * pdfViewWidthPx / contentWidth.toDouble()).toInt().coerceAtLeast(pdfViewWidthPx)
            } else {
                pdfViewWidthPx
            }

            val attributes = PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize("PDF", "android", pdfViewWidthPx, pdfViewHeightPx))
                .setResolution(PrintAttributes.Resolution("pdf_id", "pdf", 72, 72))
                .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .build()
            val printAdapter = createPrintDocumentAdapter("PDF Document")
            // A null result from printToFile counts as failure; the temporary PDF is deleted after
            // conversion whether or not it succeeds.
            val outFile = PdfPrint.printToFile(context, printAdapter, attributes) ?: return false
            return try {
                Pdf2Image.convert(outFile, file, imageWidth)
            } finally {
                outFile.deleteRecursively()
            }
        } catch (ignore: Exception) {
            Logger.get().e("Html2Image", "toImageFileByPdf failed", ignore)
            return false
        }
    }

    suspend fun WebView.toImageFileByPicture(file: File, imageWidth: Int): Boolean {
        val picture = this.capturePicture() ?: return false
        // A zero-size picture means nothing was drawn, so the caller falls back to the PDF path.
        if (picture.width == 0 || picture.height == 0) return false
        // For example, a 360 x 720 picture at imageWidth 1080 gives scale 3.0 and height 2160.
        val scaleXY = imageWidth / picture.width.toFloat()
        val imageHeight = ceil(picture.height * scaleXY).toInt()
        Logger.get().d("Html2Image", "picture width=${picture.width}, height=${picture.height}, imageWidth=$imageWidth, imageHeight=$imageHeight, contentWidth=${getContentWidth(this)}, contentHeight=${this.contentHeight}, measuredWidth=$measuredWidth, measuredHeight=$measuredHeight")
        return withContext(Dispatchers.IO) {
            var bitmap: Bitmap? = null
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From API P the picture is drawn straight into a bitmap of the given size;
                    // older versions scale a Canvas by hand.
                    bitmap = Bitmap.createBitmap(picture, imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
                } else {
                    bitmap = Bitmap.createBitmap(
                        imageWidth,
                        imageHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    if (scaleXY != 1.0f) {
                        canvas.scale(scaleXY, scaleXY)
                    }
                    canvas.drawPicture(picture)
                    // Detaches the canvas so the bitmap can be recycled in finally.
                    canvas.setBitmap(null)
                }
                return@withContext bitmap!!.saveBitmapAsPng(file)
            } catch (ignore: Exception) {
                Logger.get().e("Html2Image", "toImageFileByPicture failed", ignore)
                return@withContext false
            } finally {
                // Recycles the bitmap after the PNG is written, and also on failure.
                bitmap?.recycle()
            }
        }
    }

    /**
     * Completes loadHtml's suspension; it shares the flag and timeout job created there.
     */
    class PageLoadClient(
            private val alreadyResumed: AtomicBoolean,
            private val timeoutJob: Job,
            private val continuation: Continuation<Boolean>
    ) :
            WebViewClient() {

        override fun onPageFinished(view: WebView, url: String?) {
            Logger.get().d("Html2Image", "page finished loading $url")
            // onPageFinished can fire more than once, and only the first call here cancels the
            // timeout and resumes with true.
            if (alreadyResumed.compareAndSet(false, true)) {
                timeoutJob.cancel()
                continuation.resume(true)
            }
        }

        override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError
        ) {
            // Errors are only logged, so a failed resource does not end the load; the page still
            // completes through onPageFinished or the timeout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Logger.get().w("Html2Image", "onReceivedError: ${error.description}")
            } else {
                Logger.get().w("Html2Image", "onReceivedError")
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Returning false lets the WebView handle every navigation itself.
            return false
        }
    }
}
