/*
 * A horizontal top bar that inflates its own layout, finds a close button, a text "next" button,
 * an icon "done" button and a title, and sends their clicks to a StickerDurationCallback. The
 * close button calls onClose, and both the next and done buttons call onConfirm, so setTextMode
 * only changes which confirm control is visible. A flag set by disableButtonClick and
 * enableButtonClick gates every touch in dispatchTouchEvent. Clicks before setTrimTopViewCallback
 * reach a null callback and do nothing.
 */
package com.dalveren.sz.mediasdk.editpage.stickerduration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixtefen.android.appkit.tools.ResourceUtils
import com.dalveren.sz.mediasdk.LayoutRes
import com.dalveren.sz.mediasdk.StringRes
import com.dalveren.sz.mediasdk.ViewIds
import com.dalveren.sz.mediasdk.mediautils.utils.log.Logger
import com.dalveren.sz.mediasdk.util.SafeClickListener
import com.dalveren.sz.szwidget.roboto.RobotoTextView

class SSZStickerDurationTopView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val TAG = "SSZStickerDurationTopView"

    /**
     * Starts true, so touches reach the buttons until disableButtonClick is called.
     */
    private var buttonClickEnabled = true

    private var nextButton: TextView? = null
    private var closeButton: ImageView? = null
    private var doneButton: ImageView? = null
    private var trimTopViewCallback: StickerDurationCallback? = null

    private var titleView: RobotoTextView? = null

    /**
     * initView must run first: setClickListeners uses the button fields it fills, and if the order
     * were reversed the null-safe calls would attach no listeners.
     */
    init {
        initView()
        setClickListeners()
    }

    fun disableButtonClick() {
        Logger.log(TAG, "change ButtonClickEnabled = false")
        buttonClickEnabled = false
    }

    fun enableButtonClick() {
        Logger.log(TAG, "change ButtonClickEnabled = true")
        buttonClickEnabled = true
    }

    /**
     * true shows the text next button and hides the done icon; false does the reverse.
     */
    fun setTextMode(enableTxt: Boolean) {
        Logger.log(TAG, "enableTxt = $enableTxt")
        if (enableTxt) {
            doneButton?.visibility = View.GONE
            nextButton?.visibility = View.VISIBLE
        } else {
            doneButton?.visibility = View.VISIBLE
            nextButton?.visibility = View.GONE
        }

    }

    fun setClickListeners() {
        closeButton?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                Logger.log(TAG, "click close btn")
                if(trimTopViewCallback != null){
                    trimTopViewCallback?.onClose()
                }
            }
        })
        nextButton?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                Logger.log(TAG, "click next btn")
                trimTopViewCallback?.onConfirm()
            }
        })
        doneButton?.setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                Logger.log(TAG, "click done btn")
                trimTopViewCallback?.onConfirm()
            }
        })
    }

    // While button clicks are disabled, every touch is swallowed here.
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        Logger.log(TAG, "isButtonClickEnabled = $buttonClickEnabled")
        // Returning false means the child buttons never receive the event.
        return if (buttonClickEnabled) super.dispatchTouchEvent(ev) else false
    }

    fun initView() {

        // Passing this as the root attaches the inflated views directly to this LinearLayout.
        LayoutInflater.from(context).inflate(LayoutRes.sticker_duration_top_view, this)
        orientation = LinearLayout.HORIZONTAL

        nextButton = findViewById(ViewIds.next_button)

        closeButton = findViewById(ViewIds.close_button)

        doneButton = findViewById(ViewIds.done_button)

        titleView = findViewById(ViewIds.title_text)

        nextButton?.text = ResourceUtils.getString(StringRes.next_text)
        titleView?.text = ResourceUtils.getString(StringRes.title_text)
    }

    /**
     * Replaces any earlier callback, so only the last one set receives clicks.
     */
    fun setTrimTopViewCallback(trimTopViewCallback: StickerDurationCallback) {
        this.trimTopViewCallback = trimTopViewCallback
    }

}
