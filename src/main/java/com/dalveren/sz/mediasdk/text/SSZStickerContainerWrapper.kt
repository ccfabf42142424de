/*
 * Hosts the stickers of a media editor: it inflates a layout holding the sticker container,
 * alignment lines, a delete area and a root frame, and serves as the StickerHost for a
 * StickerManager built with a WrapperListener over this view. fitStickerContainer should run
 * first, because the fitted size and offsets it stores are copied into every StickerVm when it is
 * bound or shown in the editor. Text stickers are edited in a TextEditView created on first use;
 * its callbacks go through dispatchTextEdit and handleTextEditExit, which remove the sticker from
 * the StickerManager and add it back. editStickerVm tracks the sticker being edited, and
 * opListener receives text edit, click and drag events.
 */
package com.dalveren.sz.mediasdk.text

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.callbackframework.CallbackUtils
import com.dalveren.sz.mediasdk.data.AdaptRegion
import com.dalveren.sz.mediasdk.editpage.panel.sticker.StickerManager
import com.dalveren.sz.mediasdk.effecttext.entity.EffectTextEntity
import com.dalveren.sz.mediasdk.mediautils.utils.DisplayUtils
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.sticker.StickerHost
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditView
import com.dalveren.sz.mediasdk.ui.view.edit.line.MediaPickEditLineView
import com.dalveren.sz.mediasdk.ui.view.edit.sticker.SSZMediaStickerContainer
import com.dalveren.sz.mediasdk.ui.view.edit.text.EditTextController
import com.dalveren.sz.mediasdk.ui.view.edit.text.TextItemView

/**
 * The only constructor requires a non-null AttributeSet, so the view can be inflated from XML but
 * not built from a Context alone.
 */
