/*
 * A compound view that inflates its own layout and exposes two text buttons, an active one and a
 * use one, whose text and click handling callers set. Each setter returns the same view, so calls
 * can be chained after construction.
 */
package com.dalveren.plugins.chat.voucher.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalveren.plugins.chat.R

class CompensationVoucherItemButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val activeButton: TextView
    private val useButton: TextView
    private val useButtonContainer: View
    private val loadingImage: ImageView
    private val stampImage: ImageView
    private val stampClaimedImage: ImageView

    init {
        // Inflating with attachToRoot true adds the layout's views as children of this
        // FrameLayout, so every findViewById below must run after this line.
        val v = LayoutInflater.from(context).inflate(R.layout.compensation_voucher_item_button, this, true)
        activeButton = v.findViewById(R.id.tv_active_btn)
        useButtonContainer = v.findViewById(R.id.fl_use_btn)
        stampClaimedImage = v.findViewById(R.id.iv_stamp_claimed)
        useButton = v.findViewById(R.id.tv_use_btn)
        loadingImage = v.findViewById(R.id.iv_loading)
        stampImage = v.findViewById(R.id.iv_stamp)
    }

    fun setActiveClickListener(listener: OnClickListener?): CompensationVoucherItemButton {
        // The listener is wrapped rather than set directly, so passing null still installs a
        // handler that does nothing and leaves the button clickable.
        activeButton.setOnClickListener {
            listener?.onClick(it)
        }
        return this
    }

    fun setActiveText(text: String?): CompensationVoucherItemButton {
        activeButton.text = text
        return this
    }

    fun setUseClickListener(listener: OnClickListener?): CompensationVoucherItemButton {
        useButton.setOnClickListener {
            listener?.onClick(it)
        }
        return this
    }

    fun setUseText(text: String?): CompensationVoucherItemButton {
        useButton.text = text
        return this
    }
}
