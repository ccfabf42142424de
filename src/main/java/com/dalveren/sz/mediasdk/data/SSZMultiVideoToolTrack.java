/*
 * Builds the per-creation tool-usage report for videos made from several segments, as a Gson
 * object that makeUsageJson serializes. makeUsageJson calls fromCamera when the usage has a camera
 * page and fromAlbum otherwise. Both builders read the edit state for the creation id from
 * EditPageComposeStore, and return early with an almost empty object when none is stored. Each
 * builder fills one JsonArray per report section, such as music, magic, speed, trimmer, timer,
 * text and sticker. It then writes a creation_basic_info row of flags computed by the small public
 * static getters. The class holds no state, so every method works only on its arguments and that
 * store lookup.
 */
package com.dalveren.sz.mediasdk.data;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.sz.mediacamera.utils.MediaCameraUtils;
import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams;
import com.dalveren.sz.mediasdk.editpage.EditPageComposeStore;
import com.dalveren.sz.mediasdk.editpage.entity.SSZAudioAttributeEntity;
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity;
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageMediaEntity;
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity;
import com.dalveren.sz.mediasdk.magic.MagicEffectUtil;
import com.dalveren.sz.mediasdk.mediautils.utils.StringUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.JsonUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.ui.fragment.TrackDataBySegment;
import com.dalveren.sz.mediasdk.ui.view.bottombar.entity.SSZCameraFuncInfoEntity;
import com.dalveren.sz.mediasdk.util.track.TrackUtils;
import com.dalveren.sz.player.bean.MediaDuetEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Keep
public class SSZMultiVideoToolTrack {

    /**
     * Tag for the Logger messages written when the compose entity or its camera info is missing.
     */
    private static final String TAG = "SSZMultiVideoToolTrack";

    /**
     * Maps the compose entity's source to a media_source label. Only the exact string
     * "media_create" gives "camera". A null entity, a null source or any other value gives
     * "album".
     */
    public static String getFromSource(SSZEditPageComposeEntity editPageComposeEntity) {
        String fromSource = "";
        if (editPageComposeEntity != null && editPageComposeEntity.getFromSource() != null) {
            fromSource = editPageComposeEntity.getFromSource();
        }
        return fromSource.equals("media_create") ? "camera" : "album";
    }

    /**
     * Returns the per-segment durations formatted by
     * SSZMediaPageToolTrack.getMultiVideoSegmentDuration, or "" for a null entity. A segment with
     * a single-media trim entity counts its trimmed span, and one without counts its full
     * duration. A null segment counts 0. For example, a 10000 ms clip trimmed from 2000 to 7500
     * contributes 5500. The cast to long truncates fractional clip times.
     */
    public static String getMultipleVideoSegCntDuration(SSZEditPageComposeEntity editPageComposeEntity) {
        if (editPageComposeEntity == null) {
            return "";
        }
        // Requires getMedias() to be non-null; only the entity itself is null-checked.
        int mediaSize = editPageComposeEntity.getMedias().size();
        long[] mediaDurations = new long[mediaSize];
        for (int i = 0; i < mediaSize; i++) {
            SSZEditPageMediaEntity mediaEntity = editPageComposeEntity.getMedias().get(i);
            long duration = 0L;
            if (mediaEntity != null) {
                duration = mediaEntity.getDuration();
                if (mediaEntity.getSingleMediaTrimEntity() != null) {
                    duration = (long) (mediaEntity.getSingleMediaTrimEntity().getClipRightTime() -
                            mediaEntity.getSingleMediaTrimEntity().getClipLeftTime());
                }
            }
            mediaDurations[i] = duration;
        }

        return SSZMediaPageToolTrack.getMultiVideoSegmentDuration(mediaDurations);
    }

    /**
     * The segment count is the number of media entries, null entries included, and 0 for a null
     * entity.
     */
    public static int getMultipleVideoSegCnt(SSZEditPageComposeEntity editPageComposeEntity) {
        if (editPageComposeEntity == null) {
            return 0;
        }
        return editPageComposeEntity.getMedias().size();
    }
    
    /**
     * Reads the compose-level trim flag as 1 or 0. The report builders below compute
     * is_use_trimmer from each segment's own isTrim flag instead.
     */
    public static int getUseTrimmerStateInMultiVideo(SSZEditPageComposeEntity editPageComposeEntity) {
        if (editPageComposeEntity == null) {
            return 0;
        }
        return editPageComposeEntity.isTrim() ? 1 : 0;
    }

    /**
     * Collects the uuids of camera-page magic effects in list order and skips null entities and
     * null or empty uuids. Unlike fromCamera, it keeps duplicates. Returns an empty array when the
     * usage, its camera page or the segment data is null.
     */
    public static JsonArray getCameraMagicIds(SSZMediaToolUsage usage) {
        JsonArray magicIdsJsonArray = new JsonArray();
        if (usage != null && usage.getCamera() != null && usage.getCamera().getTrackDataBySegment() != null) {
            TrackDataBySegment trackDataBySegment = usage.getCamera().getTrackDataBySegment();
            if (trackDataBySegment != null && trackDataBySegment.getMagicList() != null) {

                for (SSZMediaMagicEffectEntity entity : trackDataBySegment.getMagicList()) {
                    String reportMagicId = "";
                    if (entity != null && entity.getUuid() != null) {
                        reportMagicId = entity.getUuid();
                    }

                    if (!TextUtils.isEmpty(reportMagicId)) {
                        magicIdsJsonArray.add(reportMagicId);
                    }
                }
            }
        }

        return magicIdsJsonArray;
    }

    /**
     * Normalizes the template id so callers get "" instead of null whenever the usage, its
     * template page or the id is missing. The builders use the empty result to leave out
     * template_id.
     */
    public static String getTemplateId(SSZMediaToolUsage usage) {
        String templateId = null;
        if (usage != null && usage.getTemplate() != null) {
            templateId = usage.getTemplate().getTemplateId();
        }

        if (templateId == null) {
            templateId = "";
        }

        return templateId;
    }

    /**
     * Returns 1 when the original volume was changed, or when exactly one of keep-video-sound and
     * use-video-sound is set (the XOR). For example, keep=true with use=false gives 1, while both
     * true with no volume change gives 0. A null entity gives 0. Requires getAudioAttribute() to
     * be non-null.
     */
    public static int isOriginalSoundVolumeChanged(SSZEditPageComposeEntity editPageComposeEntity) {
        int isVolumeChanged = 0;

        if (editPageComposeEntity != null) {
            SSZAudioAttributeEntity audioAttributeEntity = editPageComposeEntity.getAudioAttribute();
            isVolumeChanged = (audioAttributeEntity.isOriginalVolumeChanged()
                    || (audioAttributeEntity.isKeepVideoSound() ^ audioAttributeEntity.isUseVideoSound())) ? 1 : 0;
        }

        return isVolumeChanged;
    }

    /**
     * Reads the voice effect type from the audio attribute, or 0 for a null entity. The builders
     * send it as a string in voice_effect_id.
     */
    public static int getVoiceEffectType(SSZEditPageComposeEntity editPageComposeEntity) {
        int voiceEffectType = 0;

        if (editPageComposeEntity != null) {
            SSZAudioAttributeEntity audioAttributeEntity = editPageComposeEntity.getAudioAttribute();
            voiceEffectType = audioAttributeEntity.getVoiceEffectType();
        }

        return voiceEffectType;
    }

