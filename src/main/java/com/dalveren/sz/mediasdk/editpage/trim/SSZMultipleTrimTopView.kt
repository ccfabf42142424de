/*
 * Builds the trim screen's header bar and sends its close, next and done clicks to one callback
 * that a parent supplies through setTrimTopViewCallback. Construction calls initViews and then
 * bindClickListeners, so the button fields are filled before listeners are attached. Next and done
 * both report onNext, and updateTextVisibility keeps exactly one of them visible. The
 * isButtonClickEnabled flag, switched by disableButtonClick and enableButtonClick, controls
 * whether touches reach the bar and its children.
 */
package com.dalveren.sz.mediasdk.editpage.trim

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.util.SafeClickListener
import com.dalveren.sz.szwidget.roboto.RobotoTextView

class SSZMultipleTrimTopView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    val TAG = "SSZMultipleTrimTopView"
    var nextButton: TextView? = null
    var doneButton: ImageView? = null
    var closeButton: ImageView? = null

    var titleText: RobotoTextView? = null

    /**
     * dispatchTouchEvent reads this on every touch. It starts true, so the bar responds as soon as
     * it is built.
     */
    var isButtonClickEnabled = true

    /**
     * This is read when a click happens, so it may be set after construction; while it is null, a
     * click is only logged.
     */
    private var trimTopViewCallback: TrimTopViewCallback? = null

    fun disableButtonClick() {
        Logger.log(TAG, "change ButtonClickEnabled = false")
        isButtonClickEnabled = false
    }

    fun enableButtonClick() {
        Logger.log(TAG, "change ButtonClickEnabled = true")
        isButtonClickEnabled = true
    }

    fun bindClickListeners() {
        closeButton?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                Logger.log(TAG, "click close btn")
                trimTopViewCallback?.onClose()
            }
        })
        nextButton?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                Logger.log(TAG, "click next btn")
                trimTopViewCallback?.onNext()
            }
        })
        // Reports onNext just like the next button, so the callback cannot tell which of the two
        // was tapped.
        doneButton?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                Logger.log(TAG, "click done btn")
                trimTopViewCallback?.onNext()
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Logger.log(TAG, "isButtonClickEnabled = $isButtonClickEnabled")
        // While disabled, every touch on this view and its children is swallowed
        if (isButtonClickEnabled) {
            return super.dispatchTouchEvent(ev)
        }
        // Returning false without calling super tells the parent the gesture was not handled, and
        // no child button ever receives it.
        return false
    }

    fun initViews() {
        val view = LayoutInflater.from(context).inflate(
            LayoutRes.multipleTrimTopView,
            this,
            true
        )
        nextButton = view.findViewById(ViewIds.textView)
        closeButton = view.findViewById(ViewIds.imageFirst)
        doneButton = view.findViewById(ViewIds.trimTopImageSecond)
        titleText = view.findViewById(ViewIds.trimTopRobotoText)
        nextButton?.apply {
            text = ResourceUtils.getString(StringRes.nextButtonText)
        }

        titleText?.apply {
            text = ResourceUtils.getString(StringRes.trimTitle)
        }
    }

    /**
     * true shows the next text button and hides the done icon; false does the reverse, so only one
     * control can trigger onNext at a time.
     */
    fun updateTextVisibility(enableTxt: Boolean) {
        Logger.log(TAG, "enableTxt = $enableTxt")
        if (enableTxt) {
            doneButton?.visibility = View.GONE
            nextButton?.visibility = View.VISIBLE
        } else {
            doneButton?.visibility = View.VISIBLE
            nextButton?.visibility = View.GONE
        }
    }

    fun setTrimTopViewCallback(callback: TrimTopViewCallback) {
        trimTopViewCallback = callback
    }

    /**
     * This block must stay below the property declarations, because Kotlin runs initializers in
     * source order and an earlier init block would have its found views reset to null.
     */
    init {
        initViews()
        bindClickListeners()
    }
}
