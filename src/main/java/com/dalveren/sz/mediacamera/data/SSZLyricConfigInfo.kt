/*
 * Bundles the styling for four lyric elements (singer, song name and two lyric sentences), each an
 * SSZLyricConfig that starts with its defaults and so is never null.
 */
package com.dalveren.sz.mediacamera.data

import androidx.annotation.Keep
import com.dalveren.spmgaar.spmgparam.SPMGParameterObj
import java.io.Serializable

@Keep
open class SSZLyricConfigInfo : Serializable {
    var singer = SSZLyricConfig()
    var songName = SSZLyricConfig()
    var lyricSentence1 = SSZLyricConfig()
    var lyricSentence2 = SSZLyricConfig()

    /**
     * Each key is read with a safe cast, so a missing value, or one that is not an
     * SPMGParameterObj, leaves that config unchanged instead of throwing.
     */
    fun parseSPMGObject(parameterObj: SPMGParameterObj) {
        (parameterObj.getValue("singer") as? SPMGParameterObj)?.let {
            singer.parseSPMGObject(it)
        }
        (parameterObj.getValue("songName") as? SPMGParameterObj)?.let {
            songName.parseSPMGObject(it)
        }
        (parameterObj.getValue("lyricSentence1") as? SPMGParameterObj)?.let {
            lyricSentence1.parseSPMGObject(it)
        }
        (parameterObj.getValue("lyricSentence2") as? SPMGParameterObj)?.let {
            lyricSentence2.parseSPMGObject(it)
        }
    }

    override fun toString(): String {
        return "SSZLyricConfigInfo(songName=$songName" +
                ", lyricSentence1=$lyricSentence1" +
                ", lyricSentence2=$lyricSentence2)"
    }
}