@SuppressLint("ViewConstructor")
class SSZStickerContainerWrapper constructor(
    context: Context, attrs: AttributeSet
) : FrameLayout(context, attrs)
    , StickerHost {

    /**
     * Stays null until ensureTextEditView creates it and hands it to the StickerManager.
     */
    private var editController: EditTextController<Any>? = null

    /**
     * The full area passed to fitStickerContainer, before the aspect-ratio fit.
     */
    private var uiWidth: Int = 0

    private var uiHeight: Int = 0

    /**
     * The fitted sticker container size; zero until fitStickerContainer runs.
     */
    private var containerWidth = 0

    private var containerHeight = 0

    /**
     * Holds startPointY from fitStickerContainer, the top offset of the fitted container inside
     * the full area.
     */
    private var halfUiHeight: Int = 0

    /**
     * Holds startPointX from fitStickerContainer, the left offset of the fitted container inside
     * the full area.
     */
    private var halfUiWidth: Int = 0

    /**
     * Copied into the TextEditView only once, when ensureTextEditView creates it.
     */
    var jobId: String? = null

    /**
     * Base margin; updateTopMargin adds adaptRegion's marginTop to it.
     */
    var topMargin = 0

    private val stickerContainer: SSZMediaStickerContainer

    private val lineView: MediaPickEditLineView

    private val deleteLayout: RelativeLayout

    private val rootLayout: FrameLayout

    private val stickerManager: StickerManager

    /**
     * Set by bindSticker and createTextSticker, and set back to null by removeStickerView.
     */
    var editStickerVm: StickerVm? = null



    private var textEditView: TextEditView? = null

    /**
     * All view fields are looked up before the StickerManager is created, so they are assigned
     * before it gets a listener over this host.
     */
    init {
        val root = LayoutInflater.from(context).inflate(LayoutRes.sticker_container_wrapper, this, true)
        stickerContainer = root.findViewById(ViewIds.sticker_container)
        lineView = root.findViewById(ViewIds.view_line)
        deleteLayout = root.findViewById(ViewIds.rl_delete)
        rootLayout = root.findViewById(ViewIds.fl_sticker_root)
        stickerManager = StickerManager(
            context, WrapperListener(this)
        )
    }

    /**
     * A null region counts as a zero extra margin in updateTopMargin.
     */
    var adaptRegion: AdaptRegion? = null

    /**
     * Copies whatever geometry fitStickerContainer last stored, which is all zeros if it has not
     * run yet.
     */
    private fun setContainerInfoForSticker(stickerVm: StickerVm) {
        stickerVm.uiHeight = uiHeight
        stickerVm.uiWidth = uiWidth
        stickerVm.containerHeight = containerHeight
        stickerVm.containerWidth = containerWidth
        stickerVm.halfUiHeight = halfUiHeight
        stickerVm.halfUiWidth = halfUiWidth
        Logger.info(TAG, "setContainerInfoForSticker : stickerVm.id = ${stickerVm.objectId}")
    }

    var opListener: OpListener? = null

    /**
     * Fits the selected aspect ratio inside the container and centers it. Example: selected
     * 1080x1920 (0.5625) in a 1000x1000 container (1.0) takes the else branch, giving height 1000,
     * width 562, startPointX (1000-562)/2 = 219 and startPointY 0. Both heights must be non-zero,
     * because the ratios are float divisions.
     */
    fun fitStickerContainer(
        selectedWidth: Int,
        selectedHeight: Int,
        containerWidth: Int,
        containerHeight: Int,
    ) {
        uiWidth = containerWidth
        uiHeight = containerHeight
        val editWidth: Int
        val editHeight: Int
        var startPointX = 0
        var startPointY = 0

        val changeRate = 1.0f * selectedWidth / selectedHeight

        val containerRate = 1.0f * containerWidth / containerHeight
        // The content is relatively wider than the container, so it fills the width and is
        // centered vertically.
        if (changeRate > containerRate) {
            editWidth = containerWidth
            editHeight = (editWidth / changeRate).toInt()
            startPointY = (containerHeight - editHeight) / 2
        } else {
            editHeight = containerHeight
            editWidth = (containerHeight * changeRate).toInt()
            startPointX = (containerWidth - editWidth) / 2
        }
        // Inside this FrameLayout subclass, LayoutParams means FrameLayout.LayoutParams, so the
        // cast throws if the sticker container has any other kind of params.
        val layoutParams = stickerContainer.layoutParams as LayoutParams
        layoutParams.width = editWidth
        layoutParams.height = editHeight
        layoutParams.leftMargin = startPointX
        layoutParams.topMargin = startPointY
        halfUiWidth = startPointX
        halfUiHeight = startPointY
        this.containerWidth = editWidth
        this.containerHeight = editHeight
        stickerContainer.layoutParams = layoutParams
        // The parameters shadow the fields here, so the line view gets the full container size,
        // not the fitted size.
        lineView.setContainerSize(
            containerWidth, containerHeight
        )

    }

    /**
     * Applies the same combined margin to the text editor and the root frame; for example,
     * topMargin 40 with a region marginTop of 24 gives 64.
     */
    fun updateTopMargin() {
        val wholeTopMargin = topMargin + (adaptRegion?.marginTop ?: 0)
        textEditView?.updateTopMargin(wholeTopMargin)
        val layout = rootLayout.layoutParams as LayoutParams
        layout.topMargin = wholeTopMargin
    }

    /**
     * Geometry is copied into the sticker before it becomes the edited sticker.
     */
    override fun bindSticker(stickerVm: StickerVm) {
        setContainerInfoForSticker(stickerVm)
        editStickerVm = stickerVm
    }

    override fun addStickerView(view: View) {
        Logger.info(TAG, "addStickerView : view = $view")
        stickerContainer.addView(
            view, RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Clears editStickerVm whatever view or vm is passed in.
     */
    override fun removeStickerView(view: View?, vm: StickerVm?, gesture: Boolean) {
        stickerContainer.removeView(view)
        editStickerVm = null
        Logger.info(TAG, "removeStickerView : fromUser = $gesture")
    }

    override fun onStickerCleared() = Unit

    override fun getSourceView(): FrameLayout {
        return this
    }

    override fun getContainer(): SSZMediaStickerContainer {
        return stickerContainer
    }

    override fun getCenterLocation(): IntArray {
        return lineView.centerLocation
    }

    /**
     * Line visibility changes only while the delete area is visible.
     */
    override fun setAlignLineVisible(visibility: Boolean) {
        if (deleteLayout.visibility == View.VISIBLE) {
            lineView.setLinesVisible(visibility)
        }
    }

    override fun getDeleteView(): ViewGroup {
        return deleteLayout
    }

    /**
     * Child clipping is turned off while a sticker is dragged, so it can draw past the root frame;
     * on release, clipping returns and the alignment lines are switched off and hidden.
     */
    override fun setStickerDragging(dragging: Boolean) {
        if (dragging) {
            rootLayout.clipChildren = false
        } else {
            rootLayout.clipChildren = true
            setAlignLineActive(false)
            setAlignLineVisible(false)
        }
    }

    override fun setAlignLineActive(active: Boolean) {
        if (deleteLayout.visibility == View.VISIBLE) {
            lineView.setLinesActive(active)
        }
    }

    /**
     * Null input is ignored; other input is handled as a new sticker with its controls hidden.
     */
    fun onTextEditStart(textEditInfo: TextEditInfo?) {
        if (textEditInfo == null) return
        ensureTextEditView()
        textEditInfo.controlVisibile = false
        dispatchTextEdit(
            textEditInfo, isCreate = true, bChange = false, delayMs = 0
        )
    }

    /**
     * The flag is only logged: the edited sticker is set to GONE for either value.
     */
    fun setStickerHidden(hidden: Boolean) {
        Logger.info(TAG, "changeStickerVisibleState : hidden = $hidden")
        editStickerVm?.setVisibility(View.GONE)
    }

    /**
     * The listener is told first. Text that is null, empty or blank, such as three spaces, only
     * removes the sticker; non-blank text is added back only when isCreate is true.
     */
    fun dispatchTextEdit(
        textEditInfo: TextEditInfo, isCreate: Boolean, bChange: Boolean, delayMs: Int
    ) {
        opListener?.onTextEdit(textEditInfo)
        val text = textEditInfo.text
        if (text.isNullOrEmpty() || text.isBlank()) {
            stickerManager.removeSticker(textEditInfo)
        } else {
            if (isCreate) {
                handleTextEditExit(textEditInfo, isCreate, bChange)
            }
        }
    }

    /**
     * Removing before adding keeps one entry per info. TextUtils.isEmpty does not treat whitespace
     * as empty, so whitespace text is added back here, unlike in dispatchTextEdit.
     */
    fun handleTextEditExit(
        textEditInfo: TextEditInfo, isCreate: Boolean, bChange: Boolean
    ) {
        Logger.info(TAG, "handleTextEditExit : isCreate = $isCreate; bChange = $bChange")
        stickerManager.removeSticker(textEditInfo)
        if (!TextUtils.isEmpty(textEditInfo.text)) {
            Logger.info(TAG, "handleTextEdit : textEditInfo text = $textEditInfo.text")
            textEditInfo.needAccumulate = isCreate
            stickerManager.addSticker(textEditInfo)
        }
    }

    /**
     * Returns early when no sticker is edited, the editor has no EditText, the sticker is not a
     * TextEditInfo, or the new effect has the same id as the current one.
     */
    fun applyEffectEntity(effectTextEntity: EffectTextEntity) {
        editStickerVm ?: return
        val editText = textEditView?.effectEditText
        if (editText != null && editStickerVm is TextEditInfo) {
            val tmpTextEditInfo = editStickerVm as TextEditInfo
            if (tmpTextEditInfo.effectTextEntity?.id == effectTextEntity.id) {
                return
            }
            // Null when the sticker has no effect yet, which counts as not standard below.
            val standard = tmpTextEditInfo.effectTextEntity?.isStandard
            textEditView?.run {
                // Leaving a standard effect for a non-standard one grows the editor's max height by
                // pickerAndDoneHeight; moving between standard effects keeps it. Entering a standard
                // effect seeds its text config with the sticker's font and colors and shrinks the
                // height by the same amount.
                when {
                    standard == true && !effectTextEntity.isStandard -> {
                        val diffHeight = editText.updateMaxAvailableHeight(pickerAndDoneHeight)
                        adjustEditHeight(diffHeight)
                    }
                    standard != true && effectTextEntity.isStandard -> {
                        effectTextEntity.config.run {
                            this?.textConfig?.run {
                                textColor = tmpTextEditInfo.fontColorId
                                bgColor = tmpTextEditInfo.backgroundColorId
                                typefaceId = tmpTextEditInfo.fontId
                                enableShadowLayer = true
                            }
                        }
                        val diffHeight =
                            editText.updateMaxAvailableHeight(-pickerAndDoneHeight)
                        adjustEditHeight(diffHeight)
                    }
                }
            }
            tmpTextEditInfo.effectTextEntity = effectTextEntity
            editText.applyEntity(effectTextEntity, true)
            editText.intTextSize = editText.intTextSize
            editText.setText(tmpTextEditInfo.text)
            editText.measureText()
            // The sticker view must be a TextItemView, or this cast throws.
            val itemView = tmpTextEditInfo.stickerView as TextItemView
            itemView.useFixWidthAndHeight = true
            itemView.textWidth = editText.measuredWidth
            itemView.textHeight = editText.measuredHeight
            tmpTextEditInfo.textSize = editText.intTextSize
            itemView.info = tmpTextEditInfo

            (editStickerVm as TextEditInfo).let {
                it.width = editText.measuredWidth
                it.height = editText.measuredHeight
            }

            // keep the sticker's pivot point in place after its size changed
            val originX = tmpTextEditInfo.containerWidth * tmpTextEditInfo.pivotXPos
            val originY = tmpTextEditInfo.containerHeight * tmpTextEditInfo.pivotYPos
            val centerX = editText.measuredWidth / 2f +
                    tmpTextEditInfo.halfUiWidth
            val centerY = editText.measuredHeight / 2f +
                    tmpTextEditInfo.halfUiHeight
            itemView.translationX = (originX + tmpTextEditInfo.halfUiWidth) - centerX
            itemView.translationY = (originY + tmpTextEditInfo.halfUiHeight) - centerY
        }
    }

    /**
     * Writes into the existing params, so the new size shows at the next layout pass.
     */
    fun resetDeleteArea() {
        deleteLayout.layoutParams.width = 0
        deleteLayout.layoutParams.height = 0
    }

    /**
     * Builds the editor only once, invisible at first. Its edit area is the fitted container minus
     * 16dp on each side, so fitStickerContainer should run before it: a 562px container at 3x
     * density gives 562 - 96 = 466.
     */
    fun ensureTextEditView() {
        if (textEditView == null) {
            textEditView = TextEditView(context).apply {
                visibility = View.INVISIBLE
            }
            addView(textEditView)
            editController = EditTextController<Any>(true, false).also {
                stickerManager.setTextController(it)
            }
            textEditView?.jobId = jobId
            updateTopMargin()
            bindTextEditCallback()
            //add padding for sticker
            val padding = context.let { DisplayUtils.dpToPx(it, 16) }
            textEditView?.hidePickColor = true
            textEditView?.setEditAreaSize(
                containerWidth - padding * 2, containerHeight - padding * 2
            )
        }
    }

    /**
     * Replaces any callback set before.
     */
    fun bindTextEditCallback() {
        textEditView?.textEditViewCallback = object : TextEditView.TextEditCallback {
            override fun onEditStarted(
                textEditInfo: TextEditInfo, cancel: Boolean, isCreate: Boolean, bChange: Boolean
            ) {
                // Controls are shown and the default view hidden before the sticker is removed and
                // added again.
                textEditInfo.controlVisibile = true
                textEditInfo.defaultVisibile = View.GONE
                textEditInfo.hasInit = false
                handleTextEditExit(textEditInfo, isCreate, bChange)

            }

            override fun onEditFinished(
                textEditInfo: TextEditInfo, cancel: Boolean, isCreate: Boolean, bChange: Boolean
            ) {
                // Only edited existing stickers with text are shown again here; new ones come back
                // through dispatchTextEdit.
                dispatchTextEdit(textEditInfo, isCreate, bChange, 0)
                if (!TextUtils.isEmpty(textEditInfo.text) && textEditInfo.stickerView != null && !isCreate) {
                    textEditInfo.stickerView?.visibility = View.VISIBLE
                }
                textEditView?.visibility = View.GONE
                opListener?.onTextEditFinished()
            }

            override fun onEditDismissed() {

            }

            // Hiding the editor also hides the edited sticker.
            override fun onEditVisibilityChanged(visibile: Boolean) {
                if (!visibile) {
                    setStickerHidden(true)
                }
            }

            override fun getKey(): String {
                return CallbackUtils.getKey(this)
            }
        }
    }

    /**
     * Every clicked sticker is marked selected, but only text stickers go to the listener.
     */
    fun onStickerClick(stickerVm: StickerVm) {
        stickerVm.stickerView.isSelected = true
        if (stickerVm is TextEditInfo) {
            opListener?.onTextStickerClick(stickerVm)
        }

        Logger.info(TAG, "stickerClick : stickerVm.id = ${stickerVm.objectId}")
    }

    /**
     * Returns true only if a visible editor was dismissed.
     */
    fun dismissTextEditor(): Boolean {
        return if (textEditView?.visibility == View.VISIBLE) {
            textEditView?.dismiss()
            true
        } else false
    }

    /**
     * Reuses the current editStickerVm; if it is not a TextEditInfo, nothing happens.
     */
    fun createTextSticker(effectEntity: EffectTextEntity?) {
        if (editStickerVm == null) {
            editStickerVm = TextEditInfo()
        }
        if (editStickerVm is TextEditInfo) {
            (editStickerVm as TextEditInfo).effectTextEntity = effectEntity
            showTextEditor((editStickerVm as TextEditInfo))
        }
    }

    /**
     * A null info still creates the editor and passes null to show.
     */
    fun showTextEditor(info: TextEditInfo?) {
        info?.let {
            setContainerInfoForSticker(it)
        }
        ensureTextEditView()
        textEditView?.show(info, 1)
    }

    /**
     * Dragging starts only once either offset exceeds 0.5; any up event ends it.
     */
    fun onStickerTouchMove(isDown: Boolean, offX: Float, offY: Float, stickerVm: StickerVm) {
        if (isDown) {
            if (Math.abs(offX) > .5 || Math.abs(offY) > .5) {
                opListener?.onStickerDragging(true)
            }
        } else {
            opListener?.onStickerDragging(false)
        }
    }

    /**
     * On release, the alignment lines are switched off and hidden.
     */
    fun handleStickerTouchEvent(isDown: Boolean, stickerVm: StickerVm) {
        if (!isDown) {
            setAlignLineActive(false)
            setAlignLineVisible(false)
        }

        Logger.info(TAG, "handleStickerTouchEvent: isDown = $isDown ; stickerVm.id = ${stickerVm.objectId}")
    }

    fun refreshEditStickerVm() {
        editStickerVm?.let {
            stickerManager.removeSticker(it)
        }
    }

    /**
     * Stickers are cleared before the manager is released.
     */
    fun release() {
        Logger.info(TAG, "release")
        stickerManager.clearStickers()
        stickerManager.release()
    }

    companion object {

        private const val TAG = "SSZStickerContainerWrapper"


    }


}
