/*
 * Shows a bottom sheet that goes with the fingerprint scan: a title, an optional description, a
 * prompt and a fallback button, with the prompt and icon later restyled for error, failure or
 * success. Builder collects texts and callbacks, with string-resource defaults, and hands them to
 * the private constructor. show() inflates the layout, wires the buttons, builds the sheet and
 * keeps both the sheet and its view. The show* methods work only on that kept view, so they do
 * nothing before show() or after the sheet closes. Dismissal and cancellation both clear the kept
 * references and run onDismiss.
 */
package com.dalveren.biometricauth.fingerprintmanager.bottomsheet

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.RequiresApi
import androidx.annotation.RestrictTo
import androidx.annotation.RestrictTo.Scope.LIBRARY
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.ixtefen.android.appkit.btmsheet.BottomSheet
import com.dalveren.biometricauth.R

@RequiresApi(VERSION_CODES.M)
@RestrictTo(LIBRARY)
internal class BiometricAuthBottomSheetDialog private constructor(
    private val activity: Activity,
    private val title: String,
    private val description: String?,
    private val prompt: String,
    private val fallbackText: String,
    private val successPrompt: String,
    @LayoutRes private val layoutRes: Int,
    private val onDismiss: () -> Unit,
    private val onFallbackClick: () -> Unit
) {

    /**
     * Both are set by show() and reset to null by the dismiss and cancel listeners, so null means
     * no sheet is being tracked.
     */
    private var dialog: BottomSheet? = null
    private var dialogView: View? = null

    /**
     * Does nothing when no sheet is kept. Clearing state and calling onDismiss is left to the
     * dismiss listener set in show().
     */
    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Shows the message in red at 14sp and hides the fallback button with INVISIBLE, so its space
     * stays in the layout.
     */
    fun showError(message: String) {
        val view = dialogView ?: return

        view.findViewById<AppCompatTextView>(R.id.promptTv).setTextColor(Color.parseColor("#EE2C4A"))
        view.findViewById<AppCompatTextView>(R.id.promptTv).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        view.findViewById<AppCompatTextView>(R.id.promptTv).text = message
        view.findViewById<AppCompatTextView>(R.id.fallbackBtnTv).visibility = View.INVISIBLE

        // The animated error icon is used on API 26 and above, and a static image on older
        // versions.
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            val errorIconDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_error_animated) as AnimatedVectorDrawable
            view.findViewById<AppCompatImageView>(R.id.fingerprintIv).setImageDrawable(errorIconDrawable)
            errorIconDrawable.start()
        } else {
            view.findViewById<AppCompatImageView>(R.id.fingerprintIv).setImageResource(R.drawable.ic_error_static)
        }
    }

    /**
     * Unlike showError, this leaves the fallback button visible and does not change the text size,
     * and it uses the animated icon on every version.
     */
    fun showFailure(message: String) {
        val view = dialogView ?: return

        view.findViewById<AppCompatTextView>(R.id.promptTv).setTextColor(Color.RED)
        view.findViewById<AppCompatTextView>(R.id.promptTv).text = message
        val failureIconDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_failure_animated) as AnimatedVectorDrawable
        view.findViewById<AppCompatImageView>(R.id.fingerprintIv).setImageDrawable(failureIconDrawable)
        failureIconDrawable.start()
    }

    /**
     * Replaces the prompt with successPrompt in bold dark 16sp text and hides the description and
     * fallback button. The icon follows the same API 26 split as showError.
     */
    fun showSuccess() {
        val view = dialogView ?: return

        view.findViewById<AppCompatTextView>(R.id.descriptionTv).visibility = View.INVISIBLE
        view.findViewById<AppCompatTextView>(R.id.promptTv).setTextColor(Color.parseColor("#202325"))
        view.findViewById<AppCompatTextView>(R.id.promptTv).setTypeface(view.findViewById<AppCompatTextView>(R.id.promptTv).typeface, Typeface.BOLD)
        view.findViewById<AppCompatTextView>(R.id.promptTv).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        view.findViewById<AppCompatTextView>(R.id.promptTv).text = successPrompt
        view.findViewById<AppCompatTextView>(R.id.fallbackBtnTv).visibility = View.INVISIBLE

        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            val successIconDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic_success_animated) as AnimatedVectorDrawable
            view.findViewById<AppCompatImageView>(R.id.fingerprintIv).setImageDrawable(successIconDrawable)
            successIconDrawable.start()
        } else {
            view.findViewById<AppCompatImageView>(R.id.fingerprintIv).setImageResource(R.drawable.ic_success_static)
        }
    }

    /**
     * Null or blank text, such as "  ", clears and hides the view with INVISIBLE so the layout
     * keeps its space; any other text is shown.
     */
    private fun setTextOrHide(view: TextView, s: String?) {
        if (s.isNullOrBlank()) {
            view.text = null
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = View.VISIBLE
            view.text = s
        }
    }

    fun show() {
        // Inflated without a parent. Each call builds a new view and sheet and overwrites the kept
        // references.
        val view = activity.layoutInflater.inflate(layoutRes, null)

        view.findViewById<AppCompatTextView>(R.id.titleTv).text = title
        setTextOrHide(view.findViewById<AppCompatTextView>(R.id.descriptionTv), description)
        view.findViewById<AppCompatTextView>(R.id.promptTv).text = prompt
        setTextOrHide(view.findViewById<AppCompatTextView>(R.id.fallbackBtnTv), fallbackText)
        view.findViewById<AppCompatTextView>(R.id.fallbackBtnTv).setOnClickListener {
            onFallbackClick.invoke()
        }
        // Cancels rather than dismisses, so this path runs the cancel listener registered below.
        view.findViewById<AppCompatImageButton>(R.id.closeBtn).setOnClickListener {
            dialog?.cancel()
        }

        dialog = BottomSheet.builder(activity).apply {
            setContentView(view)
            setCancelable(false)
            setExpandedView(view)
            setOnDismiss {
                dialogView = null
                dialog = null

                onDismiss.invoke()
            }
        }.build().also {
            // Does the same cleanup as the dismiss callback, so closing through cancel also clears
            // state and calls onDismiss.
            it.setOnCancelListener {
                dialogView = null
                dialog = null

                onDismiss.invoke()
            }
            it.show()
        }
        // Assigned only after the sheet is shown, and from this point the show* methods take
        // effect.
        dialogView = view
    }

    /**
     * The configuration block runs in init and can set any var below before build() copies the
     * values into the dialog.
     */
    class Builder(
        private val activity: Activity,
        function: Builder.() -> Unit = {}
    ) {
        var title: String = activity.getString(R.string.biometric_auth_default_title)
        var description: String? = null
        var prompt: String = activity.getString(R.string.biometric_auth_default_prompt)
        var fallbackText: String = activity.getString(R.string.biometric_auth_default_fallback_btn_txt)
        var successPrompt: String = activity.getString(R.string.biometric_auth_default_success_prompt)
        // Passed to the dialog as onDismiss, so it runs from both the dismiss listener and the
        // cancel listener, not only on cancellation.
        var onDialogCancelled: () -> Unit = {}
        var onFallbackBtnClick: () -> Unit = {}

        @LayoutRes
        val layoutRes: Int

        // The block runs before layoutRes is assigned, and layoutRes is always the bundled
        // bottom-sheet layout whatever the block sets.
        init {
            function(this)
            layoutRes = R.layout.biometric_auth_bottom_sheet
        }

        fun build() = BiometricAuthBottomSheetDialog(
            activity,
            title,
            description,
            prompt,
            fallbackText,
            successPrompt,
            layoutRes,
            onDialogCancelled,
            onFallbackBtnClick
        )
    }
}
