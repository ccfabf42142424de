package android.print

import android.content.Context
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume

/**
 * Prints a [PrintDocumentAdapter] (such as a WebView's) into a temporary PDF file. It sits in
 * package android.print so that it can create the adapter's layout and write callbacks.
 */
object PdfPrint {

    /**
     * Lays out and writes all pages with [attributes] into a new file in the cache directory.
     * Returns the file, or null when layout or writing fails or is cancelled; the caller deletes it.
     */
    @JvmStatic
    suspend fun printToFile(context: Context, adapter: PrintDocumentAdapter, attributes: PrintAttributes): File? =
        withContext(Dispatchers.Main) {
            val file = File.createTempFile("print_", ".pdf", context.cacheDir)
            val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_TRUNCATE)
            val ok = try {
                suspendCancellableCoroutine<Boolean> { cont ->
                    val cancel = CancellationSignal()
                    cont.invokeOnCancellation { cancel.cancel() }
                    adapter.onStart()
                    adapter.onLayout(null, attributes, cancel, object : PrintDocumentAdapter.LayoutResultCallback() {
                        override fun onLayoutFinished(info: PrintDocumentInfo?, changed: Boolean) {
                            adapter.onWrite(arrayOf(PageRange.ALL_PAGES), fd, cancel, object : PrintDocumentAdapter.WriteResultCallback() {
                                override fun onWriteFinished(pages: Array<out PageRange>?) {
                                    if (cont.isActive) cont.resume(true)
                                }

                                override fun onWriteFailed(error: CharSequence?) {
                                    if (cont.isActive) cont.resume(false)
                                }

                                override fun onWriteCancelled() {
                                    if (cont.isActive) cont.resume(false)
                                }
                            })
                        }

                        override fun onLayoutFailed(error: CharSequence?) {
                            if (cont.isActive) cont.resume(false)
                        }

                        override fun onLayoutCancelled() {
                            if (cont.isActive) cont.resume(false)
                        }
                    }, null)
                }
            } finally {
                adapter.onFinish()
                runCatching { fd.close() }
            }
            if (ok && file.length() > 0) file else {
                file.delete()
                null
            }
        }
}
