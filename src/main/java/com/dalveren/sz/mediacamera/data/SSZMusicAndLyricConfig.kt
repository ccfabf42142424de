/*
 * Gathers song, lyric, note and sound settings for karaoke from an SPMGParameterObj, joining its
 * relative paths onto usedMagicPath and reading the lyric and note files into strings while
 * parsing. For a null object, parseSPMGObject does nothing and every field keeps its previous
 * value; otherwise it overwrites fields in place and passes the nested lyricConfigInfo entry to
 * SSZLyricConfigInfo.
 */
package com.dalveren.sz.mediacamera.data

import androidx.annotation.Keep
import com.dalveren.spmgaar.spmgparam.SPMGParameterObj
import com.dalveren.sz.mediacamera.utils.ParameterReader
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import java.io.File
import java.io.Serializable

@Keep
open class SSZMusicAndLyricConfig: Serializable {
    var musicid: String? = null
    var musicName: String = ""
    var artistName: String? = null
    var lyricsFilePath: String? = null
    var lyricsString: String? = null
    var url = ""
    var cover = ""
    var noteFilePath: String? = null
    var noteString: String? = null
    /**
     * Starts at SHOOTANIMATION_DURATION_DEFAULT (3000), and the same constant is passed to
     * ParameterReader.getInt as its fallback argument.
     */
    var waitShootAnimationDuration = SHOOTANIMATION_DURATION_DEFAULT
    var musicBgmFilepath: String? = null
    var soundConfigId: Array<String>? = null
    var soundConfigFilepath: Array<String>? = null
    var lyricConfigInfo = SSZLyricConfigInfo()

    fun parseSPMGObject(obj: SPMGParameterObj?, usedMagicPath: String) {
        if(obj != null) {
            musicid = ParameterReader.getString(obj,"musicid")
            musicName = ParameterReader.getString(obj,"musicName") ?: ""
            url = ParameterReader.getString(obj,"url") ?: ""
            cover = ParameterReader.getString(obj,"cover") ?: ""
            artistName = ParameterReader.getString(obj,"artistName")
            // A missing entry leaves the path null, so the let below reads no file. For example,
            // usedMagicPath /m with entry lyric.lrc gives /m/lyric.lrc, and the note and bgm paths
            // are built the same way.
            lyricsFilePath = ParameterReader.getString(obj, "lyricsFilePath")?.let { usedMagicPath + File.separator + it }
            lyricsString = lyricsFilePath?.let { FileUtils.readFileToString(it) }
            noteFilePath = ParameterReader.getString(obj,"noteFilePath")?.let { usedMagicPath + File.separator + it }
            noteString = noteFilePath?.let { FileUtils.readFileToString(it) }
            waitShootAnimationDuration = ParameterReader.getInt(obj,"waitShootAnimationDuration", SHOOTANIMATION_DURATION_DEFAULT)
            musicBgmFilepath = ParameterReader.getString(obj,"musicBgmFilepath")?.let { usedMagicPath + File.separator + it }
            soundConfigId = ParameterReader.getStringArray(obj,"soundConfigId")
            soundConfigFilepath = ParameterReader.getStringArray(obj,"soundConfigFilepath")

            // Only a nested SPMGParameterObj is parsed; any other value, or none, leaves
            // lyricConfigInfo unchanged.
            val lyricConfig = obj.getValue("lyricConfigInfo")
            (lyricConfig as? SPMGParameterObj)?.let {
                lyricConfigInfo.parseSPMGObject(it)
            }
            // Logs the whole config through toString, which reports the lyric and note contents
            // only by their lengths.
            Logger.log("SSZMusicAndLyricConfig","karaoke " + this)
        }
    }

    override fun toString(): String {
        return "SSZMusicAndLyricConfig(musicid=$musicid, musicName='$musicName', artistName=$artistName, lyricsFilePath=$lyricsFilePath, url=$url, cover=$cover, lyricsStringSize=${lyricsString?.length}, noteFilePath=$noteFilePath, noteStringSize=${noteString?.length}, waitShootAnimationDuration=$waitShootAnimationDuration, musicBgmFilepath=$musicBgmFilepath, soundConfigId=${soundConfigId?.contentToString()}, soundConfigFilepath=${soundConfigFilepath?.contentToString()}, lyricConfigInfo=${lyricConfigInfo.toString()})"
    }

    companion object {
        const val SHOOTANIMATION_DURATION_DEFAULT = 3000
    }
}
