/*
 * Hosts a custom in-app keyboard below a chat screen's content and slides the content up by the
 * height of whichever keyboard, system or custom, is on screen. Window inset callbacks (a legacy
 * listener, or an API 30 listener plus an insets-animation callback) detect the system keyboard
 * and call animateToOffset. animateToOffset drives the childOffset property through an
 * ObjectAnimator, which calls its public setter; each frame repositions the children and redraws
 * a background strip under them. show and hideCustomKeyboard switch between the two keyboards,
 * sharing the keyboardOpen, hiding and pendingState flags with the inset callbacks. attach must
 * run before anything that touches the focus or parent view.
 */
package com.dalveren.chat.sdk.ui.common

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.ixtefen.android.appkit.logging.AppLogger
import com.ixtefen.android.appkit.tools.helper.DimensionHelper
import com.dalveren.chat.sdk.ChatColors
import com.dalveren.chat.sdk.ui.util.ImeFeatureFlags
import com.dalveren.chat.sdk.ui.util.InputMethodUtil
import kotlin.math.max

/**
 * Child 0 is always the keyboard container added in the constructor and is laid out just below the
 * pane's bottom edge; every later child is laid out from the top and only pushed up as far as the
 * keyboard would overlap it.
 */
class KeyboardPane : ViewGroup {

    /**
     * View whose window insets are observed; on the API 30 path its root insets decide whether the
     * IME is visible. Set by attach.
     */
    private lateinit var parentView: View

    /**
     * View that is focused and handed to InputMethodManager when the system keyboard is requested.
     */
    private lateinit var focusView: View

    /**
     * Holds the custom keyboard view; stays GONE until show makes it visible, and is set back to
     * GONE when an offset animation ends with the custom keyboard hidden.
     */
    private val keyboardContainer: FrameLayout

    /**
     * Optional view that receives the status bar height as its top margin on the API 30 path.
     */
    private var topView: View? = null

    /**
     * Expected final IME height while pendingState is 2, otherwise -1; the insets-animation
     * callback compares each frame against it to know when the IME animation has arrived.
     */
    private var bottomInset: Int = -1

    /** Additional offset to be applied to [keyboardContainer]. */
    private var childOffset = 0

    /** Target offset for [childOffset]. */
    private var targetOffset = 0

    /**
     * Current offset animation; cancelled whenever a new target is set so only one runs at a time.
     */
    private var offsetAnimator: ObjectAnimator? = null

    private var keyboardCallback: KeyboardCallback? = null

    /** Actual custom keyboard view which is a child of [keyboardContainer]. */
    private var customKeyboardView: View? = null

    /**
     * Painted in the strip the content vacates above the bottom edge, see onDraw.
     */
    private var customKeyboardBackground: Drawable? = null

    /** Whether the system keyboard is open. */
    private var keyboardOpen: Boolean = false

    /**
     * Set from window insets by the listeners, or directly through setSystemKeyboardShowing.
     */
    private var systemKeyboardShowing = false

    private var customKeyboardShowing = false

    /**
     * When true, showSystemKeyboard does nothing and the next upward offset request made while the
     * system keyboard is open is dropped, clearing the flag; the insets-animation callback also
     * clears it and resets the pending state.
     */
    private var ignoreShowKeyboard = false

    /**
     * 0 when idle; 2 when the API 30 listener has seen the system keyboard change state and the
     * offset should follow the IME animation frame by frame in onProgress; hideCustomKeyboard sets
     * 1.
     */
    private var pendingState: Int = 0

    /**
     * Value of isCustomKeyboardShowing at the end of the previous API 30 inset dispatch (also set
     * by show and hideCustomKeyboard); compared with the current value to see whether the custom
     * keyboard was toggled in between.
     */
    private var hiding: Boolean = false

    @Keep
    fun setChildOffset(value: Int) {
        if (childCount < 2) {
            childOffset = 0
            offsetAnimator?.cancel()
            return
        }
        childOffset = value
        for (child in children.withIndex()) {
            if (child.index == 0) {
                offsetChildTo(child.value, height, value)
            } else {
                offsetChildTo(child.value, 0, computeChildOffset(child.value, value))
            }
        }
        invalidate()
    }

    /**
     * Drawing is turned on only when there is a background to paint, so onDraw is skipped
     * otherwise.
     */
    private fun setCustomKeyboardBackgroundDrawable(d: Drawable?) {
        customKeyboardBackground = d
        setWillNotDraw(d == null)
    }

