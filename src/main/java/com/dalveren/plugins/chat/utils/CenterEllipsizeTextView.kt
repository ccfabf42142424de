/*
 * A TextView that, on its first qualifying draw, rewrites its text so that targetWord stays
 * visible within maxLines and is shown in bold. onDraw splits the text around the first occurrence
 * of targetWord and ellipsizes each half to the view width with TextUtils to see which side
 * overflows. It then keeps the text, builds a window around the word with an ellipsis on both
 * sides through buildEllipsizedText, or trims the front through trimToFit. Both helpers measure
 * candidates with fitsInMaxLines, which lays text out at the current measured width. The
 * ellipsized flag is never cleared here, so later changes to text or targetWord are not rewritten.
 */
package com.dalveren.plugins.chat.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CenterEllipsizeTextView : AppCompatTextView {

    /**
     * One bold StyleSpan is created on first use and reused for every span that onDraw sets.
     */
    private val boldSpanLazy by lazy {
        StyleSpan(Typeface.BOLD)
    }
    private val typefaceBold: StyleSpan
        get() {
            return boldSpanLazy
        }

    private var ellipsized = false
    /**
     * These hold the TextView default values and are read only by createLayout, so measurement
     * assumes no extra line spacing.
     */
    private var lineSpacingExtra: Float = 0f
    private var lineSpacingMultiplier = 1.0f
    var targetWord: String = ""
    var ellipsis = "…"

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The available width excludes horizontal padding, includepad is false, and the layout is used
     * only to count lines against maxLines.
     */
    private fun createLayout(newText: String): Layout {
        return StaticLayout(
            newText,
            getPaint(),
            measuredWidth - this.paddingLeft - this.paddingRight,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMultiplier,
            lineSpacingExtra,
            false
        )
    }

    /**
     * Starts from the window text[leftIndex, index) + targetWord + text[index + word length,
     * rightIndex) and widens it by one character on each side per pass, while the previous
     * candidate wrapped in ellipses fits maxLines and an edge can still move. Once the left edge
     * passes 0, the whole prefix is kept and only the right edge grows. Once the right edge passes
     * the end while the left is above 0, only the left edge grows. The last candidate that fits is
     * returned, wrapped in ellipses.
     */
    private fun buildEllipsizedText(leftIndex: Int, rightIndex: Int): String {
        val text = this.text.toString()
        val index = text.indexOf(targetWord)
        var indexLeftClosure = leftIndex
        var indexRightClosure = rightIndex

        var newText = targetWord
        var fitText = newText
        val indexEnd = text.length - 1
        val targetWordLength = targetWord.length
        val indexStart = index + targetWordLength
        while (fitsInMaxLines(ellipsis + newText + ellipsis) && (indexLeftClosure >= 0 || indexRightClosure <= indexEnd)) {
            fitText = newText
            if (indexLeftClosure < 0) {
                // cannot ellipsize left, so from left, we just ellipsized the right text
                newText =
                    text.substring(0, index) + targetWord +
                        text.substring(indexStart, indexRightClosure)
            } else {
                // The right side is exhausted, so continue skips the right increment and only the
                // left edge moves.
                if (indexLeftClosure > 0 && indexRightClosure > indexEnd) {
                    // cannot ellipsize right, so from right, we just ellipsized the left text and continue looping
                    newText =
                        text.substring(indexLeftClosure, index) + targetWord +
                            text.substring(indexStart)
                    indexLeftClosure--
                    continue
                }
                newText =
                    text.substring(indexLeftClosure, index) + targetWord +
                        text.substring(indexStart, indexRightClosure)
                indexLeftClosure--
            }
            indexRightClosure++
        }
        if (!fitsInMaxLines(ellipsis + newText + ellipsis)) {
            newText = fitText
        }
        return ellipsis + newText + ellipsis
    }

    /**
     * Drops leading characters, three on the first retry and one more on each later retry, until
     * an ellipsis plus the rest fits maxLines; a text that already fits is returned with just the
     * ellipsis prefixed.
     */
    private fun trimToFit(text: String): String {
        var offset = 3
        var newText = text
        while (!fitsInMaxLines(ellipsis + newText)) {
            newText = text.substring(offset)
            offset++
        }
        return ellipsis + newText
    }

    private fun fitsInMaxLines(text: String): Boolean {
        return createLayout(text).lineCount <= maxLines
    }

    override fun onDraw(canvas: Canvas) {
        if (!this.text.isNullOrEmpty() && targetWord.isNotEmpty() && this.text.toString()
                .contains(targetWord) && !ellipsized
        ) {
            var text = this.text.toString()
            val index = text.indexOf(targetWord)
            // Both halves contain targetWord. For example, with "buy red shoes now" and targetWord
            // "red", index is 4, textLeft is "buy red" and textRight is "red shoes now".
            val textLeft = text.substring(0, index + targetWord.length)
            val textRight = text.substring(index)

            // result of text ellipsized with TextUtils
            val resultLeft = TextUtils.ellipsize(
                textLeft,
                this.paint,
                this.width.toFloat(),
                TextUtils.TruncateAt.START
            ).toString()
            val resultRight = TextUtils.ellipsize(
                textRight,
                this.paint,
                this.width.toFloat(),
                TextUtils.TruncateAt.END
            ).toString()

            // Whenever the left half fits, the text is kept unchanged. When both halves overflow,
            // with index 20, a 4-character word and results of 10 and 12 characters, the minimum
            // is 10, so the starting window is [20 - 10 + 4, 20 + 10) = [14, 30). When only the
            // left half overflows, the whole text is start-ellipsized against measuredWidth times
            // maxLines and then passed to trimToFit.
            text = when {
                // valid cases, just return original text, don't need to ellipsize
                resultLeft.length == textLeft.length && resultRight.length == textRight.length ||
                    (resultLeft.length == textLeft.length && resultRight.length < textRight.length) ->
                    text
                // case -> 1...4
                // use left and right pointer algorithm to check what's the most suitable range
                resultLeft.length < textLeft.length && resultRight.length < textRight.length ->
                    buildEllipsizedText(
                        index - minOf(
                            resultLeft.length,
                            resultRight.length
                        ) + targetWord.length,
                        index + minOf(resultLeft.length, resultRight.length)
                    )
                // case -> ...1
                resultRight.length == textRight.length && resultLeft.length < textLeft.length ->
                    trimToFit(
                        TextUtils.ellipsize(
                            text,
                            this.paint,
                            (this.measuredWidth * maxLines).toFloat(),
                            TextUtils.TruncateAt.START
                        ).toString().removePrefix("…")

                    )

                else -> text
            }
            // Bolds the first occurrence of targetWord in the rewritten text; if the rewrite
            // removed the word, no span is set.
            val spannable = SpannableString(text)
            text.indexOf(targetWord).takeIf {
                it != -1
            }?.let {
                spannable.setSpan(
                    typefaceBold,
                    it,
                    it + targetWord.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            this.text = spannable
            // ellipsize only once; setting the text triggers another draw
            ellipsized = true
        }
        super.onDraw(canvas)
    }
}
