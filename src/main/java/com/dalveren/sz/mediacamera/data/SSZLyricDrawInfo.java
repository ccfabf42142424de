/*
 * Holds up to four lyric drawing parts: a song name, two lyric lines and a singer. It turns them
 * into one SPMGParameterObj in which each part is keyed by its field name and converts itself.
 * Parts that are not set are skipped. The setters store the given reference as it is.
 */
package com.dalveren.sz.mediacamera.data;

import androidx.annotation.Keep;

import com.dalveren.spmgaar.spmgparam.SPMGParameterObj;

import java.io.Serializable;

@Keep
public class SSZLyricDrawInfo implements Serializable {

    private SSZLyricDraw songName;
    private SSZLyricDraw lyricSentence1;
    private SSZLyricDraw lyricSentence2;
    private SSZLyricDraw singer;

    /**
     * Builds a new object on every call and adds only non-null parts, so an instance with nothing
     * set returns an empty object. The keys are the literal strings "singer", "songName",
     * "lyricSentence1" and "lyricSentence2".
     */
    public final SPMGParameterObj parseSPMGParameterObj() {
        SPMGParameterObj obj = new SPMGParameterObj();
        if (singer != null) {
            obj.add("singer", singer.parseSPMGParameterObj());
        }
        if (songName != null) {
            obj.add("songName", songName.parseSPMGParameterObj());
        }
        if (lyricSentence1 != null) {
            obj.add("lyricSentence1", lyricSentence1.parseSPMGParameterObj());
        }
        if (lyricSentence2 != null) {
            obj.add("lyricSentence2", lyricSentence2.parseSPMGParameterObj());
        }
        return obj;
    }

    @Override
    public String toString() {
        // Leaves out singer, so two instances that differ only in singer print the same text. A
        // null part prints as "null".
        return "SSZLyricDrawInfo(" +
                "songName=" + (songName == null ? null : songName.toString()) +
                ", lyricSentence1=" + (lyricSentence1 == null ? null : lyricSentence1.toString()) +
                ", lyricSentence2=" + (lyricSentence2 == null ? null : lyricSentence2.toString()) +
                ")";
    }

    public final SSZLyricDraw getSinger() {
        return this.singer;
    }

    public final void setSinger(SSZLyricDraw singer) {
        this.singer = singer;
    }

    public final SSZLyricDraw getSongName() {
        return this.songName;
    }

    public final void setSongName(SSZLyricDraw songName) {
        this.songName = songName;
    }

    public final SSZLyricDraw getLyricSentence1() {
        return this.lyricSentence1;
    }

    public final void setLyricSentence1(SSZLyricDraw lyricSentence1) {
        this.lyricSentence1 = lyricSentence1;
    }

    public final SSZLyricDraw getLyricSentence2() {
        return this.lyricSentence2;
    }

    public final void setLyricSentence2(SSZLyricDraw lyricSentence2) {
        this.lyricSentence2 = lyricSentence2;
    }
}
