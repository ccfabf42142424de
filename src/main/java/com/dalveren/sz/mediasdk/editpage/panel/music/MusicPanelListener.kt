package com.dalveren.sz.mediasdk.editpage.panel.music

import com.dalveren.sz.mediasdk.data.MusicInfo

/** What the edit page's music panel (SSZMusicPanelView) tells the panel container. */
interface MusicPanelListener {
    /** Music picked (isSelect) or dropped. */
    fun onMusicSelect(isSelect: Boolean, musicInfo: MusicInfo?)

    /** original: the video's own sound, else the music; rate 0..1. */
    fun onMusicPanelVolumeChanged(original: Boolean, rate: Float, fromUser: Boolean)

    fun onMusicPanelClosed()

    /** The user wants to trim the music. */
    fun onMusicCut(musicInfo: MusicInfo)

    /** The list's row that opens the whole music library. */
    fun onMusicLibraryOpen()
}
