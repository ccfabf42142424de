/*
 * Shows a looping dots loading animation that cannot be replaced. The init block sets a fixed
 * animation drawable as the background and starts it if it is an AnimationDrawable. The public
 * background-resource and image setters all throw IllegalStateException.
 */
package com.dalveren.design.loading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.dalveren.design.common.DesignDrawables

class SPLoaderDots(
  context: Context,
  attrs: AttributeSet,
) : AppCompatImageView(context, attrs) {
  override fun setBackgroundResource(resId: Int) {
    throw IllegalStateException("Background cannot be overridden for SPLoadingDots.")
  }

  override fun setImageBitmap(bitmap: Bitmap?) {
    throw IllegalStateException("Image source cannot be overridden for SPLoadingDots.")
  }

  override fun setImageDrawable(drawable: Drawable?) {
    throw IllegalStateException("Image source cannot be overridden for SPLoadingDots.")
  }

  override fun setImageResource(resId: Int) {
    throw IllegalStateException("Image source cannot be overridden for SPLoadingDots.")
  }

  init {
    // This calls the super method because the overridden setBackgroundResource always throws, even
    // when called from this class.
    super.setBackgroundResource(DesignDrawables.loaderDotsAnimation)
    val animation = background as? AnimationDrawable
    if (animation != null) {
      animation.start()
    }
  }
}
