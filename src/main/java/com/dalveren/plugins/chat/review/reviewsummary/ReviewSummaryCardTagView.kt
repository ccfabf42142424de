/*
 * A ConstraintLayout that gets the three standard view constructors through JvmOverloads and adds
 * no behaviour of its own.
 */
package com.dalveren.plugins.chat.review.reviewsummary

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

internal class ReviewSummaryCardTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
