package com.dalveren.sz.mediasdk.editpage.panel.music

import com.dalveren.sz.mediasdk.data.MusicInfo

/**
 * What the music list page (SSZMusicLibView) tells the music panel hosting it: music picked or
 * dropped (null and -1 when none), the picked music's volume and whether the volume bar applies,
 * a trim request for a piece of music, and a click on the list's special (non-music) row.
 */
interface MusicLibCallback {
    fun onMusicSelected(select: Boolean, musicInfo: MusicInfo?, position: Int)

    fun setBgmVolume(bgmVolume: Float)

    fun setSeekBarState(enable: Boolean)

    fun onTrimClick(musicInfo: MusicInfo)

    fun onSpecialItemClick()
}
