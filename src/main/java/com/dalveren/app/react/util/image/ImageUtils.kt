/*
 * Shrinks local images and writes JPEG copies to the cache or the app image directory. It also
 * reads image bounds and video rotation. resizeImage and resizeImageUpToMaxSize are the two resize
 * entry points: both reject blank or http(s) paths, decode with a sample size, then pass the
 * bitmap to a scaling or compression step. The byte figure compared against a budget is width ×
 * height × 4, the ARGB_8888 pixel size, not the file size. Methods marked WorkerThread block on
 * decoding or file I/O.
 */
package com.dalveren.app.react.util.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import androidx.annotation.WorkerThread
import com.ixtefen.android.appkit.tools.helper.Coordinates
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.app.data.store.setting.VideoConfig
import com.dalveren.app.manager.ImageProcessor
import com.dalveren.app.manager.AppManager
import com.dalveren.app.upload.data.UploadVideo
import com.dalveren.log.LogUtil
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.ImageDescription
import com.dalveren.react.sdk.bridge.protocol.mediacontroller.ImageOptionParams
import com.squareup.picasso.Picasso
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

private const val TAG = "ImageUtils"

object ImageUtils {
    /**
     * Lower bound on each sampled edge: calInSampleSize stops doubling before either edge would
     * drop to 200 × sample or less.
     */
    private const val MIN_EDGE = 200
    private const val QUALITY_MIN = 1
    private const val QUALITY_MAX = 100
    /**
     * Used in two ways: as the fraction of the target size a sampled image must still reach, and
     * to derive the reduced JPEG quality (100 × 0.75 = 75).
     */
    private const val SIZE_DIFF_THRESHOLD = 0.75
    private const val TAG = "ImageUtils"

    /**
     * Doubles the sample size while both the edge rule and the size rule still hold for the next
     * step. Example: 2000×2000 with estimate 16,000,000 and target 1,000,000. At 2, the estimate
     * is 4,000,000 ≥ 750,000; at 4, it is 1,000,000 ≥ 750,000; at 8, it is 250,000, which fails.
     * The result is 4.
     */
    @JvmStatic
    private fun calInSampleSize(width: Int, height: Int, originSize: Long, targetSize: Long): Int {
        // 1 means no subsampling and is returned when even a factor of 2 breaks either rule.
        var inSampleSize = 1
        var nextSampleSize = inSampleSize * 2

        while (isEdgeEnableResize(width, height, nextSampleSize) &&
            isSizeEnableResize(originSize, targetSize, nextSampleSize)
        ) {
            inSampleSize = nextSampleSize
            nextSampleSize = inSampleSize * 2
        }

        return inSampleSize
    }

    /**
     * Picasso's get() loads and resizes synchronously on the calling thread, so this blocks. The
     * resized bitmap is then written by saveBitmap at quality 80. Passing both dimensions makes
     * Picasso produce exactly width×height.
     */
    @JvmStatic
    @WorkerThread
    @Throws(IOException::class)
    fun createImageThumbnail(
        uri: Uri,
        width: Int = Coordinates.thumbnailSize,
        height: Int = Coordinates.thumbnailSize
    ): File {
        val requestCreator = Picasso.with(ShopeeApplication.get()).load(uri)
        requestCreator.resize(width, height)

        val bitmap = requestCreator.get()
        return saveBitmap(bitmap)
    }

    /**
     * Reads only the bounds, without allocating pixels. It returns [width, height, estimated
     * ARGB_8888 byte count].
     */
    @JvmStatic
    @Throws(OutOfMemoryError::class, IllegalArgumentException::class, FileNotFoundException::class, Exception::class)
    private fun decodeImageEdgeAndSize(context: Context, uri: Uri): Array<Int> {
        val option = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills outWidth and
        // outHeight.
        option.inJustDecodeBounds = true
        context.contentResolver.openInputStream(uri).use { input ->
            BitmapFactory.decodeStream(
                input,
                null,
                option
            )
        }
        return arrayOf(option.outWidth, option.outHeight, option.outWidth * option.outHeight * 4)
    }

