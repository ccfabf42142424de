/*
 * Holds the state of the effect editing page. init must run first: it reads the bundle and
 * DataAdapter, creates the tracker and trim range, records the first media item, and reports
 * whether the page can open. The page edits mSelectEffectsList. hasOperated compares that list
 * with the mLastSelectEffectList snapshot, and calculateLastSavedEffectList stores it as a string.
 * Selected effects become a RenderableEffectList that shares one TextureCreator. buildMediaSource
 * turns the same model into MediaItems. Before init, track and mTrimVideoParams are null,
 * positions read as 0, and render sizes fall back to the adapter or to defaults.
 */
package com.dalveren.sz.mediasdk.effects.multiple

import android.os.Bundle
import androidx.annotation.Keep
import com.dalveren.sz.mediasdk.MediaSDKSupportLibrary
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.editpage.SSZBaseEditViewModel
import com.dalveren.sz.mediasdk.editpage.dataadapter.DataAdapter
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageMediaEntity
import com.dalveren.sz.mediasdk.editpage.utils.EditPageMediaUtils
import com.dalveren.sz.mediasdk.effects.EffectListUtils
import com.dalveren.sz.mediasdk.effects.SSZTransitionEffectData
import com.dalveren.sz.mediasdk.mediautils.bean.media.MediaItem
import com.dalveren.sz.mediasdk.mediautils.utils.log.LogUtils
import com.dalveren.sz.mediasdk.trim.data.TrimVideoParams
import com.dalveren.sz.mediasdk.trim.view.SnapshotComponent
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity
import com.dalveren.sz.mediasdk.util.EffectUtils
import com.dalveren.sz.mediasdk.util.FeatureFlags
import com.dalveren.sz.sspplayer.utils.LogUtils2
import com.dalveren.sz.videoengine.extension.TextureCreator
import com.dalveren.videorecorder.utils.WidthHeightUtils
import com.dalveren.videorecorder.videoengine.renderable.RenderableEffect
import com.dalveren.videorecorder.videoengine.renderable.RenderableEffectList

@Keep
class SSZEffectPageViewModel(subPageName: String, globalConfig: SSZMediaGlobalConfig) : SSZBaseEditViewModel(subPageName, globalConfig) {
    /**
     * Null until init runs, so getTrack returns null before then.
     */
    private var track: EffectTrack? = null
    private val mSelectEffectsList = ArrayList<SSZTransitionEffectData>()
    /**
     * Snapshot that hasOperated compares with mSelectEffectsList, element by element through
     * SSZTransitionEffectData equality.
     */
    var mLastSelectEffectList = ArrayList<SSZTransitionEffectData>()
    var lastSelectEffectPos: Int = 0
    var mNeedStopAtEnd: Boolean = false
    private var lastSavedTransitionEffectList: String? = null                //上次保存的特效列表
    var mLastSeekPos: Long = -1
    var mSnapshotComponent: SnapshotComponent? = null
    /**
     * A single TextureCreator that every RenderableEffect built by this view model uses.
     */
    private val mTextureCreator = TextureCreator()
    var mTrimVideoParams: TrimVideoParams? = null
    var firstMediaPath: String = ""
    var firstMediaStartTime: Long = 0
    var firstMediaPictureType: String = ""
    var effectType: Int = 1
    /**
     * Marked volatile, so a write from one thread is seen by reads on other threads.
     */
    @Volatile
    var mVideoProgress: Long = 0

    companion object {
        private const val TAG = "SSZEffectPageViewModel"
    }

    fun getTrack(): EffectTrack? {
        return track
    }

    fun getMSelectEffectsList(): ArrayList<SSZTransitionEffectData> {
        return mSelectEffectsList
    }

    fun getLastSavedTransitionEffectList(): String? {
        return lastSavedTransitionEffectList
    }

    fun init(bundle: Bundle, adapter: DataAdapter): Boolean {
        LogUtils.debug(
            TAG,
            "init, isMultipleVideoFeatures: " + FeatureFlags.isMultipleVideoFeatures(
                jobId
            )
        )
        // Defaults to 1 when the bundle has no "effect_magictype" entry.
        effectType = bundle.getInt("effect_magictype", 1)
        track = EffectSingleVideoTrack(
            adapter,
            businessId,
            subPageName,
            jobId
        )
        // The range is read once. It feeds the trim params and, for a bottom bar entity, the first
        // media start time.
        val chooseLeftTime = adapter.getChooseLeftTime()
        val chooseRightTime = adapter.getChooseRightTime()
        mTrimVideoParams = TrimVideoParams().apply {
            width = adapter.getVideoWidth(this@SSZEffectPageViewModel.jobId)
            height = adapter.getVideoHeight(this@SSZEffectPageViewModel.jobId)
            this.chooseLeftTime = chooseLeftTime
            this.chooseRightTime = chooseRightTime
        }
        // Only two model types are accepted. Any other type returns false, but track and
        // mTrimVideoParams have already been set by then.
        when (val entity = adapter.getModel()) {
            is MediaEditBottomBarEntity -> {
                firstMediaPath = entity.path
                firstMediaStartTime = chooseLeftTime
                firstMediaPictureType = entity.pictureType
            }
            is SSZEditPageComposeEntity -> {
                // An empty medias list or a null first item makes init fail.
                if (entity.medias.size <= 0 || entity.medias[0] == null) {
                    return false
                }
                firstMediaPath = entity.medias[0].path
                // The start is the clip left time passed through LogUtils2.convertTime, or 0 when
                // the first media item has no trim entity.
                firstMediaStartTime = entity.medias[0].singleMediaTrimEntity?.let { LogUtils2.convertTime(it.clipLeftTime) } ?: 0L
                firstMediaPictureType = entity.medias[0].pictureType
            }
            else -> {
                return false
            }
        }
        // This check runs after the model branch, so the first media fields are written even when
        // it fails. For example, left 3000 and right 3000 return false.
        if (chooseLeftTime >= chooseRightTime) {
            LogUtils.debug(TAG, "finish: getChooseLeftTime(): $chooseLeftTime")
            LogUtils.debug(TAG, "finish: getChooseRightTime(): $chooseRightTime")
            return false
        }
        return true
    }

