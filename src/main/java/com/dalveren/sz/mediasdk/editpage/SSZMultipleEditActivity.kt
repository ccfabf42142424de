/*
 * Runs the multi-clip edit page. The companion launchers build an SSZEditPageComposeEntity from
 * camera takes or album media, register it with EditJobManager under the job id, and start the
 * activity for a result. Once the base player activity has a player, onPlayerInitialized links the
 * compose view, a MultipleEditBridge and the shared SSZEditPageViewModel. onAfterCreate then
 * routes player render-size and progress callbacks into the view model, the compose view and the
 * job's stored entity. Closing goes through onClosePage, which shows a game-score dialog, a
 * draft-box dialog or a discard dialog, or finishes at once. Saving a draft compresses the job,
 * stores a draft-box record with a cover path, and on success ends the job and closes the page.
 */
package com.dalveren.sz.mediasdk.editpage

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.lifecycle.ViewModelProvider
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sdk.SdkRegistry
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.SSZJobManager
import com.dalveren.sz.mediasdk.SSZMediaManager
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.config.SSZMediaGlobalConfig
import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.draftbox.data.SSZMediaDraftBoxFunResult
import com.dalveren.sz.mediasdk.draftbox.data.SSZMediaDraftBoxModel
import com.dalveren.sz.mediasdk.draftbox.ui.SSZDraftBoxDialog
import com.dalveren.sz.mediasdk.draftbox.ui.SSZDraftBoxDialogImpl
import com.dalveren.sz.mediasdk.editpage.base.SSZBasePlayerActivity
import com.dalveren.sz.mediasdk.editpage.compress.EditCompressTask
import com.dalveren.sz.mediasdk.editpage.entity.SSZBusinessPlayerConfig
import com.dalveren.sz.mediasdk.editpage.entity.SSZEditPageComposeEntity
import com.dalveren.sz.mediasdk.editpage.entity.SSZTakePageInfoEntity
import com.dalveren.sz.mediasdk.editpage.utils.DataSourceUtils
import com.dalveren.sz.mediasdk.event.TrimPageClosedEvent
import com.dalveren.sz.mediasdk.media.SSZLocalMedia
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.mediautils.utils.notch.core.NotchInfo
import com.dalveren.sz.mediasdk.mediautils.utils.view.ToastUtils
import com.dalveren.sz.mediasdk.sticker.framwork.message.StickerMessageBus
import com.dalveren.sz.mediasdk.sticker.framwork.message.StickerMessage
import com.dalveren.sz.mediasdk.ui.uti.compress.SSZMediaCompressModel
import com.dalveren.sz.mediasdk.ui.uti.compress.SSZMediaCompressor
import com.dalveren.sz.mediasdk.ui.view.dialog.ConfirmDialog
import com.dalveren.sz.mediasdk.ui.view.dialog.DialogListeners.ConfirmDialogListener
import com.dalveren.sz.mediasdk.ui.view.edit.tts.SSZTextTtsViewStateBean
import com.dalveren.sz.mediasdk.util.IntentUtils
import com.dalveren.sz.mediasdk.util.JobIdUtils
import com.dalveren.sz.mediasdk.util.NotchAdaptUtil
import com.dalveren.sz.player.business.listeners.BusinessPlayerListener
import com.dalveren.sz.sszplayer.listeners.PlayerListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 多段拼接编辑页面 activity
 */
class SSZMultipleEditActivity : SSZBasePlayerActivity(), EditPageHost {

    /**
     * Public and set to null in onDestroy; every use goes through a safe call, so callbacks that
     * arrive after destroy do nothing.
     */
    var composeView: SSZEditPageComposeView? = null
    /**
     * Created only in onPlayerInitialized, and only when composeView exists; onBackKeyPressed
     * depends on it to handle back when no panel is open.
     */
    private var bridge: MultipleEditBridge? = null
    private var draftBoxDialog: SSZDraftBoxDialog? = null

