package com.dalveren.chat.sdk.ui.common.send

import android.content.Context
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Chat input field whose text can carry user tags (UserTag spans over a mention).
 */
class TagEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** Puts a tag over the characters from start to end of the current text. */
    fun addUserTag(tag: UserTag, start: Int, end: Int) {
        text?.setSpan(tag, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The tags still in the text, in text order. */
    fun getUserTags(): Array<UserTag> {
        val editable = text ?: return emptyArray()
        val tags = editable.getSpans(0, editable.length, UserTag::class.java)
        tags.sortBy { editable.getSpanStart(it) }
        return tags
    }
}
