/*
 * Decides whether the last media-store row behind a change notification is a screenshot, and tells
 * the listener when it is. It checks the read permission for the running Android version, queries
 * the changed URI, and reads that row's display name and file path. These are matched against a
 * screenshots folder or a list of name keywords. A 500 ms sleep and a second activity-name check
 * keep reports tied to the screen that was showing, so callers must run it off the main thread.
 */
package com.dalveren.addon.screenshot.impl

import android.Manifest
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.WorkerThread
import androidx.core.content.ContextCompat
import com.ixtefen.android.appkit.logging.AppLogger
import com.dalveren.addon.screenshot.ScreenshotEvent
import com.dalveren.addon.screenshot.ScreenshotListener

object ScreenshotDetector {

    private val PROJECTION: Array<String> = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATA
    )

    /**
     * Each keyword is matched case-insensitively as a substring of the display name, so "Screen
     * Capture 01.png" matches "screen capture".
     */
    private val SCREENSHOT_KEYWORDS: List<String> = listOf(
        "screenshot",
        "screen_shot",
        "screen-shot",
        "screen shot",
        "screencapture",
        "screen_capture",
        "screen-capture",
        "screen capture",
        "screencap",
        "screen_cap",
        "screen-cap",
        "screen cap"
    )

    @WorkerThread
    fun detectScreenshot(context: Context,contentResolver: ContentResolver, uri: Uri?, listener: ScreenshotListener?, currentActivityFunc: () -> String) {
        // Android 13 (TIRAMISU) and later need READ_MEDIA_IMAGES, while earlier versions need
        // READ_EXTERNAL_STORAGE.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)
                || (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            AppLogger.d("[Screenshot] Permission not granted for screenshot")
            listener?.onScreenshot(ScreenshotEvent(0, "Success"))
            return
        }
        // A change delivered without a URI leaves nothing to query, so nothing is reported.
        if (uri == null) {
            return
        }

        // Read before the query and the sleep, so it can be compared with the activity shown
        // afterwards.
        val activityName = currentActivityFunc()
        try {
            // A null cursor returns quietly, and cursor.use closes the cursor even when reading
            // throws.
            val cursor = contentResolver.query(uri, PROJECTION, null, null, null) ?: return
            cursor.use { c ->
                if (c.moveToLast()) {
                    // If a column is absent, getColumnIndex returns -1 and getString throws, which
                    // the catch below logs.
                    val displayName = c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                    val path = c.getString(c.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                    if (isScreenshot(displayName, path)) {
                        // Report only if the same screen is still shown after a short delay
                        Thread.sleep(500)
                        // If the user moves from activity A to B during the delay, the names
                        // differ and the screenshot is not reported.
                        if (activityName == currentActivityFunc.invoke()) {
                            listener?.onScreenshot(ScreenshotEvent(0, "Success"))
                            AppLogger.d("[Screenshot] Event captured")
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            AppLogger.error("[Screenshot] Exception while detecting screenshot : ${ex.message}")
        }
    }

    @WorkerThread
    private fun isScreenshot(displayName: String, path: String): Boolean {
        // The path is tested first. A path such as ".../Pictures/Screenshots/x.png" counts even
        // when the name holds no keyword.
        if(path.contains("screenshots/", ignoreCase = true)){
            return true
        }
        for (keyword in SCREENSHOT_KEYWORDS) {
            if (displayName.contains(keyword, ignoreCase = true)) {
                return true
            }
        }
        return false
    }
}