    /**
     * Defaults to 1 rather than 0 when the camera info is missing, so seg_cnt reports one segment
     * for entities without camera data.
     */
    public static int getCameraSegCount(SSZCameraFuncInfoEntity cameraFuncInfoEntity) {
        int segCount = 1;
        if (cameraFuncInfoEntity != null) {
            segCount = cameraFuncInfoEntity.getSegCnt();
        }
        return segCount;
    }

    /**
     * This getter and the camera-info getters after it share one pattern. Each passes the stored
     * int flag through, or reports 0 when the camera info is null. The builders log a null camera
     * info but still call these getters with it.
     */
    public static int getUseBeautyState(SSZCameraFuncInfoEntity cameraFuncInfoEntity) {
        int useBeautyState = 0;
        if (cameraFuncInfoEntity != null) {
            useBeautyState = cameraFuncInfoEntity.getUseBeauty();
        }
        return useBeautyState;
    }

    public static int getUseCameraMagicState(SSZCameraFuncInfoEntity cameraFuncInfoEntity) {
        int useCameraMagicState = 0;
        if (cameraFuncInfoEntity != null) {
            useCameraMagicState = cameraFuncInfoEntity.getUseCameraMagic();
        }
        return useCameraMagicState;
    }

    /**
     * Returns 1 when the compose entity holds an edit-page magic effect, and 0 when it holds none
     * or the entity is null. It does not check the effect's uuid.
     */
    public static int getUseEditMagicState(SSZEditPageComposeEntity editPageComposeEntity) {
        int useEditMagicState = 0;
        if (editPageComposeEntity != null) {
            useEditMagicState = editPageComposeEntity.getMagicEffectEntity() != null ? 1 : 0;
        }
        return useEditMagicState;
    }

    public static int getUseSpeedState(SSZCameraFuncInfoEntity cameraFuncInfoEntity) {
        int useSpeedState = 0;
        if (cameraFuncInfoEntity != null) {
            useSpeedState = cameraFuncInfoEntity.getUseSpeed();
        }
        return useSpeedState;
    }

    public static int getUseTimerState(SSZCameraFuncInfoEntity cameraFuncInfoEntity) {
        int userTimerState = 0;
        if (cameraFuncInfoEntity != null) {
            userTimerState = cameraFuncInfoEntity.getUseTimer();
        }
        return userTimerState;
    }

    public static int getUseTimerToPauseState(SSZCameraFuncInfoEntity cameraFuncInfoEntity) {
        int useTimerToPauseState = 0;
        if (cameraFuncInfoEntity != null) {
            useTimerToPauseState = cameraFuncInfoEntity.getUseTimerToPause();
        }
        return useTimerToPauseState;
    }

    public static int getUseDenoiseState(SSZCameraFuncInfoEntity cameraFuncInfoEntity) {
        int useDenoiseState = 0;
        if (cameraFuncInfoEntity != null) {
            useDenoiseState = cameraFuncInfoEntity.getUseDenoise();
        }
        return useDenoiseState;
    }

    /**
     * Reads the TTS flag from the media render entity. Both the compose entity and its render
     * entity are null-checked, and either one missing gives 0.
     */
    public static int getUseTtsState(SSZEditPageComposeEntity editPageComposeEntity) {
        int useTtsState = 0;
        if (editPageComposeEntity != null && editPageComposeEntity.getMediaRenderEntity() != null) {
            useTtsState = editPageComposeEntity.getMediaRenderEntity().getUseTextToSpeechState();
        }
        return useTtsState;
    }

    /**
     * Returns 1 as soon as one voiceover overlaps the target window, else 0; a null list gives 0.
     * Overlap is strict at both ends: targetStart < voiceEnd and voiceStart < targetEnd. For a
     * target of 0 to 10000, a voiceover from 10000 to 12000 only touches the end and gives 0,
     * while one from 9000 to 12000 gives 1. Zero-length and null entries are skipped.
     */
    public static int getUseVoiceoverStateToDB(List<SSZMediaVoiceoverData> list, long targetStartTime, long targetEndTime) {
        int useVoiceOverState = 0;
        if (list == null) {
            return useVoiceOverState;
        }
        for (SSZMediaVoiceoverData data : list) {
            if (data != null) {
                long duration = data.getEndMillTime() - data.getStartMillTime();
                if (duration == 0) {
                    continue;
                }
                if (targetStartTime < data.getEndMillTime() &&
                        data.getStartMillTime() < targetEndTime) {
                    useVoiceOverState = 1;
                    break;
                }
            }
        }

        return useVoiceOverState;
    }

    /**
     * Turns the duet layout int into its report label. Any value outside 0 to 3 reports "none".
     */
    private static String getDuetLayoutTypeInString(int layoutType) {
        switch (layoutType) {
            case 0:
                return "left_right";
            case 1:
                return "top_bottom";
            case 2:
                return "picture_in_picture";
            case 3:
                return "green_screen";
            default:
                return "none";
        }
    }

    /**
     * Maps the duet video direction the same way: 0 to 3 become left, right, top and bottom, and
     * anything else becomes "none".
     */
    private static String getDuetVideoDirectionTypeInString(int direction) {
        switch (direction) {
            case 0:
                return "left";
            case 1:
                return "right";
            case 2:
                return "top";
            case 3:
                return "bottom";
            default:
                return "none";
        }
    }