    /**
     * The container is added first so it is always child 0, which measuring, layout and offsetting
     * all rely on.
     */
    constructor(context: Context, set: AttributeSet? = null, i: Int = 0) : super(context, set, i) {
        keyboardContainer = FrameLayout(context).apply {
            visibility = GONE
        }
        addView(keyboardContainer)

        bottomInset = -1
    }

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    /**
     * Sets the lateinit views, so it must run before any keyboard is toggled. With insets
     * animation support, the API 30 listener and the IME animation callback are installed on
     * parentView. Otherwise the window resizes for the IME with the keyboard hidden on start, and
     * the legacy listener goes on the decor view.
     */
    fun attach(parentView: View, focusView: View, activity: Activity, topView: View?) {
        this.topView = topView
        this.focusView = focusView
        this.parentView = parentView

        if (ImeFeatureFlags.flags.isInsetsAnimationSupported()) {
            val window = activity.window

            ViewCompat.setOnApplyWindowInsetsListener(parentView, InsetsAnimationCallback(window, parentView))

            setupInsetsAnimation(parentView)
        } else {
            val window = activity.window
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            window.decorView.setOnApplyWindowInsetsListener(LegacyInsetsListener())
        }

        setCustomKeyboardBackgroundDrawable(ContextCompat.getDrawable(context, ChatColors.keyboardBackground))
    }

