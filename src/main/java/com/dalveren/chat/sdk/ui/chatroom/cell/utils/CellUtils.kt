package com.dalveren.chat.sdk.ui.chatroom.cell.utils

object CellUtils {
    private const val IMAGE_SERVER = "http://images.example/file/"

    /**
     * A full http(s) URL is kept; a bare image id becomes the URL of its thumbnail ("_tn") on the
     * image server, as the app builds thumbnail URLs.
     */
    @JvmStatic
    fun getImageUrl(imageUrl: String): String {
        if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) return imageUrl
        return urls.getOrPut(imageUrl) { IMAGE_SERVER + if (imageUrl.endsWith("_tn")) imageUrl else imageUrl + "_tn" }
    }

    /** Thumbnail URLs built for the open chat room's cells. */
    private val urls = java.util.concurrent.ConcurrentHashMap<String, String>()

    val instance: CellUtils
        get() = this

    /** Forgets the URLs built for a chat room that closed. */
    fun clear() {
        urls.clear()
    }
}