    /**
     * The initializer uses preSubPageName and globalConfig with !!, so the first access must come
     * after the base activity has filled both. The factory is only used the first time the
     * provider creates the model for this activity.
     */
    private val viewModel: SSZEditPageViewModel by lazy {
        val factory = SSZViewModelFactory(preSubPageName!!, globalConfig!!)
        ViewModelProvider(this, factory).get(SSZEditPageViewModel::class.java)
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun shouldRefreshOnResume(): Boolean = false

    override fun getScreenName(): String {
        return "video_edit_page"
    }

    override fun getPlayerSize(): IntArray {
        return intArrayOf(0, 0)
    }

    /**
     * The bridge receives videoPlayer before the view model does. The draft dialog is built only
     * here, so before the player is initialized, onClosePage's draftBoxDialog?.show does nothing.
     */
    override fun onPlayerInitialized() {
        composeView?.let {
            it.viewModel = viewModel
            bridge =
                MultipleEditBridge(this, it, viewModel, videoPlayer, globalConfig, this)
            Logger.log(TAG, "initData : SSZMultipleEditBridge init success")
        }
        viewModel.player = videoPlayer
        viewModel.initDetectKit()
        viewModel.setSelectMusicForPlayer(true)
        viewModel.enableDeleteFile = enableDeleteFile
        initDraftBoxDialog()
    }

    override fun initLayout() {
        setContentView(LayoutRes.activityMultipleEdit)
        composeView = findViewById(ViewIds.editPageComposeView)
        Logger.log(TAG, "setupContentView : SSZEditPageComposeView has init")
    }

    private val saveTipsText: String?
        get() {
            // TextUtils.isEmpty treats null as empty, so a missing config, a missing draft config
            // or a blank tip all fall back to the default string resource.
            val editSaveTips = globalConfig?.draftBoxConfig?.editSaveTips
            return if (TextUtils.isEmpty(editSaveTips))
                ResourceUtils.getString(StringRes.defaultEditSaveTips)
            else editSaveTips
        }

    private fun initDraftBoxDialog() {
        draftBoxDialog = SSZDraftBoxDialogImpl(this)
        draftBoxDialog?.setOnDismissListener(
            DialogInterface.OnDismissListener { dialog ->
                onDraftDialogDismiss(
                    dialog
                )
            })
        // Each button records its own action code on the dialog: save records 1, close records 2
        // and discard records 3. onDraftDialogDismiss reads this code back.
        draftBoxDialog?.setOnActionListener(object : SSZDraftBoxDialog.OnActionListener {
            override fun onSave(dialog: Dialog) {
                // Loading is switched on before any work starts; it is switched off again when the
                // save fails or cannot start.
                viewModel.updateLoadingState(true)
                draftBoxDialog?.handleAction(this@SSZMultipleEditActivity, 1);
                viewModel.reportConfirmationPopButtonClick("edit_page_give_up", "save draft");
                val editData = this@SSZMultipleEditActivity.editData;
                if (editData != null) {
                    // The compress model is registered under sessionId before the task starts, so the
                    // task started for the same job id can find the draft data.
                    SSZMediaCompressor.setCompressModel(
                        sessionId,
                        SSZMediaCompressModel(
                            1,
                            editData.getDraftData()));
                    EditCompressTask(sessionId, this@SSZMultipleEditActivity).start();
                } else {
                    ToastUtils.show(
                        this@SSZMultipleEditActivity, ResourceUtils.getString(StringRes.saveDraftFailed))
                    viewModel.updateLoadingState(false)
                }
            }

            // Discard records the action and finishes the page without compressing or saving
            // anything.
            override fun onDiscard(dialog: Dialog) {
                viewModel.reportConfirmationPopButtonClick("edit_page_give_up", "discard");
                draftBoxDialog?.handleAction(this@SSZMultipleEditActivity, 3)
                finish()
            }

            // The page stays open; isNeverShow is not read here.
            override fun onClose(dialog: Dialog, isNeverShow: Boolean) {
                draftBoxDialog?.handleAction(
                    this@SSZMultipleEditActivity,
                    2
                )
            }
        })
    }

    override fun onAfterCreate() {
        videoPlayer?.setPlayerListener(object : PlayerListener {
            override fun onPlayEvent(eventCode: Int, bundle: Bundle?) {
                // Only event code 3916 is acted on, by posting a newly created sticker message;
                // all other player events are dropped.
                when (eventCode) {
                    3916 -> {
                        StickerMessageBus.post(
                            StickerMessage.create()
                        )
                    }
                }
            }
        })
        videoPlayer?.setBusinessListener(object : BusinessPlayerListener {
            override fun onRenderSizeChanged(width: Int, height: Int, rotation: Int) {
                // Width and height are both compared. A change in either updates the view model
                // size, the edit range and the job's stored size.
                if (viewModel.videoWidth != width || viewModel.videoHeight != height) {
                    viewModel.videoWidth = width
                    viewModel.videoHeight = height
                    composeView?.updateEditRange(width, height)

                    EditJobManager.getInstance().setVideoSize(sessionId, intArrayOf(width, height))
                    //更新video entity
                    EditJobManager.getInstance().getComposeEntity(sessionId)?.updateRenderSize(width, height)
                }
                // Runs on every render-size callback, whether or not the stored size was updated.
                videoPlayer?.setDimensions(width, height)
            }

            override fun onProgressUpdate(position: Long, duration: Long) {
                composeView?.setPlaybackRange(position, duration)
            }
        })

        // All three observers are bound to this activity's lifecycle, so they stop delivering once
        // it is destroyed.
        viewModel.loadingState.observe(this) { isLoading: Boolean? ->
            onLoadingStateChanged(
                isLoading!!
            )
        }
        viewModel.ttsViewState.observe(this) { ttsViewState: SSZTextTtsViewStateBean ->
            onTtsViewStateChanged(
                ttsViewState
            )
        }
        viewModel.coverUpdateState.observe(this) { coverPath: String -> onCoverUpdate(coverPath) }
    }

    /**
     * Every path returns true. While loading is on, back is swallowed before reportBackClick, so
     * only the SDK back click is reported.
     */
    override fun isBackHandled(): Boolean {
        viewModel.reportSdkBackButtonClick()
        if (viewModel.loadingState.value == true) {
            Logger.log(TAG, "onBackKeyPressed : loading")
            return true
        }
        viewModel.reportBackClick()
        // A visibleState of 1 means a panel is open, and back only hides that panel. Any other
        // value, including null, passes back handling to the bridge with code 11.
        if (viewModel.visibleState.value == null || viewModel.visibleState.value != 1) {
            Logger.log(TAG, "onBackKeyPressed : 无面板显示")
            bridge?.handleBack(11)
            return true
        }
        Logger.log(TAG, "onBackKeyPressed : 有面板显示，先关闭")
        composeView?.hidePanel()
        return true
    }

    /**
     * 展示放弃编辑对话框
     */
    private fun showGiveUpDialog() {
        // Confirming calls onBackConfirm before finish; cancelling calls onBackCancel and keeps
        // the page open.
        val giveUpDialog = ConfirmDialog()
        giveUpDialog.showDiscard(this, object : ConfirmDialogListener {
            override fun onConfirm(dialog: Dialog) {
                composeView?.onBackConfirm()
                Logger.log(TAG, "onPositive :  点击了确定关闭")
                finish()
            }

            override fun onCancel(dialog: Dialog) {
                composeView?.onBackCancel()
                Logger.log(TAG, "onNegative : 放弃了关闭")
            }
        })
        viewModel.reportEditGiveUpPopShow()
    }

    /**
     * 根据状态弹出对应的退出弹窗，无改动时直接关闭页面
     */
    override fun onClosePage() {
        viewModel.reportSdkBackButtonClick()
        // The checks run in priority order: game-score exit, then save-draft, then resource
        // change, then plain finish. The log line runs after whichever branch was taken.
        if (viewModel.shouldShowGameScoreExitDialog()) {
            showGameScoreExitDialog()
        } else if (viewModel.shouldShowSaveDraftDialog()) {
            draftBoxDialog?.show(this)
            viewModel.reportConfirmationPopImpression("edit_page_give_up")
        } else if(viewModel.hasResourceChange) {
            showGiveUpDialog();
        } else {
            finish();
        }
        Logger.log(TAG, "onClosePage : showDiscardDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log(
            TAG, "onActivityResult : requestCode = " + requestCode + " ; " +
                    "resultCode = " + resultCode
        )
        // A result code of 100 closes this page without forwarding; every other result goes to the
        // compose view.
        if (resultCode != 100) {
            composeView?.onActivityResult(requestCode, resultCode, data)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is at the latest where the lazy view model is first created, after super.onCreate
        // has given the base class a chance to set its inputs.
        viewModel.reportResourceCompressDuration()
        viewModel.reportVideoEditPageView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The panel is refreshed while the reference is still held; afterwards both view and
        // bridge are dropped, so later null-safe calls become no-ops.
        composeView?.refreshPanel()
        composeView = null
        bridge = null
    }

    override fun onLowMemory() {
        super.onLowMemory()
        IntentUtils.clearMemory()
    }

    /**
     * 编辑资源变动事件，标记资源已改动
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun onMediaEditResourceChangeEvent(event: TrimPageClosedEvent?) {
        // Any TrimPageClosedEvent, even null, sets the flag, and nothing here clears it. From then
        // on onClosePage shows the give-up dialog unless the game-score or draft dialog takes
        // precedence.
        Logger.log(TAG, "onMediaEditResourceChangeEvent")
        viewModel.hasResourceChange = true
    }

    override fun onResume() {
        super.onResume()
        composeView?.updateUsableStates()
    }

    override fun onNotchPropertyCallback(notchInfo: NotchInfo) {
        Logger.log(TAG, "onNotchPropertyCallback : 屏幕适配回调来了！！！")
        val adaptRegion = NotchAdaptUtil.getAdaptRegion(this, notchInfo)
        // The region is stored on the view model first, because updateUiWidthAndHeight reads it
        // back from there.
        viewModel.adaptRegion = adaptRegion
        updateUiWidthAndHeight()
    }

    private fun showGameScoreExitDialog() {
        val dialog = ConfirmDialog()
        dialog.showGameScoreExit(this,
            object : ConfirmDialogListener {
                override fun onConfirm(dialog: Dialog) {
                    // Only confirming finishes the page; the negative button reports the close and
                    // leaves the page open.
                    viewModel.confirmationPopButtonClick()
                    finish()
                }

                override fun onCancel(dialog: Dialog) {
                    viewModel.confirmationPopClose()
                }
            })
        viewModel.confirmationPopImpression()
    }

    private fun updateUiWidthAndHeight() {
        // When no region has been stored yet, nothing is applied and only the log line runs.
        viewModel.adaptRegion?.let { composeView?.applyAdaptRegion(it) }
        Logger.log(TAG, "updateUIWidthAndHeight : 屏幕视频回调来了，开始更新部分UI")
    }

    override fun getPlayerConfig(): SSZBusinessPlayerConfig {
        val playerBuilder = SSZBusinessPlayerConfig.Builder()
        playerBuilder.setLoopMode(true)
        // Without a compose view the builder keeps its default container. The playlist always
        // comes from viewModel.dataSource, and the view model's snapshot component is reused or
        // created.
        if (composeView != null) {
            playerBuilder.setContainerView(composeView!!.videoContainer)
        }
        playerBuilder.setComponentList(listOf(viewModel.getOrCreateSnapshotComponent()))
        playerBuilder.setDataSources(DataSourceUtils.toDataSources(viewModel.getDataSource()))
        Logger.log(TAG, "getPlayerConfig : baseActivity 获取了player config")
        return playerBuilder.build()
    }

    fun saveCoverDraft(coverPath: String) {
        // Hops to the UI thread so it can be called from any thread before the toast and the
        // draft-box call run.
        runOnUiThread { saveDraft(coverPath) }
    }

    private fun saveDraft(coverPath: String?) {
        // A null or empty cover path produces the failure toast and no draft record is written.
        if (TextUtils.isEmpty(coverPath)) {
            ToastUtils.show(this, ResourceUtils.getString(StringRes.saveDraftFailed))
            viewModel.updateLoadingState(false)
            return
        }

        // The user id is joined to an empty string to get its string form; the business id is
        // derived from the same sessionId that is stored with it.
        val info =
            SSZMediaDraftBoxModel(
                "" + SdkRegistry.getModules().getUserInfoModule().userSession.getUserId(),
                JobIdUtils.getBusinessId(sessionId),
                sessionId,
                coverPath
            )

        // The result callback can arrive on another thread, so onDraftSaved moves the handling
        // back to the UI thread.
        SSZMediaManager.getInstance().mediaDraftBoxFunction.saveDraftBoxData(info,
            { result -> onDraftSaved(result) })
    }

    private fun onDraftSaved(result: SSZMediaDraftBoxFunResult?) {
        runOnUiThread { handleDraftSaveResult(result) }
    }

    private fun handleDraftSaveResult(result: SSZMediaDraftBoxFunResult?) {
        // A null result is ignored: there is no toast, no change to the loading state and no
        // finish.
        if (result == null) return;
        if (result.isSuccess) {
            Logger.log(
                TAG, "DraftBoxFunCallback: onResult - save draft" + " successfully" +
                        ", jobId = " + sessionId
            )
            ToastUtils.show(this, saveTipsText)
            draftBoxDialog?.dismiss(this)
            // The job is only ended when sessionId is non-empty, but the page finishes after any
            // successful save.
            if (!TextUtils.isEmpty(sessionId)) {
                SSZMediaManager.getInstance().closePageAfterJobFinished(sessionId)
                SSZJobManager.getInstance().finishJob(sessionId)
            }
            finish()
        } else {
            val code = result.code
            Logger.log(
                TAG, "DraftBoxFunCallback: onResult - fail to save " +
                        "draft, code = " + code + " msg = " + result.msg + " toastMsg = " +
                        result.toastMsg
            )
            // Result code 107 gets its own failure string; every other failure code shows the
            // generic one.
            if (code == 107) {
                ToastUtils.show(
                    this,
                    ResourceUtils.getString(StringRes.saveDraftFailedWithCode)
                )
            } else {
                ToastUtils.show(this, ResourceUtils.getString(StringRes.saveDraftFailed))
            }
            // Loading is cleared only on failure; on success the page finishes instead.
            viewModel.updateLoadingState(false)
        }
    }

    /**
     * 保存草稿弹窗关闭时，若未点击保存则上报弹窗关闭事件
     *
     * @param dialog 弹窗对象
     */
    private fun onDraftDialogDismiss(dialog: DialogInterface) {
        // Save is the only button that records 1. So closing after discard (3) or close (2), or
        // with no dialog, reports the pop-up close, while a dismiss after save does not.
        if (draftBoxDialog == null || draftBoxDialog?.getAction() != 1) {
            viewModel.reportConfirmationPopClose("edit_page_give_up");
        }
    }

    private fun onLoadingStateChanged(isLoading: Boolean) {
        if (isLoading) {
            Logger.log(TAG, "initListener : show loading")
            composeView?.let {
                it.showProgress()
            }
        } else {
            Logger.log(TAG, "initListener : hide loading")
            composeView?.let {
                it.hideProgress()
            }
        }
    }

    /**
     * 根据TTS视图状态更新加载视图或弹出提示
     * @param ttsViewState
     */
    private fun onTtsViewStateChanged(ttsViewState: SSZTextTtsViewStateBean) {
        // View types other than 2, 3 and 4 are ignored. Type 3 shows its text as a toast only when
        // marked visible; types 2 and 4 choose between two loading calls based on the visibility
        // flag.
        when (ttsViewState.viewType) {
            2 -> {
                if (ttsViewState.visibiliy) {
                    composeView?.hideLoading()
                } else {
                    composeView?.showLoading()
                }
            }
            3 -> {
                if (ttsViewState.visibiliy) {
                    ToastUtils.show(this, ttsViewState.text)
                }
            }
            4 -> {
                if (ttsViewState.visibiliy) {
                    composeView?.cancelLoading()
                } else {
                    composeView?.showLoading()
                }
            }
        }
    }

    private fun onCoverUpdate(coverPath: String) {
        // Passes the new cover path to the cover component supplied by the base player activity.
        coverComponent.loadLocalFile(coverPath)
    }

    companion object Launcher {
        private const val TAG = "SSZMultipleEditActivity"

        /**
         * Static state shared across launches. startFromCamera sets it and onPlayerInitialized
         * copies it into the view model; startFromAlbum resets it to null, so an album launch does
         * not keep the value an earlier camera launch left.
         */
        var enableDeleteFile: Boolean? = null

        fun startFromCamera(
            activity: Activity?,
            takePageInfo: SSZTakePageInfoEntity, globalConfig: SSZMediaGlobalConfig,
            preSubPageName: String, fromSource: String
        ) {
            // With a null activity, nothing is built or registered; the launcher logs and returns.
            if (activity == null) {
                Logger.log(TAG, "startActivity : 从相机开始打开多段拼接页面异常activity=null")
                return
            }
            Logger.log(TAG, "startActivity : 从相机开始打开多段拼接页面")
            val intent = Intent(activity, SSZMultipleEditActivity::class.java)

            val draftBoxEntity = SSZEditPageComposeEntity()
            // Fills the entity from the camera takes, bounded by the album config's minimum and
            // maximum duration.
            SSZEditPageComposeEntity.setTakeMediaData(
                takePageInfo, draftBoxEntity,
                globalConfig.albumConfig.minDuration.toLong(),
                globalConfig.albumConfig.maxDuration.toLong()
            )
            // Copies the pass-through business map from the job's info onto the entity, next to
            // the caller's source tag.
            draftBoxEntity.passBizMap = JobIdUtils.getJobInfo(globalConfig.jobId).getPassBizMap()
            draftBoxEntity.fromSource = fromSource
            enableDeleteFile = takePageInfo.isShouldDeleteFile

            // 参数
            val bundle = Bundle()
            // The intent carries only the global config and the sub-page name; the entity itself
            // travels through EditJobManager under the job id.
            bundle.putParcelable("global_config", globalConfig)
            intent.putExtras(bundle)

            intent.putExtra("pre_sub_page_name", preSubPageName)

            // 将draft box entity和jobId保存到EditJobManager
            EditJobManager.getInstance().putComposeEntity(globalConfig.jobId, draftBoxEntity)

            // The entity is registered before the activity starts, so the page can fetch it by job
            // id. Request code 105 identifies this launch in the caller's onActivityResult.
            activity.startActivityForResult(intent, 105)
            Logger.log(
                TAG,
                "startActivity : fromSource=$fromSource;subPageName =$preSubPageName"
            )
        }

        fun startFromAlbum(
            activity: Activity?,
            mediaArrayList: ArrayList<SSZLocalMedia>,
            globalConfig: SSZMediaGlobalConfig,
            needBadCaseInfo: MusicInfo?, preSubPageName: String
        ) {
            if (activity == null) {
                Logger.log(TAG, "startActivity : 从相册开始打开多段拼接页面异常activity=null")
                return
            }
            Logger.log(TAG, "startActivity : 从相册开始打开多段拼接页面")
            val intent = Intent(activity, SSZMultipleEditActivity::class.java)

            val draftBoxEntity = SSZEditPageComposeEntity()
            val setACMessage = SSZEditPageComposeEntity.setMediaData(
                mediaArrayList,
                needBadCaseInfo, globalConfig.jobId, draftBoxEntity, false,
                globalConfig.albumConfig.maxDuration.toLong(), globalConfig.albumConfig.minDuration.toLong()
            )
            // When setMediaData returns false, the launcher returns before registering the entity
            // or starting the page.
            if (!setACMessage) {
                return
            }
            // Album launches always use the fixed source "media_library" rather than taking one
            // from the caller.
            draftBoxEntity.fromSource = "media_library"
            enableDeleteFile = null

            // 参数
            val bundle = Bundle()
            bundle.putParcelable("global_config", globalConfig)
            intent.putExtras(bundle)

            // 相册页传来的页面名
            intent.putExtra("pre_sub_page_name", preSubPageName)

            // 将draft box entity和jobId保存到EditJobManager
            EditJobManager.getInstance().putComposeEntity(globalConfig.jobId, draftBoxEntity)

            // Uses the same request code and registration order as the camera launcher, so callers
            // can handle both results in one place.
            activity.startActivityForResult(intent, 105)
            Logger.log(
                TAG, "startActivity : fromSource=" + "media_library" +
                        ";subPageName =" + preSubPageName
            )
        }
    }
}
