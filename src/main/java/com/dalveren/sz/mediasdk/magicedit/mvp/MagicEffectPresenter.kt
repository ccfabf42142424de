/*
 * Runs the magic-effect edit page: it lays the page's views (top bar, player container, magic
 * picker) into the activity's content, plays the edited video with the magic picked now drawn over
 * it, and on save writes the pick into the edit data (the single video's entity or the multi-clip
 * job's compose entity) and closes the page with RESULT_OK. Back or close leaves the data as it was.
 */
package com.dalveren.sz.mediasdk.magicedit.mvp

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.databinding.MediaSdkActivityMagicEffectEditBinding
import com.dalveren.sz.mediasdk.editpage.EditPageComposeStore
import com.dalveren.sz.mediasdk.editpage.base.SSZBasePlayerActivity
import com.dalveren.sz.mediasdk.editpage.entity.SSZBusinessPlayerConfig
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity
import com.dalveren.sz.mediasdk.editpage.utils.DataSourceUtils
import com.dalveren.sz.mediasdk.editpage.utils.EditPageMediaUtils
import com.dalveren.sz.mediasdk.magic.MagicEffectSelectView
import com.dalveren.sz.mediasdk.magic.SSZMediaMagicEffectEntity
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.trim.MediaTrimTopView
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity
import com.dalveren.sz.mediasdk.util.IntentUtils
import com.dalveren.sz.sszplayer.SSZBusinessVideoPlayer

class MagicEffectPresenter(
    private val activity: SSZBasePlayerActivity,
    rootView: View,
    val isMultiVideo: Boolean
) {
    private val binding: MediaSdkActivityMagicEffectEditBinding
    private var player: SSZBusinessVideoPlayer? = null
    private var globalConfig: SSZMediaGlobalConfig? = null
    private var position = 0

    /** The magic the data held when the page opened, and the one picked now. */
    private var initialMagic: SSZMediaMagicEffectEntity? = null
    private var selectedMagic: SSZMediaMagicEffectEntity? = null
    private var started = false

    init {
        // The activity's layout is an empty frame in the base layout's content container: the
        // page's views go into it.
        val container: ViewGroup = activity.contentContainer ?: rootView.findViewById(android.R.id.content)
        val parent = (container.getChildAt(0) as? ViewGroup) ?: container
        binding = MediaSdkActivityMagicEffectEditBinding.inflate(activity.layoutInflater, parent, true)
    }

    /** The edited data: a MediaEditBottomBarEntity for one video, the job's compose entity for several. */
    private val model: Any?
        get() = activity.editData?.getModel()
            ?: if (isMultiVideo) EditPageComposeStore.EditJobManager.getInstance().getEditEntity(activity.getSessionId()) else null

    private var modelMagic: SSZMediaMagicEffectEntity?
        get() = when (val data = model) {
            is MediaEditBottomBarEntity -> data.magicEffectEntity
            is SSZEditPageComposeEntity -> data.magicEffectEntity
            else -> null
        }
        set(value) {
            when (val data = model) {
                is MediaEditBottomBarEntity -> data.magicEffectEntity = value
                is SSZEditPageComposeEntity -> data.magicEffectEntity = value
            }
        }

    fun handleIntent(intent: Intent?) {
        globalConfig = intent?.getParcelableExtra("global_config") ?: activity.globalConfig
        position = intent?.getIntExtra("KEY_POSITION", 0) ?: 0
        initialMagic = modelMagic
        selectedMagic = initialMagic
        Logger.info(TAG, "handleIntent: isMultiVideo = $isMultiVideo position = $position magic = ${initialMagic?.uuid}")
    }

    fun setPlayer(player: SSZBusinessVideoPlayer?) {
        this.player = player
    }

    fun getPlayerConfig(): SSZBusinessPlayerConfig {
        return SSZBusinessPlayerConfig.Builder()
            .setLifecycle(activity.lifecycle)
            .setTag(IntentUtils.getPlayerTag(activity.intent))
            .setContainerView(binding.magicFrameLayout)
            .setLoopMode(true)
            .setCanSeekToLimit(false)
            .setDataSources(EditPageMediaUtils.getMediaInfo(activity.editData))
            .build()
    }

    fun start() {
        if (started) {
            return
        }
        started = true
        binding.trimTopView.setMediaTopViewCallback(object : MediaTrimTopView.MediaTopViewCallback {
            override fun close() {
                onBackPressed()
            }

            override fun onSave() {
                save()
            }
        })
        val selectView = binding.magicEffectSelectView
        selectView.setJobId(globalConfig?.jobId ?: activity.getSessionId())
        selectView.setMagicEffectSelectCallback(object : MagicEffectSelectView.MagicEffectSelectCallback {
            override fun applyMagic(entity: SSZMediaMagicEffectEntity, isManualClick: Boolean, isChange: Boolean) {
                selectedMagic = entity
                applyToPlayer()
            }

            override fun clearAppliedMagic() {
                selectedMagic = null
                applyToPlayer()
            }
        })
        // Video mode; the picker keeps the magic the data already holds as the current pick.
        selectView.selectedMagic = initialMagic
        selectView.onShow(SOURCE_EDIT_PAGE, CAMERA_MODE_VIDEO, position)
        applyToPlayer()
        player?.play()
    }

    /** Draws the edit data's layers over the video, with the magic picked now in place of its own. */
    private fun applyToPlayer() {
        val player = player ?: return
        val data = activity.editData
        player.addRenderable(
            DataSourceUtils.toRenderEffects(
                data?.getRenderEntity(),
                data?.getDuetEntity(),
                selectedMagic,
                data?.getTransitionEffectList(),
                true,
                false,
                EditPageComposeStore.EditJobManager.getInstance().getPlayerSize(activity.getSessionId())
            )
        )
    }

    private fun save() {
        Logger.info(TAG, "save: magic = ${selectedMagic?.uuid}, changed = ${selectedMagic !== initialMagic}")
        modelMagic = selectedMagic
        val result = Intent().putExtra("KEY_POSITION", position)
        (model as? MediaEditBottomBarEntity)?.let { result.putExtra("media_entity", it) }
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish()
    }

    fun onBackPressed() {
        Logger.info(TAG, "onBackPressed: magic change dropped")
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    fun onWindowFocusChanged(hasFocus: Boolean) {
        val player = player ?: return
        if (!started) {
            return
        }
        if (hasFocus) {
            if (player.isPaused()) player.play()
        } else if (player.isPlaying()) {
            player.pause()
        }
    }

    fun release() {
        binding.magicEffectSelectView.release()
        binding.trimTopView.setMediaTopViewCallback(null)
        player = null
        started = false
    }

    companion object {
        private const val TAG = "MagicEffectPresenter"
        private const val SOURCE_EDIT_PAGE = 1
        private const val CAMERA_MODE_VIDEO = 2
    }
}
