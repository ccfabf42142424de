/*
 * A ConstraintLayout compound text field whose child views are all built in code from XML
 * attributes: an edit field, optional trailing action text with a divider, a password-visibility
 * toggle, a clear button, and an underline with an error label below. Construction reads every
 * styled attribute into fields and then calls initViews. That adds the trailing views first, the
 * edit field second and the underline and error views last, because each step connects its new
 * view to views that already exist. Text and focus changes on the edit field drive validation and
 * clear-button visibility, while validate and setError swap the underline colour and height and
 * show or hide the error label.
 */
package com.dalveren.design.edittext

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.SingleLineTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.devspark.robototextview.RobotoTypefaces
import com.devspark.robototextview.widget.RobotoEditText
import com.dalveren.design.common.DimenIds
import com.dalveren.design.common.StyleableAttrs
import com.dalveren.design.common.ViewIds

class CustomRobotoEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Null until createEditText runs, which happens only when attrs is non-null.
     */
    var editText: RobotoEditText? = null

    /**
     * Each optional child stays null when its attribute leaves it disabled; the constraint code
     * checks these for null to choose which view the next one anchors to.
     */
    private var actionView: TextView? = null
    private var divider: View? = null

    private var clearButton: ImageView? = null
    private var eyeButton: ImageView? = null
    private var underline: View? = null
    private var errorText: TextView? = null

    /**
     * Stored callbacks that the child views' own listeners invoke, rather than listeners attached
     * to this layout.
     */
    private var clearClickListener: View.OnClickListener? = null
    private var clickListener: View.OnClickListener? = null
    private var eyeClickListener: OnEyeButtonClickListener? = null
    private var focusChangeListener: View.OnFocusChangeListener? = null

    /**
     * Reused for every step: each step clones the live layout into it before adding connections,
     * so constraints applied by earlier steps are kept.
     */
    private val cs = ConstraintSet()

    /**
     * When true, every text change runs validate; when false, every text change clears the error
     * instead.
     */
    var autoValidate: Boolean = false
    var validateOnFocusLost: Boolean = false
    /**
     * Starts false to match the hide-password icon the eye button shows first; the eye button's
     * click handler flips it.
     */
    private var passwordVisible: Boolean = false

    private var hint = ""

    /**
     * -1 means no explicit font id, so createEditText builds the typeface from fontFamily,
     * fontWeight and fontStyle instead.
     */
    private var fontResId = -1
    private var actionText = ""
    /**
     * Checked in list order by validate; when the list is empty, validate always returns true.
     */
    private var validators = mutableListOf<InputValidator>()
    // EditText properties
    private var hasActionText: Boolean = false
    /**
     * Set from the attributes in init, defaulting to InputType.TYPE_CLASS_TEXT.
     */
    private var inputType: Int = 0
    /**
     * Defaults to Int.MAX_VALUE in init, which makes the LengthFilter impose no practical limit.
     */
    private var maxLength: Int = 0
    /**
     * Read and applied only on API 17 and above; below that it stays 0 and is never applied.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private var textAlignment: Int = 0
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private var textDirection: Int = 0
    private var drawableStartRes: Int = 0
    private var drawablePadding: Float = 0f
    private var fontFamily: Int = 0
    private var fontWeight: Int = 0
    private var fontStyle: Int = 0

    /**
     * setError swaps between lineHeight and errorLineHeight, and between lineColor and
     * errorLineColor.
     */
    private var lineHeight: Int = 0
    private var errorLineHeight: Int = 0
    private var lineColor: Int = 0
    private var errorLineColor: Int = 0
    private var errorTextSize: Float = 0f
    private var errorTextColor: Int = 0
    private var errorTopMargin: Float = 0f
    private var editTextHeight: Float = 0f
    private var paddingStart: Float = 0f
    private var textSize: Float = 0f
    private var textColor: Int = 0
    private var hintColor: Int = 0

    private var clearIconRes: Int = 0
    private var hidePasswordIconRes: Int = 0
    private var showPasswordIconRes: Int = 0
    /**
     * Pixel sizes, or LayoutParams.WRAP_CONTENT when the attribute is absent.
     */
    private var iconHeight: Int = 0
    private var iconWidth: Int = 0
    /**
     * Gap used when one trailing view or the edit field is connected to the START of the view
     * after it.
     */
    private var connectMargin: Int = 0

    private var dividerColor: Int = 0
    private var dividerWidth: Int = 0
    /**
     * Used both as the divider's top margin to the parent and as its bottom margin to the
     * underline.
     */
    private var dividerTopMargin: Float = 0f

    private var actionTextColor: ColorStateList? = null
    private var actionTextSize: Float = 0f

    /**
     * Fallback colours used whenever the matching attribute is not set.
     */
    companion object {

        private val DEFAULT_HINT_COLOR = Color.parseColor("#42000000")
        private val DEFAULT_TEXT_COLOR = Color.parseColor("#DE000000")
        private val DEFAULT_ACTION_TEXT_COLOR_STATE = ColorStateList.valueOf(Color.parseColor("#508BE3"))

        private val DEFAULT_LINE_COLOR = Color.parseColor("#42000000")
        private val DEFAULT_ERROR_LINE_COLOR = Color.parseColor("#EE2C4A")
        private val DEFAULT_ERROR_TEXT_COLOR = Color.parseColor("#EE2C4A")

        private val DEFAULT_DIVIDER_COLOR = Color.parseColor("#33000000")
    }

    /**
     * Called after each eye-button tap with the new state; true means the password is shown as
     * plain text.
     */
    interface OnEyeButtonClickListener {
        fun onVisibilityChanged(isVisible: Boolean)
    }

    /**
     * Everything runs inside attrs?.let, so a view created without attributes gets no children at
     * all.
     */
    init {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, StyleableAttrs.CustomRobotoEditText, 0, 0)

            // getDimensionPixelSize rounds to whole pixels for values used as layout sizes;
            // getDimension keeps floats for text sizes and margins.
            lineHeight = a.getDimensionPixelSize(StyleableAttrs.lineHeight, resources.getDimensionPixelSize(DimenIds.lineHeight))
            errorLineHeight = a.getDimensionPixelSize(StyleableAttrs.errorLineHeight, resources.getDimensionPixelSize(DimenIds.errorLineHeight))

            lineColor = a.getColor(StyleableAttrs.lineColor, DEFAULT_LINE_COLOR)
            errorLineColor = a.getColor(StyleableAttrs.errorLineColor, DEFAULT_ERROR_LINE_COLOR)

            errorTextSize = a.getDimension(StyleableAttrs.errorTextSize, resources.getDimension(DimenIds.errorTextSize))
            errorTopMargin = a.getDimension(StyleableAttrs.errorTopMargin, resources.getDimension(DimenIds.errorTopMargin))
            errorTextColor = a.getColor(StyleableAttrs.errorTextColor, DEFAULT_ERROR_TEXT_COLOR)

            textSize = a.getDimension(StyleableAttrs.textSize, resources.getDimension(DimenIds.textSize))
            textColor= a.getColor(StyleableAttrs.textColor, DEFAULT_TEXT_COLOR)

            drawableStartRes = a.getResourceId(StyleableAttrs.drawableStartRes, 0)
            drawablePadding = a.getDimension(StyleableAttrs.drawablePadding, resources.getDimension(DimenIds.drawablePadding))

            // A missing hint becomes an empty string, so the hint field is never null.
            hint = a.getString(StyleableAttrs.hint) ?: ""
            hintColor = a.getColor(StyleableAttrs.hintColor, DEFAULT_HINT_COLOR)
            inputType = a.getInt(StyleableAttrs.inputType, InputType.TYPE_CLASS_TEXT)
            editTextHeight = a.getDimension(StyleableAttrs.editTextHeight, resources.getDimension(DimenIds.editTextHeight))
            paddingStart = a.getDimension(StyleableAttrs.paddingStart, resources.getDimension(DimenIds.paddingStart))

            maxLength = a.getInt(StyleableAttrs.maxLength, Int.MAX_VALUE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                textAlignment = a.getInt(StyleableAttrs.textAlignment, View.TEXT_ALIGNMENT_VIEW_START)
                textDirection = a.getInt(StyleableAttrs.textDirection, View.TEXT_DIRECTION_LOCALE)
            }
            fontFamily = a.getInt(StyleableAttrs.fontFamily, 0)
            fontStyle = a.getInt(StyleableAttrs.fontStyle, 0)
            fontWeight = a.getInt(StyleableAttrs.fontWeight, 0)
            // Read with getInt and a default of -1, which createEditText treats as "no font id".
            fontResId = a.getInt(StyleableAttrs.fontResId, -1)

            clearIconRes = a.getResourceId(StyleableAttrs.clearIconRes, 0)
            hidePasswordIconRes = a.getResourceId(StyleableAttrs.hidePasswordIconRes, 0)
            showPasswordIconRes = a.getResourceId(StyleableAttrs.showPasswordIconRes, 0)
            // The WRAP_CONTENT fallback works here because LayoutParams takes it directly as a
            // width or height.
            iconHeight = a.getDimensionPixelSize(StyleableAttrs.iconHeight, LayoutParams.WRAP_CONTENT)
            iconWidth = a.getDimensionPixelSize(StyleableAttrs.iconWidth, LayoutParams.WRAP_CONTENT)
            connectMargin = a.getDimensionPixelSize(StyleableAttrs.connectMargin, 0)

            hasActionText = a.getBoolean(StyleableAttrs.hasActionText, false)

            dividerColor = a.getColor(StyleableAttrs.dividerColor, DEFAULT_DIVIDER_COLOR)
            dividerWidth = a.getDimensionPixelSize(StyleableAttrs.dividerWidth, resources.getDimensionPixelSize(DimenIds.dividerWidth))
            dividerTopMargin = a.getDimension(StyleableAttrs.dividerTopMargin, resources.getDimension(DimenIds.dividerTopMargin))
            // read but not applied
            a.getDimension(StyleableAttrs.dividerHeight, 0f)

            // A fixed literal is shown when the attribute is missing.
            actionText = a.getString(StyleableAttrs.actionText) ?: "Forgot?"
            // getColorStateList returns null for an absent attribute, which the next line replaces
            // with the default state list.
            actionTextColor = a.getColorStateList(StyleableAttrs.actionTextColor)
            if (actionTextColor == null) actionTextColor = DEFAULT_ACTION_TEXT_COLOR_STATE
            actionTextSize = a.getDimension(StyleableAttrs.actionTextSize, resources.getDimension(DimenIds.actionTextSize))

            // Must come after every read from the TypedArray; initViews only uses the copied
            // fields.
            a.recycle()

            // Runs only after all fields are filled, since the view builders read them.
            initViews()
        }
    }

    /**
     * Resolves the theme's borderless ripple on API 21 and above, or the plain selectable
     * background below that, and returns its resource id. Any exception yields 0, and passing 0 to
     * setBackgroundResource removes the background.
     */
    private fun getRippleBackgroundResourceId(): Int {
        return try {
            val typedValue = TypedValue()
            if (Build.VERSION.SDK_INT >= 21) {
                context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)
            } else {
                context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            }
            typedValue.resourceId
        } catch (ignored: Exception) {
            0
        }
    }

    /**
     * Builds the inner field, wires its text, focus and click callbacks, and constrains it to the
     * left of the nearest trailing view; addOptionalViews must have run first so those views
     * exist.
     */
    @SuppressLint("WrongConstant")
    fun createEditText() {
        editText = RobotoEditText(context)
        // Width 0 means match constraints, so the field fills the space between the parent's start
        // and its END anchor.
        val layoutParams = LayoutParams(0, editTextHeight.toInt())
        editText?.apply {
            id = ViewIds.editText
            this.hint = this@CustomRobotoEditText.hint
            this.inputType = this@CustomRobotoEditText.inputType
            this.layoutParams = layoutParams
            // Removes the platform field background; the separate underline view takes its place.
            background = null
            // Only start padding is set; top, end and bottom are 0.
            setPadding(this@CustomRobotoEditText.paddingStart.toInt(), 0, 0, 0)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@CustomRobotoEditText.textSize)
            setTextColor(textColor)
            // drawableStartRes 0 means no start drawable.
            setCompoundDrawablesWithIntrinsicBounds(drawableStartRes, 0, 0, 0)
            compoundDrawablePadding = drawablePadding.toInt()
            // Replaces any existing filters with a single length limit of maxLength.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                this.textAlignment = this@CustomRobotoEditText.textAlignment
                this.textDirection = this@CustomRobotoEditText.textDirection
            }
            setHintTextColor(hintColor)
            // An explicit fontResId wins; otherwise the family, weight and style values pick the
            // Roboto typeface.
            typeface = if (fontResId != -1) RobotoTypefaces.obtainTypeface(this.context, fontResId) else RobotoTypefaces.obtainTypeface(this.context, fontFamily, fontWeight, fontStyle)
        }
        editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Runs on every edit, including the empty text written by the clear button.
                if (autoValidate) {
                    validate()
                } else {
                    setError(null)
                }

                // The clear button shows only when the text is non-empty and the field has focus;
                // for example, text set in code while unfocused keeps it hidden.
                p0?.run {
                    if (isNotEmpty() && editText?.isFocused == true) {
                        clearButton?.visibility = View.VISIBLE
                    } else {
                        clearButton?.visibility = View.GONE
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // Losing focus validates only when validateOnFocusLost is set; the same
        // non-empty-and-focused rule then updates the clear button.
        editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && validateOnFocusLost) {
                validate()
            }
            editText?.text?.let {
                if (it.isNotEmpty() && hasFocus) {
                    clearButton?.visibility = View.VISIBLE
                } else {
                    clearButton?.visibility = View.GONE
                }
            }
            // The outside listener receives this layout as the view, not the inner field.
            focusChangeListener?.onFocusChange(this@CustomRobotoEditText, hasFocus)
        }

        // The outside click listener receives the inner field as the view.
        editText?.setOnClickListener { v -> clickListener?.onClick(v) }

        addView(editText)
        // Cloned after addView so the set knows the new child.
        cs.clone(this)
        editText?.let {
            // The nearest trailing view wins. With action text, eye and clear all enabled, the
            // chain becomes field, clear, eye, divider, action text, then the parent's end.
            when {
                clearButton != null -> cs.connect(it.id, ConstraintSet.END, clearButton!!.id, ConstraintSet.START, connectMargin)
                eyeButton != null -> cs.connect(it.id, ConstraintSet.END, eyeButton!!.id, ConstraintSet.START, connectMargin)
                divider != null -> cs.connect(it.id, ConstraintSet.END, divider!!.id, ConstraintSet.START, connectMargin)
                else -> cs.connect(it.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            // Top is pinned to the parent; the bottom is linked to the underline later in
            // addErrorViews.
            cs.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            cs.connect(it.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        }
        cs.applyTo(this)
    }

    /**
     * Adds the trailing views from the far end inward (action text and divider, eye button, then
     * clear button) so each one can anchor to one already placed.
     */
    fun addOptionalViews() {
        // One flag enables both the action text and the divider before it.
        if (hasActionText) {
            // add action text
            actionView = TextView(context)
            val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            actionView?.apply {
                text = actionText
                setTextSize(TypedValue.COMPLEX_UNIT_PX, actionTextSize)
                id = ViewIds.actionView
                setLayoutParams(layoutParams)
                gravity = Gravity.CENTER
                setTextColor(actionTextColor)
                typeface = RobotoTypefaces.obtainTypeface(this.context, 4)
            }
            addView(actionView)
            cs.clone(this)
            actionView?.let {
                // The action text sits at the parent's end; its bottom is pinned to the underline
                // later.
                cs.connect(it.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                cs.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }
            cs.applyTo(this)

            // add divider
            divider = View(context)
            // Height 0 lets constraints size it: top to the parent with dividerTopMargin here, and
            // bottom to the underline in addErrorViews.
            val layoutParams2 = LayoutParams(dividerWidth, 0)
            divider?.apply {
                id = ViewIds.divider
                background = ColorDrawable(dividerColor)
                setLayoutParams(layoutParams2)
            }
            addView(divider)
            cs.clone(this)
            divider?.let {
                // Always true here, since the action view was created just above in the same
                // branch.
                if (actionView != null) {
                    cs.connect(it.id, ConstraintSet.END, actionView!!.id, ConstraintSet.START, connectMargin)
                }
                cs.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dividerTopMargin.toInt())
            }
            cs.applyTo(this)
        }

        // Added only when both icons are set, because the toggle swaps between them.
        if (hidePasswordIconRes != 0 && showPasswordIconRes != 0) {
            // add hide/show password icon
            val imageLayoutParams = LayoutParams(iconWidth, iconHeight)
            eyeButton =  ImageView(context)
            eyeButton?.apply {
                // The first icon matches passwordVisible being false.
                setImageResource(hidePasswordIconRes)
                setBackgroundResource(getRippleBackgroundResourceId())
                id = ViewIds.eyeButton
                layoutParams = imageLayoutParams
                setOnClickListener {
                    if (passwordVisible) {
                        setImageResource(hidePasswordIconRes)
                        editText?.run {
                            transformationMethod = PasswordTransformationMethod.getInstance()
                            // Puts the cursor after the last character: with 5 characters
                            // lastIndex is 4, so the selection is 5; with empty text it is 0.
                            setSelection(editableText.lastIndex + 1)
                        }
                        passwordVisible = false
                    } else {
                        setImageResource(showPasswordIconRes)
                        editText?.run {
                            // Shows the characters as typed on a single line in place of the
                            // password mask.
                            transformationMethod = SingleLineTransformationMethod.getInstance()
                            setSelection(editableText.lastIndex + 1)
                        }
                        passwordVisible = true
                    }
                    // Called after the flag flips, so the listener receives the new state.
                    eyeClickListener?.onVisibilityChanged(passwordVisible)
                }
            }

            addView(eyeButton)
            cs.clone(this)
            eyeButton?.let {
                if (divider != null) {
                    cs.connect(it.id, ConstraintSet.END, divider!!.id, ConstraintSet.START, connectMargin)
                } else {
                    cs.connect(it.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
                cs.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }
            cs.applyTo(this)
        }

        if (clearIconRes != 0) {
            // add clear button
            val imageLayoutParams = LayoutParams(iconWidth, iconHeight)
            clearButton = ImageView(context)
            clearButton?.apply {
                id = ViewIds.clearButton
                setImageResource(clearIconRes)
                setBackgroundResource(getRippleBackgroundResourceId())
                this.layoutParams = imageLayoutParams
                // Starts hidden; the text watcher and focus listener show it.
                visibility = View.GONE
                setOnClickListener { v ->
                    editText?.setText("", TextView.BufferType.EDITABLE)
                    clearClickListener?.onClick(v)
                }
            }
            addView(clearButton)
            cs.clone(this)
            clearButton?.let {
                // Anchor order is eye button, then divider, then parent end, which keeps the clear
                // button nearest the field.
                if (eyeButton != null) {
                    cs.connect(it.id, ConstraintSet.END, eyeButton!!.id, ConstraintSet.START, connectMargin)
                } else {
                    if (divider != null) {
                        cs.connect(it.id, ConstraintSet.END, divider!!.id, ConstraintSet.START, connectMargin)
                    } else {
                        cs.connect(it.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    }
                }
                cs.connect(it.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            }
            cs.applyTo(this)
        }
    }

    /**
     * Must run after createEditText, since the underline is constrained below the edit field and
     * every other child's bottom is tied to it.
     */
    fun addErrorViews() {
        // add underline
        underline = View(context)
        // Width 0 with start and end tied to the parent makes the line span the full width.
        val dividerLayoutParams = LayoutParams(0, lineHeight)
        underline?.apply {
            id = ViewIds.underline
            background = ColorDrawable(lineColor)
            layoutParams = dividerLayoutParams
        }
        addView(underline)
        cs.clone(this)
        underline?.let {
            cs.connect(it.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            cs.connect(it.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            // The field and the underline are linked to each other in both directions, so the
            // underline follows the field's height.
            if (editText != null) {
                cs.connect(it.id, ConstraintSet.TOP, editText!!.id, ConstraintSet.BOTTOM)
            }
            if (editText != null) {
                cs.connect(editText!!.id, ConstraintSet.BOTTOM, it.id, ConstraintSet.TOP)
            }
            // Each trailing view has its top at the parent and its bottom at the underline, so it
            // spans the same vertical band as the field.
            if (clearButton != null) {
                cs.connect(clearButton!!.id, ConstraintSet.BOTTOM, it.id, ConstraintSet.TOP)
            }
            if (eyeButton != null) {
                cs.connect(eyeButton!!.id, ConstraintSet.BOTTOM, it.id, ConstraintSet.TOP)
            }
            if (divider != null) {
                // Mirrors the top margin, so the divider is inset equally above and below.
                cs.connect(divider!!.id, ConstraintSet.BOTTOM, it.id, ConstraintSet.TOP, dividerTopMargin.toInt())
            }
            if (actionView != null) {
                cs.connect(actionView!!.id, ConstraintSet.BOTTOM, it.id, ConstraintSet.TOP)
            }
        }
        cs.applyTo(this)

        // add error text
        errorText = TextView(context)
        val textLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Offsets the label below the underline by errorTopMargin.
        textLayoutParams.topMargin = errorTopMargin.toInt()
        errorText?.apply {
            id = ViewIds.errorText
            setTextSize(TypedValue.COMPLEX_UNIT_PX, errorTextSize)
            setLayoutParams(textLayoutParams)
            setTextColor(errorTextColor)
            // Hidden until setError receives a non-empty message.
            visibility = ConstraintLayout.GONE
            typeface = RobotoTypefaces.obtainTypeface(this.context, 4)
        }
        addView(errorText)
        cs.clone(this)
        errorText?.let {
            cs.connect(it.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            if (underline != null) {
                cs.connect(it.id, ConstraintSet.TOP, underline!!.id, ConstraintSet.BOTTOM)
            }
        }
        cs.applyTo(this)
    }

    /**
     * Order matters: trailing views, then the field that anchors to them, then the underline and
     * error views that anchor to the field.
     */
    fun initViews() {
        addOptionalViews()
        createEditText()
        addErrorViews()
    }

    /**
     * Null or empty restores the normal line colour and height and hides the label; any other text
     * shows the error colour, the error height and the message.
     */
    fun setError(msg: String?) {
        if (msg == null || msg.isEmpty()) {
            underline?.background = ColorDrawable(lineColor)
            underline?.layoutParams?.height = lineHeight
            errorText?.visibility = ConstraintLayout.GONE
        } else {
            underline?.background = ColorDrawable(errorLineColor)
            underline?.layoutParams?.height = errorLineHeight
            errorText?.text = msg
            errorText?.visibility = ConstraintLayout.VISIBLE
        }
    }

    /**
     * Called after the clear button has already emptied the field.
     */
    fun setOnClearButtonClickListener(listener: OnClickListener) {
        this.clearClickListener = listener
    }

    /**
     * Stored instead of being set on the layout, so only taps forwarded by the inner field reach
     * it.
     */
    override fun setOnClickListener(listener: OnClickListener) {
        this.clickListener = listener
    }

    fun setOnEyeButtonClickListener(listener: OnEyeButtonClickListener) {
        this.eyeClickListener = listener
    }

    /**
     * Stored instead of being set on the layout; it fires from the inner field's focus changes
     * with this layout as the view.
     */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener) {
        this.focusChangeListener = listener
    }

    /**
     * Runs validators in order and stops at the first failure, showing its message. For example,
     * if the first passes and the second fails, the second's message is shown and false is
     * returned. With every validator passing, or none at all, the error is cleared and true is
     * returned.
     */
    fun validate(): Boolean {
        // This local holds the field's text as a string and shadows the editText property.
        val editText = editText?.text.toString()
        val isEmpty = editText.isEmpty()
        var isValid = true
        for (validator in validators) {
            isValid = isValid && validator.isValid(editText, isEmpty)
            if (!isValid) {
                setError(validator.errorMessage())
                break
            }
        }
        if (isValid) {
            setError(null)
        }
        return isValid
    }
}
