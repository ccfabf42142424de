/*
 * Renders the first page of a PDF into a bitmap of the given width, trims its transparent margins
 * and saves it to an image file, all on the IO dispatcher. The descriptor, renderer and page are
 * held in nullable locals so that finally closes whichever were opened, in reverse order, logging
 * close errors rather than throwing. Any exception while opening, rendering or trimming is logged
 * and gives false.
 */
package com.dalveren.html2image

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.annotation.RequiresApi
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This util is used for converting the first page of pdf to png image
 */
object Pdf2Image {
    /**
     * 转换pdf第一页为图片
     * @param pdfFile 标准pdf文件
     * @param imageFile 要保存的无边距图片文件
     * @param imageWidth 保存的图片的宽度
     * @param format 保存的图片格式，默认为[Bitmap.CompressFormat.PNG]
     * @param quality 保存图片的质量，范围为[0, 100]，默认为[100]
     * @return 是否转换成功
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    suspend fun convert(
        pdfFile: File,
        imageFile: File,
        imageWidth: Int,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        @androidx.annotation.IntRange(from = 0L, to = 100L) quality: Int = 100
    ) = withContext(Dispatchers.IO) {
        var fileDescriptor: ParcelFileDescriptor? = null
        var pdfRenderer: PdfRenderer? = null
        var pdfPage: PdfRenderer.Page? = null
        try {
            fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer = PdfRenderer(fileDescriptor!!)
            //也可以改为循环所有的Page转成新的image
            val pageCount = pdfRenderer!!.pageCount
            // Extra pages are only logged; only page 0 is rendered.
            if (pageCount > 1) {
                Logger.instance.verbose(
                    "Pdf2Image",
                    "The page count of $pdfFile is $pageCount !"
                )
            }
            pdfPage = pdfRenderer!!.openPage(0)
            // The height keeps the page's aspect ratio and is rounded up: a 612x792 page at width
            // 1000 gives ceil(1294.1) = 1295.
            val imageHeight = kotlin.math.ceil(imageWidth * pdfPage!!.height / pdfPage!!.width.toDouble()).toInt()
            //PDF的背景为白色，如果只用[Bitmap.Config.RGB_565]，无边距化Bitmap时，无法判断某个像素点是背景颜色还是图片颜色，所以模式需要是[Bitmap.Config.ARGB_8888]
            val imageBitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
            // With a null clip and a null transform, the page is scaled to fill the whole bitmap.
            pdfPage!!.render(
                imageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT
            )
            val tempBitmap = imageBitmap.removeMargins()
            tempBitmap.saveBitmapAsPng(imageFile, format, quality)
            // When nothing is trimmed, tempBitmap is imageBitmap itself, and when a crop is made
            // removeMargins has already recycled imageBitmap, so the rendered bitmap is freed
            // either way.
            tempBitmap.recycle()
            true
        } catch (exception: Exception) {
            Logger.instance.error("Pdf2Image", "convertPdfToPng for $pdfFile failed !", exception)
            false
        } finally {
            pdfPage?.closeQuietly()
            pdfRenderer?.closeQuietly()
            fileDescriptor?.closeQuietly()
        }
    }

    private fun AutoCloseable.closeQuietly() {
        try {
            close()
        } catch (e: Exception) {
            Logger.instance.warn("Pdf2Image", "Close $this failed !")
        }
    }
}
