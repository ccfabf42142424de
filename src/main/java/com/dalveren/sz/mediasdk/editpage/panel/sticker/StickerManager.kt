/*
 * Sticker engine of the edit pages' sticker layers: it lays the stickers out in its host's
 * container (a view per sticker, built by the registered text / GIF plugins or as an image
 * sticker, centred at the sticker's pivot, a fraction of the container, and scaled and turned as
 * the sticker is) and runs their gestures: a tap, a one-finger drag that moves the sticker (shown
 * with the alignment lines and the delete area; released over the delete area, the sticker is
 * removed), and a two-finger pinch that scales and turns it. The host and the page are reached
 * through a Listener only.
 */
package com.dalveren.sz.mediasdk.editpage.panel.sticker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.sticker.StickerHost
import com.dalveren.sz.mediasdk.sticker.framwork.StickerComponent
import com.dalveren.sz.mediasdk.sticker.framwork.StickerContext
import com.dalveren.sz.mediasdk.sticker.framwork.model.StickerVm
import com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin.ImageStickerComponentV2
import com.dalveren.sz.mediasdk.sticker.framwork.plugin.imageplugin.ImageStickerVm
import com.dalveren.sz.mediasdk.ui.activity.textsticker.TextEditInfo
import com.dalveren.sz.mediasdk.ui.view.edit.gif.GifComponentFactory
import com.dalveren.sz.mediasdk.ui.view.edit.gif.GifStickerVm
import com.dalveren.sz.mediasdk.ui.view.edit.text.EditTextController
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot

open class StickerManager(private val context: Context, private val listener: Listener) : StickerContext.Presenter {

    /** What the manager asks of the view it works in. */
    interface Listener {
        fun getHost(): StickerHost?
        fun onStickerClick(stickerVm: StickerVm)
        fun onStickerTouchMove(isDown: Boolean, offX: Float, offY: Float, stickerVm: StickerVm)
        fun onStickerTouch(isDown: Boolean, stickerVm: StickerVm)

        /** The sticker's view is laid out in the container. */
        fun onStickerAdded(stickerVm: StickerVm) {}

        /** gesture: the user dragged the sticker onto the delete area. */
        fun onStickerRemoved(stickerVm: StickerVm, gesture: Boolean) {}

        /** The sticker's content (image) is ready; its file is in coverCachePath. */
        fun onStickerLoaded(stickerVm: StickerVm) {}
    }

    private var textController: EditTextController<*>? = null
    private var gifPlugin: GifComponentFactory? = null
    private val components = LinkedHashMap<StickerVm, StickerComponent<*>>()
    private var stickerContext: StickerContext? = null
    private var released = false

    /** A sticker whose content is ready is posted here; it is then shown if it should be. */
    private val messageBus = StickerContext.MessageBus { message ->
        if (message is StickerVm && components.containsKey(message)) {
            message.stickerView?.visibility = message.defaultVisibile
            listener.onStickerLoaded(message)
        }
    }

    fun setTextController(controller: EditTextController<*>) {
        textController = controller
    }

    fun registerPlugin(plugin: EditTextController<*>) = setTextController(plugin)

    fun registerPlugin(plugin: GifComponentFactory) {
        gifPlugin = plugin
    }

    fun getAllStickers(): List<StickerVm> = ArrayList(components.keys)

    /** The sticker held here that is this one or has its object id. */
    fun findSticker(stickerVm: StickerVm): StickerVm? {
        if (components.containsKey(stickerVm)) {
            return stickerVm
        }
        return components.keys.firstOrNull { it.objectId != null && it.objectId == stickerVm.objectId }
    }

    /**
     * Builds the sticker's view and adds it to the host's container; a sticker already held, a
     * kind without a registered plugin or a missing host adds nothing.
     */
    fun addSticker(stickerVm: StickerVm) {
        if (released || components.containsKey(stickerVm)) {
            return
        }
        val host = listener.getHost() ?: return
        val container = host.getContainer()
        val stickerHost = stickerContext?.takeIf { it.container === container }
            ?: StickerContext(context, this, container).also { stickerContext = it }
        host.bindSticker(stickerVm)
        val component = buildComponent(stickerHost, stickerVm) ?: run {
            Logger.info(TAG, "no plugin for sticker type ${stickerVm.type}")
            return
        }
        val view = component.view ?: return
        components[stickerVm] = component
        stickerVm.stickerView = view
        stickerVm.component = component
        (view.parent as? ViewGroup)?.removeView(view)
        host.addStickerView(view)
        // A component reads its view's layout params when bound, so it is bound once added.
        @Suppress("UNCHECKED_CAST")
        (component as StickerComponent<StickerVm>).bind(stickerVm)
        view.visibility = stickerVm.defaultVisibile
        view.setOnTouchListener(StickerTouchListener(stickerVm))
        view.post {
            place(stickerVm, view)
            stickerVm.hasInit = true
            if (components.containsKey(stickerVm)) {
                listener.onStickerAdded(stickerVm)
            }
        }
    }

    private fun buildComponent(host: StickerContext, stickerVm: StickerVm): StickerComponent<*>? {
        if (stickerVm is TextEditInfo) {
            val component = textController?.createComponent(host, stickerVm) ?: return null
            component.initView(stickerVm)
            return component
        }
        if (stickerVm is GifStickerVm) {
            val component = gifPlugin?.createComponent(host, stickerVm) ?: return null
            component.initView(stickerVm)
            return component
        }
        if (stickerVm is ImageStickerVm) {
            val component = ImageStickerComponentV2(host)
            component.initView(stickerVm)
            return component
        }
        return null
    }

    fun removeSticker(stickerVm: StickerVm) {
        removeSticker(stickerVm, false)
    }

