package com.dalveren.sz.mediasdk.editpage.panel.music

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.dalveren.sz.mediasdk.widget.IndicatorSeekBar

/**
 * A volume panel of two rows, each a title over a 0-100 seek bar: the top row is the video's own
 * sound, the bottom row the added sound (music, stitch or duet, per type: 0, 1, 2). A bar that is
 * off cannot be dragged and is shown dimmed. Each move of a bar goes to the listener as a 0..1 rate.
 */
@SuppressLint("ViewConstructor")
class MusicSeekBarPanel(
    context: Context,
    private val type: Int = 0,
    private val listener: SeekBarController?
) : LinearLayout(context) {

    private val topTitle = TextView(context)
    private val topSeekBar = IndicatorSeekBar(context)
    private val bottomTitle = TextView(context)
    private val bottomSeekBar = IndicatorSeekBar(context)

    var topSeekBarTitle: String?
        get() = topTitle.text?.toString()
        set(value) {
            topTitle.text = value
        }

    var bottomSeekBarTitle: String?
        get() = bottomTitle.text?.toString()
        set(value) {
            bottomTitle.text = value
        }

    var topSeekBarProgress: Float
        get() = topSeekBar.progress / MAX.toFloat()
        set(value) {
            topSeekBar.progress = Math.round(value * MAX)
        }

    var bottomSeekBarProgress: Float
        get() = bottomSeekBar.progress / MAX.toFloat()
        set(value) {
            bottomSeekBar.progress = Math.round(value * MAX)
        }

    init {
        orientation = VERTICAL
        addRow(topTitle, topSeekBar, true)
        addRow(bottomTitle, bottomSeekBar, false)
    }

    private fun addRow(title: TextView, seekBar: IndicatorSeekBar, top: Boolean) {
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        seekBar.setRange(0, MAX)
        seekBar.setShowProgressText(true)
        addView(seekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                val rate = progress / MAX.toFloat()
                if (top) {
                    listener?.onTopSeekBarChanged(type, rate, fromUser)
                } else {
                    listener?.onBottomSeekBarChanged(type, rate, fromUser)
                }
            }

            override fun onStartTrackingTouch(bar: SeekBar) = Unit

            override fun onStopTrackingTouch(bar: SeekBar) = Unit
        })
    }

    fun setTopSeekBarState(enable: Boolean) {
        setState(topSeekBar, enable)
    }

    fun setBottomSeekBarState(enable: Boolean) {
        setState(bottomSeekBar, enable)
    }

    private fun setState(seekBar: SeekBar, enable: Boolean) {
        seekBar.isEnabled = enable
        seekBar.alpha = if (enable) 1f else 0.4f
    }

    companion object {
        private const val MAX = 100
    }
}
