/*
 * Assembles the tool-usage report for one media creation: rows for beauty, magic, music, trim,
 * transition, sticker, text, speed, timer, denoise and mixing data, collected into named JSON
 * arrays on one object. makeUsageJson is the entry point; it uses fromCamera when the usage has
 * camera data and fromAlbum otherwise. Both walk the edit segment list in order, work out each
 * segment's trimmed window, and pass that window to uploadEffectInfo and uploadStickerAndTextInfo,
 * which clip items to it. Beauty rows come from one of three builders picked by
 * getBeautyReportType, and all three read one flat score array. The class keeps no mutable state;
 * only its constants are shared.
 */
package com.dalveren.sz.mediasdk.data;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sz.mediacamera.utils.MediaCameraUtils;
import com.dalveren.sz.mediacamera.video.resource.VideoResourceManager;
import com.dalveren.sz.mediasdk.beauty.BeautyScoreUtil;
import com.dalveren.sz.mediasdk.bgm.trim.TrimAudioParams;
import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectData;
import com.dalveren.sz.mediasdk.effects.EffectListUtils;
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity;
import com.dalveren.sz.mediasdk.magic.MagicEffectUtil;
import com.dalveren.sz.mediasdk.mediautils.featuretoggle.FeatureToggle;
import com.dalveren.sz.mediasdk.mediautils.utils.StringUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.FileUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.JsonUtils;
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger;
import com.dalveren.sz.mediasdk.ui.fragment.TrackDataBySegment;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity;
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaRenderEntity;
import com.dalveren.sz.mediasdk.ui.view.edit.MediaPickMediaEditView;
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.StickerCompressEntity;
import com.dalveren.sz.mediasdk.util.track.TrackUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

@Keep
public class SSZMediaPageToolTrack {
    private static final String TAG = "SSZMediaPageToolTrack";
    /**
     * Offsets inside one group of the beauty array. The score for stack entry j at offset k is at
     * index SCORE_SIZE * j + k, so the eye score (offset 3) of entry 2 is at 14 * 2 + 3 = 31.
     */
    public static final int SCORE_SMOOTH = 0;
    public static final int SCORE_BRIGHTEN = 1;
    public static final int SCORE_FACE = 2;
    public static final int SCORE_EYE = 3;
    public static final int SCORE_CONTRAST = 4;
    //以下的是兼容mmc新美颜多出来的美颜效果
    public static final int SCORE_SMALL_HEAD = 5;
    public static final int SCORE_SMALL_NOSE = 6;
    public static final int SCORE_SMALL_MOUTH = 7;
    public static final int SCORE_EYEBROW_SLANTED = 8;
    public static final int SCORE_THICKNESS_OF_EYEBROW = 9;
    public static final int SCORE_REMOVE_DARK_CIRCLES = 10;
    public static final int SCORE_REMOVE_NASOLABIAL_FOLDS = 11;
    public static final int SCORE_BRIGHT_EYES = 12;
    public static final int SCORE_WHITE_TEETH = 13;
    /**
     * Number of ints in each stack entry's group, and the stride for every index computed below.
     * Changing it moves every index after entry 0, so it must match the layout of the array
     * returned by getBeautifyList.
     */
    public static final int SCORE_SIZE = 14;

    /**
     * Values returned by getBeautyReportType. The camera path sends DEFAULT, ST and MMC to the
     * three builders below and writes no beauty rows for NONE.
     */
    public static final int REPORT_BEAUTY_TYPE_NONE = 0;
    public static final int REPORT_BEAUTY_TYPE_DEFAULT = 1;
    public static final int REPORT_BEAUTY_TYPE_ST = 2;
    public static final int REPORT_BEAUTY_TYPE_MMC = 3;

    /**
     * Baseline scores, computed once by BeautyScoreUtil when the class loads. A reported score
     * equal to its baseline counts as unedited. BASE_SCORE_EX is the baseline for the default
     * (lite) rows, and the ST constants are fallbacks when a real score can't be read.
     */
    public static final int BASE_SCORE_EX =  BeautyScoreUtil.getLiteBaseScore(999, false);
    public static final int BASE_SCORE_SMOOTH =  BeautyScoreUtil.getStBaseScore(1);
    public static final int BASE_SCORE_BRIGHTEN =  BeautyScoreUtil.getStBaseScore(2);
    public static final int BASE_SCORE_FACE =  BeautyScoreUtil.getStBaseScore(3);
    public static final int BASE_SCORE_EYE =  BeautyScoreUtil.getStBaseScore(4);
    public static final int BASE_SCORE_CONTRAST =  BeautyScoreUtil.getStBaseScore(5);

    /**
     * MMC baselines. buildMMCBeautyInfoJson compares each of its fourteen resolved scores against
     * these to set is_edit.
     */
    public static final int BASE_SCORE_MMC_SMOOTH =  BeautyScoreUtil.getMmcBaseScore(1);
    public static final int BASE_SCORE_MMC_WHITTEN =  BeautyScoreUtil.getMmcBaseScore(2);
    public static final int BASE_SCORE_MMC_FACE =  BeautyScoreUtil.getMmcBaseScore(4);
    public static final int BASE_SCORE_MMC_EYE =  BeautyScoreUtil.getMmcBaseScore(5);
    public static final int BASE_SCORE_MMC_CLEAR =  BeautyScoreUtil.getMmcBaseScore(3);

    /**
     * These nine MMC baselines are also the fallback values for their own scores when the group is
     * past the array's end or isCloseBeauty is not 2.
     */
    public static final int BASE_SCORE_MMC_MOUTH =  BeautyScoreUtil.getMmcBaseScore(8);
    public static final int BASE_SCORE_MMC_NOSE =  BeautyScoreUtil.getMmcBaseScore(7);
    public static final int BASE_SCORE_MMC_HEAD =  BeautyScoreUtil.getMmcBaseScore(6);
    public static final int BASE_SCORE_MMC_EYEBROW_SLANTED =  BeautyScoreUtil.getMmcBaseScore(9);
    public static final int BASE_SCORE_MMC_THICKNESS_OF_EYEBROW =  BeautyScoreUtil.getMmcBaseScore(10);
    public static final int BASE_SCORE_MMC_REMOVE_DARK_CIRCLES =  BeautyScoreUtil.getMmcBaseScore(11);
    public static final int BASE_SCORE_MMC_REMOVE_NASOLABIAL_FOLDS =  BeautyScoreUtil.getMmcBaseScore(12);
    public static final int BASE_SCORE_MMC_BRIGHT_EYES =  BeautyScoreUtil.getMmcBaseScore(13);
    public static final int BASE_SCORE_MMC_WHITE_TEETH =  BeautyScoreUtil.getMmcBaseScore(14);

    /**
     * 构建默认美颜打点事件json
     */
    public static boolean buildDefaultBeautyInfoJson(TrackDataBySegment segmentInfo,
                                                     JsonArray beautifyInfo, String creationId){
        //=====美颜打点信息====
        int[] beautifyList = segmentInfo.getBeautifyList();
        // Default rows hold one int per stack entry, not a SCORE_SIZE group. A close-beauty value
        // of 1 forces every reported entry to BASE_SCORE_EX. The camera path never calls this
        // method when the value is 0.
        int isCloseBeauty = segmentInfo.isRealCloseBeauty();
        int beautifyStackTop = segmentInfo.getStackTop();
        boolean beautifyState = false;
        // Bounded by both the stack top and the array length. Example: stack top 4 and an array of
        // length 3 give rows for j = 0, 1, 2 only.
        for (int j = 0; j < beautifyStackTop && j < beautifyList.length; j++) {
            if (isCloseBeauty == 1){
                // Overwrites element j of the array obtained from getBeautifyList before it is
                // reported, so with value 1 every row shows the baseline and is_edit 0.
                beautifyList[j] = BASE_SCORE_EX;
            }
             // Reassigned on every pass, so the returned flag reflects only the last entry
             // reported. It is false when the stack top is 0 or the array is empty.
             beautifyState = beautifyList[j] != 0;

            int isEdit = beautifyList[j] != BASE_SCORE_EX?1:0;//美颜值是否改动过
            JsonObject beautyObject = new JsonObject();
            beautyObject.addProperty("creation_id", creationId);
            beautyObject.addProperty("beautify_version", "lite");
            beautyObject.addProperty("lite_score", beautifyList[j]);
            beautyObject.addProperty("is_edit", isEdit);
            beautyObject.addProperty("rank", j);
            beautifyInfo.add(beautyObject);
        }
        return beautifyState;
    }

    /**
     * 构建默认的新美颜产品化
     */
    public static void buildMMCBeautyInfoJson(TrackDataBySegment segmentInfo,
                                                     JsonArray beautifyInfo, String creationId){
        //=====美颜打点信息====
        int[] beautifyList = segmentInfo.getBeautifyList();
        // Each stack entry j owns the group that starts at SCORE_SIZE * j. Scores are taken from
        // the array only when isCloseBeauty is exactly 2; any other value reports fallbacks for
        // every score.
        int isCloseBeauty = segmentInfo.isRealCloseBeauty();
        int beautifyStackTop = segmentInfo.getStackTop();
        // No array-length bound here. The per-score index checks fall back to baselines for groups
        // beyond the data, so a stack top larger than the data still yields one row per entry.
        for (int j = 0; j < beautifyStackTop ; j++) {


            JsonObject beautyObject = new JsonObject();
            beautyObject.addProperty("creation_id", creationId);
            beautyObject.addProperty("beautify_version", "normal");


            // Reads index SCORE_SIZE * j + offset only when that index exists. Example: array
            // length 20 and j = 1 read smooth at index 14, but white teeth at index 27 falls back
            // to its baseline.
            int smooth = SCORE_SIZE * j + SCORE_SMOOTH < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_SMOOTH] : BASE_SCORE_MMC_SMOOTH;
            int brighten = SCORE_SIZE * j + SCORE_BRIGHTEN < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_BRIGHTEN] : BASE_SCORE_MMC_WHITTEN;
            int face = SCORE_SIZE * j + SCORE_FACE < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_FACE] : BASE_SCORE_MMC_FACE;
            int eye = SCORE_SIZE * j + SCORE_EYE < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_EYE] : BASE_SCORE_MMC_EYE;
            int contrast = SCORE_SIZE * j + SCORE_CONTRAST < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_CONTRAST] : BASE_SCORE_MMC_CLEAR;
