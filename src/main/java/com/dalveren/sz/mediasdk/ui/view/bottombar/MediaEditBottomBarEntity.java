/*
 * One picked media item as it goes through the edit pages: the file (path, type, id, size,
 * rotation, duration), its place in the selection, the job it belongs to and what was done to it
 * (trim, music, original-sound volume and voice effect, rendered stickers and the edit layer's
 * placement, cover, compressed copy).
 * A volume below 0 means none was set.
 */
package com.dalveren.sz.mediasdk.ui.view.bottombar;

import com.dalveren.sz.mediasdk.data.MusicInfo;
import com.dalveren.sz.mediasdk.data.SSZStitchAudioEntity;
import com.dalveren.sz.mediasdk.data.SSZTrimmerEntity;
import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickLayerMsg;

import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectData;
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity;
import com.dalveren.sz.mediasdk.ui.uti.compress.CompressVideoParams;

import java.io.Serializable;
import java.util.ArrayList;

public class MediaEditBottomBarEntity implements Serializable {
    private int id;
    private String path;
    private String pictureType = "";
    private long duration;
    private int position;
    private String jobId;
    private String userId;
    private String fromSource;
    /** MD5 of the media file when it went into a draft; a reopened draft must still match it. */
    private String pathMd5;
    /** The media is copied into the draft's folder when the draft is saved. */
    private boolean needCopyToDraftBox;
    private long templatePredefinedTime;
    private long videoMinDuration;
    private long videoMaxDuration;
    private int videoWidth;
    private int videoHeight;
    private int rotation;
    /** {width, height} the edit player renders the video at, as it last reported; 0 before. */
    private int renderWidth;
    private int renderHeight;
    private float volume = -1f;
    private boolean keepVideoSound = true;
    private boolean mute;
    private int voiceEffectType;
    private String coverPath;
    private String compressPath;
    private String compressCoverPath;
    private CompressVideoParams compressVideoParams;
    private String originalVideoAudioPath;
    private MusicInfo musicInfo;
    private SSZTrimmerEntity trimmerEntity;
    private MediaRenderEntity mediaRenderEntity;
    private MediaPickLayerMsg mediaPickLayerMsg;
    /** Not serialized: the magic effect entity is not Serializable. */
    private transient SSZMediaMagicEffectEntity magicEffectEntity;
    private ArrayList<SSZTransitionEffectData> transitionEffectList = new ArrayList<>();
    /** The transition effect list as last saved on the effects page (JSON), null before. */
    private String lastSavedTransitionEffectList;
    private SSZStitchAudioEntity stitchAudioEntity;
    /** Segments the camera recorded into this media. */
    private int cameraSegCount;
    /** Tools used on this media, each 1 (used) or 0, as the tool-usage reports send them. */
    private int useBeautyState;
    private int useTimerState;
    private int useVoiceoverStateToDB;
    private int useEditMagicState;
    private int useCameraMagicState;
    private int useSpeedState;
    private int useDenoiseState;
    private int useTimerToPauseState;
    private int useTextToSpeechState;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getPictureType() { return pictureType; }
    public void setPictureType(String pictureType) { this.pictureType = pictureType; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public String getJobId() { return jobId; }
    public void setJobId(String jobId) { this.jobId = jobId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getFromSource() { return fromSource; }
    public void setFromSource(String fromSource) { this.fromSource = fromSource; }
    public String getPathMd5() { return pathMd5; }
    public void setPathMd5(String pathMd5) { this.pathMd5 = pathMd5; }
    public boolean isNeedCopyToDraftBox() { return needCopyToDraftBox; }
    public void setNeedCopyToDraftBox(boolean needCopyToDraftBox) { this.needCopyToDraftBox = needCopyToDraftBox; }
    public long getTemplatePredefinedTime() { return templatePredefinedTime; }
    public void setTemplatePredefinedTime(long time) { this.templatePredefinedTime = time; }
    public long getVideoMinDuration() { return videoMinDuration; }
    public void setVideoMinDuration(long ms) { this.videoMinDuration = ms; }
    public long getVideoMaxDuration() { return videoMaxDuration; }
    public void setVideoMaxDuration(long ms) { this.videoMaxDuration = ms; }
    public int getVideoWidth() { return videoWidth; }
    public void setVideoWidth(int videoWidth) { this.videoWidth = videoWidth; }
    public int getVideoHeight() { return videoHeight; }
    public void setVideoHeight(int videoHeight) { this.videoHeight = videoHeight; }
    public int getRotation() { return rotation; }
    public void setRotation(int rotation) { this.rotation = rotation; }
    public void setRenderSize(int width, int height) { this.renderWidth = width; this.renderHeight = height; }
    public int[] getRenderSize() { return new int[] {renderWidth, renderHeight}; }
    public float getVolume() { return volume; }
    public void setVolume(float volume) { this.volume = volume; }
    public boolean isKeepVideoSound() { return keepVideoSound; }
    public void setKeepVideoSound(boolean keepVideoSound) { this.keepVideoSound = keepVideoSound; }
    public boolean isMute() { return mute; }
    public void setMute(boolean mute) { this.mute = mute; }
    public int getVoiceEffectType() { return voiceEffectType; }
    public void setVoiceEffectType(int voiceEffectType) { this.voiceEffectType = voiceEffectType; }
    public String getCoverPath() { return coverPath; }
    public void setCoverPath(String coverPath) { this.coverPath = coverPath; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public String getCompressCoverPath() { return compressCoverPath; }
    public void setCompressCoverPath(String path) { this.compressCoverPath = path; }
    public CompressVideoParams getCompressVideoParams() { return compressVideoParams; }
    public void setCompressVideoParams(CompressVideoParams params) { this.compressVideoParams = params; }
    public String getOriginalVideoAudioPath() { return originalVideoAudioPath; }
    public void setOriginalVideoAudioPath(String path) { this.originalVideoAudioPath = path; }
    public MusicInfo getMusicInfo() { return musicInfo; }
    public void setMusicInfo(MusicInfo musicInfo) { this.musicInfo = musicInfo; }
    public SSZTrimmerEntity getTrimmerEntity() { return trimmerEntity; }
    public void setTrimmerEntity(SSZTrimmerEntity trimmerEntity) { this.trimmerEntity = trimmerEntity; }
    public MediaRenderEntity getMediaRenderEntity() { return mediaRenderEntity; }
    public void setMediaRenderEntity(MediaRenderEntity entity) { this.mediaRenderEntity = entity; }
    public MediaPickLayerMsg getMediaPickLayerMsg() { return mediaPickLayerMsg; }
    public void setMediaPickLayerMsg(MediaPickLayerMsg msg) { this.mediaPickLayerMsg = msg; }
    public SSZMediaMagicEffectEntity getMagicEffectEntity() { return magicEffectEntity; }
    public void setMagicEffectEntity(SSZMediaMagicEffectEntity entity) { this.magicEffectEntity = entity; }
    public ArrayList<SSZTransitionEffectData> getTransitionEffectList() { return transitionEffectList; }
    public void setTransitionEffectList(ArrayList<SSZTransitionEffectData> list) { this.transitionEffectList = list; }
    public String getLastSavedTransitionEffectList() { return lastSavedTransitionEffectList; }
    public void setLastSavedTransitionEffectList(String list) { this.lastSavedTransitionEffectList = list; }
    public SSZStitchAudioEntity getStitchAudioEntity() { return stitchAudioEntity; }
    public void setStitchAudioEntity(SSZStitchAudioEntity entity) { this.stitchAudioEntity = entity; }
    public int getCameraSegCount() { return cameraSegCount; }
    public void setCameraSegCount(int count) { this.cameraSegCount = count; }
    public int getUseBeautyState() { return useBeautyState; }
    public void setUseBeautyState(int state) { this.useBeautyState = state; }
    public int getUseTimerState() { return useTimerState; }
    public void setUseTimerState(int state) { this.useTimerState = state; }
    public int getUseVoiceoverStateToDB() { return useVoiceoverStateToDB; }
    public void setUseVoiceoverStateToDB(int state) { this.useVoiceoverStateToDB = state; }
    public int getUseEditMagicState() { return useEditMagicState; }
    public void setUseEditMagicState(int state) { this.useEditMagicState = state; }
    public int getUseCameraMagicState() { return useCameraMagicState; }
    public void setUseCameraMagicState(int state) { this.useCameraMagicState = state; }
    public int getUseSpeedState() { return useSpeedState; }
    public void setUseSpeedState(int state) { this.useSpeedState = state; }
    public int getUseDenoiseState() { return useDenoiseState; }
    public void setUseDenoiseState(int state) { this.useDenoiseState = state; }
    public int getUseTimerToPauseState() { return useTimerToPauseState; }
    public void setUseTimerToPauseState(int state) { this.useTimerToPauseState = state; }
    public int getUseTextToSpeechState() { return useTextToSpeechState; }
    public void setUseTextToSpeechState(int state) { this.useTextToSpeechState = state; }

    /** The width as shown: width and height swap for a video turned by 90 or 270 degrees. */
    public int calculateAndGetVideoWidth() {
        return rotation % 180 != 0 ? videoHeight : videoWidth;
    }

    public int calculateAndGetVideoHeight() {
        return rotation % 180 != 0 ? videoWidth : videoHeight;
    }
}
