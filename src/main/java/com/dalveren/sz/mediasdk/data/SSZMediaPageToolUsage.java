package com.dalveren.sz.mediasdk.data;

import com.dalveren.sz.mediasdk.config.SSZMediaMagicModel;
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity;
import com.dalveren.sz.mediasdk.ui.fragment.TrackDataBySegment;
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Tools used on one page (the camera or an edit page): the per-segment camera data, the music
 * last used and which music won (getMusicPriority), the speed of each segment, the game effect's
 * info, the magics and the stickers and texts placed.
 */
public class SSZMediaPageToolUsage implements Serializable {
    private TrackDataBySegment trackDataBySegment;
    private MusicInfo lastUsedMusicInfo;
    private int musicPriority;
    private float[] speedInfo;
    private Map<String, String> gameEffectInfo;
    private List<StickerCompressEntity> stickerInfoList;
    /** Magic applied on the page; transient: SSZMediaMagicEffectEntity is not Serializable. */
    private transient SSZMediaMagicEffectEntity magicInfo;
    /** Ids of the magics used, in order of use, and the model of the last one. */
    private ArrayList<String> magic;
    private SSZMediaMagicModel lastUsedMagicModel;

    public TrackDataBySegment getTrackDataBySegment() {
        return trackDataBySegment;
    }

    public void setTrackDataBySegment(TrackDataBySegment trackDataBySegment) {
        this.trackDataBySegment = trackDataBySegment;
    }

    public MusicInfo getLastUsedMusicInfo() {
        return lastUsedMusicInfo;
    }

    public void setLastUsedMusicInfo(MusicInfo lastUsedMusicInfo) {
        this.lastUsedMusicInfo = lastUsedMusicInfo;
    }

    public int getMusicPriority() {
        return musicPriority;
    }

    public void setMusicPriority(int musicPriority) {
        this.musicPriority = musicPriority;
    }

    public float[] getSpeedInfo() {
        return speedInfo;
    }

    public void setSpeedInfo(float[] speedInfo) {
        this.speedInfo = speedInfo;
    }

    public Map<String, String> getGameEffectInfo() {
        return gameEffectInfo;
    }

    public void setGameEffectInfo(Map<String, String> gameEffectInfo) {
        this.gameEffectInfo = gameEffectInfo;
    }

    public List<StickerCompressEntity> getStickerInfoList() {
        return stickerInfoList;
    }

    public void setStickerInfoList(List<StickerCompressEntity> stickerInfoList) {
        this.stickerInfoList = stickerInfoList;
    }

    public SSZMediaMagicEffectEntity getMagicInfo() {
        return magicInfo;
    }

    public void setMagicInfo(SSZMediaMagicEffectEntity magicInfo) {
        this.magicInfo = magicInfo;
    }

    public ArrayList<String> getMagic() {
        return magic;
    }

    public void setMagic(ArrayList<String> magic) {
        this.magic = magic;
    }

    public SSZMediaMagicModel getLastUsedMagicModel() {
        return lastUsedMagicModel;
    }

    public void setLastUsedMagicModel(SSZMediaMagicModel lastUsedMagicModel) {
        this.lastUsedMagicModel = lastUsedMagicModel;
    }
}
