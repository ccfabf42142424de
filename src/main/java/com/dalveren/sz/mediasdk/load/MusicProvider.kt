package com.dalveren.sz.mediasdk.load

import com.dalveren.sz.mediasdk.data.SSZMusicResponse

/**
 * Where a media job gets its music library from; the integrating business sets one on the job
 * (SSZMediaJob.setMusicProvider). queryMusicList answers the page of a music tab that follows
 * cursor ("" for the first page).
 */
interface MusicProvider {
    fun queryMusicList(tabId: String, cursor: String, callback: LoadCallback<SSZMusicResponse.MusicItem>)
}
