/*
 * Sticker controller of the sticker duration pages: it lays the page's stickers out in the host's
 * item container (a view per sticker, built by the text / GIF plugins registered with it or as an
 * image sticker, placed at the sticker's centre, scale and angle) and lets the user tap or drag
 * them. It reaches its host view only through a DurationCallbackWrapper, which hands every call to
 * the host on the main thread, around a DurationCallbackImpl that holds the host (a
 * StickerSelectionListener) weakly so the controller does not keep a closed page alive.
 */
package com.dalveren.sz.mediasdk.ui.view.edit.duration

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.dalveren.sz.mediasdk.editpage.stickerduration.StickerSelectionListener
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.sticker.framwork.StickerComponent
import com.dalveren.sz.mediasdk.sticker.framwork.StickerContext
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin.ImageStickerComponentV2
import com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin.ImageStickerVm
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo
import com.dalveren.sz.mediasdk.ui.view.StickerPresenter
import com.dalveren.sz.mediasdk.ui.view.edit.gif.GifComponentFactory
import com.dalveren.sz.mediasdk.ui.view.edit.gif.GifStickerVm
import com.dalveren.sz.mediasdk.ui.view.edit.text.EditTextController
import java.lang.ref.WeakReference
import kotlin.math.abs

class StickerDurationController(private val context: Context, private val callback: DurationCallbackWrapper) :
    StickerContext.Presenter, StickerPresenter.StickerHost {

    private val tag = "StickerDurationController"
    private var textEditor: EditTextController<*>? = null
    private var gifEditor: GifComponentFactory? = null
    private val components = LinkedHashMap<StickerVm, StickerComponent<*>>()
    private var stickerContext: StickerContext? = null

    /** A sticker whose content is ready is posted here; its look is then saved as a mask. */
    private val messageBus = StickerContext.MessageBus { message ->
        if (message is StickerVm) {
            callback.requestStickerMask(message)
        }
    }

    /** The layout the stickers sit in, or null once the host is gone. */
    override fun getItemContainer(): ViewGroup? = callback.getItemContainer()

    fun registerEditor(editor: EditTextController<*>) {
        textEditor = editor
    }

    fun registerEditor(editor: GifComponentFactory) {
        gifEditor = editor
    }

    /**
     * Builds the sticker's view and adds it to the item container; a sticker already added, a
     * kind without a registered plugin or a missing container adds nothing.
     */
    fun addSticker(stickerVm: StickerVm) {
        if (components.containsKey(stickerVm)) {
            return
        }
        val container = callback.getItemContainer() ?: return
        val host = stickerContext?.takeIf { it.container === container }
            ?: StickerContext(context, this, container).also { stickerContext = it }
        val component: StickerComponent<*> = when (stickerVm) {
            is TextEditInfo -> textEditor?.createComponent(host, stickerVm)?.apply { initView(stickerVm); bind(stickerVm) }
            is GifStickerVm -> gifEditor?.createComponent(host, stickerVm)?.apply { initView(stickerVm); bind(stickerVm) }
            is ImageStickerVm -> ImageStickerComponentV2(host).apply { initView(stickerVm); bind(stickerVm) }
            else -> null
        } ?: run {
            Logger.info(tag, "no plugin for sticker type ${stickerVm.type}")
            return
        }
        val view = component.view ?: return
        components[stickerVm] = component
        stickerVm.stickerView = view
        val params = RelativeLayout.LayoutParams(
            if (stickerVm.uiWidth > 0) stickerVm.uiWidth else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (stickerVm.uiHeight > 0) stickerVm.uiHeight else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view, params)
        view.visibility = stickerVm.defaultVisibile
        view.setOnTouchListener(StickerTouchListener(this, stickerVm))
        view.post {
            place(stickerVm, view)
            stickerVm.hasInit = true
            callback.addSticker(stickerVm)
        }
    }

    /** Centre at the sticker's pivot, scaled and turned as the sticker is. */
    private fun place(stickerVm: StickerVm, view: View) {
        view.x = stickerVm.pivotXPos - view.width / 2f
        view.y = stickerVm.pivotYPos - view.height / 2f
        view.scaleX = stickerVm.scale
        view.scaleY = stickerVm.scale
        view.rotation = stickerVm.angle.toFloat()
    }

    override fun showLoadFailed(vm: StickerVm) {
        Logger.info(tag, "sticker content failed to load: ${vm.id}")
    }

    override fun getMessageBus(): StickerContext.MessageBus = messageBus

    /** A tap selects the sticker; a drag moves it (its pivot follows) and reports the change. */
    private class StickerTouchListener(controller: StickerDurationController, private val stickerVm: StickerVm) :
        View.OnTouchListener {
        private val controllerRef = WeakReference(controller)
        private val touchSlop = ViewConfiguration.get(controller.context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var lastX = 0f
        private var lastY = 0f
        private var dragging = false

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val controller = controllerRef.get() ?: return false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    lastX = downX
                    lastY = downY
                    dragging = false
                    controller.callback.onStickerSelected(true, stickerVm)
                }
                MotionEvent.ACTION_MOVE -> {
                    if (!dragging && (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop)) {
                        dragging = true
                    }
                    if (dragging) {
                        val dx = event.rawX - lastX
                        val dy = event.rawY - lastY
                        v.x += dx
                        v.y += dy
                        stickerVm.pivotXPos += dx
                        stickerVm.pivotYPos += dy
                        stickerVm.moveTime++
                        controller.callback.onStickerChanged(stickerVm, false)
                    }
                    lastX = event.rawX
                    lastY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    if (dragging) {
                        controller.callback.onStickerChanged(stickerVm, true)
                    } else {
                        controller.callback.onClickSticker(stickerVm)
                    }
                }
            }
            return true
        }
    }

    /** What the controller tells its host. */
    interface DurationCallback {
        fun getItemContainer(): ViewGroup?
        fun addSticker(stickerVm: StickerVm)
        fun onClickSticker(stickerVm: StickerVm)
        fun onStickerSelected(selected: Boolean, stickerVm: StickerVm)
        fun onStickerChanged(stickerVm: StickerVm, isUserStopChange: Boolean)
        fun requestStickerMask(stickerVm: StickerVm)
    }

    /** Hands the controller's calls to the host for as long as the host is alive. */
    class DurationCallbackImpl(listener: StickerSelectionListener) : DurationCallback {
        private val listenerRef = WeakReference(listener)

        override fun getItemContainer(): ViewGroup? = listenerRef.get()?.getItemContainer()
        override fun addSticker(stickerVm: StickerVm) { listenerRef.get()?.addSticker(stickerVm) }
        override fun onClickSticker(stickerVm: StickerVm) { listenerRef.get()?.onClickSticker(stickerVm) }
        override fun onStickerSelected(selected: Boolean, stickerVm: StickerVm) { listenerRef.get()?.onStickerSelected(selected, stickerVm) }
        override fun onStickerChanged(stickerVm: StickerVm, isUserStopChange: Boolean) { listenerRef.get()?.onStickerChanged(stickerVm, isUserStopChange) }
        override fun requestStickerMask(stickerVm: StickerVm) { listenerRef.get()?.requestStickerMask(stickerVm) }
    }

    /**
     * The host's views are touched on the main thread only: calls from other threads are posted
     * there, and a container asked for off the main thread is not given.
     */
    class DurationCallbackWrapper(private val callback: DurationCallback) : DurationCallback {
        private val mainHandler = Handler(Looper.getMainLooper())

        private fun onMain(block: () -> Unit) {
            if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
        }

        override fun getItemContainer(): ViewGroup? {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                return null
            }
            return callback.getItemContainer()
        }

        override fun addSticker(stickerVm: StickerVm) = onMain { callback.addSticker(stickerVm) }
        override fun onClickSticker(stickerVm: StickerVm) = onMain { callback.onClickSticker(stickerVm) }
        override fun onStickerSelected(selected: Boolean, stickerVm: StickerVm) = onMain { callback.onStickerSelected(selected, stickerVm) }
        override fun onStickerChanged(stickerVm: StickerVm, isUserStopChange: Boolean) = onMain { callback.onStickerChanged(stickerVm, isUserStopChange) }
        override fun requestStickerMask(stickerVm: StickerVm) = onMain { callback.requestStickerMask(stickerVm) }
    }
}
