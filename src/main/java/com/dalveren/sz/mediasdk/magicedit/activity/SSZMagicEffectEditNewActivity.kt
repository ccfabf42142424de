/*
 * Hosts the magic-effect editing screen on top of the base player activity and hands almost all
 * behaviour to a MagicEffectPresenter. initLayout inflates the layout, builds the presenter from
 * the intent's is_multi_video flag and passes it the intent. onCreate then gives it the player and
 * starts it. Focus changes, back presses and player configuration go to the presenter, and
 * shouldHandleBack releases it. The companion launchers write the extras the presenter reads and
 * start the screen for a result.
 */
package com.dalveren.sz.mediasdk.magicedit.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.editpage.base.SSZBasePlayerActivity
import com.dalveren.sz.mediasdk.editpage.entity.SSZBusinessPlayerConfig
import com.dalveren.sz.mediasdk.magicedit.factory.MagicEffectPresenterFactory
import com.dalveren.sz.mediasdk.magicedit.mvp.MagicEffectPresenter
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.ui.view.bottombar.MediaEditBottomBarEntity

class SSZMagicEffectEditNewActivity : SSZBasePlayerActivity() {
    /**
     * Null before initLayout runs and after shouldHandleBack. Every use is a safe call, so calls
     * made while it is null are skipped.
     */
    private var presenter: MagicEffectPresenter? = null

    override fun initLayout() {
        setContentView(
            com.dalveren.sz.mediasdk.LayoutRes.layout_magic_effect_edit
        )
        // Without the "is_multi_video" extra the presenter is built for a single video.
        presenter = MagicEffectPresenterFactory().createPresenter(
            this,
            window.decorView,
            intent.getBooleanExtra("is_multi_video", false)
        ).also {
            it.handleIntent(intent)
        }
    }

    /**
     * Releases the presenter whatever isPausedReleased is and always returns true. Clearing the
     * field stops later forwarded calls from reaching a released presenter.
     */
    override fun releaseResources(isPausedReleased: Boolean): Boolean {
        Logger.info(TAG, "doReleaseResource: isPausedReleased = $isPausedReleased")
        presenter?.release()
        presenter = null
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the player is set and started only if initLayout has
        // already created the presenter.
        presenter?.setPlayer(videoPlayer)
        presenter?.start()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        presenter?.onWindowFocusChanged(hasFocus)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun isNotchAware() = false

    override fun shouldRefreshOnResume() = false

    /**
     * Always returns true, so the presenter's onBackPressed alone decides what a back press does.
     */
    override fun isBackHandled(): Boolean {
        presenter?.onBackPressed()
        return true
    }

    override fun getPlayerConfig(): SSZBusinessPlayerConfig? {
        // Null once the presenter has been released or if it was never created.
        return presenter?.getPlayerConfig()
    }

    override fun getScreenName() = "magic_select_page"

    companion object {
        private const val TAG = "SSZMagicEffectEditNewActivity"
        private const val REQUEST_MAGIC_EFFECT = 106

        @JvmStatic
        fun launch(
            activity: Activity,
            globalConfig: SSZMediaGlobalConfig?,
            entity: MediaEditBottomBarEntity?
        ) {
            Logger.info(TAG, "startForOneVideo")
            // The entity goes as a Serializable (read so by readIntentData), its trimmer entity separately,
            // and its position as "KEY_POSITION". With a null entity only the flag, the config and
            // a null media_entity are sent.
            val intent = Intent(activity, SSZMagicEffectEditNewActivity::class.java).apply {
                putExtra("is_multi_video", false)
                putExtra("global_config", globalConfig)
                val bundle = Bundle().apply {
                    putSerializable("media_entity", entity)
                    entity?.trimmerEntity?.let {
                        putSerializable("trimmer_entity", it)
                    }
                }
                putExtras(bundle)

                entity?.let {
                    putExtra("KEY_POSITION", it.position)
                }
            }
            activity.startActivityForResult(intent, REQUEST_MAGIC_EFFECT)
        }

        /**
         * Sends no media entity, only the flag and the global config. Uses the same request code
         * 106 as launch.
         */
        fun launchForMultiVideo(activity: Activity, globalConfig: SSZMediaGlobalConfig?) {
            Logger.info(TAG, "startForMultiVideo")
            val intent = Intent(activity, SSZMagicEffectEditNewActivity::class.java).apply {
                putExtra("is_multi_video", true)
                putExtra("global_config", globalConfig)
            }
            activity.startActivityForResult(intent, REQUEST_MAGIC_EFFECT)
        }
    }

}
