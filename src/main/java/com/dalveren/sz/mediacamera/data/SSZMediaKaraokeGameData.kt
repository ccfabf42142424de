/*
 * Describes one karaoke song: its server URLs and metadata map to JSON names through Gson's
 * SerializedName, and its local file paths are kept out of serialization. The local paths must be
 * set before isKaraokeBgmAndOtherFileExists or lyricsString is used, because both read files from
 * those paths.
 */
package com.dalveren.sz.mediacamera.data

import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils
import java.io.Serializable

@Keep
open class SSZMediaKaraokeGameData : Serializable {

    @SerializedName("music_id")
    var musicId = ""

    @SerializedName("type")
    var type = 0

    @SerializedName("author_id")
    var authorId = ""

    @SerializedName("author_name")
    var authorName = ""

    @SerializedName("duration")
    var duration: Long = 0

    @SerializedName("title")
    var title = ""

    @SerializedName("bgm_url")
    var bgmUrl = ""

    @SerializedName("lyrics_url")
    var lyricsUrl = ""

    @SerializedName("midi_url")
    var midiUrl = ""

    @SerializedName("note_url")
    var noteUrl = ""

    @SerializedName("vocal_url")
    var vocalUrl = ""

    @SerializedName("url")
    var url = ""

    @SerializedName("cover")
    var cover = ""

    /**
     * These paths are transient, so neither Gson nor Java serialization keeps them, and after
     * deserialization they must be assigned again.
     */
    @Transient
    var musicLoaclPath = ""

    @Transient
    var noteLocalPath = ""

    @Transient
    var lyricLocalPath = ""

    // Lazily loaded from the local lyric file on first access
    @Transient
    var lyricsString = ""
        private set
        get() {
            if(TextUtils.isEmpty(field) || field.length <= 0) {
                val lyricString = FileUtils.readFileToString(lyricLocalPath)
                if(!TextUtils.isEmpty(lyricString))
                    field = lyricString
            }
            return field
        }

    /**
     * Returns true only when the music, note and lyric files all exist; all three checks run
     * regardless of the earlier results.
     */
    fun isKaraokeBgmAndOtherFileExists() : Boolean {
        val musicExists = FileUtils.isFileExist(musicLoaclPath)
        val noteExists = FileUtils.isFileExist(noteLocalPath)
        val lyricExists = FileUtils.isFileExist(lyricLocalPath)
        return musicExists
            && noteExists
            && lyricExists

    }

    override fun toString(): String {
        return "SSZMediaKaraokeGameData(musicId='$musicId', type=$type, authorId='$authorId', authorName='$authorName', duration=$duration, title='$title', bgmUrl='$bgmUrl', lyricsUrl='$lyricsUrl', midiUrl='$midiUrl', noteUrl='$noteUrl', vocalUrl='$vocalUrl', musicLoaclPath='$musicLoaclPath', noteLocalPath='$noteLocalPath', lyricLocalPath='$lyricLocalPath', url='$url, cover='$cover')"
    }
}