    /**
     * Scales the decoded bitmap to exactly tnWidth×tnHeight. Each axis is scaled independently, so
     * the aspect ratio can change. Example: decoded 1000×800 with tn 200×200 gives factors 0.2 and
     * 0.25.
     */
    @JvmStatic
    private fun doEdgeResize(bitmap: Bitmap, options: ImageOptionParams): Bitmap {
        val matrix = Matrix()
        matrix.postScale(
            options.tnWidth.toFloat() / bitmap.width,
            options.tnHeight.toFloat() / bitmap.height
        )
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Writes the bitmap as JPEG at quality 100 if its allocation fits the target, otherwise at
     * quality 75. The returned size is the bitmap's allocation byte count, not the written file's
     * length.
     */
    @JvmStatic
    @Throws(OutOfMemoryError::class, FileNotFoundException::class, Exception::class)
    private fun doQualityResize(
        context: Context,
        filename: String,
        bitmap: Bitmap,
        targetSize: Long
    ): ImageDescription {
        // The file name comes from getResizeFilename, so repeated resizes of the same source
        // overwrite the same cache file.
        val path = File(context.cacheDir, filename).absolutePath
        if (bitmap.allocationByteCount <= targetSize) {
            FileOutputStream(path).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY_MAX, out)
            }
        }

