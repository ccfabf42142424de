/*
 * Inflates the error layout into this view and keeps its retry button, whose click listener is
 * supplied from outside through setOnRetryClickListener.
 */
package com.dalveren.sz.livechatcontainer

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat

class LiveChatWebPageErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val retryButton: View

    fun setWebErrorImage(drawable: Drawable) {
    }

    fun setNetworkErrorImage(drawable: Drawable) {
    }

    fun setNetworkConnect(isNetworkConnect: Boolean) {
    }

    /**
     * Replaces any earlier listener on the retry button; passing null clears it.
     */
    fun setOnRetryClickListener(onClickListener: OnClickListener?) {
        retryButton.setOnClickListener(onClickListener)
    }

    init {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
        // Inflation must come before the lookups below, since findViewById searches this view's
        // own children.
        inflater?.inflate(LayoutIds.layoutHeader, this)
        val errorIv: ImageView = findViewById(WebViewIds.errorIv)
        val errorTitleTv: TextView = findViewById(WebViewIds.errorTitleTv)
        val errorMessageTv: TextView = findViewById(WebViewIds.errorMessageTv)
        retryButton = findViewById(WebViewIds.retryBtn)
        ResourcesCompat.getDrawable(
            context.resources,
            DrawableIds.drawable, null
        )

    }
}