    /**
     * Builds the report when a camera page exists, in two phases. The first phase reads the camera
     * page's segment data: beauty, magic, music, speed, timer, denoise, karaoke and
     * timer-to-pause. The second phase reads the stored compose entity, which can override the
     * music and supplies trims, effects, stickers, layout, volume and the basic-info flags. Most
     * arrays are attached to usage only at the end. So if no compose entity is stored, the
     * returned object holds at most the karaoke section.
     */
    private static JsonObject fromCamera(@NonNull String creationId,
                                         @NonNull SSZMediaToolUsage pageToolUsage) {
        SSZMediaPageToolUsage cameraPage = pageToolUsage.getCamera();
        List<SSZMediaPageToolUsage> editPages = pageToolUsage.getEdit();

        String usedMagicId = "";//魔法id
        String usedMagicType = "";//魔法类型 音频/视频
        String usedTabId = "";//魔法所属tab名字
        String magicCreatorId = ""; //用户生成滤镜/配乐后，对应创作者id
        int magicIndex = 0;
        int speedIndex = 0;
        boolean useBeauty = false;
        String usedMusicId = "";
        int isTrimmedMusic = 0;
        int startTime = 0;
        int trimStartTime = 0;
        int trimEndTime = 0;
        String musicMd5 = "";
        String usedMagicIdForMusic = "";//配乐对应的魔法id
        String musicUsedPage = "";
        List<String[]> magicIdMusicIdList = new ArrayList<>();//全局滤镜元素列表，包括用魔法ID和对应的MusicID

        JsonObject usage = new JsonObject();
        JsonArray creationInfo = new JsonArray();
        JsonArray useBeautyArray = new JsonArray();
        JsonArray musicInfo = new JsonArray();
        JsonArray magicInfo = new JsonArray();
        JsonArray effectInfo = new JsonArray();
        JsonArray speedInfo = new JsonArray();
        JsonArray trimmerInfo = new JsonArray();
        JsonArray timerInfo = new JsonArray();
        JsonArray textInfo = new JsonArray();
        JsonArray stickerInfo = new JsonArray();
        JsonArray timerToPauseInfo = new JsonArray();
        JsonArray layoutInfo = new JsonArray();
        JsonArray volumeInfo = new JsonArray();
        JsonArray denoiseInfo = new JsonArray();

        JsonArray karaokeDataInfo = new JsonArray();
        // cameraMagicIdSet removes duplicate uuids for camera_magic_id. magicInfo below still gets
        // one row per list entry, duplicates and empty ids included.
        Set<String> cameraMagicIdSet = new HashSet<>();
        JsonArray cameraMagicIds = new JsonArray();

        // lastUsedMusicInfo and cameraTrimAudioParams carry the camera-phase music choice into the
        // edit phase, where it is compared with the edit page's music.
        MusicInfo lastUsedMusicInfo = null;
        TrimAudioParams cameraTrimAudioParams = null;
        int allowUseBeauty = 0;
        if (cameraPage != null) {
            TrackDataBySegment trackDataBySegment = cameraPage.getTrackDataBySegment();

            // Beauty rows are built only when a beautify list exists and isRealCloseBeauty() is
            // nonzero. Only report type 1 returns a value, which feeds is_use_beautify. Types 2
            // and 3 only fill beautify_info, and any other type adds nothing.
            if(trackDataBySegment!= null && trackDataBySegment.getBeautifyList() != null && trackDataBySegment.isRealCloseBeauty() != 0) {
                //根据strategy 判断上传的美颜tab类型 显示上报字段
                int reportType = SSZMediaPageToolTrack.getBeautyReportType(trackDataBySegment);
                if (reportType == 1) {
                    useBeauty = SSZMediaPageToolTrack.buildDefaultBeautyInfoJson(trackDataBySegment, useBeautyArray, creationId);
                } else if (reportType == 3) {
                    SSZMediaPageToolTrack.buildMMCBeautyInfoJson(trackDataBySegment, useBeautyArray, creationId);
                } else if (reportType == 2) {
                    SSZMediaPageToolTrack.buildSTBeautyInfoJson(trackDataBySegment, useBeautyArray, creationId);
                }
            }

            // 拍摄页魔法info，记录魔法带出的musicId
            if(trackDataBySegment!= null && trackDataBySegment.getMagicList() != null) {
                // Each entry's fields are reset to "" first, so a null entity or null field
                // reports empty strings rather than the previous entry's values. rank follows
                // magicIndex, which keeps counting into the edit phase.
                for (SSZMediaMagicEffectEntity entity : trackDataBySegment.getMagicList()) {
                    usedMagicId = "";//上报空字符串
                    usedMagicType = "";//上报空字符串
                    usedTabId = "";//上报空字符串
                    magicCreatorId = "";//上报空字符串
                    String magicMusicId = "";
                    if (entity != null && entity.getUuid() != null) {
                        usedMagicId = entity.getUuid();
                    }
                    if (entity != null && entity.getMusicId() != null) {
                        magicMusicId = entity.getMusicId();
                    }
                    if (!TextUtils.isEmpty(usedMagicId) && !cameraMagicIdSet.contains(usedMagicId)) {
                        cameraMagicIdSet.add(usedMagicId);
                        cameraMagicIds.add(usedMagicId);
                    }
                    // Every entry is recorded with its music id, even one with an empty uuid.
                    // Later code reads only index 0 to decide whether the camera music came from a
                    // magic.
                    magicIdMusicIdList.add(new String[]{usedMagicId, magicMusicId});

                    if (entity != null) {
                        usedMagicType = entity.getMagicTypeStr();
                    }
                    if (entity != null && entity.getTabName() != null) {
                        usedTabId = entity.getTabName();
                    }
                    if (entity != null && entity.getCreatorId() != null) {
                        magicCreatorId = entity.getCreatorId();
                    }
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("creation_id", creationId);
                    jsonObject.addProperty("magic_id", usedMagicId);
                    jsonObject.addProperty("magic_type", usedMagicType);
                    jsonObject.addProperty("magic_tab", usedTabId);
                    jsonObject.addProperty("magic_creator_id", magicCreatorId);
                    jsonObject.addProperty("rank", magicIndex);
                    jsonObject.addProperty("used_page", "video_create_page");
                    magicIndex++;
                    magicInfo.add(jsonObject);
                }
            }

            // For camera music, trimStartTime is the selection start, and is_trimmed is 1 only
            // when that start is nonzero. So a trim that keeps the start at 0 reports as
            // untrimmed. Without trim params, both the start time and the trim start are 0.
            lastUsedMusicInfo = cameraPage.getLastUsedMusicInfo();
            if (lastUsedMusicInfo != null) {
                usedMusicId = lastUsedMusicInfo.musicId!=null ? lastUsedMusicInfo.musicId : "";
                int musicPriority = cameraPage.getMusicPriority();

                startTime = lastUsedMusicInfo.trimAudioParams == null ? 0 : (int) lastUsedMusicInfo.trimAudioParams.getMusicPlayTimeOffsetVideo();
                trimStartTime = lastUsedMusicInfo.trimAudioParams == null ? 0 : (int) lastUsedMusicInfo.trimAudioParams.getSelectionStart();
                isTrimmedMusic = trimStartTime == 0 ? 0 : 1;

                musicMd5 = FileUtils.getFileMd5(lastUsedMusicInfo.musicPath);
                usedMagicIdForMusic = "";
                // The music counts as brought by a magic only when the first camera magic's music
                // id equals the used music id and musicPriority is 2. usedMagicIdForMusic then
                // holds that magic's uuid.
                if (!TextUtils.isEmpty(usedMusicId) && magicIdMusicIdList.size() > 0
                        //只有使用全局滤镜且滤镜对应的musicid和配乐id相同时才判定为这个配乐是由滤镜带出的配乐
                        && usedMusicId.equals(magicIdMusicIdList.get(0)[1])
                        && musicPriority == 2 &&
                        //全局滤镜Global Filter的上报uuid字段本身也会是""
                        magicIdMusicIdList.get(0)[0] != null) {
                    usedMagicIdForMusic = magicIdMusicIdList.get(0)[0];
                }
                cameraTrimAudioParams = lastUsedMusicInfo.trimAudioParams;
                // This marker tells the edit phase to compute trimEndTime from the camera music.
                musicUsedPage = "video_create_page";
            }

            // Writes one speed row per recorded speed, in array order, with the value formatted by
            // TrackUtils.formatSpeed and a running rank.
            if (cameraPage.getSpeedInfo() != null) {
                float[] speeds = cameraPage.getSpeedInfo();
                for (int i = 0; i < speeds.length; i++) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("creation_id", creationId);
                    jsonObject.addProperty("speed", TrackUtils.formatSpeed(speeds[i]));
                    jsonObject.addProperty("rank", speedIndex);
                    speedIndex++;
                    speedInfo.add(jsonObject);
                }
            }

            // Timer rows use the list index as rank and skip null entries, so ranks can have gaps.
            // For example, [true, null, false] gives the rows on/0 and off/2. The denoise and
            // timer-to-pause loops below rank the same way.
            if(trackDataBySegment!= null && trackDataBySegment.getTimerList() != null) {
                ArrayList<Boolean> timerList = trackDataBySegment.getTimerList();
                if(timerList != null) {
                    for (int i = 0; i < timerList.size(); i++) {
                        if (timerList.get(i) != null) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("creation_id", creationId);
                            jsonObject.addProperty("timer_type", timerList.get(i) ? "on" : "off");
                            jsonObject.addProperty("rank", i);
                            timerInfo.add(jsonObject);
                        }
                    }
                }
            }

