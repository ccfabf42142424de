/*
 * Hosts the video edit page screen and forwards calls between its parts and an
 * SSZEditPageViewModel. The constructor inflates a layout holding a menu container, an edit panel
 * container, a progress row and a player container. Setting the view model or a callback pushes it
 * into the matching container. onActivityResult turns results from sub-pages, keyed by request
 * code, into view model updates and panel refreshes, then reports that the page was entered again.
 */
package com.dalveren.sz.mediasdk.editpage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dalveren.sz.mediasdk.R
import com.dalveren.sz.mediasdk.data.AdaptRegion
import com.dalveren.sz.mediasdk.data.MusicInfo
import com.dalveren.sz.mediasdk.editpage.menu.MenuCallback
import com.dalveren.sz.mediasdk.editpage.menu.SSZSMenuContainerView
import com.dalveren.sz.mediasdk.editpage.panel.PanelCallback
import com.dalveren.sz.mediasdk.editpage.panel.SSZEditPanelContainerView
import com.dalveren.widget.LoadingDialog

class SSZEditPageComposeView : FrameLayout {
    var viewModel: SSZEditPageViewModel? = null
        set(value) {
            field = value
            menuContainer.viewModel = value
            editPanelContainer.viewModel = field
            field?.reportEnterVideoEditPage(true)
        }

    /**
     * The only constructor, so the private container fields are assigned here. The layout must
     * contain these ids, or findViewById fails when it assigns the non-null fields.
     */
    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        LayoutInflater.from(context).inflate(R.layout.media_sdk_layout_edit_page_compose, this, true)
        menuContainer = this.findViewById(R.id.menu_container)
        editPanelContainer = this.findViewById(R.id.edit_panel_container)
        progressLayout = this.findViewById(R.id.ll_progress_layout)
        videoContainer = this.findViewById(R.id.player_container)
    }

    /**
     * Sticker state is reported with the action name before the view model hears of the cancel.
     */
    fun onBackCancel() {
        reportAction("back_cancel")
        viewModel?.reportEditGiveUpCancel()
    }

    /**
     * Stickers are reported first, then the view model is asked to close the page.
     */
    fun onBackConfirm() {
        reportAction("back_confirm")
        viewModel?.doClosePage()
    }

    /**
     * The snapshot reset and the two reports at the end run for every result, including cancelled
     * ones and results with no data. has_edit defaults to false, so every branch except music does
     * nothing unless the sub-page set it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel?.resetSnapshot()
        if (Activity.RESULT_OK == resultCode && data != null) {
            val hasEdit = data.getBooleanExtra("has_edit", false);
            when (requestCode) {
                // The music branch ignores has_edit. The selected flag is musicInfo != null, so
                // returning OK with no music_info passes false and a null info.
                112 -> {
                    val musicInfo = data.getParcelableExtra<MusicInfo>("music_info");
                    val isTrimmed = data.getBooleanExtra("music_trim", false);
                    viewModel?.musicSelected(
                        musicInfo != null,
                        musicInfo,
                        isTrimmed,
                        true
                    )
                    viewModel?.updateTemplateUseMusicAndNoChangeOriginalVolume(musicInfo != null, false)
                }
                102 -> {
                    if (hasEdit) {
                        viewModel?.updateTrim()
                        // After the trim is updated, the panel's stickers are released.
                        editPanelContainer.releaseStickers()
                    }
                }
                107 -> {
                    if (hasEdit) {
                        // Reads the stored sticker durations for this model's jobId through
                        // refreshStickerDuration.
                        viewModel?.let { refreshStickerDuration(it.jobId) }
                    }
                }
                108 -> {
                    if (hasEdit) {
                        viewModel?.updateVoiceOver()
                    }
                }
                106 -> {
                    if (hasEdit) {
                        viewModel?.updateMagic()
                    }
                }
                109 -> {
                    if (hasEdit) {
                        viewModel?.updateTransitionEffect()
                    }
                }
            }
        }
        // Passes false here, while the view model setter passes true.
        viewModel?.reportEnterVideoEditPage(false)
        viewModel?.reportMenuImpression()
    }

    var panelCallback: PanelCallback? = null
        set(value) {
            field = value
            editPanelContainer.panelCallback = value
        }

    private val editPanelContainer: SSZEditPanelContainerView

    var menuCallback: MenuCallback? = null
        set(value) {
            field = value
            menuContainer.callback = value
        }

    private val menuContainer: SSZSMenuContainerView

    private val progressLayout: LinearLayout

    val videoContainer: FrameLayout

    /**
     * The video area is resized only when uiHeight > 0. For example, 720 by 1280 sets a 720x1280
     * frame centered horizontally. The menu always receives the region.
     */
    fun applyAdaptRegion(adaptRegion: AdaptRegion) {
        if (adaptRegion.uiHeight > 0) {
            videoContainer.layoutParams = LayoutParams(adaptRegion.uiWidth, adaptRegion.uiHeight)
            (videoContainer.layoutParams as LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
        }
        menuContainer.applyAdaptRegion(adaptRegion)
    }

    fun updateUsableStates() {
        viewModel?.updateVoiceEffectUsable();
        viewModel?.updateVolumeUsable();
    }

    /**
     * Does nothing if EditJobManager has no duration info for jobId. Otherwise it updates effects,
     * applies the durations to the panel, and only then reads the panel's text list back into the
     * model, so the model gets the updated durations.
     */
    fun refreshStickerDuration(jobId: String?) {
        val durationItem = EditPageComposeStore.EditJobManager.getInstance().getDurationItem(jobId)
        if (durationItem != null) {
            viewModel?.updateAllEffect()
            editPanelContainer.onDurationChanged(durationItem)
            viewModel?.updateTextStickerDuration(editPanelContainer.textInfoList)
        }
    }

    fun resetPanel() {
        editPanelContainer.releaseStickers()
    }

    fun setPlaybackRange(current: Long, total: Long) {
        editPanelContainer.onAudioProgress(current, total)
    }

    fun refreshPanel() {
        editPanelContainer.resetStickerState()
    }

    fun reportAction(actionType: String) {
        editPanelContainer.reportStickers(actionType)
    }

    fun showProgress() {
        progressLayout.visibility = View.VISIBLE
    }

    fun hideProgress() {
        progressLayout.visibility = View.GONE
    }

    /**
     * Lazy, so the dialog is created on the first show, hide or cancel call, including a hide made
     * before any show.
     */
    private val loadingDialog by lazy { LoadingDialog(context) }

    fun showLoading() {
        loadingDialog.showDialog()
    }

    fun hideLoading() {
        loadingDialog.dismissDialog()
    }

    fun cancelLoading() {
        loadingDialog.dismissDialog()
    }

    /**
     * Goes through the view model, while the other panel methods call the edit panel container
     * directly.
     */
    fun hidePanel() {
        viewModel?.hideShowingPanel()
    }

    fun collapsePanel() {
        editPanelContainer.showStickerView()
    }

    fun updateEditRange(progress: Int, duration: Int) {
        editPanelContainer.updateLayoutSize(progress, duration)
    }

    fun releasePanel() {
        editPanelContainer.onStickerPause()
    }

    fun setSelectedVoiceEffect(effect: Int) {
        editPanelContainer.setSelectedVoiceEffect(effect)
    }
}
