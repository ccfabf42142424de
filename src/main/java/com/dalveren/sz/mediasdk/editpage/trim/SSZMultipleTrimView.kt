/*
 * Hosts the trim header above a video container, inflated from one layout, and relays the header's
 * close and next events to a callback set through setCallback. The relay reads that field when an
 * event arrives, so setCallback may be called after construction; until then, events are dropped.
 * The header starts with the done icon showing, and requests to enable or disable header touches
 * are passed through to it.
 */
package com.dalveren.sz.mediasdk.editpage.trim

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.ViewIds

class SSZMultipleTrimView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    var topView: SSZMultipleTrimTopView? = null
    var videoContainerView: FrameLayout? = null
    var trimTopViewCallback: TrimTopViewCallback? = null

    init {
        initViews()
        bindCallbacks()
    }

    fun initViews() {
        val view = LayoutInflater.from(context).inflate(
            LayoutRes.multipleTrimView,
            this,
            true
        )
        topView = view.findViewById(ViewIds.trimTopView)
        videoContainerView = view.findViewById<FrameLayout>(ViewIds.trimFrame)
        // false shows the done icon and hides the next text button.
        topView?.updateTextVisibility(false)
    }

    fun setTopMargin(topMargin: Int) {
        // topView must be present and use LinearLayout params, or this cast throws. Assigning
        // layoutParams again is what makes the new margin take effect.
        val params = topView?.layoutParams as LayoutParams
        params.topMargin = topMargin
        topView?.layoutParams = params
    }

    fun disableTopViewClicks() {
        topView?.disableButtonClick()
    }

    fun enableTopViewClicks() {
        topView?.enableButtonClick()
    }

    private fun dispatchClose() {
        trimTopViewCallback?.onClose()
    }

    private fun dispatchNext() {
        trimTopViewCallback?.onNext()
    }

    fun bindCallbacks() {
        topView?.setTrimTopViewCallback(object : TrimTopViewCallback {
            override fun onClose() {
                dispatchClose()
            }

            override fun onNext() {
                dispatchNext()
            }
        })
    }

    fun setCallback(callback: TrimTopViewCallback) {
        trimTopViewCallback = callback
    }
}