            // Denoise rows carry used_page "create". They reach the report only if the array is
            // non-empty and the denoise feature flag is on, which is checked at the end.
            if(trackDataBySegment!= null && trackDataBySegment.getDenoiseList() != null) {
                ArrayList<Boolean> denoiseList = trackDataBySegment.getDenoiseList();
                if(denoiseList != null) {
                    for (int i = 0; i < denoiseList.size(); i++) {
                        if (denoiseList.get(i) != null) {
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("creation_id", creationId);
                            jsonObject.addProperty("denoise_type", denoiseList.get(i) ? "on" : "off");
                            jsonObject.addProperty("rank", i);
                            jsonObject.addProperty("used_page", "create");
                            denoiseInfo.add(jsonObject);
                        }
                    }
                }
            }

            // Writes one karaoke row if any camera magic is a karaoke magic, using the string map
            // from the camera page's game effect info. The map must hold is_claim_reward, which
            // becomes 1 for any value other than "0". This section is attached to usage at once,
            // not at the end.
            if(trackDataBySegment!= null && trackDataBySegment.getMagicList() != null) {
                boolean hasKaraokeMagic = false;
                if (pageToolUsage.getCamera() != null && trackDataBySegment.getMagicList() != null && trackDataBySegment.getMagicList().size() > 0) {
                    for (SSZMediaMagicEffectEntity entity : trackDataBySegment.getMagicList()) {
                        if (MagicEffectUtil.isKaraokeMagic(entity)) {
                            hasKaraokeMagic = true;
                        }
                    }
                }

                if (pageToolUsage.getCamera() != null && hasKaraokeMagic) {
                    HashMap<String, String> karaokeData = (HashMap<String, String>) pageToolUsage.getCamera().getGameEffectInfo();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("creation_id", creationId);
                    jsonObject.addProperty("karaoke_music_id", karaokeData.get("karaoke_music_id"));
                    jsonObject.addProperty("true_score", karaokeData.get("true_score"));
                    jsonObject.addProperty("final_score", karaokeData.get("final_score"));
                    jsonObject.addProperty("is_claim_reward", !karaokeData.get("is_claim_reward").equals("0") ? 1 : 0);
                    String activityName = "karaoke_game";
                    jsonObject.addProperty("activity_name", activityName);

                    karaokeDataInfo.add(jsonObject);
                    usage.add("karaoke_game_info", karaokeDataInfo);
                }
            }


