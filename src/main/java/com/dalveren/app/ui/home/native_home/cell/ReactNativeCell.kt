/*
 * Hosts a React Native view, a floating banner, inside a Tangram cell on the home page. cellInited
 * hides the empty cell and registers for a container-initialized event on the engine's bus. That
 * event, or any layout pass, loads the banner module once. The first layout also posts a
 * floating-window-did-layout event. Later, onFloatingWindowShow sizes and reveals the view, a
 * lifecycle listener passes pause and resume to the handler, and an outside touch listener can
 * take over touch events for dragging. onDestroy clears the loaded state so the banner can load
 * again.
 */
package com.dalveren.app.ui.home.native_home.cell

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.Keep

import com.ixtefen.andriod.appkit.eventbus.EventHandlerFactory
import com.dalveren.app.ui.home.native_home.HomeActivityHolder
import com.dalveren.app.ui.home.native_home.HomeLifeCycleObserver
import com.dalveren.app.ui.home.native_home.NativeHomeTag
import com.dalveren.app.ui.home.native_home.cell.rn.RNViewHandler
import com.dalveren.app.ui.image.editor.util.DimensionUtil
import com.dalveren.app.web.protocol.notification.FloatingWindowShowMessage
import com.dalveren.leego.TangramEngine
import com.dalveren.leego.eventbus.BusSupport
import com.dalveren.leego.eventbus.Event
import com.dalveren.leego.structure.BaseCell
import com.dalveren.leego.structure.view.ITangramViewLifeCycle

class ReactNativeCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), ITangramViewLifeCycle {
  companion object {
    const val TAG = "ReactNativeCell"
    const val TYPE = "ReactNative"
    const val FLOATING_WINDOW_DID_LAYOUT = "FloatingWindowDidLayout"
    const val HOME_RN_CONTAINER_INITIALIZED = "homeRNContainerInitialized"
  }

  private val eventHandler = EventHandlerFactory.get(this)
  private var moduleName: String? = null
  private var props: String? = null
  private var rnHandler: RNViewHandler? = null
  private var draggingGesture: OnTouchListener? = null
  private var lifeCycle: NativeHomeTag? = null
  private var rnLoaded = false
  /**
   * Must be set before loadRN or registerViewLifeCycle runs; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var lifeCycleObserver: HomeLifeCycleObserver
  private var tangramEngine: TangramEngine? = null

  /**
   * Returns without work when no activity is held or this module is already loaded. Otherwise it
   * swaps in a new handler view, 90dp square and centered.
   */
  private fun loadRN(moduleName: String) {
    val holder = HomeActivityHolder.getActivity() ?: return
    if (moduleName == this.moduleName) {
      return
    }
    this.moduleName = moduleName
    removeAllViews()
    rnHandler =
      RNViewHandler(holder.activity, this.moduleName, props)
    val view = rnHandler?.mReactView?.view ?: return
    val layoutParams = FrameLayout.LayoutParams(
      DimensionUtil.dpToPx(
        90,
        context
      ), DimensionUtil.dpToPx(90, context)
    )
    layoutParams.gravity = Gravity.CENTER
    addView(view, layoutParams)
    (view as ViewGroup).clipChildren = false
    (view.getChildAt(0) as? ViewGroup)?.clipChildren = false

    clipChildren = false

    lifeCycleObserver.onReactViewAdded()
  }

  override fun cellInited(cell: BaseCell<*>?) {
    setBackgroundColor(0x00000000)
    // Before any module has loaded, the cell stays invisible and empty until onFloatingWindowShow
    // reveals it.
    if (moduleName == null) {
      visibility = View.INVISIBLE
      removeAllViews()
    }
    props = cell?.optStringParam("props")
    // Unregisters from the previous engine before registering with the new one, so the handler
    // listens on only the current engine's bus.
    tangramEngine?.getService(BusSupport::class.java)?.unregister(homeRNContainerInitialized)
    tangramEngine = cell?.serviceManager as TangramEngine
    tangramEngine?.getService(BusSupport::class.java)?.register(homeRNContainerInitialized)
  }

  private var isFirstLayout = true

  private val homeRNContainerInitialized = BusSupport.wrapEventHandler(HOME_RN_CONTAINER_INITIALIZED, null, this, "homeRNContainerInitialized")

  @Keep
  fun homeRNContainerInitialized(event: Event?) {
    // rnLoaded makes loading one-shot. The event argument is unused, so onLayout can call this
    // with null.
    if (rnLoaded) {
      return
    }
    if (!rnLoaded) {
      loadRN("HOME_PAGE_FLOATING_BANNER")
      rnLoaded = true
    }
  }

  override fun postBindView(cell: BaseCell<*>?) {
    eventHandler.register()
  }

  override fun postUnBindView(cell: BaseCell<*>?) {
    Log.d(TAG, "postUnBindView: ")
    eventHandler.unregister()
  }

  fun onDestroy() {
    tangramEngine?.getService(BusSupport::class.java)?.unregister(homeRNContainerInitialized)
    rnHandler?.onDestroy()
    moduleName = null
    props = null
    rnHandler = null
    rnLoaded = false
    isFirstLayout = true
    removeAllViews()
  }

  /**
   * Removes the previously added listener first, so repeated calls leave one pause/resume
   * listener.
   */
  fun registerViewLifeCycle() {
    val last = lifeCycle
    if (last != null) {
      lifeCycleObserver.removeListener(last)
    }
    val tag = object : NativeHomeTag {
      override fun onPause() {
        rnHandler?.onHideView()
      }

      override fun onResume() {
        rnHandler?.onShowView()
      }
    }
    lifeCycle = tag
    lifeCycleObserver.addListener(tag)
  }

  fun onFloatingBannerClose() {
    visibility = View.INVISIBLE
  }

  fun onFloatingWindowShow(message: FloatingWindowShowMessage) {
    // Dimensions arrive in dp and are truncated by toInt before conversion, for example 90.7
    // becomes 90dp.
    message.dimensions?.width?.toInt()?.let {
      rnHandler?.mReactView?.view?.let { view -> view.layoutParams.width = DimensionUtil.dpToPx(it, context) }
    }
    message.dimensions?.height?.toInt()?.let {
      rnHandler?.mReactView?.view?.let { view -> view.layoutParams.height = DimensionUtil.dpToPx(it, context) }
    }
    rnHandler?.mReactView?.view?.requestLayout()
    // Visibility changes on a later message-loop turn, after the layout request has been queued.
    post {
      visibility = View.VISIBLE
    }
  }

  override fun setOnTouchListener(l: OnTouchListener?) {
    super.setOnTouchListener(l)
    // Kept so onInterceptTouchEvent can query the same listener.
    draggingGesture = l
  }

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    val super_res = super.onInterceptTouchEvent(ev)
    // canDrag handles whether stop intercept events
    val canDrag = draggingGesture?.onTouch(this, ev) ?: false
    if (canDrag) {
      return true
    }
    return super_res
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    if (isFirstLayout) {
      // With no engine yet, isFirstLayout stays true, so the event is posted on a later layout
      // instead.
      val engine = tangramEngine ?: return
      val tangramService: BusSupport = engine.getService(BusSupport::class.java)
      tangramService.post(BusSupport.obtainEvent(
        FLOATING_WINDOW_DID_LAYOUT, null, null, null
      ))
      isFirstLayout = false
    }

    // Runs on every layout pass; it loads the module once and is a no-op after that.
    homeRNContainerInitialized(null)
  }
}