    fun getStartPosition(): Long {
        // Returns 0 before init; getEndPosition behaves the same way.
        return mTrimVideoParams?.chooseLeftTime ?: 0
    }

    fun getEndPosition(): Long {
        return mTrimVideoParams?.chooseRightTime ?: 0
    }

    fun calculateLastSavedEffectList() {
        // Serializes the current selection with the trim params. The result is what
        // getLastSavedTransitionEffectList returns, and that is null until the first call.
        lastSavedTransitionEffectList = EffectListUtils.buildEffectListString(mSelectEffectsList, mTrimVideoParams)
    }

    fun hasOperated(): Boolean {
        // A size difference returns early. Lists of equal size are compared position by position,
        // so a reordering counts as a change: [A, B] against [B, A] gives true.
        return if (mSelectEffectsList.size != mLastSelectEffectList.size) {
            true
        } else {
            for (index in mSelectEffectsList.indices) {
                if (mSelectEffectsList[index] != mLastSelectEffectList[index]) {
                    return true
                }
            }
            false
        }
    }

    fun generateTransitionEffectListAbleInfo(list: ArrayList<SSZTransitionEffectData>?, dataAdapter: DataAdapter?): RenderableEffectList {
        // Size falls back from the trim params to the adapter, then to 720×1280. After init the
        // trim params are never null, so their values win.
        val width = mTrimVideoParams?.width ?: dataAdapter?.getVideoWidth(jobId) ?: 720
        val height = mTrimVideoParams?.height ?: dataAdapter?.getVideoHeight(jobId) ?: 1280
        LogUtils.debug(
            "SSZEffectPageViewModel",
            "generateTransitionEffectListAbleInfo by width: $width, height: $height"
        )
        val renderableEffects = ArrayList<RenderableEffect>()
        val renderableEffectList = RenderableEffectList(renderableEffects).apply {
            // If adjustWidthHeight returns null, the list keeps its default size. Effect paths
            // below always use the unadjusted width and height.
            WidthHeightUtils.adjustWidthHeight(
                MediaSDKSupportLibrary.get().applicationContext,
                width,
                height
            )?.also {
                setWidth(it.first)
                setHeight(it.second)
            }
        }
        // A null list gives an empty RenderableEffectList that still carries the adjusted size.
        list?.onEach { transitionEffectData ->
            val effectJsonPath = transitionEffectData.effectEntity.getEffectJsonPath(width, height)
            val effectResPath = transitionEffectData.effectEntity.getEffectResPath(width, height)
            // For example, videoStartMillTime 5000 with startMillTime 3000 gives an offset of
            // 2000. With 1000 and 3000, the offset is clamped to 0.
            val renderableEffect = RenderableEffect(
                effectResPath,
                effectJsonPath,
                transitionEffectData.videoStartMillTime,
                transitionEffectData.videoEndMillTime
            )
            // offset of the effect inside its own timeline, never negative
            renderableEffect.setStartOffset(maxOf(0L, transitionEffectData.videoStartMillTime - transitionEffectData.startMillTime))
            renderableEffect.setEnabled(true)
            renderableEffect.setTextureCreator(mTextureCreator)
            renderableEffects.add(renderableEffect)
            LogUtils.debug("SSZTransitionEffectUtils", "SSZTransitionEffectUtils jsonPath=$effectJsonPath")
        }
        return renderableEffectList
    }

    fun buildMediaSource(modelAdapter: DataAdapter): List<MediaItem>? {
        // Each branch calls getModel again to make its cast.
        return when (modelAdapter.getModel()) {
            is MediaEditBottomBarEntity -> {
                LogUtils.debug(TAG, "buildMediaSource MediaEditBottomBarEntity")
                // A single bottom bar entity becomes a list of one item.
                listOf(EffectUtils.toMediaItem(modelAdapter.getModel() as MediaEditBottomBarEntity))
            }
            is SSZEditPageComposeEntity -> {
                LogUtils.debug(TAG, "buildMediaSource SSZEditPageComposeEntity")
                EditPageMediaUtils.buildMediaItems(
                    (modelAdapter.getModel() as SSZEditPageComposeEntity).medias
                )
            }
            else -> {
                LogUtils.error(TAG, "buildMediaSource by unknown Type")
                // Returns null for the same unknown model types that make init return false.
                null
            }
        }
    }
}