        var quality: Int
        var size = bitmap.allocationByteCount
        // The bitmap's allocation size does not change by compressing, so write it only once
        if (size > targetSize) {
            // (100 × 0.75).toInt() = 75.
            quality = (QUALITY_MAX * SIZE_DIFF_THRESHOLD).toInt()
            FileOutputStream(path).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            }
            size = bitmap.allocationByteCount
        }
        return ImageDescription(path, bitmap.width, bitmap.height, size)
    }

    /**
     * Measures an image without decoding its pixels and returns (width, height).
     */
    @JvmStatic
    @WorkerThread
    @Throws(IOException::class)
    fun getImageDimensions(uri: Uri): Pair<Int, Int> {
        val inputStream = ShopeeApplication.get().applicationContext.contentResolver.openInputStream(uri)
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true

        BitmapFactory.decodeStream(inputStream, null, options)
        val outPair = Pair(options.outWidth, options.outHeight)
        inputStream?.close()
        return outPair
    }

    /**
     * Derives a cache file name from the uri's last segment. "photo.jpg" becomes
     * "photo.resized.jpg", "photo" becomes "photo.resized", and a null or empty segment becomes
     * the current time in milliseconds.
     */
    @JvmStatic
    private fun getResizeFilename(uri: Uri): String {
        var filename = uri.lastPathSegment
        if (filename == null || filename.isEmpty()) {
            filename = System.currentTimeMillis().toString()
        } else if (filename.contains(".")) {
            // lastIndexOf keeps earlier dots in the prefix: "a.b.png" becomes "a.b.resized.png".
            val lastIndex = filename.lastIndexOf(".")
            val postfix = filename.substring(lastIndex, filename.length)
            val prefix = filename.substring(0, lastIndex)
            filename = prefix + ".resized" + postfix
        } else {
            filename += ".resized"
        }
        return filename!!
    }

    /**
     * True only when both edges stay strictly above 200 × sample size.
     */
    @JvmStatic
    private fun isEdgeEnableResize(width: Int, height: Int, inSampleSize: Int): Boolean {
        return width > MIN_EDGE * inSampleSize && height > MIN_EDGE * inSampleSize
    }

    /**
     * Dividing by the sample size twice models the area shrinking by its square. The check keeps
     * the sampled estimate at no less than 75% of the target, so sampling alone never undershoots
     * it by much.
     */
    @JvmStatic
    private fun isSizeEnableResize(originSize: Long, targetSize: Long, inSampleSize: Int): Boolean {
        return originSize / inSampleSize / inSampleSize >= SIZE_DIFF_THRESHOLD * targetSize
    }

    /**
     * True when the recorded rotation is 90 or 270 degrees, meaning the displayed frame has width
     * and height swapped.
     */
    @JvmStatic
    fun isVideoRotated(path: String): Boolean {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        // This call sits outside the try, so a data source that cannot be opened throws to the
        // caller. Only the metadata read falls back to 0.
        mediaMetadataRetriever.setDataSource(path)
        var value = 0

        try {
            // The rotation key is only read from API 17 on. On older devices, or when the key is
            // missing (the !! throws) or not numeric, value stays 0 and the result is false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                value = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)!!.toInt()
            }
        } catch (t: Exception) {
        } finally {
            // The retriever is released on every path through the try.
            mediaMetadataRetriever.release()
        }

        return value == 90 || value == 270
    }

    /**
     * Renames the file in its own directory to "<current millis>.<extension>" and returns the new
     * File.
     */
    @JvmStatic
    @WorkerThread
    fun makeUnique(filePath: String): File {
        val file = File(filePath)
        val nf = File(file.parent, "${System.currentTimeMillis()}.${file.extension}")
        file.renameTo(nf)
        return nf
    }

    /**
     * Rejects blank and http(s) paths and returns the input unchanged when neither edges nor
     * quality differ. Otherwise it decodes, scales to the tn dimensions and writes a JPEG to the
     * cache, returning its absolute path.
     */
    @JvmStatic
    @Throws(
        OutOfMemoryError::class,
        IllegalArgumentException::class,
        NullPointerException::class,
        FileNotFoundException::class,
        Exception::class
    )
    fun resizeImage(context: Context, localImagePath: String, options: ImageOptionParams): String {
        if (localImagePath.isBlank()) {
            LogUtil.error(TAG, "$localImagePath can not be blank")
            throw IllegalArgumentException("$localImagePath can not be blank")
        }

        val uri = Uri.parse(localImagePath)
        // contains("http") matches both http and https schemes. Scheme-less and other schemes such
        // as content or file are accepted.
        if (uri.scheme?.contains("http") == true) {
            LogUtil.error(TAG, "$localImagePath can only be a local uri")
            throw IllegalArgumentException("$localImagePath can only be a local uri")
        }

        // Both flags are true when the values differ; despite their names, they mean "a change is
        // needed".
        val edgeMatch = options.width != options.tnWidth || options.height != options.tnHeight
        val qualityMatch = options.quality != options.tnQuality
        if (!edgeMatch && !qualityMatch) {
            return localImagePath
        }

        val area = options.width * options.height
        val tnArea = options.tnWidth * options.tnHeight
        // Subsampling during decode is used only for shrinking. Example: 1000×1000 to 500×500
        // gives 1,000,000 > 250,000, so it is used; upscaling decodes at full size.
        val edgeResize = edgeMatch && area > tnArea

        val option = BitmapFactory.Options()
        // Seeds the Options with the caller-supplied source size so the sample size is computed
        // without a bounds pass.
        option.outWidth = options.width
        option.outHeight = options.height
        option.inPreferredConfig = Bitmap.Config.ARGB_8888
        if (edgeResize) {
            val sampleSizeDp = ImageProcessor.calculateInSampleSize(
                option,
                options.tnWidth,
                options.tnHeight,
                false
            )
            option.inSampleSize = sampleSizeDp
        }

        // A stream that decodes to null is turned into an IllegalArgumentException.
        val bitmap = context.contentResolver.openInputStream(uri).use { input ->
            BitmapFactory.decodeStream(
                input,
                null,
                option
            )
        } ?: run {
            LogUtil.error(TAG, "$localImagePath can not be open")
            throw IllegalArgumentException("$localImagePath can not be open")
        }
        // Scaling runs even when only quality differed; then the tn size equals the source size
        // and the factors are 1.
        val tnBitmap = doEdgeResize(bitmap, options)
        val quality = if (qualityMatch) {
            getTargetQuality(options.quality, options.tnQuality)
        } else {
            // Unchanged quality is written at maximum JPEG quality.
            100
        }
        return saveResizedImage(context, tnBitmap, getResizeFilename(uri), quality)
    }

    /**
     * Rescales the target relative to the source quality, then clamps to 1..100. Example: source
     * 80, target 60 gives 60/80×100 = 75; source 40, target 60 gives 150, clamped to 100. A source
     * quality of 0 or less uses the target as is.
     */
    @JvmStatic
    private fun getTargetQuality(originQuality: Int, targetQuality: Int): Int {
        var correctiveQuality = targetQuality
        if (originQuality > 0) {
            correctiveQuality = (correctiveQuality.toFloat() / originQuality * 100).toInt()
        }

        return when {
            correctiveQuality < QUALITY_MIN -> QUALITY_MIN
            correctiveQuality > QUALITY_MAX -> QUALITY_MAX
            else -> correctiveQuality
        }
    }

    /**
     * Writes the bitmap as JPEG into the cache directory under the given name and returns its
     * absolute path.
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    private fun saveResizedImage(
        context: Context,
        bitmap: Bitmap,
        filename: String,
        quality: Int
    ): String {
        val file = File(context.cacheDir, filename)
        FileOutputStream(file.absolutePath).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it)
        }
        return file.absolutePath
    }

    /**
     * Writes the bitmap as a quality-80 JPEG named by the current millisecond into the app image
     * directory. The path is formed by plain string concatenation with the directory path.
     */
    @JvmStatic
    @WorkerThread
    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap): File {
        val file = File(AppManager.getInstance().getImageDirPath() + System.currentTimeMillis() + ".jpg")
        val out = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
        // The stream is closed only when compress returns normally.
        out.close()
        return file
    }

    @JvmStatic
    @Throws(
        OutOfMemoryError::class,
        IllegalArgumentException::class,
        NullPointerException::class,
        FileNotFoundException::class,
        Exception::class
    )
    /**
     * Rejects blank and http(s) paths, then compares the estimated pixel byte count with
     * options.maxSize. If no resize is needed, it returns the original path with the measured
     * size; otherwise it returns the sampled bitmap written by doQualityResize.
     */
    fun resizeImageUpToMaxSize(
        context: Context,
        localImagePath: String,
        options: ImageOptionParams
    ): ImageDescription {
        if (localImagePath.isBlank()) {
            LogUtil.error(TAG, "$localImagePath can not be blank")
            throw IllegalArgumentException("$localImagePath can not be blank")
        }

        val uri = Uri.parse(localImagePath)
        if (uri.scheme?.contains("http") == true) {
            LogUtil.error(TAG, "$localImagePath can only be a local uri")
            throw IllegalArgumentException("$localImagePath can only be a local uri")
        }

        val edge = decodeImageEdgeAndSize(context, uri)
        val width = edge[0]
        val height = edge[1]
        val size = edge[2]

        // A zero or negative estimate or budget counts as "no resize".
        if (!needResize(size, options.maxSize)) {
            return ImageDescription(localImagePath, width, height, size)
        }

        val option = BitmapFactory.Options()
        option.inPreferredConfig = Bitmap.Config.ARGB_8888
        // The sample size is a power of two, e.g. 4 for a 2000×2000 image against a 1,000,000 byte
        // budget.
        option.inSampleSize = calInSampleSize(width, height, size.toLong(), options.maxSize)
        val bitmap = context.contentResolver.openInputStream(uri).use { input ->
            BitmapFactory.decodeStream(
                input,
                null,
                option
            )
        }
        if (null == bitmap) {
            LogUtil.error(TAG, "$uri can not be open")
            throw IllegalArgumentException("$uri can not be open")
        }
        return doQualityResize(context, getResizeFilename(uri), bitmap, options.maxSize)
    }

    @JvmStatic
    private fun needResize(size: Int, targetSize: Long): Boolean {
        // Example: an estimate of 16,000,000 against a budget of 1,000,000 resizes; a budget of 0
        // never does.
        return size > 0 && targetSize > 0 && size > targetSize
    }

    @JvmStatic
    @WorkerThread
    fun trimVideo(video: UploadVideo, config: VideoConfig): Boolean {
        return true
    }
}
