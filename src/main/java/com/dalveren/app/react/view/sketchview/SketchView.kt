/*
 * Native drawing pad: touches build a smoothed path that is drawn live over an off-screen bitmap
 * and merged into that bitmap when a stroke ends. The bitmap and its canvas are created lazily at
 * the first commit, sized to the view and filled white. Saving scales the bitmap, writes it as PNG
 * or JPEG on an IO thread and reports the result through SaveCompleteEvent. The first real move
 * after creation or clear() raises ImageAvailableEvent.
 */
package com.dalveren.app.react.view.sketchview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.events.EventDispatcher
import com.dalveren.app.manager.AppManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlin.math.abs

private const val TAG = "SketchView"

@SuppressLint("ViewConstructor")
class SketchView @JvmOverloads constructor(
    context: Context,
    reactContext: ThemedReactContext,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), SketchViewInterface {

    companion object {
        private const val DEFAULT_COORDINATOR = 0f
        private const val BEST_QUALITY = 100
        private const val DEFAULT_BITMAP_BACKGROUND = "#ffffff"

        private const val DEFAULT_PEN_SIZE = 12f
        private const val DEFAULT_PEN_COLOR = "#000000"

        /**
         * Moves shorter than this many pixels on both axes are skipped, which keeps small jitter
         * off the path.
         */
        private const val MOVE_THRESHOLD = 5
    }

    /**
     * The !! makes construction fail if the UIManager module is absent.
     */
    private val eventEmitter: EventDispatcher =
        reactContext.getNativeModule(UIManagerModule::class.java)!!.eventDispatcher

    private var bitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null

    private var lastX: Float = DEFAULT_COORDINATOR
    private var lastY: Float = DEFAULT_COORDINATOR

    private val path = Path()

    private val bitmapPaint = Paint()
    private val pathPaint = Paint().apply {
        isAntiAlias = true
        color = toColor(DEFAULT_PEN_COLOR)
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = DEFAULT_PEN_SIZE
    }

    /**
     * Stays true until a move passes the threshold after creation or clear(), so
     * ImageAvailableEvent fires once per drawing.
     */
    private var isEmpty = true

    /**
     * It is called only from the stroke-commit handlers, after layout, because createBitmap throws
     * on a zero width or height. The bitmap keeps its first size even if the view is resized
     * later.
     */
    private fun checkBitmapAndCanvas() {
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap?.eraseColor(toColor(DEFAULT_BITMAP_BACKGROUND))
        }

        if (bitmapCanvas == null) {
            bitmapCanvas = Canvas(bitmap!!)
        }
    }

    /**
     * The work runs only on subscription. If no stroke has been committed, the bitmap is still
     * null and the thrown error ends up as a null save response.
     */
    private fun doSave(size: Int, format: String): Single<SketchViewInterface.SavingResponse> {
        return Single.fromCallable {
            // Scale so that the longer side of the view maps to the requested size
            val scale = size * 1f / if (width > height) width else height
            // This uses the bitmap's own size: if it matches a 400x200 view and size is 800, the
            // scale is 2.0 and the image is 800x400.
            val width = (bitmap!!.width * scale).toInt()
            val height = (bitmap!!.height * scale).toInt()

            val scaledBitmap = Bitmap.createScaledBitmap(bitmap!!, width, height, false)

            val fullPath = getFilePath()
            FileOutputStream(fullPath).use { outStream ->
                when (format) {
                    SketchViewInterface.PNG_FORMAT -> {
                        scaledBitmap.compress(Bitmap.CompressFormat.PNG, BEST_QUALITY, outStream)
                    }
                    SketchViewInterface.JPEG_FORMAT -> {
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, BEST_QUALITY, outStream)
                    }
                    else -> {
                        // An unknown format throws after the file is opened, and the error reaches
                        // JavaScript as a null save response.
                        throw IllegalStateException("Invalid image format")
                    }
                }

                outStream.flush()
            }

            val uri = Uri.fromFile(File(fullPath)).toString()

            return@fromCallable SketchViewInterface.SavingResponse(width, height, uri)
        }
    }

    private fun getFilePath(): String {
        // Earlier signatures are removed so that only the new one is kept
        val directory = File(AppManager.getInstance().getSignatureFolderPath()).listFiles()

        for (file in directory) {
            file.delete()
        }

        // The millisecond timestamp keeps each save's file name distinct.
        val imageName = "signature_${Date().time}.png"
        return AppManager.getInstance().getSignatureFolderPath() + File.separator + imageName
    }

    /**
     * This starts a new subpath without resetting the path, so it relies on up or cancel having
     * reset it.
     */
    private fun handleActionDown(eventX: Float, eventY: Float) {
        lastX = eventX
        lastY = eventY
        path.moveTo(lastX, lastY)
    }

    private fun handleActionMove(eventX: Float, eventY: Float) {
        val distanceX = abs(lastX - eventX)
        val distanceY = abs(lastY - eventY)
        if (distanceX < MOVE_THRESHOLD && distanceY < MOVE_THRESHOLD) {
            return
        }
        if (isEmpty) {
            isEmpty = false
            emitImageAvailableEvent()
        }

        // The last point is the control point and the midpoint is the end, which rounds the
        // corners. For example, last (0,0) and event (10,20) end the segment at (5,10).
        path.quadTo(lastX, lastY, (lastX + eventX) / 2, (lastY + eventY) / 2)
        lastX = eventX
        lastY = eventY
    }

    /**
     * The stroke is merged into the bitmap and the path is reset, so onDraw stops drawing it
     * separately.
     */
    private fun handleActionUpAndCancel(eventX: Float, eventY: Float) {
        path.lineTo(eventX, eventY)
        checkBitmapAndCanvas()
        bitmapCanvas!!.drawPath(path, pathPaint)
        path.reset()
    }

    /**
     * The path is copied into the bitmap but not reset, so later segments keep extending it.
     */
    private fun handlePathCrossingBorder() {
        checkBitmapAndCanvas()
        bitmapCanvas!!.drawPath(path, pathPaint)
    }

    /**
     * A color string that cannot be parsed falls back to black instead of throwing.
     */
    private fun toColor(color: String): Int {
        return try {
            Color.parseColor(color)
        } catch (ex: Exception) {
            Color.BLACK
        }
    }

    /**
     * The bitmap and its size are kept; a null bitmap (nothing committed yet) is left as it is.
     */
    override fun clear() {
        isEmpty = true
        bitmap?.eraseColor(toColor(DEFAULT_BITMAP_BACKGROUND))
        path.reset()
        invalidate()
    }

    override fun emitImageAvailableEvent() {
        eventEmitter.dispatchEvent(ImageAvailableEvent(id))
    }

    override fun emitOnSaveCompleteEvent(savingResponse: SketchViewInterface.SavingResponse?) {
        eventEmitter.dispatchEvent(SaveCompleteEvent(id, savingResponse))
    }

    /**
     * Committed strokes come from the bitmap, and the in-progress path is drawn on top of it.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (bitmap != null && canvas != null) {
            canvas.drawBitmap(bitmap!!, 0f, 0f, bitmapPaint)
        }

        canvas?.drawPath(path, pathPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        // An out-of-bounds event of any action flushes the path and returns false, so an up
        // outside the view never reaches the up handler.
        if ((x < 0 || x > width) || (y < 0 || y > height)) {
            handlePathCrossingBorder()
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleActionDown(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                handleActionMove(x, y)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handleActionUpAndCancel(x, y)
            }
            else -> return false
        }

        // The view redraws after every handled event so the live path stays visible.
        invalidate()
        return true
    }

    /**
     * Both success and failure emit onSaveComplete on the main thread. The empty subscribe
     * handlers stop errors from reaching RxJava's global handler.
     */
    override fun save(size: Int, format: String) {
        doSave(size, format)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { response -> emitOnSaveCompleteEvent(response) }
            .doOnError { emitOnSaveCompleteEvent(null) }
            .subscribe({ }, { })
    }

    /**
     * This applies to the live path and to every later commit; pixels already committed keep their
     * color.
     */
    override fun setPenColor(color: String) {
        pathPaint.color = toColor(color)
    }

    override fun setPenSize(size: Float) {
        pathPaint.strokeWidth = size
    }
}
