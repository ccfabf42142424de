package com.dalveren.sz.mediasdk.flow.preload

import android.content.Context
import com.dalveren.sz.mediasdk.flow.model.FlowDataHolder
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.Executors

/**
 * Fetches the remote videos next to the current page of the media flow into the cache folder, in
 * the direction the user is moving, so resolve can hand the player a complete local copy instead
 * of the remote url. A file is written under a temporary name and renamed when complete.
 */
class VideoPreloader(context: Context, private val videoList: LinkedList<FlowDataHolder>, private val preloadSize: Int) {
    private val cacheDir = File(context.cacheDir, "media_flow_preload")
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "media-flow-preload").apply { isDaemon = true } }
    private val pending: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /** Preloads up to preloadSize videos after current (before it when moving back from previous). */
    fun preloadAround(current: Int, previous: Int) {
        val step = if (current >= previous) 1 else -1
        for (i in 1..preloadSize) {
            val index = current + step * i
            if (index < 0 || index >= videoList.size) {
                break
            }
            val path = videoList[index].mediaPath()
            if (isRemote(path) && !cacheFile(path).exists() && pending.add(path)) {
                executor.execute {
                    fetch(path)
                    pending.remove(path)
                }
            }
        }
    }

    /** The local copy of path when it has been preloaded, else path itself. */
    fun resolve(path: String): String {
        if (!isRemote(path)) {
            return path
        }
        val file = cacheFile(path)
        return if (file.exists()) file.path else path
    }

    private fun isRemote(path: String) = path.startsWith("http://") || path.startsWith("https://")

    private fun cacheFile(path: String) = File(cacheDir, Integer.toHexString(path.hashCode()) + "_" + path.length)

    private fun fetch(path: String) {
        val target = cacheFile(path)
        val temp = File(target.path + ".tmp")
        var connection: HttpURLConnection? = null
        try {
            cacheDir.mkdirs()
            connection = URL(path).openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                return
            }
            connection.inputStream.use { input -> temp.outputStream().use { input.copyTo(it) } }
            temp.renameTo(target)
        } catch (e: Exception) {
            Logger.info("VideoPreloader", "preload failed $path: ${e.message}")
        } finally {
            connection?.disconnect()
            temp.delete()
        }
    }
}
