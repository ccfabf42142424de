/*
 * Caps the width a LinearLayout measures to maxWidth. maxWidth is read from the maxWidth XML
 * attribute, defaults to Int.MAX_VALUE, and is applied in onMeasure.
 */
package com.dalveren.design.toast

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class MaxWidthLinearLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  LinearLayout(context, attrs, defStyleAttr) {
  @JvmField
  var maxWidth = Int.MAX_VALUE

  init {
    val ta =
      context.obtainStyledAttributes(
        attrs,
        com.dalveren.design.common.DesignStyleables.MaxWidthLinearLayout,
      )
    maxWidth = ta.getDimensionPixelSize(
      com.dalveren.design.common.DesignStyleables.MaxWidthLinearLayout_maxWidth,
      Int.MAX_VALUE,
    )

    ta.recycle()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val rawWidth = MeasureSpec.getSize(widthMeasureSpec)
    // If the parent offers more than maxWidth, the size is swapped and the mode kept. For example,
    // AT_MOST 1080 with maxWidth 600 becomes AT_MOST 600. Otherwise the parent's spec passes
    // through unchanged.
    if (maxWidth < rawWidth) {
      val metricMode = MeasureSpec.getMode(widthMeasureSpec)
      val measureSpec =
        MeasureSpec.makeMeasureSpec(maxWidth, metricMode)
      super.onMeasure(measureSpec, heightMeasureSpec)
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
  }
}