//            新增美颜效果
            int smallMouth = (SCORE_SIZE * j + SCORE_SMALL_MOUTH) < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_SMALL_MOUTH] : BASE_SCORE_MMC_MOUTH;
            int smallNose = (SCORE_SIZE * j + SCORE_SMALL_NOSE) < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_SMALL_NOSE] : BASE_SCORE_MMC_NOSE;
            int smallHead = (SCORE_SIZE * j + SCORE_SMALL_HEAD) < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_SMALL_HEAD] : BASE_SCORE_MMC_HEAD;
            int eyebrowSlanted = (SCORE_SIZE * j + SCORE_EYEBROW_SLANTED) < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_EYEBROW_SLANTED] : BASE_SCORE_MMC_EYEBROW_SLANTED;
            int thicknessOfEyebrow = (SCORE_SIZE * j + SCORE_THICKNESS_OF_EYEBROW) < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_THICKNESS_OF_EYEBROW] : BASE_SCORE_MMC_THICKNESS_OF_EYEBROW;
            int removeDarkCirclesScore = (SCORE_SIZE * j + SCORE_REMOVE_DARK_CIRCLES) < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_REMOVE_DARK_CIRCLES] : BASE_SCORE_MMC_REMOVE_DARK_CIRCLES;
            int removeNasolabialFoldsScore = (SCORE_SIZE * j + SCORE_REMOVE_NASOLABIAL_FOLDS) < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_REMOVE_NASOLABIAL_FOLDS] : BASE_SCORE_MMC_REMOVE_NASOLABIAL_FOLDS;
            int brightEyesScore = (SCORE_SIZE * j + SCORE_BRIGHT_EYES) < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_BRIGHT_EYES] : BASE_SCORE_MMC_BRIGHT_EYES;
            int whiteTeethScore = (SCORE_SIZE * j + SCORE_WHITE_TEETH) < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_WHITE_TEETH] : BASE_SCORE_MMC_WHITE_TEETH;


            // Logs all fourteen resolved scores of the row, so the values behind is_edit can be
            // checked in logs.
            Logger.info( TAG," buildMMCBeautyInfoJson smoothScore = "+smooth +" brightenScore = "+brighten +" faceScore = "+face +" eyeScore = "+eye +" clearScore = "+contrast
                    +" smallMouthScore = "+smallMouth +" smallNoseScore = "+smallNose +" smallHeadScore = "+smallHead +" eyebrowSlantedScore = "+eyebrowSlanted
                    +" thicknessOfEyebrowScore = "+thicknessOfEyebrow +" removeDarkCirclesScore = "+removeDarkCirclesScore+" removeNasolabialFoldsScore = "+removeNasolabialFoldsScore
                    +" brightEyesScore = "+brightEyesScore+" whiteTeethScore = "+whiteTeethScore
            );

            // A difference in any one of the fourteen scores from its MMC baseline marks the whole
            // row as edited.
            boolean isEdited = smooth != BASE_SCORE_MMC_SMOOTH
                    || brighten != BASE_SCORE_MMC_WHITTEN
                    || face != BASE_SCORE_MMC_FACE
                    || eye != BASE_SCORE_MMC_EYE
                    || contrast !=BASE_SCORE_MMC_CLEAR
                    || smallMouth!=BASE_SCORE_MMC_MOUTH
                    || smallNose !=BASE_SCORE_MMC_NOSE
                    || smallHead !=BASE_SCORE_MMC_HEAD
                    || eyebrowSlanted !=BASE_SCORE_MMC_EYEBROW_SLANTED
                    || thicknessOfEyebrow !=BASE_SCORE_MMC_THICKNESS_OF_EYEBROW
                    || removeDarkCirclesScore !=BASE_SCORE_MMC_REMOVE_DARK_CIRCLES
                    || removeNasolabialFoldsScore !=BASE_SCORE_MMC_REMOVE_NASOLABIAL_FOLDS
                    || brightEyesScore !=BASE_SCORE_MMC_BRIGHT_EYES
                    || whiteTeethScore !=BASE_SCORE_MMC_WHITE_TEETH;

            int isEdit = isEdited ?1:0;//美颜值是否改动过
            beautyObject.addProperty("smooth_score", smooth);
            // The report keys differ from the local names: brighten is sent as whiten_score and
            // contrast as clear_score, the same as in the ST rows.
            beautyObject.addProperty("whiten_score",  brighten);
            beautyObject.addProperty("face_score", face);
            beautyObject.addProperty("eye_score", eye);
            beautyObject.addProperty("clear_score", contrast);
            //=====新增一堆=====
            beautyObject.addProperty("small_head_score", smallHead);
            beautyObject.addProperty("nose_score", smallNose);
            beautyObject.addProperty("mouth_score", smallMouth);
            beautyObject.addProperty("eyebrow_slanted_score", eyebrowSlanted);
            beautyObject.addProperty("eyebrow_thickness_score", thicknessOfEyebrow);
            beautyObject.addProperty("remove_dark_circles_score", removeDarkCirclesScore);
            beautyObject.addProperty("remove_nasolabial_folds_score", removeNasolabialFoldsScore);
            beautyObject.addProperty("bright_eyes_score", brightEyesScore);
            beautyObject.addProperty("white_teeth_score", whiteTeethScore);
            //=====新增一堆=====

            beautyObject.addProperty("is_edit", isEdit);
            beautyObject.addProperty("rank", j);
            beautifyInfo.add(beautyObject);
        }
    }

    /**
     * 构建ST美颜打点事件json
     */
    public static void buildSTBeautyInfoJson(TrackDataBySegment segmentInfo,
                                                         JsonArray beautifyInfo, String creationId){
        //=====美颜打点信息====
        int[] beautifyList = segmentInfo.getBeautifyList();
        // Same group layout as the MMC rows, but only the first five offsets are read. The rows
        // are labelled "normal", like the MMC rows.
        int isCloseBeauty = segmentInfo.isRealCloseBeauty();
        int beautifyStackTop = segmentInfo.getStackTop();
        for (int j = 0; j < beautifyStackTop ; j++) {

            JsonObject beautyObject = new JsonObject();
            beautyObject.addProperty("creation_id", creationId);
            beautyObject.addProperty("beautify_version", "normal");
            int smooth = SCORE_SIZE * j + SCORE_SMOOTH < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_SMOOTH] : BASE_SCORE_SMOOTH;
            int brighten = SCORE_SIZE * j + SCORE_BRIGHTEN < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_BRIGHTEN] : BASE_SCORE_BRIGHTEN;
            int face = SCORE_SIZE * j + SCORE_FACE < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_FACE] : BASE_SCORE_FACE;
            int eye = SCORE_SIZE * j + SCORE_EYE < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_EYE] : BASE_SCORE_EYE;
            int contrast = SCORE_SIZE * j + SCORE_CONTRAST < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_CONTRAST] : BASE_SCORE_CONTRAST;

            // When isCloseBeauty is not 2, all five scores are the ST baselines, so is_edit is
            // always 0 in that case.
            int isEdit = smooth != BASE_SCORE_SMOOTH || brighten != BASE_SCORE_BRIGHTEN || face != BASE_SCORE_FACE|| eye != BASE_SCORE_EYE|| contrast !=BASE_SCORE_CONTRAST?1:0;//美颜值是否改动过
            beautyObject.addProperty("smooth_score", smooth);
            beautyObject.addProperty("whiten_score",  brighten);
            beautyObject.addProperty("face_score", face);
            beautyObject.addProperty("eye_score", eye);
            beautyObject.addProperty("clear_score", contrast);
            beautyObject.addProperty("is_edit", isEdit);
            beautyObject.addProperty("rank", j);
            beautifyInfo.add(beautyObject);
        }
    }

    /**
     * 最外部及公共区域调用
     */
    public static String makeUsageJson(String creationId, MediaPickMediaEditView editView,
                                       List<MediaEditBottomBarEntity> trackDataBySegment, @NonNull SSZMediaToolUsage usage){

        // Only a non-null camera entry decides the path. Camera usage without track data still
        // goes through fromCamera, which then emits only segment-driven rows.
        JsonObject object;
        if (usage.getCamera()!=null){
            object = fromCamera(creationId,editView,trackDataBySegment,usage);
        }else{
            object = fromAlbum(creationId,editView,trackDataBySegment,usage);
        }
        // Logs the whole object at debug level under the tag "trackDataInfo" before JsonUtils
        // serializes it into the string returned to the caller.
        Log.d("trackDataInfo"," SSZMediaPageToolUsageEvent "+ JsonUtils.toLogString(object));
        return JsonUtils.toJsonString(object);
    }

    /**
     * 数据打包(app视频创建流程)
     */
    private static JsonObject fromCamera(String creationId,MediaPickMediaEditView editView,
                                       List<MediaEditBottomBarEntity> trackDataBySegment, @NonNull SSZMediaToolUsage usage){

        // The edit list is read by segment index inside the loop (editInfos.get(i)), so it needs
        // at least as many entries as trackDataBySegment; fewer entries make get(i) throw.
        SSZMediaPageToolUsage cameraInfo = usage.getCamera();
        // Camera-page data fills the arrays first. The segment loop then appends one row per
        // segment to most arrays, and placeholder rows fill arrays that are still empty.
        List<SSZMediaPageToolUsage> editInfos = usage.getEdit();

        // Holds one [magicId, musicId] pair per camera magic, in list order. Only pair 0 is later
        // compared with the chosen music to fill magicFrom.
        List<String[]> magicIdAndMusicIds = new ArrayList<>();
        //=====打点信息参数设置初始化====
        JsonObject usageInfoObject = new JsonObject();
        //基础信息
        JsonArray basicInfo = new JsonArray();
        //新美颜信息
        JsonArray beautifyInfo = new JsonArray();
        //音乐信息
        JsonArray musicInfo = new JsonArray();
        //拍摄魔法信息
        JsonArray cameraMagicInfo = new JsonArray();
        //转场特效
        JsonArray effectInfo = new JsonArray();
        //文字贴纸信息
        JsonArray stickerInfo = new JsonArray();
        //后期速度
        JsonArray speedInfo = new JsonArray();
        //裁剪信息
        JsonArray trimmerInfo = new JsonArray();
        //定时拍照信息
        JsonArray timerInfo = new JsonArray();
        //文字信息
        JsonArray textInfo = new JsonArray();
        //混音信息
        JsonArray volumeInfo = new JsonArray();
        //降噪
        JsonArray denoiseInfo = new JsonArray();
        // Timer-to-pause rows. An empty array gets a single placeholder row with only creation_id
        // and rank 0 during the first segment.
        JsonArray timerToPauseInfo = new JsonArray();
        //游戏打点
        JsonArray karaokeGameInfo = new JsonArray();

        // The set removes duplicate camera magic ids. cameraIdList keeps first-seen order and is
        // attached, as the same array, to every segment's basic row.
        HashSet<String> cameraMagicIdSet = new HashSet<>();
        //拍摄魔法id列表
        JsonArray cameraIdList = new JsonArray();
        //====拍摄数据整合及打点信息补充 单位是mills===
        String musicId ="";
        // Music state is declared outside the segment loop. Camera-page values seed segment 0, and
        // each segment's values carry into the next unless that segment replaces or clears them.
        String magicFrom ="";
        String musicMd5 ="";
        String usedPage = "";
        int startTime = 0;
        int selectionEnd = 0;
        int selectionStart = 0;
        int isUseTrim = 0;
        boolean isUseBeauty = false;
        int magicPosition = 0;
        MusicInfo musicInfoTemp = null;
        TrimAudioParams audioParamsTemp = null;
        //处理详细信息
        if (cameraInfo!=null){
            TrackDataBySegment cameraTrackData = cameraInfo.getTrackDataBySegment();
            //=====美颜打点信息====
            if(cameraTrackData != null && cameraTrackData.getBeautifyList() != null && cameraTrackData.isRealCloseBeauty()!=0){
                // Beauty rows are written only when the array exists and isRealCloseBeauty is
                // non-zero. Only the default builder sets isUseBeauty; it stays false for ST and
                // MMC. Later, is_use_beautify is the bitwise OR of this flag and the segment's own
                // beauty state (e.g. 0 | 1 = 1).
                int reportType = getBeautyReportType(cameraTrackData);
                if(reportType == REPORT_BEAUTY_TYPE_DEFAULT){
                    isUseBeauty = buildDefaultBeautyInfoJson(cameraTrackData,beautifyInfo,creationId);
                }else if(reportType == REPORT_BEAUTY_TYPE_MMC){
                    buildMMCBeautyInfoJson(cameraTrackData,beautifyInfo,creationId);
                }else if(reportType == REPORT_BEAUTY_TYPE_ST){
                    buildSTBeautyInfoJson(cameraTrackData,beautifyInfo,creationId);
                }

            }

            //=====魔法打点信息======
            if(cameraTrackData != null && cameraTrackData.getMagicList() != null ){
                // Every entry produces a magic row, even with an empty uuid, but only non-empty
                // ids join cameraIdList. A null entry yields empty strings for all fields.
                for (SSZMediaMagicEffectEntity effect : cameraTrackData.getMagicList()) {
                    String magicId = effect != null && effect.getUuid() != null ? effect.getUuid() : "";
                    String magicMusicId = effect != null && effect.getMusicId() != null ? effect.getMusicId() : "";

                    if (!TextUtils.isEmpty(magicId)) {
                        if (!cameraMagicIdSet.contains(magicId)) {
                            cameraMagicIdSet.add(magicId);
                            cameraIdList.add(magicId);
                        }
                    }
                    String[] temp = new String[2];
                    temp[0] = magicId;
                    temp[1] = magicMusicId;
                    magicIdAndMusicIds.add(temp);

                    JsonObject usageCameraObject = new JsonObject();
                    usageCameraObject.addProperty("creation_id", creationId);
                    usageCameraObject.addProperty("magic_id", magicId);
                    usageCameraObject.addProperty("magic_type", effect==null?"":effect.getMagicTypeStr());
                    usageCameraObject.addProperty("magic_tab", effect!=null&&effect.getTabName()!=null?effect.getTabName():"");
                    usageCameraObject.addProperty("magic_creator_id", effect!=null&&effect.getCreatorId()!=null?effect.getCreatorId():"");
                    // magicPosition ranks camera rows 0, 1, … and keeps counting into the
                    // edit-page rows added later. With two camera magics, the first edit magic
                    // gets rank 2.
                    usageCameraObject.addProperty("rank", magicPosition);
                    usageCameraObject.addProperty("used_page","video_create_page");
                    magicPosition++;
                    cameraMagicInfo.add(usageCameraObject);
                }

            }

            // The last music used on the camera page seeds musicId, timing, md5 and usedPage for
            // the segment loop.
            musicInfoTemp = cameraInfo.getLastUsedMusicInfo();
            //=====音乐打点信息=====
            if (musicInfoTemp != null) {
                // Casting to int truncates the long millisecond values from the trim parameters.
                musicId = musicInfoTemp.musicId != null ? musicInfoTemp.musicId : "";
                int musicType = cameraInfo.getMusicPriority();

                // music_start_time is the music's play offset against the video. Without trim
                // parameters it is 0.
                startTime = musicInfoTemp.trimAudioParams == null ? 0 : (int) musicInfoTemp.trimAudioParams.getMusicPlayTimeOffsetVideo();
                selectionStart = musicInfoTemp.trimAudioParams == null ? 0 : (int) musicInfoTemp.trimAudioParams.getSelectionStart();
                // is_trimmed means the selection does not start at 0. A trim that only moves the
                // end still reports 0.
                isUseTrim = selectionStart == 0 ? 0 : 1;
                musicMd5 = FileUtils.getFileMd5(musicInfoTemp.musicPath);
                magicFrom = "";
                // magic_id is attached to the music row only when the music id matches the music
                // id of the first camera magic and getMusicPriority returns 2. Magics after the
                // first are never checked.
                if (!TextUtils.isEmpty(musicId) && magicIdAndMusicIds.size() > 0 && musicId.equals(magicIdAndMusicIds.get(0)[1]) && musicType==2 && magicIdAndMusicIds.get(0)[0]!=null) {
                    magicFrom = magicIdAndMusicIds.get(0)[0];
                }
                audioParamsTemp = musicInfoTemp.trimAudioParams;
                // Setting usedPage to the create page makes the loop recompute selectionEnd from
                // these trim parameters for each segment.
                usedPage = "video_create_page";
            }

            // =====速度打点信息======
            if (cameraInfo.getSpeedInfo() != null) {
                // One speed row per entry of the speed array, ranked by index and formatted by
                // TrackUtils.formatSpeed.
                float[] duration = cameraInfo.getSpeedInfo();
                for (int i = 0; i < duration.length; i++) {
                    JsonObject usageSpeedObject = new JsonObject();
                    usageSpeedObject.addProperty("creation_id", creationId);
                    usageSpeedObject.addProperty("speed", TrackUtils.formatSpeed(duration[i]));
                    usageSpeedObject.addProperty("rank", i);
                    speedInfo.add(usageSpeedObject);
                }
            }

            //=====定时器打点信息=====
            if (cameraTrackData != null && cameraTrackData.getTimerList() != null) {
                // Timer entries are Boolean objects: true reports "on", false reports "off".
                ArrayList<Boolean> timerList = cameraTrackData.getTimerList();
                if (timerList != null) {
                    // Null entries are skipped, but rank keeps the original index, so ranks can
                    // have gaps: [true, null, false] gives rows ranked 0 and 2.
                    for (int k = 0; k < timerList.size(); k++) {
                        if (timerList.get(k) != null) {
                            JsonObject usageTimerObject = new JsonObject();
                            usageTimerObject.addProperty("creation_id", creationId);
                            usageTimerObject.addProperty("timer_type", timerList.get(k) ? "on" : "off");
                            usageTimerObject.addProperty("rank", k);
                            timerInfo.add(usageTimerObject);
                        }
                    }
                }
            }

            //=====智能降噪打点信息======

            if (cameraTrackData != null && cameraTrackData.getDenoiseList() != null) {
                // Same walk as the timers, with used_page fixed to "create". These rows reach the
                // output only when the denoise feature flag is on.
                ArrayList<Boolean> denoiseList = cameraTrackData.getDenoiseList();
                if (denoiseList != null) {
                    for (int k = 0; k < denoiseList.size(); k++) {
                        if (denoiseList.get(k) != null) {
                            JsonObject usageDenoiseObject = new JsonObject();
                            usageDenoiseObject.addProperty("creation_id", creationId);
                            usageDenoiseObject.addProperty("denoise_type", denoiseList.get(k) ? "on" : "off");
                            usageDenoiseObject.addProperty("rank", k);
                            usageDenoiseObject.addProperty("used_page","create");
                            denoiseInfo.add(usageDenoiseObject);
                        }
                    }
                }
            }
            //======游戏打点信息======
            if (cameraTrackData != null && cameraTrackData.getMagicList() != null && usage.getCamera()!=null) {
                // A karaoke row is written only when at least one camera magic is a game magic and
                // game info is present. The key is added here, before the segment loop, so it
                // appears even when there are no segments.
                boolean isGameMagic = false;
                for(SSZMediaMagicEffectEntity effect : cameraTrackData.getMagicList()){
                    if (MagicEffectUtil.isGameMagic(effect)){ isGameMagic = true ;}
                }
                if(isGameMagic && usage.getCamera().getGameEffectInfo()!=null){
                    HashMap<String,String> gameEffectInfo = (HashMap<String,String>)usage.getCamera().getGameEffectInfo();
                    JsonObject usageDenoiseObject = new JsonObject();
                    usageDenoiseObject.addProperty("creation_id", creationId);
                    usageDenoiseObject.addProperty("karaoke_music_id", gameEffectInfo.get("karaoke_music_id"));
                    usageDenoiseObject.addProperty("true_score", gameEffectInfo.get("true_score"));
                    usageDenoiseObject.addProperty("final_score", gameEffectInfo.get("final_score"));
                    // is_claim_reward is 0 only for the exact string "0". Any other value becomes
                    // 1; the other three values are copied unchanged as strings.
                    usageDenoiseObject.addProperty("is_claim_reward", gameEffectInfo.get("is_claim_reward").equals("0")?0:1);
                    usageDenoiseObject.addProperty("activity_name","karaoke_game");
                    karaokeGameInfo.add(usageDenoiseObject);
                    usageInfoObject.add("karaoke_game_info", karaokeGameInfo);
                }
            }

            //======定时拍照打点信息======
            if(cameraTrackData != null && cameraTrackData.getTimerToPauseList() != null ) {
                // Null entries are skipped, and rank keeps the list index.
                ArrayList<TimerToPauseInfo> timerToPauseList = cameraTrackData.getTimerToPauseList();
                if(timerToPauseList != null) {
                    for (int k = 0; k < timerToPauseList.size(); k++) {
                        TimerToPauseInfo timerToPause = timerToPauseList.get(k);
                        if(timerToPause != null) {
                            JsonObject usageTimerObject = new JsonObject();
                            usageTimerObject.addProperty("creation_id", creationId);
                            usageTimerObject.addProperty("rank",k);
                            // is_use_music and duration are added only when true or positive, so
                            // an unused flag or a zero duration leaves the key out instead of
                            // writing 0.
                            if(timerToPause.isUsingMusic()){
                                usageTimerObject.addProperty("is_use_music",1);
                            }
                            int duration = timerToPause.getDuration();
                            if(duration > 0) {
                                usageTimerObject.addProperty("duration",duration);
                            }
                            timerToPauseInfo.add(usageTimerObject);
                        }
                    }
                }
            }

        }

        //=====打点信息整合====
        JsonObject usageObject;
        // One pass per edit segment, and each pass appends one trim row and one music row. Null
        // segments are skipped completely, but index i still sets rank and selects
        // editInfos.get(i).
        for (int i = 0; i < trackDataBySegment.size(); i++) {
            if(trackDataBySegment.get(i)==null){
                //添加容错 以防发生数据对应问题
                continue;
            }
            long duration = trackDataBySegment.get(i).getDuration();
            //=====魔法打点信息======
            String magicId;
            SSZMediaMagicEffectEntity effect = trackDataBySegment.get(i).getMagicEffectEntity();
            if (effect != null) {
                magicId = effect.getUuid() == null ? "" : effect.getUuid();
                JsonObject usageCameraObject = new JsonObject();
                usageCameraObject.addProperty("creation_id", creationId);
                usageCameraObject.addProperty("magic_id", magicId);
                usageCameraObject.addProperty("magic_tab", effect.getTabName() == null ? "" : effect.getTabName());
                usageCameraObject.addProperty("magic_creator_id", effect.getCreatorId() == null ? "" : effect.getCreatorId());
                usageCameraObject.addProperty("rank", magicPosition);
                usageCameraObject.addProperty("used_page","video_edit_page");
                magicPosition++;
                cameraMagicInfo.add(usageCameraObject);
            }else{
                magicId = "";
            }
            //创建+编辑存在裁剪和不裁剪的情况， 这时beginTime需要跟剪切时长一致
            long beginTime;
            long endTime;
            // The window is measured from the trim's left range. Example: left range 500, start
            // 1500 and end 6500 give begin 1000 and end 6000. Without trim data the window is 0 to
            // the segment duration.
            if (trackDataBySegment.get(i).getTrimmerEntity() != null
                    && trackDataBySegment.get(i).getTrimmerEntity().getTrimVideoParams() != null) {
                long leftRange = trackDataBySegment.get(i).getTrimmerEntity().getTrimVideoParams().getLeftRange();
                beginTime = trackDataBySegment.get(i).getTrimmerEntity().getVideoStartTime() - leftRange;
                endTime = trackDataBySegment.get(i).getTrimmerEntity().getVideoEndTime() - leftRange;
            } else {
                endTime = duration;
                beginTime = 0;
            }
            JsonObject usageTrimmerObject = new JsonObject();
            usageTrimmerObject.addProperty("creation_id", creationId);
            usageTrimmerObject.addProperty("begin_time", beginTime);
            usageTrimmerObject.addProperty("end_time", endTime);
            usageTrimmerObject.addProperty("rank", i);
            trimmerInfo.add(usageTrimmerObject);

            MusicInfo audioInfoEdit = trackDataBySegment.get(i).getMusicInfo();

            //拍摄页音乐的截取结束时间
            if ("video_create_page".equals(usedPage)) {
                // On the create page, selectionEnd is the selection start plus the shorter of the
                // trim duration and the segment duration. Example: start 3000, trim 15000 and
                // duration 8000 give 11000. Without trim parameters the full music length is used.
                long createSelectionStart = musicInfoTemp.trimAudioParams == null ? 0 : musicInfoTemp.trimAudioParams.getSelectionStart();
                long createTrimDuration = musicInfoTemp.trimAudioParams == null ? musicInfoTemp.durationMs : musicInfoTemp.trimAudioParams.getTrimDuration();
                selectionEnd = (int) (Math.min(createTrimDuration, duration) + createSelectionStart);
            }

            if (audioInfoEdit != null) {
                // If the edit music has the current id and its fromSource is not "media_edit", the
                // current values are kept unless the trim parameters differ. A different id, or a
                // "media_edit" source, replaces all music values and marks the music as chosen on
                // the edit page.
                if (musicId.equals(audioInfoEdit.musicId) && !"media_edit".equals(audioInfoEdit.fromSource)) {
                    //与拍摄页音乐相同时，仅在截取参数不同时更新
                    if (isDiffTrimAudioParams(audioParamsTemp, audioInfoEdit.trimAudioParams)) {
                        // On a trim change, timing is taken from the edit music. The md5, usedPage
                        // and magicFrom stay as they were.
                        startTime = audioInfoEdit.trimAudioParams == null ? 0 : (int) audioInfoEdit.trimAudioParams.getMusicPlayTimeOffsetVideo();
                        selectionStart = audioInfoEdit.trimAudioParams == null ? 0 : (int) audioInfoEdit.trimAudioParams.getSelectionStart();
                        // Without trim parameters, selectionEnd is the shorter of the music length
                        // and the segment duration. With them, it is selection start plus trim
                        // duration.
                        selectionEnd = audioInfoEdit.trimAudioParams == null ? (int) Math.min(audioInfoEdit.durationMs, (int) duration) : (int) (audioInfoEdit.trimAudioParams.getSelectionStart() + audioInfoEdit.trimAudioParams.getTrimDuration());
                        isUseTrim = selectionStart == 0 ? 0 : 1;
                    }
                } else {
                    musicId = audioInfoEdit.musicId == null ? "" : audioInfoEdit.musicId;
                    startTime = audioInfoEdit.trimAudioParams == null ? 0 : (int) audioInfoEdit.trimAudioParams.getMusicPlayTimeOffsetVideo();
                    selectionStart = audioInfoEdit.trimAudioParams == null ? 0 : (int) audioInfoEdit.trimAudioParams.getSelectionStart();
                    selectionEnd = audioInfoEdit.trimAudioParams == null ? (int) Math.min(audioInfoEdit.durationMs, (int) duration) : (int) (audioInfoEdit.trimAudioParams.getSelectionStart() + audioInfoEdit.trimAudioParams.getTrimDuration());
                    isUseTrim = selectionStart == 0 ? 0 : 1;
                    musicMd5 = FileUtils.getFileMd5(audioInfoEdit.musicPath);
                    usedPage = "video_edit_page";
                    magicFrom = "";
                }
            } else {
                // A segment without music clears all music state. From then on usedPage is no
                // longer the create page, so later segments never return to camera-page timing.
                magicFrom = "";
                usedPage = "";
                musicMd5 = "";
                musicId = "";
                selectionStart = 0;
                startTime = 0;
                selectionEnd = 0;
                isUseTrim = 0;
            }


            // Music that starts at or after the window's end is reported as no music: every field
            // is reset to empty or 0.
            if (startTime >= endTime) {
                musicId ="";
                musicMd5 ="";
                usedPage = "";
                magicFrom = "";
                selectionEnd =0;
                startTime =0;
                selectionStart =0;
                isUseTrim =0;
            }

            // Keeps the audible span inside the segment. Example: duration 10000, start 2000,
            // selection 1000 to 11000 give 2000 + 11000 − 1000 = 12000 > 10000, so selectionEnd
            // becomes 10000 − 2000 + 1000 = 9000.
            if ((startTime + selectionEnd - selectionStart) > (int) duration) {
                selectionEnd = (int) duration - startTime + selectionStart;
            }

            JsonObject usageMusicObject = new JsonObject();
            usageMusicObject.addProperty("creation_id", creationId);
            usageMusicObject.addProperty("music_id", musicId);
            usageMusicObject.addProperty("is_trimmed", isUseTrim);
            usageMusicObject.addProperty("music_start_time", startTime);
            usageMusicObject.addProperty("trim_start", selectionStart);
            usageMusicObject.addProperty("trim_end", selectionEnd);
            usageMusicObject.addProperty("music_md5", musicMd5);
            // magic_id is written only when magicFrom is set. The key is left out instead of being
            // written empty.
            if(!TextUtils.isEmpty(magicFrom)){
                usageMusicObject.addProperty("magic_id", magicFrom);
            }
            usageMusicObject.addProperty("used_page", usedPage);
            musicInfo.add(usageMusicObject);

            //=====转场打点信息=====
            JsonArray effectNameSetList =uploadEffectInfo(trackDataBySegment.get(i).getTransitionEffectList(),creationId,beginTime,endTime, effectInfo);
            //======贴纸和文字打点信息======
            uploadStickerAndTextInfo(editInfos.get(i).getStickerInfoList(), creationId, duration, beginTime, endTime, stickerInfo, textInfo);

            //=====混音信息=====
            if (trackDataBySegment.get(i).getStitchAudioEntity() != null) {
                // One mixing row per segment that has stitch audio. Volumes are scaled by 100 and
                // truncated, so 0.755 becomes 75.
                JsonObject usageVolumeObject = new JsonObject();
                usageVolumeObject.addProperty("creation_id", creationId);
                // stitched_sound is written only when a stitch audio is present and its loudness
                // is above -96.
                if (trackDataBySegment.get(i).getStitchAudioEntity().getStitchAudio() != null
                        && trackDataBySegment.get(i).getStitchAudioEntity().getStitchAudio().getLoudness() > -96) {
                    usageVolumeObject.addProperty("stitched_sound", (int) (trackDataBySegment.get(i).getStitchAudioEntity().getStitchAudio().getVolume() * 100));
                }
                if (trackDataBySegment.get(i).getStitchAudioEntity().getCameraAudio() != null) {
                    usageVolumeObject.addProperty("original_sound", (int) (trackDataBySegment.get(i).getStitchAudioEntity().getCameraAudio().getVolume() * 100));
                }

                usageVolumeObject.addProperty("stitch_video_id", trackDataBySegment.get(i).getStitchAudioEntity().getStitchId());
                volumeInfo.add(usageVolumeObject);
            }

            //添加魔法默认头
            if (cameraMagicInfo.size() == 0) {
                // Placeholders are checked on every pass, but the arrays are non-empty after the
                // first pass, so each array gets at most one. This magic placeholder has no
                // used_page.
                JsonObject usageCameraObjects = new JsonObject();
                usageCameraObjects.addProperty("creation_id", creationId);
                usageCameraObjects.addProperty("magic_id", "");
                usageCameraObjects.addProperty("magic_tab", "");
                usageCameraObjects.addProperty("magic_creator_id", "");
                usageCameraObjects.addProperty("rank", 0);
                magicPosition++;
                cameraMagicInfo.add(usageCameraObjects);
            }

            // A placeholder speed of 1 is added when no speed was recorded.
            if (speedInfo.size() == 0) {
                JsonObject usageSpeedObjects = new JsonObject();
                usageSpeedObjects.addProperty("creation_id", creationId);
                usageSpeedObjects.addProperty("speed", TrackUtils.formatSpeed(1f));
                usageSpeedObjects.addProperty("rank", 0);
                speedInfo.add(usageSpeedObjects);
            }

            if (timerInfo.size() == 0) {
                JsonObject usageTimerObjects = new JsonObject();
                usageTimerObjects.addProperty("creation_id", creationId);
                usageTimerObjects.addProperty("timer_type", "off");
                usageTimerObjects.addProperty("rank", 0);
                timerInfo.add(usageTimerObjects);
            }

            //======定时拍照打点信息======
            if(timerToPauseInfo.size() == 0){
                // A placeholder row with only creation_id and rank 0, so timer_to_pause_info is
                // never empty when at least one segment exists.
                JsonObject usageTimerObjects = new JsonObject();
                usageTimerObjects.addProperty("creation_id", creationId);
                usageTimerObjects.addProperty("rank",0);

                timerToPauseInfo.add(usageTimerObjects);
            }

            //=====后期主页整体打点信息======
            usageObject = new JsonObject();
            // A new basic row per segment. Template fields are written only when edit params
            // exist; template_id is left out when empty, but template_tab_id is always written (""
            // when not found).
            usageObject.addProperty("creation_id", creationId);
            //模板信息
            if (null != editView.getEditMediaParams()) {
                String templateId = editView.getEditMediaParams().getTemplateId();
                if (!TextUtils.isEmpty(templateId)) {
                    usageObject.addProperty("template_id", templateId);
                }
                String templateTabId = getTemplateTabId(editView.getEditMediaParams().getMediaToolUsage());
                usageObject.addProperty("template_tab_id", templateTabId);
            }

            usageObject.addProperty("voice_effect_id", String.valueOf(trackDataBySegment.get(i).getVoiceEffectType()));
            usageObject.addProperty("music_id", musicId);
            // The same camera id array object is attached to every row.
            usageObject.add("camera_magic_id", cameraIdList);
            usageObject.addProperty("edit_magic_id", magicId);
            usageObject.add("effect_id", effectNameSetList);
            if(trackDataBySegment.get(i).getStitchAudioEntity()!=null  && !StringUtils.isEmpty(trackDataBySegment.get(i).getStitchAudioEntity().getStitchId())){
                usageObject.addProperty("stitch_video_id", String.valueOf(trackDataBySegment.get(i).getStitchAudioEntity().getStitchId()));
            }

            //=====新美颜打点信息====
            usageObject.addProperty("is_use_beautify", (isUseBeauty ? 1 : 0) | trackDataBySegment.get(i).getUseBeautyState());

            // These flags come from the segment's own state getters, except is_use_effect,
            // is_use_text and is_use_sticker, which are computed from the arrays built here.
            usageObject.addProperty("is_use_timer", trackDataBySegment.get(i) != null ? trackDataBySegment.get(i).getUseTimerState() : 0);
            usageObject.addProperty("is_use_voice_over",trackDataBySegment.get(i).getUseVoiceoverStateToDB());
            usageObject.addProperty("is_use_effect", effectNameSetList.size() > 0 ? 1 : 0);
            // is_use_trimmer is 0 only when the window is exactly 0 to the segment duration.
            usageObject.addProperty("is_use_trimmer", (beginTime == 0 && endTime == duration) ? 0 : 1);
            usageObject.addProperty("is_use_edit_magic", trackDataBySegment.get(i) != null ? trackDataBySegment.get(i).getUseEditMagicState() : 0);
            usageObject.addProperty("is_use_camera_magic", trackDataBySegment.get(i) != null ? trackDataBySegment.get(i).getUseCameraMagicState() : 0);
            // textInfo and stickerInfo collect rows from all segments so far, so once an earlier
            // segment has text or stickers, every later row reports 1.
            usageObject.addProperty("is_use_text", textInfo.size() > 0 ? 1 : 0);
            usageObject.addProperty("is_use_sticker", stickerInfo.size() > 0 ? 1 : 0);
            usageObject.addProperty("is_use_speed", trackDataBySegment.get(i) != null ? trackDataBySegment.get(i).getUseSpeedState() : 0);
            usageObject.addProperty("is_use_denoise", trackDataBySegment.get(i).getUseDenoiseState());
            usageObject.addProperty("is_use_timer_to_pause", trackDataBySegment.get(i) != null ? trackDataBySegment.get(i).getUseTimerToPauseState() : 0);
            usageObject.addProperty("is_use_text_to_speech",  trackDataBySegment.get(i) != null ? trackDataBySegment.get(i).getUseTextToSpeechState():0);
            // media_source is "camera" only when the edit params' fromSource equals
            // "media_create", and "album" otherwise.
            usageObject.addProperty("media_source",editView.getEditMediaParams() != null && editView.getEditMediaParams().getFromSource().equals("media_create")?"camera":"album");
            // The three multi-video fields are fixed values in this path.
            usageObject.addProperty("is_create_from_multiple_videos", 0);
            usageObject.addProperty("multiple_video_seg_cnt", 0);
            usageObject.addProperty("multiple_video_seg_cnt_duration", "");
            usageObject.addProperty("seg_cnt", trackDataBySegment.get(i).getCameraSegCount());

            //新增app版本号打点
            String appVersion = uploadAppVersion();
            // The formatted version is recomputed for every segment. Its format is described at
            // uploadAppVersion.
            usageObject.addProperty("app_version", appVersion);
            usageObject.addProperty("os", "Android");
            basicInfo.add(usageObject);

            // Adding the same keys again on every pass replaces each value with the same array
            // object. The finished object therefore holds arrays that cover all segments. An empty
            // segment list leaves out every key except a karaoke entry added earlier.
            usageInfoObject.add("creation_basic_info", basicInfo);
            usageInfoObject.add("beautify_info", beautifyInfo);
            usageInfoObject.add("music_info", musicInfo);
            usageInfoObject.add("magic_info", cameraMagicInfo);
            usageInfoObject.add("effect_info", effectInfo);
            usageInfoObject.add("speed_info", speedInfo);
            usageInfoObject.add("trimmer_info", trimmerInfo);
            usageInfoObject.add("timer_info", timerInfo);
            // Denoise rows appear only when at least one exists and the denoise feature flag is
            // on.
            if( denoiseInfo.size()>0 && MediaCameraUtils.FeatureFlag.isDenoiseEnabled() )usageInfoObject.add("denoise_info", denoiseInfo);
            usageInfoObject.add("text_info", textInfo);
            usageInfoObject.add("sticker_info", stickerInfo);
            usageInfoObject.add("timer_to_pause_info", timerToPauseInfo);
            // volume_info is added when the current segment has stitch audio. Once added, the key
            // stays for the rest of the loop.
            if (trackDataBySegment.get(i).getStitchAudioEntity() != null) {
                usageInfoObject.add("volume_info", volumeInfo);
            }
        }
        return usageInfoObject;
    }

    /**
    * 数据打包(相册视频创建流程)
     */
    private static JsonObject fromAlbum(String creationId,MediaPickMediaEditView editView,
                                       List<MediaEditBottomBarEntity> trackDataBySegment, @NonNull SSZMediaToolUsage usage){
        // With no camera data, the beauty, speed, timer and timer-to-pause arrays stay empty but
        // are still emitted, and is_use_beautify is always 0. Segments are not null-checked here,
        // and editInfos.get(i) needs one entry per segment.
        List<SSZMediaPageToolUsage> editInfos = usage.getEdit();
        //=====打点信息参数设置初始化====
        JsonObject usageInfoObject = new JsonObject();
        //基础信息
        JsonArray basicInfo = new JsonArray();
        //新美颜信息
        JsonArray beautifyInfo = new JsonArray();
        //音乐信息
        JsonArray musicInfo = new JsonArray();
        //拍摄魔法信息
        JsonArray cameraMagicInfo = new JsonArray();
        //转场特效
        JsonArray effectInfo = new JsonArray();
        //文字贴纸信息
        JsonArray stickerInfo = new JsonArray();
        //后期速度
        JsonArray speedInfo = new JsonArray();
        //裁剪信息
        JsonArray trimmerInfo = new JsonArray();
        //定时拍照信息
        JsonArray timerInfo = new JsonArray();
        //文字信息
        JsonArray textInfo = new JsonArray();
        //定时拍照
        JsonArray timerToPauseInfo = new JsonArray();
        JsonObject usageObject;
        //打点信息整合
        for (int i = 0; i < trackDataBySegment.size(); i++) {

            // Each pass appends one trim row and one music row, plus a magic row when the segment
            // has an edit magic.
            long duration = trackDataBySegment.get(i).getDuration();
            //拍摄魔法id列表
            JsonArray cameraIdList = new JsonArray();

            //=====魔法打点信息======
            String magicId;
            SSZMediaMagicEffectEntity effect = trackDataBySegment.get(i).getMagicEffectEntity();
            if (effect != null) {
                JsonObject usageCameraObject = new JsonObject();
                usageCameraObject.addProperty("creation_id", creationId);
                usageCameraObject.addProperty("magic_id", effect.getUuid() == null ? "" : effect.getUuid());
                magicId = effect.getUuid() == null ? "" : effect.getUuid();
                usageCameraObject.addProperty("magic_tab", effect.getTabName() == null ? "" : effect.getTabName());
                usageCameraObject.addProperty("magic_creator_id", effect.getCreatorId() == null ? "" : effect.getCreatorId());
                // Rank here is the segment index, not a running counter as in the camera path.
                usageCameraObject.addProperty("rank", i);
                usageCameraObject.addProperty("used_page","video_edit_page");
                cameraMagicInfo.add(usageCameraObject);
            }else{
                magicId ="";
            }
            //创建+编辑存在裁剪和不裁剪的情况， 这时beginTime需要跟剪切时长一致
            long beginTime;
            long endTime;
            if (null!=trackDataBySegment.get(i).getTrimmerEntity()
                    && null!=trackDataBySegment.get(i).getTrimmerEntity().getTrimVideoParams()){
                long leftRange = trackDataBySegment.get(i).getTrimmerEntity().getTrimVideoParams().getLeftRange();
                beginTime = trackDataBySegment.get(i).getTrimmerEntity().getVideoStartTime() - leftRange;
                endTime = trackDataBySegment.get(i).getTrimmerEntity().getVideoEndTime() - leftRange;
            } else {
                endTime = duration;
                beginTime = 0;
            }

            JsonObject usageTrimmerObject = new JsonObject();
            usageTrimmerObject.addProperty("creation_id", creationId);
            usageTrimmerObject.addProperty("begin_time", beginTime);
            usageTrimmerObject.addProperty("end_time", endTime);
            usageTrimmerObject.addProperty("rank", i);
            trimmerInfo.add(usageTrimmerObject);

            //=====音乐打点信息=====
            String usedPage = "video_edit_page";
            // Music state is local to each segment, so nothing carries over from one segment to
            // the next. A segment with music always reports the edit page.
            String musicId;
            String magicFrom;
            String musicMd5;
            int startTime;
            int selectionStart;
            int selectionEnd;
            int isUseTrim;

            MusicInfo audioInfoEdit = trackDataBySegment.get(i).getMusicInfo();
            if (audioInfoEdit != null) {
                musicId = audioInfoEdit.musicId == null ? "" : audioInfoEdit.musicId;
                startTime = audioInfoEdit.trimAudioParams == null ? 0 : (int) audioInfoEdit.trimAudioParams.getMusicPlayTimeOffsetVideo();
                selectionStart = audioInfoEdit.trimAudioParams == null ? 0 : (int) audioInfoEdit.trimAudioParams.getSelectionStart();
                selectionEnd = audioInfoEdit.trimAudioParams == null ? (int) Math.min(audioInfoEdit.durationMs, (int) duration) : (int) (audioInfoEdit.trimAudioParams.getSelectionStart() + audioInfoEdit.trimAudioParams.getTrimDuration());
                isUseTrim = selectionStart == 0 ? 0 : 1;
                musicMd5 = FileUtils.getFileMd5(audioInfoEdit.musicPath);
                //魔法自带音乐时记录魔法id
                SSZMediaMagicEffectEntity magicInfo = editInfos.get(i).getMagicInfo();
                // magicFrom is set when the segment's magic brings its own music with the same id
                // as the segment's music.
                if (magicInfo != null && !TextUtils.isEmpty(magicInfo.getMusicId())
                        && magicInfo.getMusicId().equals(musicId) && magicInfo.getUuid() != null) {
                    magicFrom = magicInfo.getUuid();
                } else {
                    magicFrom = "";
                }
            } else {
                musicMd5 = "";
                magicFrom = "";
                usedPage = "";
                musicId = "";
                startTime = 0;
                selectionStart = 0;
                isUseTrim = 0;
                selectionEnd = 0;
            }
            // As in the camera path, music that starts at or after the window's end is reported as
            // empty.
            if (startTime >= endTime) {
                musicMd5 ="";
                magicFrom = "";
                musicId ="";
                usedPage = "";
                selectionStart =0;
                selectionEnd =0;
                startTime =0;
                isUseTrim =0;
            }

            JsonObject usageMusicObject = new JsonObject();
            usageMusicObject.addProperty("creation_id", creationId);
            usageMusicObject.addProperty("music_id", musicId);
            usageMusicObject.addProperty("is_trimmed", isUseTrim);
            usageMusicObject.addProperty("music_start_time", startTime);
            usageMusicObject.addProperty("trim_start", selectionStart);
            usageMusicObject.addProperty("trim_end", selectionEnd);
            usageMusicObject.addProperty("music_md5", musicMd5);
            if(!TextUtils.isEmpty(magicFrom)){
                usageMusicObject.addProperty("magic_id", magicFrom);
            }
            usageMusicObject.addProperty("used_page", usedPage);
            musicInfo.add(usageMusicObject);
            //=====转场打点信息=====
            JsonArray effectNameSetList = uploadEffectInfo(trackDataBySegment.get(i).getTransitionEffectList(),creationId,beginTime,endTime,effectInfo);
            //======贴纸和文字打点信息======
            uploadStickerAndTextInfo(editInfos.get(i).getStickerInfoList(), creationId, duration, beginTime, endTime, stickerInfo, textInfo);

            //=====后期主页整体打点信息======
            usageObject = new JsonObject();
            usageObject.addProperty("creation_id", creationId);
            //模板信息
            if(null != editView.getEditMediaParams()){
                String templateId = editView.getEditMediaParams().getTemplateId();
                if(!TextUtils.isEmpty(templateId)){
                    usageObject.addProperty("template_id", templateId);
                }
                String templateTabId = getTemplateTabId(editView.getEditMediaParams().getMediaToolUsage());
                usageObject.addProperty("template_tab_id",templateTabId);
            }
            usageObject.addProperty("voice_effect_id", String.valueOf(trackDataBySegment.get(i).getVoiceEffectType()));
            usageObject.addProperty("music_id", musicId);
            // A fresh empty array is created for every segment, so camera_magic_id is always empty
            // in this path.
            usageObject.add("camera_magic_id", cameraIdList);
            usageObject.addProperty("edit_magic_id", magicId);
            usageObject.add("effect_id", effectNameSetList);
            // No beauty data exists for album media, so this flag is fixed at 0.
            usageObject.addProperty("is_use_beautify", 0);

            usageObject.addProperty("is_use_timer", trackDataBySegment.get(i).getUseTimerState());
            usageObject.addProperty("is_use_voice_over",trackDataBySegment.get(i).getUseVoiceoverStateToDB());
            usageObject.addProperty("is_use_effect", effectNameSetList.size() > 0 ? 1 : 0);
            usageObject.addProperty("is_use_trimmer", (beginTime == 0 && endTime == duration) ? 0 : 1);
            usageObject.addProperty("is_use_edit_magic", trackDataBySegment.get(i).getUseEditMagicState());
            usageObject.addProperty("is_use_camera_magic", trackDataBySegment.get(i).getUseCameraMagicState());
            usageObject.addProperty("is_use_text", textInfo.size() > 0 ? 1 : 0);
            usageObject.addProperty("is_use_sticker", stickerInfo.size() > 0 ? 1 : 0);
            usageObject.addProperty("is_use_speed", trackDataBySegment.get(i).getUseSpeedState());
            usageObject.addProperty("is_use_timer_to_pause", trackDataBySegment.get(i).getUseTimerToPauseState());
            usageObject.addProperty("is_use_text_to_speech", trackDataBySegment.get(i).getUseTextToSpeechState());
            usageObject.addProperty("media_source",editView.getEditMediaParams() != null && editView.getEditMediaParams().getFromSource().equals("media_create")?"camera":"album");
            usageObject.addProperty("is_create_from_multiple_videos", 0);
            usageObject.addProperty("multiple_video_seg_cnt", 0);
            usageObject.addProperty("multiple_video_seg_cnt_duration", "");
            usageObject.addProperty("seg_cnt", trackDataBySegment.get(i).getCameraSegCount());
            //新增app版本号打点
            String appVersion = uploadAppVersion();
            usageObject.addProperty("app_version", appVersion);
            usageObject.addProperty("os", "Android");

            basicInfo.add(usageObject);

            // Same key replacement as the camera path: the final object holds arrays built across
            // all segments.
            usageInfoObject.add("creation_basic_info", basicInfo);
            usageInfoObject.add("beautify_info", beautifyInfo);
            usageInfoObject.add("music_info", musicInfo);
            usageInfoObject.add("magic_info", cameraMagicInfo);
            usageInfoObject.add("effect_info", effectInfo);
            usageInfoObject.add("speed_info", speedInfo);
            usageInfoObject.add("trimmer_info", trimmerInfo);
            usageInfoObject.add("timer_info", timerInfo);
            usageInfoObject.add("text_info", textInfo);
            usageInfoObject.add("sticker_info", stickerInfo);
            usageInfoObject.add("timer_to_pause_info", timerToPauseInfo);
        }
        return usageInfoObject;
    }

    /**
     * Picks the beauty row format from the global beauty version. For any version other than 1 or
     * 2 the result is DEFAULT.
     */
    public static int getBeautyReportType(TrackDataBySegment trackDataBySegment){
        int mmcVersion = VideoResourceManager.getInstance().getBeautyVersion();
        //美颜版本1
        if(mmcVersion == 1){
            // Version 1: with the beauty-report toggle off the result is NONE. When MMS beauty can
            // be used, it is ST if the beautify state is on and NONE otherwise. When it can't be
            // used, it is DEFAULT.
            boolean isCanUseMmsBeauty = trackDataBySegment.isCanUseMmsBeauty();
            boolean isBeautifyState = trackDataBySegment.isBeautifyState();
            if(FeatureToggle.isBeautyReportEnabled()){
                if(isCanUseMmsBeauty){
                    return isBeautifyState?REPORT_BEAUTY_TYPE_ST :REPORT_BEAUTY_TYPE_NONE;
                }else{
                    return REPORT_BEAUTY_TYPE_DEFAULT;
                }
            }
            return REPORT_BEAUTY_TYPE_NONE;
        //美颜版本2
        }else if(mmcVersion == 2){
            // Version 2 uses the MMC toggle and model readiness instead. Toggle off gives NONE, a
            // ready model gives MMC or NONE depending on the beautify state, and a model that
            // isn't ready gives DEFAULT.
            boolean isBeautyModelReady = VideoResourceManager.getInstance().getResourceConfig().isBeautyModelReady();
            boolean openAbTest =  FeatureToggle.isMmcBeautyReportEnabled();
            boolean isBeautifyState = trackDataBySegment.isBeautifyState();
            if(openAbTest){
                if(isBeautyModelReady){
                    return isBeautifyState?REPORT_BEAUTY_TYPE_MMC :REPORT_BEAUTY_TYPE_NONE;
                }else{
                    return REPORT_BEAUTY_TYPE_DEFAULT;
                }
            }
            return REPORT_BEAUTY_TYPE_NONE;
        }
        return REPORT_BEAUTY_TYPE_DEFAULT;

    }

    /**
     * Walks the usage → template → category chain and returns "" if any link, or the tab id
     * itself, is null.
     */
    public static String  getTemplateTabId(SSZMediaToolUsage tu) {
       String tabId =  (tu!=null&&tu.getTemplate()!=null&&tu.getTemplate().getTemplateCategory()!=null)? tu.getTemplate().getTemplateCategory().getTabId() : null;
       return tabId==null?"": tabId;
    }


    /**
     * Same null-safe walk as getTemplateTabId, but it reads the tab name.
     */
    public static String getTemplateTabName(SSZMediaToolUsage tu) {
        String tabName =  (tu!=null&&tu.getTemplate()!=null&&tu.getTemplate().getTemplateCategory()!=null)? tu.getTemplate().getTemplateCategory().getTabName() : null;
        return tabName==null?"": tabName;
    }

    /**
     * Numbers the segments from 1. Example: {1200, 3400} gives "1:1200ms，2:3400ms". An empty array
     * gives "", and null gives "" after a warning.
     */
    public static String getMultiVideoSegmentDuration(long[] durationBySegment) {
        if (durationBySegment == null) {
            Logger.warn(TAG, "getMultiVideoSegmentDuration with a null array");
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= durationBySegment.length; ++i) {
            if (i > 1) {
                // The separator is the full-width comma character, not the ASCII comma.
                sb.append('，');
            }
            sb.append(i);
            sb.append(':');
            sb.append(durationBySegment[i - 1]);
            sb.append("ms");
        }
        return sb.toString();
    }

    /**
     * True when the span (value1, value2) overlaps the window (start, end) with positive length.
     * Example: window 1000–5000 and span 4000–6000 give true. Spans that only touch the window,
     * such as value2 equal to start, give false.
     */
    public static boolean inRange(long start, long end, long value1, long value2) {
        return value2 > start && value1 < end;
    }

    @NonNull
    public static JsonArray trackStickerIdList(@Nullable MediaRenderEntity renderEntity) {
        JsonArray stickerIdList = new JsonArray();
        if (renderEntity != null && renderEntity.getStickerCompressEntityList() != null
                && renderEntity.getStickerCompressEntityList().size() != 0) {
            for (StickerCompressEntity item : renderEntity.getStickerCompressEntityList()) {
                //仅统计贴纸，不含文字
                if (TextUtils.isEmpty(item.getText())) {
                    stickerIdList.add(item.getStickerId());
                }
            }
        }
        return stickerIdList;
    }

    /***
     *
     * @param startRange  开始时间
     * @param startRangeTime  结束时间
     */
    public static JsonArray uploadEffectInfo(ArrayList<SSZTransitionEffectData> effectList,String creationId,long startRange,long startRangeTime,JsonArray effectInfo){
        // startRange and startRangeTime are the begin and end of the segment window. The list is
        // first passed through EffectListUtils.updateFinalEffectList, and the result is iterated.
        // Rows that pass are appended to effectInfo when it is non-null. The method returns the
        // distinct effect ids in first-seen order.
        HashSet<String> effectSet = new HashSet<>();
        JsonArray effectNameSetList = new JsonArray();
        if (effectList!=null && effectList.size() > 0) {
            Iterator<SSZTransitionEffectData> iterator = EffectListUtils.updateFinalEffectList(effectList).iterator();
            while (iterator.hasNext()) {
                SSZTransitionEffectData effect = iterator.next();
                if (effect == null) {
                    continue;
                }
                SSZTransitionEffectModel transitionEffectModel = null;
                if (effect.getEffectEntity() != null && effect.getEffectEntity().getTransitionEffectModel() != null) {
                    transitionEffectModel = effect.getEffectEntity().getTransitionEffectModel();
                }
                // Effects without an entity or model are logged and skipped, so one bad entry
                // doesn't stop the rest.
                if (transitionEffectModel == null) {
                    Logger.warn(TAG, "fromAlbum updateFinalEffectList后遇到了null的TransitionEffectModel");
                    continue;
                }
                String effectName = transitionEffectModel.getEffectId() == null ? "" : transitionEffectModel.getEffectId();
                long startTimeTemp = effect.getVideoStartMillTime();
                long endTimeTemp = effect.getVideoEndMillTime();
                String tabId = effect.getEffectEntity().getTabId();
                // Overlapping effects are clipped to the window. Example: window 1000–6000 and
                // effect 500–2000 give a row from 1000 to 2000.
                if(inRange(startRange, startRangeTime, startTimeTemp, endTimeTemp )){
                    startTimeTemp = Math.max(startRange, startTimeTemp);
                    endTimeTemp = Math.min(startRangeTime, endTimeTemp);
                    JsonObject usageEffectObject = new JsonObject();
                    usageEffectObject.addProperty("creation_id", creationId);
                    usageEffectObject.addProperty("effect_id", effectName);
                    usageEffectObject.addProperty("begin_time", startTimeTemp);
                    usageEffectObject.addProperty("end_time", endTimeTemp);
                    if(!StringUtils.isEmpty(tabId)){
                        usageEffectObject.addProperty("tab_id", tabId);
                    }
                    // A row is kept only if its clipped length is positive and more than 15 ms
                    // remain from its clipped start to the window's end. Example: window end 6000
                    // and clipped start 5990 leave 10, so the row is dropped.
                    if ((endTimeTemp - startTimeTemp) > 0 && (startRangeTime - startTimeTemp) > 15) {

                        // Duplicates are removed only within one call, so the same effect in two
                        // segments appears in both segments' effect_id lists. Empty ids get rows
                        // but are not listed.
                        if (!TextUtils.isEmpty(effectName) && !effectSet.contains(effectName)) {
                            effectSet.add(effectName);
                            effectNameSetList.add(effectName);
                        }
                        if(null!=effectInfo){
                            effectInfo.add(usageEffectObject);
                        }

                    }
                }
            }
        }
        return effectNameSetList;
    }


    /**
     * 文字贴纸打点
     */
    public static void uploadStickerAndTextInfo(List<StickerCompressEntity> stickerCompressEntityList,String creationId,long duration,long startRange,long startRangeTime,JsonArray stickerInfo,JsonArray textInfo){
        // Entries with non-empty text go to textInfo, and the rest go to stickerInfo. A negative
        // start counts as 0 and a negative end as the full duration. Example: start −1, end −1,
        // duration 8000 and window 1000–6000 give 1000–6000.
        long startTime;
        long endTimed;

        if(null!=stickerCompressEntityList){
            for(StickerCompressEntity item : stickerCompressEntityList){
                if (item==null){
                    continue;
                }

                //文字打点
                if(!TextUtils.isEmpty(item.getText())){
                    startTime =  item.getStartTime() < 0 ? 0 : item.getStartTime();
                    endTimed =  item.getEndTime() < 0 ? duration : item.getEndTime();

                    // Times are clipped to the window just as in uploadEffectInfo.
                    if(inRange(startRange, startRangeTime, startTime, endTimed )){
                        startTime = Math.max(startRange, startTime);
                        endTimed = Math.min(startRangeTime, endTimed);
                        JsonObject usageStickerObject = new JsonObject();
                        usageStickerObject.addProperty("creation_id",creationId);
                        usageStickerObject.addProperty("text_font", item.getTextFont());
                        usageStickerObject.addProperty("text_color", item.getTextColor());
                        // Only the first 20 UTF-16 characters of the text are reported.
                        usageStickerObject.addProperty("text_content",item.getText().length()>20?item.getText().substring(0,20):item.getText());
                        usageStickerObject.addProperty("is_use_effective_duration", item.getIsUseEffectiveDuration());
                        usageStickerObject.addProperty("begin_time", startTime);
                        usageStickerObject.addProperty("end_time",endTimed);
                        usageStickerObject.addProperty("font_style",item.getFontType());
                        usageStickerObject.addProperty("is_use_text_to_speech",item.getUseTextToSpeechState());
                        // The text-to-speech sound type and end time are added only when the state
                        // is 1. The end time is truncated to int.
                        if(item.getUseTextToSpeechState() == 1){
                            usageStickerObject.addProperty("text_to_speech_sound_type",item.getTtsStr());
                            usageStickerObject.addProperty("text_to_speech_sound_end_time",(int)item.getTtsEndTime());
                        }

                        // inRange doesn't check that start is before end. A span 3000–2000 inside
                        // window 0–5000 passes it but clips to zero or negative length, and this
                        // check drops it.
                        if ((endTimed - startTime) > 0 ){
                            textInfo.add(usageStickerObject);
                        }
                    }
                }else {
                    // The sticker branch uses the same time defaults and clipping as text, and
                    // reports the sticker id instead of text attributes.
                    startTime =  item.getStartTime() < 0 ? 0 : item.getStartTime();
                    endTimed =  item.getEndTime() < 0 ? duration : item.getEndTime();
                    if(inRange(startRange, startRangeTime, startTime, endTimed )) {
                        startTime = Math.max(startRange, startTime);
                        endTimed = Math.min(startRangeTime, endTimed);
                        JsonObject usageStickerObjects = new JsonObject();
                        usageStickerObjects.addProperty("creation_id", creationId);
                        usageStickerObjects.addProperty("sticker_id", item.getStickerId());
                        usageStickerObjects.addProperty("is_use_effective_duration", item.getIsUseEffectiveDuration());
                        usageStickerObjects.addProperty("begin_time", startTime);
                        usageStickerObjects.addProperty("end_time", endTimed);
                        if ((endTimed - startTime) > 0) {
                            stickerInfo.add(usageStickerObjects);
                        }
                    }
                }

            }

        }
    }

    /**
     * 上传app版本号
     * 上传时版本号规范化，在第1位和第3位字符后插入'.'，如12345转化为1.23.45
     */
    public static String uploadAppVersion() {
        // Reads the version string from the app info of the SDK holder. Null or empty gives "".
        String version = SdkRegistry.getModules().getApplicationModule().getConfig().getVersion();
        if (TextUtils.isEmpty(version)) {
            return "";
        }
        // A short string only logs a warning and is still formatted: "12" gives "1.2", "7" gives
        // "7", and "123456" gives "1.23.456".
        if (version.length() < 5) {
            Logger.warn(TAG, "版本号长度不足5位");
        }

        StringBuilder versionBuilder = new StringBuilder();
        for (int i = 0; i < version.length(); i++) {
            // The dots go before the characters at indexes 1 and 3, which is the same as after the
            // first and third characters.
            if (i == 1 || i == 3) {
                versionBuilder.append('.');
            }
            versionBuilder.append(version.charAt(i));
        }

        return versionBuilder.toString();

    }

    /**
     * Two nulls count as the same, and exactly one null counts as different. Otherwise the result
     * is true when play offset, selection start or trim duration differs.
     */
    public static boolean isDiffTrimAudioParams(TrimAudioParams paramsTemp1, TrimAudioParams paramsTemp2) {
        if (paramsTemp1 == null && paramsTemp2 == null) {
            return false;
        }
        if (paramsTemp1 == null || paramsTemp2 == null) {
            return true;
        } else {
            return !(paramsTemp1.getMusicPlayTimeOffsetVideo() == paramsTemp2.getMusicPlayTimeOffsetVideo()
                    && paramsTemp1.getSelectionStart() == paramsTemp2.getSelectionStart()
                    && paramsTemp1.getTrimDuration() == paramsTemp2.getTrimDuration());
        }
    }

    /**
     * track结构中提供是否使用美颜的方法
     * @param ssszMediaPageToolUsage 可判定是否使用美颜
     * @return 使用美颜返回1，否则返回0
     */
    public static int isUseBeauty(@Nullable SSZMediaPageToolUsage ssszMediaPageToolUsage){
        // Returns 0 for null usage, missing track data or a missing array, a close-beauty value of
        // 0, or the beauty-report toggle off. This follows the version-1 rules of
        // getBeautyReportType; the MMC toggle and the version are not checked.
        if(ssszMediaPageToolUsage == null){
            return 0;
        }
        TrackDataBySegment trackDataBySegment = ssszMediaPageToolUsage.getTrackDataBySegment();
        if(trackDataBySegment != null  && trackDataBySegment.getBeautifyList() != null){
            int[] beautifyList = trackDataBySegment.getBeautifyList();
            int isCloseBeauty = trackDataBySegment.isRealCloseBeauty();
            int beautifyStackTop = trackDataBySegment.getStackTop();
            if(beautifyList == null || isCloseBeauty == 0 || !FeatureToggle.isBeautyReportEnabled()){
                return 0;
            }
            boolean isCanUseMmsBeauty = trackDataBySegment.isCanUseMmsBeauty();
            boolean isBeautifyState = false;
            // When MMS beauty can be used, the beautify state must be on. After that, 1 is
            // returned if any of the five ST scores is positive in any stack entry.
            if(isCanUseMmsBeauty){
                boolean isBeautify = trackDataBySegment.isBeautifyState();
                if (!isBeautify) {
                    return 0;
                }
                for (int j = 0; j < beautifyStackTop ; j++) {
                    int smooth = SCORE_SIZE * j + SCORE_SMOOTH < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_SMOOTH] : BASE_SCORE_SMOOTH;
                    int brighten = SCORE_SIZE * j + SCORE_BRIGHTEN < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_BRIGHTEN] : BASE_SCORE_BRIGHTEN;
                    int face = SCORE_SIZE * j + SCORE_FACE < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_FACE] : BASE_SCORE_FACE;
                    int eye = SCORE_SIZE * j + SCORE_EYE < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_EYE] : BASE_SCORE_EYE;
                    int contrast = SCORE_SIZE * j + SCORE_CONTRAST < beautifyList.length && isCloseBeauty == 2 ? beautifyList[SCORE_SIZE * j + SCORE_CONTRAST] : BASE_SCORE_CONTRAST;
                    // This is a positive-value test, not a comparison with the baselines, so a
                    // score still at a positive baseline counts as beauty used. Fallback values
                    // apply as in the ST builder.
                    if(smooth > 0 || brighten > 0 || face > 0 || eye > 0 || contrast > 0){
                        isBeautifyState = true;
                        break;
                    }
                }
            }else{
                // Otherwise the one-int-per-entry default layout is used. Just as in
                // buildDefaultBeautyInfoJson, a value of 1 first overwrites each checked element
                // with BASE_SCORE_EX, and any non-zero element gives 1.
                for (int j = 0; j < beautifyStackTop && j < beautifyList.length; j++) {
                    if (isCloseBeauty == 1){
                        beautifyList[j] = BASE_SCORE_EX;
                    }
                    if (beautifyList[j] != 0) {
                        isBeautifyState = true;
                    }
                }
            }
            return isBeautifyState?1:0;
        }
        return 0;
    }


}