    private fun removeSticker(stickerVm: StickerVm, gesture: Boolean) {
        val held = findSticker(stickerVm) ?: return
        val component = components.remove(held) ?: return
        component.removeFromParent()
        listener.getHost()?.removeStickerView(component.view, held, gesture)
        listener.onStickerRemoved(held, gesture)
    }

    fun clearStickers() {
        for (stickerVm in ArrayList(components.keys)) {
            removeSticker(stickerVm, false)
        }
        listener.getHost()?.onStickerCleared()
    }

    /** Drops the plugins and the stickers' subscriptions; the manager adds nothing afterwards. */
    fun release() {
        released = true
        for (component in components.values) {
            component.onDestroy()
        }
        components.clear()
        textController = null
        gifPlugin = null
        stickerContext = null
    }

    /** Centre at the sticker's pivot (a fraction of the container), scaled and turned as it is. */
    private fun place(stickerVm: StickerVm, view: View) {
        val parent = view.parent as? View ?: return
        view.x = stickerVm.pivotXPos * parent.width - view.width / 2f
        view.y = stickerVm.pivotYPos * parent.height - view.height / 2f
        view.scaleX = stickerVm.scale
        view.scaleY = stickerVm.scale
        view.rotation = stickerVm.angle.toFloat()
        view.translationZ = stickerVm.tranZ
    }

    override fun showLoadFailed(vm: StickerVm) {
        Logger.info(TAG, "sticker content failed to load: ${vm.objectId}")
    }

    override fun getMessageBus(): StickerContext.MessageBus = messageBus

    private fun isOverDeleteView(event: MotionEvent): Boolean {
        val deleteView = listener.getHost()?.getDeleteView() ?: return false
        if (deleteView.visibility != View.VISIBLE) {
            return false
        }
        val rect = Rect()
        deleteView.getGlobalVisibleRect(rect)
        return rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /** Tap, drag (to the delete area) and two-finger scale / turn of one sticker. */
    private inner class StickerTouchListener(private val stickerVm: StickerVm) : View.OnTouchListener {
        private val touchSlop = android.view.ViewConfiguration.get(context).scaledTouchSlop
        private var downX = 0f
        private var downY = 0f
        private var lastX = 0f
        private var lastY = 0f
        private var dragging = false
        private var pinching = false
        private var startSpan = 0f
        private var startAngle = 0f
        private var startScale = 1f
        private var startRotation = 0f

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val host = listener.getHost() ?: return false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    lastX = downX
                    lastY = downY
                    dragging = false
                    pinching = false
                    listener.onStickerTouch(true, stickerVm)
                }
                MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                    pinching = true
                    startSpan = span(event)
                    startAngle = angle(event)
                    startScale = stickerVm.scale
                    startRotation = stickerVm.angle.toFloat()
                }
                MotionEvent.ACTION_MOVE -> {
                    if (pinching && event.pointerCount >= 2) {
                        if (startSpan > 0f) {
                            stickerVm.scale = startScale * span(event) / startSpan
                            v.scaleX = stickerVm.scale
                            v.scaleY = stickerVm.scale
                        }
                        val rotation = startRotation + angle(event) - startAngle
                        stickerVm.angle = ((rotation.toInt() % 360) + 360) % 360
                        v.rotation = stickerVm.angle.toFloat()
                        stickerVm.resizeTime++
                        stickerVm.rotateTime++
                    } else if (!pinching) {
                        if (!dragging && (abs(event.rawX - downX) > touchSlop || abs(event.rawY - downY) > touchSlop)) {
                            dragging = true
                            host.setStickerDragging(true)
                            host.setAlignLineVisible(true)
                        }
                        if (dragging) {
                            val dx = event.rawX - lastX
                            val dy = event.rawY - lastY
                            v.x += dx
                            v.y += dy
                            val parent = v.parent as? View
                            if (parent != null && parent.width > 0 && parent.height > 0) {
                                stickerVm.pivotXPos = (v.x + v.width / 2f) / parent.width
                                stickerVm.pivotYPos = (v.y + v.height / 2f) / parent.height
                            }
                            stickerVm.moveTime++
                            host.setAlignLineActive(isAtCenter(host, v))
                            listener.onStickerTouchMove(true, event.rawX - downX, event.rawY - downY, stickerVm)
                        }
                    }
                    lastX = event.rawX
                    lastY = event.rawY
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val moved = dragging || pinching
                    if (dragging) {
                        host.setStickerDragging(false)
                        listener.onStickerTouchMove(false, event.rawX - downX, event.rawY - downY, stickerVm)
                    }
                    listener.onStickerTouch(false, stickerVm)
                    if (dragging && event.actionMasked == MotionEvent.ACTION_UP && isOverDeleteView(event)) {
                        removeSticker(stickerVm, true)
                    } else if (!moved && event.actionMasked == MotionEvent.ACTION_UP) {
                        listener.onStickerClick(stickerVm)
                    }
                    dragging = false
                    pinching = false
                }
            }
            return true
        }

        private fun span(event: MotionEvent): Float =
            hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))

        private fun angle(event: MotionEvent): Float = Math.toDegrees(
            atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())
        ).toFloat()

        /** Whether the sticker's centre is within the touch slop of the host's centre. */
        private fun isAtCenter(host: StickerHost, v: View): Boolean {
            val center = host.getCenterLocation()
            if (center.size < 2) {
                return false
            }
            val location = IntArray(2)
            v.getLocationOnScreen(location)
            val cx = location[0] + v.width * v.scaleX / 2f
            val cy = location[1] + v.height * v.scaleY / 2f
            return abs(cx - center[0]) < touchSlop || abs(cy - center[1]) < touchSlop
        }
    }

    companion object {
        private const val TAG = "StickerManager"
    }
}
