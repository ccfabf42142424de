/*
 * ScreenshotManager that keeps one listener per activity name and watches the external images
 * media store while any listener exists. Registering the first listener attaches a content
 * observer that runs on its own HandlerThread. Each change seen while the current activity has a
 * listener is handed to ScreenshotDetector on a background executor. The listeners map is the
 * shared state, and every access locks on it. isEnabled removes the current activity's listener
 * and detaches the observer once the map is empty, while start and stop attach or detach the
 * observer without touching the map.
 */
package com.dalveren.addon.screenshot.impl

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import com.ixtefen.android.appkit.logging.AppLogger
import com.dalveren.addon.screenshot.ScreenshotListener
import com.dalveren.addon.screenshot.ScreenshotManager
import com.dalveren.threadpool.ThreadPoolType
import com.dalveren.threadpool.TaskBuilder

class ScreenshotProviderImpl2(
    context: Context,
    private val getCurrentActivityNameFn: () -> String, private val useThreadPool : Boolean
) : ScreenshotManager {

    /**
     * Built with the instance, so its HandlerThread is started before any listener registers.
     */
    private val observer = ScreenshotObserver(context)

    /**
     * onChange callbacks are delivered on the dedicated "ScreenshotProvider" handler thread, not
     * the main thread.
     */
    private inner class ScreenshotObserver(private val context: Context) : ContentObserver(
        Handler(HandlerThread("ScreenshotProvider").apply {
            start()
        }.looper)
    ) {

        fun registerObserver(): Boolean {
            try {
                // Android 10 (Q) and later build the URI for the external volume, while older
                // versions use the fixed EXTERNAL_CONTENT_URI. Passing true for descendants also
                // delivers changes to individual image rows.
                val mediaUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }
                context.contentResolver.registerContentObserver(mediaUri, true, this)
            } catch (ex: Exception) {
                return false
            }
            return true
        }

        fun unregisterObserver(): Boolean {
            try {
                context.contentResolver.unregisterContentObserver(this)
            } catch (ex: Exception) {
                return false
            }
            return true
        }

        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            AppLogger.d("[Screenshot] Inside onchange")
            // Changes are dropped unless the activity showing now has a registered listener, so a
            // screenshot taken on an activity that never registered is ignored.
            if (!synchronized(listeners) { listeners.containsKey(getCurrentActivityName()) }) return
            // Both branches run ScreenshotDetector off the handler thread, since it sleeps 500 ms
            // and queries the content resolver.
            if (useThreadPool) {
                val threadPoolRunnable = TaskBuilder<Unit>()
                threadPoolRunnable.setPoolType(ThreadPoolType.IO)
                threadPoolRunnable.setTask { detectInBackground(uri) }
                threadPoolRunnable.setOnError {
                    it.printStackTrace()
                }
                threadPoolRunnable.execute()
            } else {
                // Here detectOnMainThread is run through BackgroundExecutor, not on the main
                // thread.
                org.androidannotations.api.BackgroundExecutor.execute { detectOnMainThread(uri) }
            }
        }

        // The listener is looked up again when the task runs, so it belongs to whichever activity
        // is current then, which may differ from the one checked in onChange.
        private fun detectOnMainThread(uri: Uri?) {
            ScreenshotDetector.detectScreenshot(
                context,
                context.contentResolver,
                uri,
                listener = synchronized(listeners) { listeners[getCurrentActivityName()] },
                getCurrentActivityNameFn
            )
        }

        private fun detectInBackground(uri: Uri?) {
            ScreenshotDetector.detectScreenshot(
                context,
                context.contentResolver,
                uri,
                listener = synchronized(listeners) { listeners[getCurrentActivityName()] },
                getCurrentActivityNameFn
            )
        }
    }

    /**
     * Keyed by the name from getCurrentActivityNameFn, so registering twice from one activity
     * replaces the earlier listener.
     */
    val listeners: HashMap<String, ScreenshotListener> = HashMap()

    override fun registerListener(listener: ScreenshotListener): Boolean {
        synchronized(listeners) {
            // The observer is attached only when the map is empty, meaning for the first listener.
            // If that fails, nothing is stored and false is returned.
            if ((listeners.isEmpty() && !observer.registerObserver())) {
                return false
            }
            listeners[getCurrentActivityName()] = listener
        }
        AppLogger.d("[Screenshot] Registered for ${getCurrentActivityName()}")
        return true
    }

    override fun isEnabled(): Boolean {
        synchronized(listeners) {
            listeners.remove(getCurrentActivityName())
            // Returns true unless the map became empty and detaching threw. While other listeners
            // remain, the observer stays attached.
            return !(listeners.isEmpty() && !observer.unregisterObserver())
        }
    }

    /**
     * Re-attaches the observer only while listeners exist, and registerObserver's result is
     * ignored.
     */
    override fun start() {
        if(!synchronized(listeners) { listeners.isEmpty() }){
            AppLogger.d("[Screenshot] Registering again")
            observer.registerObserver()
        }
    }

    /**
     * Detaches the observer but keeps the listeners map, so a later start can re-attach for them.
     */
    override fun stop() {
        AppLogger.d("[Screenshot] unregistering")
        observer.unregisterObserver()
    }

    fun getCurrentActivityName(): String {
        return getCurrentActivityNameFn.invoke()
    }
}
