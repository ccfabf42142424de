/*
 * Frame layout that clips its own background and its children to a rounded rectangle covering the
 * whole view. The radius comes from the cornerRadius attribute in pixels and defaults to 0.
 * onSizeChanged rebuilds the shared clipPath so that it matches the current size when drawing uses
 * it.
 */
package com.dalveren.app.ui.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.dalveren.app.R
import com.dalveren.app.ext.withStyledAttributes

class RoundedFrameLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  private var cornerRadius = 0

  private val clipPath: Path = Path()

  init {
    withStyledAttributes(R.styleable.RoundedFrameLayout, attrs) {
      cornerRadius = it.getDimensionPixelOffset(R.styleable.RoundedFrameLayout_cornerRadius, 0)
    }
  }

  fun updateClipPath(rect: RectF) {
    clipPath.reset()
    clipPath.addRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
    clipPath.close()
  }

  override fun dispatchDraw(canvas: Canvas?) {
    canvas?.run {
      // Saving and restoring to the returned count keeps the clip from leaking into whatever the
      // parent draws after this view.
      val state = save()
      clipPath(clipPath)
      super.dispatchDraw(this)
      restoreToCount(state)
    }
  }

  override fun draw(canvas: Canvas?) {
    canvas?.run {
      val state = save()
      clipPath(clipPath)
      super.draw(this)
      restoreToCount(state)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    updateClipPath(RectF(0f, 0f, w.toFloat(), h.toFloat()))
  }
}