    /**
     * Margin layout params are used for all children because computeChildOffset and onLayout read
     * their margins.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        return MarginLayoutParams(super.generateDefaultLayoutParams())
    }

    override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams?): ViewGroup.LayoutParams {
        return MarginLayoutParams(layoutParams)
    }

    /**
     * Detects the system keyboard from the bottom system window inset. The smallest bottom inset
     * ever seen is the baseline, for example a 48 px navigation bar; a later inset of 848 means
     * the keyboard is showing, and the content is animated up by 800.
     */
    inner class LegacyInsetsListener : View.OnApplyWindowInsetsListener {
        private var minBottomInset: Int = Integer.MAX_VALUE
        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            val bottomInset = insets.systemWindowInsetBottom
            if (minBottomInset > bottomInset) {
                minBottomInset = bottomInset
            }
            systemKeyboardShowing = bottomInset > minBottomInset
            // Showing the system keyboard always closes the custom one; the hidden callback fires
            // only if neither keyboard remains.
            if (isSystemKeyboardShowing()) {
                keyboardOpen = true
                keyboardCallback?.onKeyboardShown()
                hideCustomKeyboard()
            } else if (!isCustomKeyboardShowing()) {
                keyboardOpen = false
                keyboardCallback?.onKeyboardHidden()
            }
            if (!isCustomKeyboardShowing()) {
                // When showing the custom keyboard, don't do anything.
                animateToOffset(bottomInset - minBottomInset)
            }
            // The view below gets the baseline inset instead of the keyboard-inflated one, so its
            // layout does not shrink; the pane's offset moves the content instead.
            return if (bottomInset != minBottomInset) {
                v.onApplyWindowInsets(insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, minBottomInset))
            } else {
                v.onApplyWindowInsets(insets)
            }
        }

    }

    /**
     * API 30 path: the window draws behind the system bars, so this listener applies the bars as
     * margins itself and takes IME visibility from the root insets.
     */
    @RequiresApi(30)
    inner class InsetsAnimationCallback(window: Window, private val containerView: View) : androidx.core.view.OnApplyWindowInsetsListener, WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

        /**
         * Baseline bottom inset, tracked the same way as in the legacy listener.
         */
        private var minBottomInset: Int = Integer.MAX_VALUE

        /**
         * Status and navigation bar heights, read once; while the bottom value reads 0 they are
         * read again on each dispatch.
         */
        private var topInset: Int = 0

        private var bottomInset: Int = 0

        init {
            // Lets the app lay out behind the system bars; the margins set below take the place of
            // the insets the decor view would otherwise apply.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        override fun onProgress(insets: WindowInsets, runningAnimations: MutableList<WindowInsetsAnimation>): WindowInsets {
            return insets
        }

        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val typeMask = insets
            val bottomInset = typeMask.systemWindowInsetBottom
            if (minBottomInset > bottomInset) {
                minBottomInset = bottomInset
            }
            val prevSystemKeyboardShowing = isSystemKeyboardShowing()
            systemKeyboardShowing = parentView.rootWindowInsets.isVisible(WindowInsetsCompat.Type.ime())
            if (isSystemKeyboardShowing()) {
                keyboardOpen = true
                keyboardCallback?.onKeyboardShown()
                hideCustomKeyboard()
            } else if (!isCustomKeyboardShowing()) {
                keyboardOpen = false
                keyboardCallback?.onKeyboardHidden()
            }
            if (this.bottomInset == 0) {
                topInset = typeMask.getInsets(WindowInsetsCompat.Type.systemBars()).top
                this.bottomInset = typeMask.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            }
            val l = containerView.layoutParams as ViewGroup.MarginLayoutParams
            l.setMargins(l.leftMargin, l.topMargin, l.rightMargin, this.bottomInset)
            containerView.layoutParams = l

            topView?.let {
                val newLayoutParam = it.layoutParams as ViewGroup.MarginLayoutParams
                newLayoutParam.setMargins(newLayoutParam.leftMargin, topInset, newLayoutParam.rightMargin, newLayoutParam.bottomMargin)
                it.layoutParams = newLayoutParam
            }
            
            // modeChanged is true when the custom keyboard was toggled since the previous
            // dispatch. statusChangeChanged compares the earlier system keyboard state with
            // keyboardOpen, which stays true while the custom keyboard stands in for the system
            // one.
            val modeChanged = hiding != isCustomKeyboardShowing()
            val statusChangeChanged = prevSystemKeyboardShowing != keyboardOpen
            // A plain system keyboard show or hide (no toggle, custom keyboard hidden) is not
            // animated here: pendingState 2 and the expected height hand it to onProgress, so the
            // content tracks the IME animation. A toggle to the system keyboard animates directly,
            // and with no state change the offset is snapped with a zero-duration animation.
            if (statusChangeChanged) {
                if (modeChanged) {
                    if (!isCustomKeyboardShowing()) {
                        animateToOffset(bottomInset - minBottomInset)
                    }
                } else if (isCustomKeyboardShowing()) {
                    if (isSystemKeyboardShowing()) {
                        animateToOffset(bottomInset - minBottomInset)
                    }
                } else {
                    pendingState = 2
                    this@KeyboardPane.bottomInset = bottomInset - minBottomInset
                }
            } else {
                if (!modeChanged) {
                    if (!isCustomKeyboardShowing()) {
                        animateToOffset(bottomInset - minBottomInset, true)
                    }
                }
            }
            // Remembered so the next dispatch can compute modeChanged.
            hiding = isCustomKeyboardShowing()

            return insets
        }
    }

    /**
     * Acts on each IME animation frame, but only when pendingState is 2. The keyboard height is
     * the IME inset minus the system bar inset, floored at zero, and the offset jumps straight to
     * it. When a frame matches the height the API 30 listener expected, the pending state ends.
     * DISPATCH_MODE_STOP keeps the frames from reaching the view's children.
     */
    fun setupInsetsAnimation(view: View) {
        if (ImeFeatureFlags.flags.isInsetsAnimationSupported()) {
            ViewCompat.setWindowInsetsAnimationCallback(view, object :
                    WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
                override fun onProgress(
                        insets: WindowInsetsCompat,
                        runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    val ime = insets.getInsets(WindowInsetsCompat.Type.ime())

                    val system = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                    val keyboardInsets = Insets.max(Insets.subtract(ime, system), Insets.NONE)
                    // A set ignore flag is consumed here and any pending follow-up is dropped.
                    if (ignoreShowKeyboard) {
                        ignoreShowKeyboard = false
                        pendingState = 0
                        hiding = false
                        bottomInset = -1
                    }
                    if (pendingState == 2) {
                        if (keyboardInsets.bottom == this@KeyboardPane.bottomInset) {
                            pendingState = 0
                            this@KeyboardPane.bottomInset = -1
                        }
                        animateToOffset(keyboardInsets.bottom, true)
                    }

                    return insets
                }
            })
        }
    }

    /**
     * Animates childOffset from its current value to -offset, so a positive offset lifts content
     * by that many pixels. A request equal to the current target is ignored, so onLayout can call
     * this on every pass without restarting it. animateEdit gives a zero-duration linear step when
     * insets animation is supported; otherwise the animation runs 300 ms with fast-out-slow-in
     * easing.
     */
    fun animateToOffset(offset: Int, animateEdit: Boolean = false) {
        if (ignoreShowKeyboard && keyboardOpen && offset > 0) {
            ignoreShowKeyboard = false
            return
        }
        if (childCount < 2) {
            return
        }
        if (targetOffset == offset) {
            return
        }
        targetOffset = offset
        offsetAnimator?.cancel()
        offsetAnimator = ObjectAnimator.ofInt(this, "childOffset", childOffset, -offset).apply {
            duration = if (ImeFeatureFlags.flags.isInsetsAnimationSupported() && animateEdit) {
                0
            } else {
                300
            }
            interpolator = if (ImeFeatureFlags.flags.isInsetsAnimationSupported() && animateEdit) {
                LinearInterpolator()
            } else {
                FastOutSlowInInterpolator()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Once the animation ends without the custom keyboard wanted, the container is
                // hidden so it no longer measures or draws.
                override fun onAnimationEnd(animation: Animator) {
                    if (!isCustomKeyboardShowing()) {
                        keyboardContainer.visibility = GONE
                    }
                }

                // The listener detaches from a superseded animation so that animation no longer
                // reports to it.
                override fun onAnimationCancel(animation: Animator) {
                    animation.removeListener(this)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }.also {
            it.start()
        }
    }

    /**
     * Moves child so its top equals pos + newOffset: child.top - pos is the offset it already has,
     * and only the difference is applied.
     */
    fun offsetChildTo(child: View, pos: Int, newOffset: Int) {
        child.offsetTopAndBottom(newOffset - (child.top - pos))
    }

    /**
     * Returns how far a content child must move up so its bottom edge, including margin and
     * padding, stays above the keyboard. Example: height 1000 and a child 600 tall give top 400;
     * an offset of -300 yields 0 (no move), and -500 yields -100.
     */
    fun computeChildOffset(child: View, newOffset: Int): Int {
        val lp = child.layoutParams as? MarginLayoutParams
        val top = height - paddingBottom - (lp?.bottomMargin ?: 0) - child.measuredHeight
        return (newOffset + top).coerceAtMost(0)
    }

    /**
     * Errors while laying out are logged instead of thrown. Child 0 starts at height +
     * childOffset, so at offset 0 it is just out of view.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        try {
            for (child in children.withIndex()) {
                val childWidth = child.value.measuredWidth
                val childHeight = child.value.measuredHeight
                if (child.value.visibility == GONE ||
                        childWidth == 0 ||
                        childHeight == 0
                ) continue
                if (child.index == 0) {
                    val l = paddingLeft
                    val t = height + childOffset
                    child.value.layout(l, t, l + childWidth, t + childHeight)
                } else {
                    val childOffset = computeChildOffset(child.value, this.childOffset)
                    val l = paddingLeft + ((child.value.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
                    val t = paddingTop + ((child.value.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) + childOffset
                    child.value.layout(l, t, l + childWidth, t + childHeight)
                }
            }
        } catch (e: Exception) {
            AppLogger.d(e)
        }


        // This is how show reveals the keyboard: making the container visible triggers a layout,
        // and the pane then animates up by the container's measured height.
        if (customKeyboardShowing) {
            animateToOffset(getChildAt(0).measuredHeight)
        }
    }

    /**
     * Child 0 is measured with an unspecified height so the keyboard keeps its own size whatever
     * the pane's height; other children get the pane's constraints minus their margins.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxHeight = suggestedMinimumHeight
        for (child in children.withIndex()) {
            if (child.value.visibility == GONE) {
                continue
            }
            if (child.index == 0) {
                measureChild(child.value, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            } else {
                measureChildWithMargins(child.value, widthMeasureSpec, 0, heightMeasureSpec, 0)
            }
            maxHeight = max(maxHeight, child.value.measuredHeight)
        }
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
                getDefaultSize(maxHeight, heightMeasureSpec))
    }

    /**
     * When fromFocusedLoss is true the IME is not asked to hide; in either case the content is
     * animated back to rest.
     */
    fun dismissKeyboard(fromFocusedLoss: Boolean) {
        if (!fromFocusedLoss) {
            if (systemKeyboardShowing) {
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0)
            }
        }
        animateToOffset(0)
    }

    fun getCustomKeyboardView(): View? {
        return customKeyboardView
    }

    fun hideAll() {
        hideSystemKeyboard()
        hideCustomKeyboard()
    }

    fun isCustomKeyboardShowing(): Boolean {
        return customKeyboardShowing
    }

    /**
     * Making the container visible makes onLayout start the slide up. keyboardOpen is left as it
     * is, so if the system keyboard was open, hideCustomKeyboard can bring it back.
     */
    fun show() {
        if (!customKeyboardShowing) {
            hiding = false
            customKeyboardShowing = true
            keyboardContainer.visibility = View.VISIBLE
            keyboardCallback?.onKeyboardShown()
            hideSystemKeyboard()
        }
    }

    /**
     * If content is lifted, it drops to rest when the system keyboard was not open; otherwise it
     * stays at the current target so the returning system keyboard takes its place. The system
     * keyboard is then reopened when keyboardOpen is set; otherwise the callback is told the
     * keyboard is hidden.
     */
    fun hideCustomKeyboard(animateEdit: Boolean = false) {
        if (!customKeyboardShowing) {
            return
        }
        hiding = true
        customKeyboardShowing = false
        if (childOffset != 0) {
            pendingState = 1
            if (!keyboardOpen) {
                animateToOffset(0, animateEdit)
            } else {
                animateToOffset(targetOffset, animateEdit)
            }
        }
        if (keyboardOpen) {
            showSystemKeyboard()
        } else {
            keyboardCallback?.onKeyboardHidden()
        }
    }

    fun hideSystemKeyboard() {
        if (!systemKeyboardShowing) {
            return
        }
        InputMethodUtil.hideSoftInput(context)
    }

    fun isSystemKeyboardShowing(): Boolean {
        return systemKeyboardShowing
    }

    fun setCustomKeyboardShowing(showing: Boolean) {
        this.customKeyboardShowing = showing
    }

    /**
     * The view gets full width and a fixed height of DimensionHelper.unitSize * 30. When the
     * container is already on screen, the swap runs as a 240 ms fade out then fade in, and views
     * other than the current one are removed when it ends.
     */
    fun setCustomKeyboardView(keyboardView: View) {
        if (customKeyboardView == keyboardView) {
            return
        }
        customKeyboardView = keyboardView
        if (keyboardContainer.visibility != VISIBLE) {
            keyboardContainer.removeAllViews()
            keyboardContainer.addView(keyboardView, LayoutParams.MATCH_PARENT, DimensionHelper.unitSize * 30)
        }
        if (keyboardContainer.visibility == VISIBLE) {
            val transition = TransitionSet().addTransition(Fade(Fade.OUT)).addTransition(Fade(Fade.IN)).apply {
                ordering = TransitionSet.ORDERING_SEQUENTIAL
                duration = 240L
                addListener(object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {

                    }

                    override fun onTransitionEnd(transition: Transition) {

                        keyboardContainer.children.filter { it != customKeyboardView }.forEach {
                            keyboardContainer.removeView(it)
                        }
                    }

                    override fun onTransitionCancel(transition: Transition) {

                    }

                    override fun onTransitionPause(transition: Transition) {

                    }

                    override fun onTransitionResume(transition: Transition) {

                    }

                })
            }
            keyboardContainer.run {
                TransitionManager.endTransitions(keyboardContainer)
                TransitionManager.beginDelayedTransition(keyboardContainer, transition)
                val idx = indexOfChild(keyboardView)

                if (idx != -1) {
                    bringChildToFront(keyboardView)
                } else {
                    addView(keyboardView, LayoutParams.MATCH_PARENT, DimensionHelper.unitSize * 30)
                }
                keyboardView.visibility = VISIBLE
                keyboardContainer.children.filter { it != customKeyboardView }.forEach {
                    it.visibility = GONE
                }
            }
        } else {
            keyboardView.visibility = View.VISIBLE
        }
    }

    /**
     * Focus is requested first because the IME is shown for the focused view; a feature flag
     * chooses a forced or an implicit show.
     */
    fun showSystemKeyboard() {
        if (ignoreShowKeyboard) {
            return
        }
        if (systemKeyboardShowing) {
            return
        }
        if (!focusView.hasFocus()) {
            focusView.requestFocus()
        }
        ContextCompat.getSystemService(context, InputMethodManager::class.java)?.apply {
            if (ImeFeatureFlags.flags.isShowSoftInputFlagged()) {
                showSoftInput(focusView, InputMethodManager.SHOW_FORCED)
            } else {
                showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Paints the keyboard background over the strip uncovered at the bottom, from height +
     * childOffset down to height, only while the content is lifted.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (childOffset < 0) {
            customKeyboardBackground?.let {
                it.setBounds(0, height + childOffset, width, height)
                it.draw(canvas)
            }
        }
    }

    fun setIgnoreShowKeyboard(ignore: Boolean) {
        ignoreShowKeyboard = ignore
    }

    fun setKeyboardCallback(listener: KeyboardCallback) {
        keyboardCallback = listener
    }

    /**
     * Overrides the value the inset listeners set, until their next dispatch.
     */
    fun setSystemKeyboardShowing(showing: Boolean) {
        this.systemKeyboardShowing = showing
    }

    interface KeyboardCallback {
        fun onKeyboardShown()
        fun onKeyboardHidden()
    }
}
