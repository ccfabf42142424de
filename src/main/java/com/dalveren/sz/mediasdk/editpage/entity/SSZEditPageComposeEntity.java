package com.dalveren.sz.mediasdk.editpage.entity;

import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.data.SSZMediaToolUsage;
import com.dalveren.sz.mediasdk.data.SSZMediaVoiceoverData;
import com.dalveren.sz.mediasdk.data.SSZStitchAudioEntity;
import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectData;
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity;
import com.dalveren.sz.mediasdk.mediautils.utils.media.MediaDurationUtils;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaRenderEntity;
import com.dalveren.sz.mediasdk.ui.view.bottombar.entity.SSZCameraFuncInfoEntity;
import com.dalveren.sz.player.bean.MediaDuetEntity;

import com.dalveren.sz.mediasdk.media.SSZLocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Everything a multi-video edit job composes, kept in the job store (EditJobManager) under the job
 * id while the edit pages work on it: the clips in order, the total length before and after
 * trimming (ms), the sound settings, music, duet video, stickers and texts, the magic, the effects
 * and voice-overs on the timeline, what the camera recorded with, and the size the video is
 * rendered at.
 */
public class SSZEditPageComposeEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String jobId;
    private String userId;
    private String fromSource;
    private Map<String, String> passBizMap;
    private final ArrayList<SSZEditPageMediaEntity> medias = new ArrayList<>();
    private long videoMillisecondDuration;
    private long videoMillisecondOriginalDuration;
    private long startTime;
    private boolean trim;
    private boolean autoTrim;
    private SSZAudioAttributeEntity audioAttribute = new SSZAudioAttributeEntity();
    private MusicInfo musicInfo;
    private MediaDuetEntity mediaDuetEntity;
    private SSZStitchAudioEntity stitchAudioEntity;
    private SSZMediaToolUsage mediaToolUsage;
    private MediaRenderEntity mediaRenderEntity;
    private transient SSZMediaMagicEffectEntity magicEffectEntity;
    private ArrayList<SSZTransitionEffectData> transitionEffectList = new ArrayList<>();
    private ArrayList<SSZMediaVoiceoverData> voiceoverList = new ArrayList<>();
    private SSZCameraFuncInfoEntity cameraEditInfoEntity;
    private int[] renderSize;
    /** The cover taken from the edited video (a snapshot file), null until one is taken. */
    private String coverPath;

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFromSource() {
        return fromSource;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public Map<String, String> getPassBizMap() {
        return passBizMap;
    }

    public void setPassBizMap(Map<String, String> passBizMap) {
        this.passBizMap = passBizMap;
    }

    public ArrayList<SSZEditPageMediaEntity> getMedias() {
        return medias;
    }

    public long getVideoMillisecondDuration() {
        return videoMillisecondDuration;
    }

    public void setVideoMillisecondDuration(long videoMillisecondDuration) {
        this.videoMillisecondDuration = videoMillisecondDuration;
    }

    public long getVideoMillisecondOriginalDuration() {
        return videoMillisecondOriginalDuration;
    }

    public void setVideoMillisecondOriginalDuration(long videoMillisecondOriginalDuration) {
        this.videoMillisecondOriginalDuration = videoMillisecondOriginalDuration;
    }

    /** Where the composed video starts playing, in ms. */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public boolean isTrim() {
        return trim;
    }

    public void setTrim(boolean trim) {
        this.trim = trim;
    }

    public boolean isAutoTrim() {
        return autoTrim;
    }

    public void setAutoTrim(boolean autoTrim) {
        this.autoTrim = autoTrim;
    }

    public SSZAudioAttributeEntity getAudioAttribute() {
        return audioAttribute;
    }

    public void setAudioAttribute(SSZAudioAttributeEntity audioAttribute) {
        this.audioAttribute = audioAttribute;
    }

    public MusicInfo getMusicInfo() {
        return musicInfo;
    }

    public void setMusicInfo(MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    public MediaDuetEntity getMediaDuetEntity() {
        return mediaDuetEntity;
    }

    public void setMediaDuetEntity(MediaDuetEntity mediaDuetEntity) {
        this.mediaDuetEntity = mediaDuetEntity;
    }

    public MediaRenderEntity getMediaRenderEntity() {
        return mediaRenderEntity;
    }

    public void setMediaRenderEntity(MediaRenderEntity mediaRenderEntity) {
        this.mediaRenderEntity = mediaRenderEntity;
    }

    public SSZMediaMagicEffectEntity getMagicEffectEntity() {
        return magicEffectEntity;
    }

    public void setMagicEffectEntity(SSZMediaMagicEffectEntity magicEffectEntity) {
        this.magicEffectEntity = magicEffectEntity;
    }

    public ArrayList<SSZTransitionEffectData> getTransitionEffectList() {
        return transitionEffectList;
    }

    public void setTransitionEffectList(ArrayList<SSZTransitionEffectData> transitionEffectList) {
        this.transitionEffectList = transitionEffectList == null ? new ArrayList<>() : transitionEffectList;
    }

    /** The voice-over recordings on the composed video. */
    public ArrayList<SSZMediaVoiceoverData> getVoiceoverList() {
        return voiceoverList;
    }

    public void setVoiceoverList(ArrayList<SSZMediaVoiceoverData> voiceoverList) {
        this.voiceoverList = voiceoverList == null ? new ArrayList<>() : voiceoverList;
    }

    public SSZCameraFuncInfoEntity getCameraEditInfoEntity() {
        return cameraEditInfoEntity;
    }

    public void setCameraEditInfoEntity(SSZCameraFuncInfoEntity cameraEditInfoEntity) {
        this.cameraEditInfoEntity = cameraEditInfoEntity;
    }

    /** {width, height} the composed video is rendered at, or null before the player reported it. */
    public int[] getRenderSize() {
        return renderSize;
    }

    public void updateRenderSize(int width, int height) {
        this.renderSize = new int[]{width, height};
    }

    public SSZStitchAudioEntity getStitchAudioEntity() {
        return stitchAudioEntity;
    }

    public void setStitchAudioEntity(SSZStitchAudioEntity stitchAudioEntity) {
        this.stitchAudioEntity = stitchAudioEntity;
    }

    public SSZMediaToolUsage getMediaToolUsage() {
        return mediaToolUsage;
    }

    public void setMediaToolUsage(SSZMediaToolUsage mediaToolUsage) {
        this.mediaToolUsage = mediaToolUsage;
    }

    /**
     * Fills entity with the one video of a take: the clip, its length and the tools used. A take
     * longer than maxDuration (ms, 0: no limit) is trimmed to its first maxDuration ms; a take
     * shorter than minDuration is kept whole but not marked trimmed.
     */
    public static void setTakeMediaData(SSZTakePageInfoEntity take, SSZEditPageComposeEntity entity,
                                        long minDuration, long maxDuration) {
        SSZEditPageMediaEntity media = new SSZEditPageMediaEntity();
        media.setPath(take.getFile());
        media.setPictureType(take.getPictureType());
        long duration = MediaDurationUtils.getDuration(take.getFile());
        media.setDuration(duration);
        entity.getMedias().add(media);
        entity.setMediaToolUsage(take.getMediaToolUsage());
        entity.setVideoMillisecondOriginalDuration(duration);
        boolean trim = maxDuration > 0 && duration > maxDuration && maxDuration >= minDuration;
        if (trim) {
            media.setTrim(true);
            media.setSingleMediaTrimEntity(new SSZSingleMediaTrimEntity(0, maxDuration));
            entity.setTrim(true);
            entity.setAutoTrim(true);
        }
        entity.setVideoMillisecondDuration(trim ? maxDuration : duration);
    }

    /**
     * Fills entity with the media picked in the album, in order, and the music they come with.
     * Unless keepFullLength, a selection longer than maxDuration (ms, 0: no limit) is cut to its
     * first maxDuration ms (the entity is marked trimmed). False when there is nothing to edit: no
     * media, a media file that is gone, or a selection shorter than minDuration.
     */
    public static boolean setMediaData(List<SSZLocalMedia> mediaList, MusicInfo musicInfo, String jobId,
                                       SSZEditPageComposeEntity entity, boolean keepFullLength,
                                       long maxDuration, long minDuration) {
        if (mediaList == null || mediaList.isEmpty()) {
            return false;
        }
        long total = 0;
        for (SSZLocalMedia local : mediaList) {
            if (local == null || local.getPath() == null || !new File(local.getPath()).exists()) {
                return false;
            }
            SSZEditPageMediaEntity media = new SSZEditPageMediaEntity();
            media.setPath(local.getPath());
            media.setPictureType(local.getPictureType());
            media.setDuration(local.getDuration());
            entity.getMedias().add(media);
            total += local.getDuration();
        }
        if (minDuration > 0 && total < minDuration) {
            entity.getMedias().clear();
            return false;
        }
        entity.setJobId(jobId);
        entity.setMusicInfo(musicInfo);
        entity.setVideoMillisecondOriginalDuration(total);
        boolean trim = !keepFullLength && maxDuration > 0 && total > maxDuration;
        if (trim) {
            entity.setTrim(true);
            entity.setAutoTrim(true);
        }
        entity.setVideoMillisecondDuration(trim ? maxDuration : total);
        return true;
    }
}
