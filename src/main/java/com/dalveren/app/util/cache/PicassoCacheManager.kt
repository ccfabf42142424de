package com.dalveren.app.util.cache

import android.content.Context
import com.dalveren.app.application.ShopeeApplication
import com.dalveren.libdeviceinfo.extensions.calculateSize
import java.io.File

object PicassoCacheManager {

    private val appContext: Context = ShopeeApplication.getApplication()

    fun clean() {
        clearOversizedCache()
    }

    /**
     * Delete picasso cache which is located in
     * /cache/picasso-cache/
     * once it grows larger than 70M.
     */
    private fun clearOversizedCache() {
        val fileDir = File(appContext.applicationContext.cacheDir, "picasso-cache")
        val size = fileDir.calculateSize()
        // 70M
        if (size > 70 * 1024 * 1024) {
            // Removes the whole directory, itself included, not just old files. The limit is 70 *
            // 1024 * 1024 = 73,400,320 bytes.
            fileDir.deleteRecursively()
        }
    }
}
