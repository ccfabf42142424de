/*
 * An image view that sets a white placeholder drawable as its background in each constructor. It
 * also switches to FIT_CENTER scaling after the setup done in SimpleImgView.init.
 */
package com.dalveren.app.ui.home.native_home.cell

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.dalveren.app.R

class BottomCorSimpleImgView : SimpleImgView {

    companion object {
        const val TAG = "11"
    }

    constructor(context: Context) : super(context) {
        // This runs after the superclass constructor, so it replaces any background set during
        // construction; all three constructors repeat the same call.
        ViewCompat.setBackground(
            this,
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.android_image_white_placeholder,
                null,
            ),
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        ViewCompat.setBackground(
            this,
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.android_image_white_placeholder,
                null,
            ),
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        ViewCompat.setBackground(
            this,
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.android_image_white_placeholder,
                null,
            ),
        )
    }

    override fun init() {
        // Calling super first lets the superclass setup finish before the scale type is set, so
        // FIT_CENTER overrides any scale type it chose.
        super.init()
        this.scaleType = ImageView.ScaleType.FIT_CENTER
    }
}
