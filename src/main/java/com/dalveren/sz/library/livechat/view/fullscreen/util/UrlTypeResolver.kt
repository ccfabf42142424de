package com.dalveren.sz.library.livechat.view.fullscreen.util

import android.net.Uri
import com.google.android.exoplayer2.util.Util

/**
 * Tells the player which stream format a video URL holds (DASH 0, SmoothStreaming 1, HLS 2,
 * plain file 3), from its extension.
 */
object UrlTypeResolver {
    @JvmStatic
    fun resolveType(url: String): Int = Util.inferContentType(Uri.parse(url))
}