            // Timer-to-pause rows add is_use_music only when music was used, and duration only
            // when it is positive. So a plain entry holds just creation_id and rank.
            if (trackDataBySegment!= null && trackDataBySegment.getTimerToPauseList() != null) {
                ArrayList<TimerToPauseInfo> timerToPauseList = trackDataBySegment.getTimerToPauseList();
                if (timerToPauseList != null) {
                    for (int i = 0; i < timerToPauseList.size(); i++) {
                        TimerToPauseInfo info = timerToPauseList.get(i);
                        if (info == null) {
                            continue;
                        }
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("creation_id", creationId);
                        jsonObject.addProperty("rank", i);
                        if (info.isUsingMusic()) {
                            jsonObject.addProperty("is_use_music", 1);
                        }
                        int duration = info.getDuration();
                        if (duration > 0) {
                            jsonObject.addProperty("duration", duration);
                        }

                        timerToPauseInfo.add(jsonObject);
                    }
                }
            }
        }

        // The edit phase needs the compose entity saved for this creation id. Without it, every
        // camera-phase array built above except karaoke is discarded.
        SSZEditPageComposeEntity editPageComposeEntity = EditPageComposeStore.EditJobManager.getInstance().getComposeEntity(creationId);
        if (editPageComposeEntity == null) {
            Logger.debug(TAG, "多段DB上报，entity为空");
            return usage;
        }
        // videoMsDuration bounds the music trim, effect, sticker, text and voiceover checks below.
        long videoMsDuration = editPageComposeEntity.getVideoMillisecondDuration();

        String usedEditMagicId = "";
        String usedEditTabId = "";
        String editMagicCreatorId = "";

        // The edit-page magic row takes rank magicIndex, which equals the number of camera magic
        // rows. With two camera magics, for example, it gets rank 2.
        SSZMediaMagicEffectEntity magicEffectEntity = editPageComposeEntity.getMagicEffectEntity();
        if (magicEffectEntity != null) {
            if (magicEffectEntity.getUuid() != null) {
                usedEditMagicId = magicEffectEntity.getUuid();
            }
            if (magicEffectEntity.getTabName() != null) {
                usedEditTabId = magicEffectEntity.getTabName();
            }
            if (magicEffectEntity.getCreatorId() != null) {
                editMagicCreatorId = magicEffectEntity.getCreatorId();
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("creation_id", creationId);
            jsonObject.addProperty("magic_id", usedEditMagicId);
            jsonObject.addProperty("magic_tab", usedEditTabId);
            jsonObject.addProperty("magic_creator_id", editMagicCreatorId);
            jsonObject.addProperty("rank", magicIndex);
            jsonObject.addProperty("used_page", "video_edit_page");
            magicInfo.add(jsonObject);
        }

        // Writes one trimmer row per segment, ranked by index. A segment without a trim entity
        // reports begin 0 and an end equal to its full duration. A null segment reports 0 and 0.
        // The durations collected here feed multiple_video_seg_cnt_duration, and is_use_trimmer is
        // the OR of the segments' isTrim flags.
        int trimCutMediaSize = editPageComposeEntity.getMedias().size();
        long[] trimCutVideoSegDuration = new long[trimCutMediaSize];
        boolean isTrimmedVideo = false;
        for (int i = 0; i < trimCutMediaSize; i++) {
            SSZEditPageMediaEntity mediaEntity = editPageComposeEntity.getMedias().get(i);
            long beginTime = 0L;
            long endTime = 0L;
            long duration = 0L;
            if (mediaEntity != null) {
                endTime = mediaEntity.getDuration();
                duration = mediaEntity.getDuration();
                isTrimmedVideo |= mediaEntity.isTrim();
                if (mediaEntity.getSingleMediaTrimEntity() != null) {
                    beginTime = (long) mediaEntity.getSingleMediaTrimEntity().getClipLeftTime();
                    endTime = (long) mediaEntity.getSingleMediaTrimEntity().getClipRightTime();
                    duration = (long) (mediaEntity.getSingleMediaTrimEntity().getClipRightTime() - mediaEntity.getSingleMediaTrimEntity().getClipLeftTime());
                }
            }
            JsonObject singleMediaTrimJson = new JsonObject();
            singleMediaTrimJson.addProperty("creation_id", creationId);
            trimCutVideoSegDuration[i] = duration;
            singleMediaTrimJson.addProperty("begin_time", beginTime);
            singleMediaTrimJson.addProperty("end_time", endTime);
            singleMediaTrimJson.addProperty("rank", i);
            trimmerInfo.add(singleMediaTrimJson);
        }
        // editPage 配乐info
        MusicInfo musicInfoEntity = editPageComposeEntity.getMusicInfo();

        // This block runs only when the camera phase set the music, so lastUsedMusicInfo is
        // non-null here. trimEndTime is the selection start plus the shorter of the trim length
        // and the video length. With a start of 3000, a trim length of 30000 and a 15000 ms video,
        // it is 18000. Without trim params, the music's durationMs replaces the trim length.
        if ("video_create_page".equals(musicUsedPage)) {
            long cameraTrimStart = lastUsedMusicInfo.trimAudioParams == null ? 0L : lastUsedMusicInfo.trimAudioParams.getSelectionStart();
            long cameraTrimDuration = lastUsedMusicInfo.trimAudioParams == null ? lastUsedMusicInfo.durationMs : lastUsedMusicInfo.trimAudioParams.getTrimDuration();
            trimEndTime = (int) (Math.min(cameraTrimDuration, videoMsDuration) + cameraTrimStart);
        }

        // If the edit page keeps the camera's music id and its source is not "media_edit", the
        // camera music stays, and only its trim values are refreshed when the two trim params
        // differ. Otherwise the edit music replaces it, with its own md5, no magic id and
        // used_page "video_edit_page". With no edit music, all music fields are cleared, even if
        // the camera had chosen one.
        if (musicInfoEntity != null) {
            //拍摄页上报使用的音乐模块和剪辑页一致，且与关联魔法ID相匹配，此时直接上报关联魔法ID
            if (usedMusicId.equals(musicInfoEntity.musicId) && !"media_edit".equals(musicInfoEntity.fromSource)) {
                // 拍摄页与剪辑页使用的音乐一致且trimAudioParams不同时，上报剪辑后的播放起始点和结束点
                if(SSZMediaPageToolTrack.isDiffTrimAudioParams(cameraTrimAudioParams, musicInfoEntity.trimAudioParams)){
                    // With the same music but a changed trim, the trim values are recomputed from
                    // the edit params, while the camera's md5, magic id and used_page are kept.
                    // Without edit trim params, trim_end is the shorter of the music and video
                    // durations.
                    startTime = musicInfoEntity.trimAudioParams == null ? 0 : (int) musicInfoEntity.trimAudioParams.getMusicPlayTimeOffsetVideo();
                    trimStartTime = musicInfoEntity.trimAudioParams == null ? 0 : (int) musicInfoEntity.trimAudioParams.getSelectionStart();
                    trimEndTime = musicInfoEntity.trimAudioParams == null ? (int) Math.min(musicInfoEntity.durationMs, (int) videoMsDuration) :
                            (int) (musicInfoEntity.trimAudioParams.getSelectionStart() + musicInfoEntity.trimAudioParams.getTrimDuration());
                    isTrimmedMusic = trimStartTime == 0 ? 0 : 1;
                }
            } else {
                usedMusicId = musicInfoEntity.musicId;
                startTime = musicInfoEntity.trimAudioParams == null ? 0 : (int) musicInfoEntity.trimAudioParams.getMusicPlayTimeOffsetVideo();
                trimStartTime = musicInfoEntity.trimAudioParams == null ? 0 : (int) musicInfoEntity.trimAudioParams.getSelectionStart();
                trimEndTime = musicInfoEntity.trimAudioParams == null ? (int) Math.min(musicInfoEntity.durationMs, (int) videoMsDuration) :
                        (int) (musicInfoEntity.trimAudioParams.getSelectionStart() + musicInfoEntity.trimAudioParams.getTrimDuration());
                isTrimmedMusic = trimStartTime == 0 ? 0 : 1;

                musicMd5 = FileUtils.getFileMd5(musicInfoEntity.musicPath);
                usedMagicIdForMusic = "";
                musicUsedPage = "video_edit_page";
            }
        } else {
            usedMusicId = "";
            usedMagicIdForMusic = "";
            musicUsedPage = "";
            musicMd5 = "";
            startTime = 0;
            trimStartTime = 0;
            trimEndTime = 0;
            isTrimmedMusic = 0;
        }

        //编辑页配乐是否生效
        if (startTime >= videoMsDuration) {
            // Music whose play offset starts at or after the video's end never plays, so every
            // music field is reset as if no music were used.
            usedMusicId = "";
            usedMagicIdForMusic = "";
            musicUsedPage = "";
            musicMd5 = "";
            startTime = 0;
            trimStartTime = 0;
            trimEndTime = 0;
            isTrimmedMusic = 0;
        }

        //配乐超出部分，不上报
        if(startTime + trimEndTime - trimStartTime > (int) videoMsDuration) {
            // Clamps trim_end so the played span ends with the video. With a 15000 ms video, a
            // start of 5000 and a trim from 2000 to 20000, the span 5000+18000 exceeds 15000.
            // trimEndTime then becomes 15000-5000+2000 = 12000.
            trimEndTime = (int) videoMsDuration - startTime +trimStartTime;
        }

        // Exactly one music row is always written, even when all its fields are empty. magic_id
        // appears only when the music came from a magic.
        JsonObject musicInfoObj = new JsonObject();
        musicInfoObj.addProperty("creation_id", creationId);
        musicInfoObj.addProperty("music_id", usedMusicId);
        musicInfoObj.addProperty("is_trimmed", isTrimmedMusic);
        musicInfoObj.addProperty("music_start_time", startTime);
        musicInfoObj.addProperty("trim_start", trimStartTime);
        musicInfoObj.addProperty("trim_end", trimEndTime);
        musicInfoObj.addProperty("music_md5", musicMd5);
        if (!TextUtils.isEmpty(usedMagicIdForMusic)) {
            musicInfoObj.addProperty("magic_id", usedMagicIdForMusic);
        }
        musicInfoObj.addProperty("used_page", musicUsedPage);
        musicInfo.add(musicInfoObj);

        //editPage 转场特效info
        JsonArray usedEffects = SSZMediaPageToolTrack.uploadEffectInfo(editPageComposeEntity.getTransitionEffectList(), creationId, 0, videoMsDuration, effectInfo);

        // Stickers and text come from the first edit page's usage, so getEdit() must hold at least
        // one page. The helper fills stickerInfo and textInfo, whose sizes later set
        // is_use_sticker and is_use_text. The usedEffects array just above likewise feeds
        // effect_id and is_use_effect.
        SSZMediaPageToolUsage editPage = editPages.get(0);
        SSZMediaPageToolTrack.uploadStickerAndTextInfo(
                editPage.getStickerInfoList(),
                creationId, videoMsDuration, 0, videoMsDuration, stickerInfo, textInfo);

        // layout_info
        JsonObject layoutObj = new JsonObject();
        // A layout row is always built, but the type and direction appear only for duets.
        // layout_info is attached only when a duet entity exists.
        layoutObj.addProperty("creation_id", creationId);
        MediaDuetEntity mediaDuetEntity = editPageComposeEntity.getMediaDuetEntity();
        if (mediaDuetEntity != null) {
            layoutObj.addProperty("layout_type", getDuetLayoutTypeInString(mediaDuetEntity.getDuetLayoutType()));
            layoutObj.addProperty("duet_video_direction", getDuetVideoDirectionTypeInString(mediaDuetEntity.getDuetVideoDirection()));
        }
        layoutInfo.add(layoutObj);

        // volume_info
        JsonObject volumeObj = new JsonObject();
        // Volumes are fractions scaled to whole percents with truncation, so 0.755 becomes 75.
        // stitched_sound is written only when the stitch loudness is above -96.0F. duet_sound
        // falls back to 0 when the duet loudness is not above it. If both stitch and duet are set,
        // the duet's original_sound replaces the stitch value, because Gson's addProperty
        // overwrites an existing key.
        volumeObj.addProperty("creation_id", creationId);
        SSZStitchAudioEntity stitchAudioEntity = editPageComposeEntity.getStitchAudioEntity();
        if (stitchAudioEntity != null) {
            if (stitchAudioEntity.getStitchAudio() != null && stitchAudioEntity.getStitchAudio().getLoudness() > -96.0F) {
                volumeObj.addProperty("stitched_sound", (int) (stitchAudioEntity.getStitchAudio().getVolume() * 100.0F));
            }
            if (stitchAudioEntity.getCameraAudio() != null) {
                volumeObj.addProperty("original_sound", (int) (stitchAudioEntity.getCameraAudio().getVolume() * 100.0F));
            }
            volumeObj.addProperty("stitch_video_id", stitchAudioEntity.getStitchId());
        }
        if (mediaDuetEntity != null) {
            volumeObj.addProperty("original_sound", (int) (editPageComposeEntity.getAudioAttribute().getOriginalVolume() * 100.0F));
            volumeObj.addProperty("duet_sound", mediaDuetEntity.getDuetLoudness() > -96.0F
                    ? (int) (editPageComposeEntity.getAudioAttribute().getDuetVolume() * 100.0F) : 0);
            volumeObj.addProperty("duet_video_id", mediaDuetEntity.getVideoId());
        }
        volumeInfo.add(volumeObj);

        // Placeholder rows keep the magic, speed, timer and timer-to-pause sections non-empty.
        // They are an empty magic row at rank 0, speed 1.0 formatted, timer "off", and a bare
        // timer-to-pause row. The beauty, trimmer, text and sticker arrays can stay empty.
        if (magicInfo.size() == 0) {
            JsonObject emptyMagic = new JsonObject();
            emptyMagic.addProperty("creation_id", creationId);
            emptyMagic.addProperty("magic_id", "");
            emptyMagic.addProperty("magic_tab", "");
            emptyMagic.addProperty("magic_creator_id", "");
            emptyMagic.addProperty("rank", 0);
            magicInfo.add(emptyMagic);
        }
        if (speedInfo.size() == 0) {
            JsonObject emptySpeed = new JsonObject();
            emptySpeed.addProperty("creation_id", creationId);
            emptySpeed.addProperty("speed", TrackUtils.formatSpeed(1.0F));
            emptySpeed.addProperty("rank", 0);
            speedInfo.add(emptySpeed);
        }
        if (timerInfo.size() == 0) {
            JsonObject emptyTimer = new JsonObject();
            emptyTimer.addProperty("creation_id", creationId);
            emptyTimer.addProperty("timer_type","off");
            emptyTimer.addProperty("rank", 0);
            timerInfo.add(emptyTimer);
        }
        if (timerToPauseInfo.size() == 0) {
            JsonObject emptyInfo = new JsonObject();
            emptyInfo.addProperty("creation_id", creationId);
            emptyInfo.addProperty("rank", 0);
            timerToPauseInfo.add(emptyInfo);
        }

        //creation_basic_info
        JsonObject basicInfo = new JsonObject();
        // template_id and template_tab_id are added only when non-empty, while music_id and
        // edit_magic_id are always present, possibly as empty strings.
        basicInfo.addProperty("creation_id", creationId);

        String usedTemplateId = getTemplateId(pageToolUsage);
        if (!TextUtils.isEmpty(usedTemplateId)) {
            basicInfo.addProperty("template_id", usedTemplateId);
        }

        String tabId = SSZMediaPageToolTrack.getTemplateTabId(pageToolUsage);
        if (!TextUtils.isEmpty(tabId)) {
            basicInfo.addProperty("template_tab_id", tabId);
        }

        basicInfo.addProperty("voice_effect_id", String.valueOf(getVoiceEffectType(editPageComposeEntity)));

        basicInfo.addProperty("music_id", usedMusicId);

        // camera_magic_id is the duplicate-free uuid array from the camera phase, in first-seen
        // order.
        basicInfo.add("camera_magic_id", cameraMagicIds);

        basicInfo.addProperty("edit_magic_id",usedEditMagicId);

        basicInfo.add("effect_id",usedEffects);

        if (stitchAudioEntity != null && !StringUtils.isEmpty(stitchAudioEntity.getStitchId())) {
            basicInfo.addProperty("stitch_video_id", String.valueOf(stitchAudioEntity.getStitchId()));
        }
        if (mediaDuetEntity != null && !StringUtils.isEmpty(mediaDuetEntity.getVideoId())) {
            basicInfo.addProperty("duet_video_id", String.valueOf(mediaDuetEntity.getVideoId()));
        }

        // is_use_beautify is the bitwise OR of the type-1 beauty flag and the camera info's own
        // beauty flag, so either source alone gives 1.
        allowUseBeauty = useBeauty ? 1 : 0;
        // A missing camera info is only logged. Each getter below then falls back to its default,
        // which is 0, or 1 for seg_cnt.
        SSZCameraFuncInfoEntity cameraFuncInfoEntity = editPageComposeEntity.getCameraEditInfoEntity();
        if (cameraFuncInfoEntity == null) {
            Logger.log(TAG, "SSZCameraFuncInfoEntity is NULL");
        }

        basicInfo.addProperty("is_use_beautify", allowUseBeauty | getUseBeautyState(cameraFuncInfoEntity) );
        basicInfo.addProperty("is_use_timer", getUseTimerState(cameraFuncInfoEntity));
        // Voiceover use is tested against the window from 0 to the full video duration.
        basicInfo.addProperty("is_use_voice_over", getUseVoiceoverStateToDB(editPageComposeEntity.getVoiceoverList(), 0, videoMsDuration));
        basicInfo.addProperty("is_use_effect", usedEffects.size() > 0 ? 1 : 0);
        basicInfo.addProperty("is_use_trimmer", isTrimmedVideo ? 1 : 0);
        basicInfo.addProperty("is_use_edit_magic", getUseEditMagicState(editPageComposeEntity));
        basicInfo.addProperty("is_use_camera_magic", getUseCameraMagicState(cameraFuncInfoEntity));
        basicInfo.addProperty("is_use_text", textInfo.size() > 0 ? 1 : 0);
        basicInfo.addProperty("is_use_sticker", stickerInfo.size() > 0 ? 1 : 0);
        basicInfo.addProperty("is_use_speed", getUseSpeedState(cameraFuncInfoEntity));
        basicInfo.addProperty("is_use_denoise", getUseDenoiseState(cameraFuncInfoEntity));
        basicInfo.addProperty("is_use_timer_to_pause", getUseTimerToPauseState(cameraFuncInfoEntity));
        //添加基础数据上报，上报TTS使用情况
        basicInfo.addProperty("is_use_text_to_speech", getUseTtsState(editPageComposeEntity));
        basicInfo.addProperty("media_source", SSZMultiVideoToolTrack.getFromSource(editPageComposeEntity));
        // is_create_from_multiple_videos is fixed at 1 in both builders. multiple_video_seg_cnt
        // counts all media entries, null ones included.
        basicInfo.addProperty("is_create_from_multiple_videos", 1);
        basicInfo.addProperty("multiple_video_seg_cnt", trimCutMediaSize);
        basicInfo.addProperty("multiple_video_seg_cnt_duration", SSZMediaPageToolTrack.getMultiVideoSegmentDuration(trimCutVideoSegDuration));
        basicInfo.addProperty("seg_cnt", getCameraSegCount(cameraFuncInfoEntity));
        basicInfo.addProperty("app_version", SSZMediaPageToolTrack.uploadAppVersion());
        basicInfo.addProperty("os", "Android");

        creationInfo.add(basicInfo);

        usage.add("creation_basic_info", creationInfo);
        usage.add("beautify_info", useBeautyArray);
        usage.add("music_info", musicInfo);
        usage.add("magic_info", magicInfo);
        usage.add("effect_info", effectInfo);
        usage.add("speed_info", speedInfo);
        usage.add("trimmer_info", trimmerInfo);
        usage.add("timer_info", timerInfo);
        // Three sections are attached only on a condition: denoise_info needs rows and the feature
        // flag, volume_info needs a stitch or duet entity, and layout_info needs a duet entity.
        // All other sections are attached even when empty.
        if (denoiseInfo.size() > 0 && MediaCameraUtils.FeatureFlag.isDenoiseEnabled()) {
            usage.add("denoise_info", denoiseInfo);
        }
        usage.add("text_info", textInfo);
        usage.add("sticker_info", stickerInfo);
        usage.add("timer_to_pause_info", timerToPauseInfo);
        if (editPageComposeEntity.getStitchAudioEntity() != null || editPageComposeEntity.getMediaDuetEntity() != null) {
            usage.add("volume_info", volumeInfo);
        }
        if (editPageComposeEntity.getMediaDuetEntity() != null) {
            usage.add("layout_info", layoutInfo);
        }

        return usage;
    }

    /**
     * Entry point. Calls fromCamera when the usage has a camera page and fromAlbum otherwise. It
     * logs the object under the "trackDataInfo" tag and returns the form produced by
     * JsonUtils.toJson. The parameter named SSZMediaPageToolUsage holds an SSZMediaToolUsage.
     */
    public static String makeUsageJson(@NonNull String creationId,
                                                @NonNull SSZMediaToolUsage SSZMediaPageToolUsage) {

        JsonObject usage = null;
        if (SSZMediaPageToolUsage.getCamera() != null) {
            usage = fromCamera(creationId, SSZMediaPageToolUsage);
        } else {
            usage = fromAlbum(creationId, SSZMediaPageToolUsage);
        }

        Log.d("trackDataInfo", " SSZMediaPageToolUsageEvent " + JsonUtils.toJsonString(usage));
        return JsonUtils.toJson(usage);
    }

    /**
     * Album variant with no camera phase. The beauty, speed, timer and timer-to-pause arrays stay
     * empty without placeholder rows, camera_magic_id is an empty array, and is_use_denoise is
     * never written. Music comes only from the edit page. Its magic id is the edit magic's uuid
     * when that magic's music id matches. Returns an empty object when no compose entity is
     * stored.
     */
    private static JsonObject fromAlbum(@NonNull String creationId,
                                        @NonNull SSZMediaToolUsage pageToolUsage) {

        String usedMagicId = "";//配乐对应的魔法id
        String usedEditMagicId = "";
        String usedMusicId = "";
        String usedEditTabId = "";
        String editMagicCreatorId = "";
        int magicIndex = 0;
        int trimIndex = 0;
        int isTrimmedMusic = 0;
        int startTime = 0;
        int trimStartTime = 0;
        int trimEndTime = 0;
        String musicMd5 = "";

        JsonObject usage = new JsonObject();
        JsonArray creationInfo = new JsonArray();
        JsonArray effectInfo = new JsonArray();
        JsonArray trimmerInfo = new JsonArray();
        JsonArray musicInfo = new JsonArray();
        JsonArray magicInfo = new JsonArray();
        JsonArray useBeautyArray = new JsonArray();
        JsonArray speedInfo = new JsonArray();
        JsonArray timerInfo = new JsonArray();
        JsonArray textInfo = new JsonArray();
        JsonArray stickerInfo = new JsonArray();
        JsonArray timerToPauseInfo = new JsonArray();
        JsonArray cameraMagicIds = new JsonArray();

        List<SSZMediaPageToolUsage> editPages = pageToolUsage.getEdit();

        SSZEditPageComposeEntity editPageComposeEntity = EditPageComposeStore.EditJobManager.getInstance().getComposeEntity(creationId);
        if (editPageComposeEntity == null) {
            Logger.debug(TAG, "多段DB上报，entity为空");
            return usage;
        }
        long videoMsDuration = editPageComposeEntity.getVideoMillisecondDuration();

        //魔法页info
        SSZMediaMagicEffectEntity magicEffectEntity = editPageComposeEntity.getMagicEffectEntity();
        if (magicEffectEntity != null) {
            if (magicEffectEntity.getUuid() != null) {
                usedEditMagicId = magicEffectEntity.getUuid();
            }
            if (magicEffectEntity.getTabName() != null) {
                usedEditTabId = magicEffectEntity.getTabName();
            }
            if (magicEffectEntity.getCreatorId() != null) {
                editMagicCreatorId = magicEffectEntity.getCreatorId();
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("creation_id", creationId);
            jsonObject.addProperty("magic_id", usedEditMagicId);
            jsonObject.addProperty("magic_tab", usedEditTabId);
            jsonObject.addProperty("magic_creator_id", editMagicCreatorId);
            // The rank is always 0 here, because magicIndex never increments in this builder.
            jsonObject.addProperty("rank", magicIndex);
            jsonObject.addProperty("used_page", "video_edit_page");
            magicInfo.add(jsonObject);
        }

        // trim info
        int trimCutMediaSize = editPageComposeEntity.getMedias().size();
        long[] trimCutVideoSegDuration = new long[trimCutMediaSize];
        // musicUsedPage starts as "video_edit_page". It is cleared only when there is no music or
        // the music starts after the video ends.
        String musicUsedPage = "video_edit_page";
        boolean isTrimmedVideo = false;
        // Same segment loop as the camera builder, but ranked by trimIndex, which equals i on
        // every pass.
        for (int i = 0; i < trimCutMediaSize; i++) {
            SSZEditPageMediaEntity mediaEntity = editPageComposeEntity.getMedias().get(i);
            long beginTime = 0;
            long endTime = 0;
            long duration = 0;
            if (mediaEntity != null) {
                endTime = mediaEntity.getDuration();
                duration = mediaEntity.getDuration();
                isTrimmedVideo |= mediaEntity.isTrim();
                if (mediaEntity.getSingleMediaTrimEntity() != null) {
                    beginTime = (long) mediaEntity.getSingleMediaTrimEntity().getClipLeftTime();
                    endTime = (long) mediaEntity.getSingleMediaTrimEntity().getClipRightTime();
                    duration = (long) (mediaEntity.getSingleMediaTrimEntity().getClipRightTime() - mediaEntity.getSingleMediaTrimEntity().getClipLeftTime());
                }
            }
            JsonObject singleMediaTrimJson = new JsonObject();
            singleMediaTrimJson.addProperty("creation_id", creationId);
            trimCutVideoSegDuration[i] = duration;
            singleMediaTrimJson.addProperty("begin_time", beginTime);
            singleMediaTrimJson.addProperty("end_time", endTime);
            singleMediaTrimJson.addProperty("rank", trimIndex);
            trimIndex++;
            trimmerInfo.add(singleMediaTrimJson);
        }
        // editPage 配乐info
        MusicInfo musicInfoEntity = editPageComposeEntity.getMusicInfo();
        if (musicInfoEntity != null) {
            // A null music id becomes "", so the equals test against the magic's music id below
            // compares with a non-null value.
            usedMusicId = musicInfoEntity.musicId != null ? musicInfoEntity.musicId : "";
            startTime = musicInfoEntity.trimAudioParams == null ? 0 : (int) musicInfoEntity.trimAudioParams.getMusicPlayTimeOffsetVideo();
            trimStartTime = musicInfoEntity.trimAudioParams == null ? 0 : (int) musicInfoEntity.trimAudioParams.getSelectionStart();
            trimEndTime = musicInfoEntity.trimAudioParams == null ? (int) Math.min(musicInfoEntity.durationMs, (int) videoMsDuration) :
                            (int) (musicInfoEntity.trimAudioParams.getSelectionStart() + musicInfoEntity.trimAudioParams.getTrimDuration());
            isTrimmedMusic = trimStartTime == 0 ? 0 : 1;
            musicMd5 = FileUtils.getFileMd5(musicInfoEntity.musicPath);
            // 剪辑页魔法带出的配乐与当前配乐一致时，上报该魔法id
            SSZMediaMagicEffectEntity musicMagicEntity = editPageComposeEntity.getMagicEffectEntity();
            // The magic id is taken only when the edit magic's non-empty music id matches the
            // current music id and its uuid is non-null.
            usedMagicId = "";
            if (musicMagicEntity != null && !TextUtils.isEmpty(musicMagicEntity.getMusicId())
                    && musicMagicEntity.getMusicId().equals(usedMusicId) && musicMagicEntity.getUuid() != null) {
                usedMagicId = musicMagicEntity.getUuid();
            }
        } else {
            usedMusicId = "";
            usedMagicId = "";
            musicUsedPage = "";
            musicMd5 = "";
            startTime = 0;
            trimStartTime = 0;
            trimEndTime = 0;
            isTrimmedMusic = 0;
        }
        //编辑页配乐是否生效
        if (startTime >= videoMsDuration) {
            // Same cut-off as in fromCamera. As in that builder, a step afterward shortens
            // trim_end to the video length.
            usedMusicId = "";
            usedMagicId = "";
            musicUsedPage = "";
            musicMd5 = "";
            startTime = 0;
            trimStartTime = 0;
            trimEndTime = 0;
            isTrimmedMusic = 0;
        }
        //配乐超出部分，不上报
        if(startTime + trimEndTime - trimStartTime > (int) videoMsDuration) {
            trimEndTime = (int) videoMsDuration - startTime +trimStartTime;
        }
        JsonObject musicInfoObj = new JsonObject();
        musicInfoObj.addProperty("creation_id", creationId);
        musicInfoObj.addProperty("music_id", usedMusicId);
        musicInfoObj.addProperty("is_trimmed", isTrimmedMusic);
        musicInfoObj.addProperty("music_start_time", startTime);
        musicInfoObj.addProperty("trim_start", trimStartTime);
        musicInfoObj.addProperty("trim_end", trimEndTime);
        musicInfoObj.addProperty("music_md5", musicMd5);
        if (!TextUtils.isEmpty(usedMagicId)) {
            musicInfoObj.addProperty("magic_id", usedMagicId);
        }
        musicInfoObj.addProperty("used_page", musicUsedPage);
        musicInfo.add(musicInfoObj);

        //editPage 转场特效info
        JsonArray usedEffects = SSZMediaPageToolTrack.uploadEffectInfo(editPageComposeEntity.getTransitionEffectList(), creationId, 0, videoMsDuration, effectInfo);

        // Requires at least one edit page, as in fromCamera. The helper fills the sticker and text
        // arrays used by the flags below.
        SSZMediaPageToolUsage editPage = editPages.get(0);
        SSZMediaPageToolTrack.uploadStickerAndTextInfo(
                editPage.getStickerInfoList(),
                creationId, videoMsDuration, 0, videoMsDuration, stickerInfo, textInfo);

        //creation_basic_info
        JsonObject basicInfo = new JsonObject();
        basicInfo.addProperty("creation_id", creationId);

        String usedTemplateId = getTemplateId(pageToolUsage);
        if (!TextUtils.isEmpty(usedTemplateId)) {
            basicInfo.addProperty("template_id", usedTemplateId);
        }

        String tabId = SSZMediaPageToolTrack.getTemplateTabId(pageToolUsage);
        if (!TextUtils.isEmpty(tabId)) {
            basicInfo.addProperty("template_tab_id", tabId);
        }

        basicInfo.addProperty("voice_effect_id", String.valueOf(getVoiceEffectType(editPageComposeEntity)));

        basicInfo.addProperty("music_id", usedMusicId);

        basicInfo.add("camera_magic_id", cameraMagicIds);

        basicInfo.addProperty("edit_magic_id",usedEditMagicId);

        basicInfo.add("effect_id",usedEffects);

        // is_use_beautify is constant 0 on this path.
        basicInfo.addProperty("is_use_beautify", 0);

        SSZCameraFuncInfoEntity cameraFuncInfoEntity = editPageComposeEntity.getCameraEditInfoEntity();
        if (cameraFuncInfoEntity == null) {
            Logger.log(TAG, "SSZCameraFuncInfoEntity is NULL");
        }
        basicInfo.addProperty("is_use_timer", getUseTimerState(cameraFuncInfoEntity));
        basicInfo.addProperty("is_use_voice_over", getUseVoiceoverStateToDB(editPageComposeEntity.getVoiceoverList(), 0, videoMsDuration));
        basicInfo.addProperty("is_use_effect", usedEffects.size() > 0 ? 1 : 0);
        basicInfo.addProperty("is_use_trimmer", isTrimmedVideo ? 1 : 0);
        basicInfo.addProperty("is_use_edit_magic", getUseEditMagicState(editPageComposeEntity));
        basicInfo.addProperty("is_use_camera_magic", getUseCameraMagicState(cameraFuncInfoEntity));
        basicInfo.addProperty("is_use_text", textInfo.size() > 0 ? 1 : 0);
        basicInfo.addProperty("is_use_sticker", stickerInfo.size() > 0 ? 1 : 0);
        basicInfo.addProperty("is_use_speed", getUseSpeedState(cameraFuncInfoEntity));
        basicInfo.addProperty("is_use_timer_to_pause", getUseTimerToPauseState(cameraFuncInfoEntity));
        //添加基础数据上报，上报TTS使用情况
        basicInfo.addProperty("is_use_text_to_speech", getUseTtsState(editPageComposeEntity));
        basicInfo.addProperty("media_source", SSZMultiVideoToolTrack.getFromSource(editPageComposeEntity));
        basicInfo.addProperty("is_create_from_multiple_videos", 1);
        basicInfo.addProperty("multiple_video_seg_cnt", trimCutMediaSize);
        basicInfo.addProperty("multiple_video_seg_cnt_duration", SSZMediaPageToolTrack.getMultiVideoSegmentDuration(trimCutVideoSegDuration));
        basicInfo.addProperty("seg_cnt", getCameraSegCount(cameraFuncInfoEntity));
        basicInfo.addProperty("app_version", SSZMediaPageToolTrack.uploadAppVersion());
        basicInfo.addProperty("os", "Android");

        creationInfo.add(basicInfo);

        // Every section here is attached even when empty, and this path has no denoise, volume or
        // layout section.
        usage.add("creation_basic_info", creationInfo);
        usage.add("beautify_info", useBeautyArray);
        usage.add("music_info", musicInfo);
        usage.add("magic_info", magicInfo);
        usage.add("effect_info", effectInfo);
        usage.add("speed_info", speedInfo);
        usage.add("trimmer_info", trimmerInfo);
        usage.add("timer_info", timerInfo);
        usage.add("text_info", textInfo);
        usage.add("sticker_info", stickerInfo);
        usage.add("timer_to_pause_info", timerToPauseInfo);

        return usage;
    }

}
