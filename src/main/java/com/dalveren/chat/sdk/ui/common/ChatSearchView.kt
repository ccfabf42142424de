/*
 * Search bar. Typing notifies listeners through onQueryChanged, but only when the text differs
 * from the last query. The IME search or done action hides the keyboard and calls
 * onQuerySubmitted. The back button clears the text and is shown only while there is text. The
 * query field stays in step with the text field on every path, which keeps duplicate notices from
 * firing. Listeners can only be added, and each one is called in the order it was added.
 */
package com.dalveren.chat.sdk.ui.common

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.dalveren.chat.sdk.databinding.ChatSdkActionBarSearchLayoutBinding

class ChatSearchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ChatSdkActionBarSearchLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last query sent to listeners; it is compared in afterTextChanged so that setting the same
     * text again does not notify twice.
     */
    private var query = ""

    private val listeners = mutableListOf<SearchListener>()

    init {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(text: Editable?) {
                if (text != null) {
                    // Typing "ab" and then calling setText("ab") fires only once, because the
                    // query already equals the text.
                    if (query != text.toString()) {
                        query = text.toString()
                        listeners.forEach {
                            it.onQueryChanged(query)
                        }
                    }
                    // The back button doubles as a clear button, so it is hidden while the field
                    // is empty.
                    binding.backButton.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                }
            }
        })

        binding.searchInput.setOnEditorActionListener(::onEditorAction)
        binding.backButton.setOnClickListener(::onClearClick)
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search and done actions are consumed. For any other action this returns false,
        // so the default IME handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
            view.text?.also {
                // Submits even an empty query, and updates query so a later identical text change
                // does not notify again.
                query = it.toString()
                hideKeyboard()
                listeners.forEach {
                    it.onQuerySubmitted(query)
                }
            }
            return true
        }
        return false
    }

    private fun onClearClick(view: View) {
        // query is reset before setText, so the watcher sees "" equal to query and stays silent.
        // Listeners then get exactly one onQueryChanged from the loop below.
        query = ""
        binding.searchInput.setText("")
        listeners.forEach {
            it.onQueryChanged(query)
        }
    }

    fun hideKeyboard() {
        // The safe cast and the ?. make this a no-op when the service is unavailable.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }

    fun getText(): String {
        return binding.searchInput.text?.toString() ?: ""
    }

    fun setText(text: String) {
        binding.searchInput.setText(text)
        // Moves the cursor to the end. setText also runs the watcher, which notifies listeners if
        // the text changed.
        binding.searchInput.setSelection(binding.searchInput.text?.length ?: 0)
    }

    fun setPlaceHolder(placeHolder: String) {
        binding.searchInput.hint = placeHolder
        binding.searchInput.ellipsize = TextUtils.TruncateAt.END
    }

    fun getEditText(): EditText {
        return binding.searchInput
    }

    fun addListener(listener: SearchListener) {
        listeners.add(listener)
    }

    fun setTextColor(@ColorInt colorInt: Int) {
        binding.searchInput.setTextColor(colorInt)
    }

    interface SearchListener {
        fun onQuerySubmitted(query: String)
        /**
         * Has a default empty body, so implementers only have to handle submission.
         */
        fun onQueryChanged(query: String) {}
    }
}
