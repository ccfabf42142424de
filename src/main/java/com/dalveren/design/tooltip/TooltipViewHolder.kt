/*
 * Builds a tooltip from a text bubble and a separate arrow image, places both above an anchor
 * inside a parent frame, and runs the tooltip's animations. show adds both views, then keeps
 * reposting itself to the anchor until the anchor, arrow and text are laid out. After that it
 * positions them and starts a repeating bounce. fade animates the drawables' alpha and calls back
 * at the end, while removeViews detaches both views. When the arrow detaches, both animations are
 * cancelled and the event is forwarded to attachListener.
 */
package com.dalveren.design.tooltip

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.devspark.robototextview.RobotoTypefaces
import com.devspark.robototextview.widget.RobotoTextView
import com.dalveren.design.ext.AnimatorUtils
import com.dalveren.design.ext.dpToPx
import com.dalveren.design.ext.getScreenSize
import com.dalveren.design.ext.ViewLocationUtils
import com.dalveren.design.tooltip.drawable.ArrowShadowDrawable
import com.dalveren.design.tooltip.drawable.RoundRectShadowDrawable

class TooltipViewHolder(context: Context, private val config: TooltipConfig) :
    View.OnAttachStateChangeListener {

    /**
     * A raw pixel value, not converted from dp; it sets how far the arrow and bubble overlap and
     * is added to the text padding.
     */
    private val padding = 6f
    /**
     * Height of the bounce.
     */
    private val arrowOffset = context.dpToPx(5).toFloat()

    /**
     * Read once here; the layout code uses its x as the screen width.
     */
    private val screenSize = context.getScreenSize()

    private val bubbleDrawable =
        RoundRectShadowDrawable(config.backgroundColor, config.shadowColor)
    private val arrowDrawable =
        ArrowShadowDrawable(context, config.backgroundColor, config.shadowColor)

    private val arrowView = ImageView(context)
    private val textView = RobotoTextView(context)

    var attachListener: View.OnAttachStateChangeListener? = null
    var clickListener: (() -> Unit)? = null

    init {
        textView.setText(config.text)

        textView.setTextSize(14f)
        // The maximum line count comes from config.gravity; text past it is ellipsized at the end.
        textView.setMaxLines(config.gravity)
        textView.setEllipsize(TextUtils.TruncateAt.END)

        textView.gravity = Gravity.CENTER
        textView.minWidth = context.dpToPx(60)
        val typeFace = RobotoTypefaces.obtainTypeface(context, 6)
        RobotoTypefaces.setUpTypeface(textView, typeFace
        )

        // Bubble padding is dp plus the raw padding: if dpToPx(20) is 40, the horizontal padding
        // is 46 px.
        val textHorizontalPadding = context.dpToPx(20) + padding.toInt()
        val textVerticalPadding = context.dpToPx(10) + padding.toInt()
        textView.setPadding(
            textHorizontalPadding, textVerticalPadding,
            textHorizontalPadding, textVerticalPadding
        )

        textView.setTextColor(Color.WHITE)
        ViewCompat.setBackground(textView, bubbleDrawable)
        arrowView.setImageDrawable(arrowDrawable)

        // Only the arrow is watched, so the arrow's detach is what cancels the animations and the
        // pending auto-dismiss.
        arrowView.addOnAttachStateChangeListener(this)
        textView.setOnClickListener {
            clickListener?.invoke()
        }
    }

    // position arrow and bubble relative to anchor
    private fun positionRelativeTo(container: View, anchor: View) {
        // The arrow tip sits at the anchor's horizontal center, config.arrowSize above its top: an
        // anchor at left 100 and width 40 gives tip x 120.
        val location = ViewLocationUtils.getLocationRelativeTo(container, anchor)
        val anchorLeft = location[0]
        val anchorTop = location[1]
        var arrowTipX = anchorLeft.toFloat() + anchor.width / 2f
        val arrowTipY = anchorTop.toFloat() - config.arrowSize
        layoutBubble(arrowTipX, arrowTipY)
    }

    // layout logic for determining position of bubble for target arrow position is split here
    private fun layoutBubble(arrowTipX: Float, arrowTipY: Float) {
        var arrowTipX = arrowTipX
        // Counts as wide text at half the screen or more: on a 1080 px screen, a 600 px bubble is
        // centered at 540, so textLeft is 240, provided the arrow fits inside it.
        val preferTextCenter = textView.width >= screenSize.x / 2f
        val arrowLeft = arrowTipX - arrowView.width / 2f
        // The arrow's bottom ends padding px below the tip, and the bubble's bottom overlaps the
        // arrow's top by padding plus half a pixel.
        val arrowTop = arrowTipY - arrowView.height + padding
        var textLeft = arrowTipX - textView.width / 2f
        val textTop = arrowTop - textView.height + padding + 0.5f
        if (preferTextCenter && fitsOnScreen(
                arrowTipX,
                screenSize.x / 2f
            )
        ) {
            textLeft = screenSize.x / 2f - textView.width / 2f
            arrowTipX = textLeft + textView.width / 2f
        } else if (!fitsOnScreen(arrowTipX, arrowTipX)) {
            if (fitsOnScreen(arrowTipX, textView.width / 2f)) {
                textLeft = 0f
                arrowTipX = textLeft + textView.width / 2f
            } else if (fitsOnScreen(
                    arrowTipX,
                    screenSize.x - textView.width / 2f
                )
            ) {
                textLeft = screenSize.x - textView.width.toFloat()
                arrowTipX = textLeft + textView.width / 2f
            } else if (!fitsOnScreen(arrowTipX, arrowTipX, true)) {
                if (fitsOnScreen(
                        arrowTipX,
                        textView.width / 2f,
                        true
                    )
                ) {
                    textLeft = 0f
                    arrowTipX = textLeft + textView.width / 2f
                } else {
                    textLeft = screenSize.x - textView.width.toFloat()
                    arrowTipX = textLeft + textView.width / 2f
                }
            }
            // Recomputes textLeft from arrowTipX: after any inner branch this returns the same
            // value, and when none matched the bubble stays centered on the original tip.
            textLeft = arrowTipX - textView.width / 2f
        }
        // arrowLeft was computed from the original tip, so the arrow stays over the anchor while
        // only the bubble moves.
        arrowView.x = arrowLeft
        arrowView.y = arrowTop
        textView.x = textLeft
        textView.y = textTop
    }

    /**
     * Created once and reused, so every retry posts the same instance and removeViews can pass it
     * to removeCallbacks.
     */
    private var layoutRunnable: Runnable? = null

    private fun showWhenLaidOut(container: View, anchor: View, callback: () -> Unit) {
        // The runnable captures the container, anchor and callback of the first call; later
        // retries reuse them.
        if (layoutRunnable == null) {
            layoutRunnable = Runnable { showWhenLaidOut(container, anchor, callback) }
        }

        // if any one of anchor, arrowView, or textView has not been laid out,
        // attempt to show again after waiting until the views can be laid out
        if (!ViewCompat.isLaidOut(anchor) || !ViewCompat.isLaidOut(arrowView)
            || !ViewCompat.isLaidOut(textView)
        ) {
            anchor.post(layoutRunnable)
            return
        }
        positionRelativeTo(container, anchor)
        callback()
    }

    /**
     * The text is added before the arrow, so the arrow is drawn on top where the two overlap.
     */
    fun show(parent: ViewGroup, anchor: View) {
        parent.addView(
            textView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.NO_GRAVITY
            )
        )
        parent.addView(
            arrowView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.NO_GRAVITY
            )
        )
        showWhenLaidOut(parent, anchor) {
            cancelBounce()
            playBounce()
        }
    }

    // animations
    private var animatorSet: AnimatorSet? = null
    private var alphaAnimator: ValueAnimator? = null

    /**
     * Uses the arrow's parent for both views, and also drops a pending layout retry.
     */
    fun removeViews() {
        val parent = arrowView.parent as? ViewGroup
        parent?.removeCallbacks(layoutRunnable)
        parent?.removeView(arrowView)
        parent?.removeView(textView)
    }

    // check if text view will be on screen when the arrow tip is placed at arrowTipX and the text
    // view is center aligned with textX
    private fun fitsOnScreen(
        arrowTipX: Float,
        textX: Float,
        useFullHorizontalSpace: Boolean = false
    ): Boolean {
        // Example: arrow width 20 with tip 100 spans 90 to 110; a bubble 200 wide, centered at
        // 100, spans 0 to 200. A height of 40 gives a chamfer of 20, so the check needs 90 ≥ 20,
        // 110 ≤ 180, 0 ≥ 0 and 200 ≤ screen width.
        val arrowXStart = arrowTipX - arrowView.width / 2f
        val arrowXEnd = arrowTipX + arrowView.width / 2f
        val textXStart = textX - textView.width / 2f
        val textXEnd = textX + textView.width / 2f

        // minimum space allowance before we start overlapping with text;
        // only useFullHorizontalSpace to fit the tooltip on screen
        val chamfer = if (useFullHorizontalSpace) 0f else textView.height / 2f
        return arrowXStart >= textXStart + chamfer
            && arrowXEnd <= textXEnd - chamfer
            && textXStart >= 0
            && textXEnd <= screenSize.x
    }

    override fun onViewAttachedToWindow(v: View?) {
        attachListener?.onViewAttachedToWindow(v)
    }

    override fun onViewDetachedFromWindow(v: View?) {
        // Animations are cancelled before the event is forwarded, so Tooltip's handler then
        // removes the auto-dismiss.
        cancelBounce()
        cancelFade()
        attachListener?.onViewDetachedFromWindow(v)
    }

    /**
     * Two 940 ms legs move both views up by arrowOffset and back down, added to the translationY
     * each view had when the bounce started.
     */
    private fun playBounce() {
        val initialArrowPosition = arrowView.translationY
        val initialTextPosition = textView.translationY

        val arrowAnim = ValueAnimator.ofFloat(0f, -arrowOffset)
        arrowAnim.interpolator = DecelerateInterpolator()
        arrowAnim.duration = 940L
        arrowAnim.addUpdateListener { valueAnimator ->
            val offset = valueAnimator.animatedValue as Float
            arrowView.translationY = initialArrowPosition + offset
            textView.translationY = initialTextPosition + offset
        }
        val arrowInverseAnim = ValueAnimator.ofFloat(-arrowOffset, 0f)
        arrowInverseAnim.interpolator = DecelerateInterpolator()
        arrowInverseAnim.duration = 940L
        arrowInverseAnim.addUpdateListener { valueAnimator ->
            val offset = valueAnimator.animatedValue as Float
            arrowView.translationY = initialArrowPosition + offset
            textView.translationY = initialTextPosition + offset
        }
        animatorSet = AnimatorSet()
        animatorSet!!.playSequentially(arrowAnim, arrowInverseAnim)
        animatorSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // Restarting the whole set when it ends makes the bounce repeat.
            override fun onAnimationEnd(animator: Animator) {
                animator.start()
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        animatorSet!!.start()
    }

    /**
     * Changes only the drawables' alpha from 0 to 255 or back, not the views' own alpha; the
     * callback runs when the animation ends.
     */
    fun fade(fadeIn: Boolean, callback: (() -> Unit)?) {
        alphaAnimator = when (fadeIn) {
            true -> ValueAnimator.ofFloat(0f, 255f)
            false -> ValueAnimator.ofFloat(255f, 0f)
        }
        alphaAnimator?.apply {
            interpolator = DecelerateInterpolator()
            duration = config.fadeDuration
            addUpdateListener { animator ->
                val alpha = (animator.animatedValue as Float).toInt()
                arrowDrawable.alpha = alpha
                bubbleDrawable.alpha = alpha
                arrowDrawable.invalidateSelf()
                bubbleDrawable.invalidateSelf()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // Cleared before the callback, so a cancelFade after the end finds nothing to
                    // cancel.
                    alphaAnimator = null
                    callback?.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
        }

        alphaAnimator?.start()
    }

    /**
     * Clears the reference after cancelling, so repeated calls do nothing.
     */
    fun cancelBounce() {
        animatorSet?.let {
            AnimatorUtils.cancel(it)
        }
        animatorSet = null
    }

    fun cancelFade() {
        alphaAnimator?.let {
            AnimatorUtils.cancel(it)
        }
        alphaAnimator = null
    }
}
