package com.dalveren.widget.edit.helper;

/**
 * The EditTextValidator
 *
 */
public interface EditTextValidator {

    /**
     * Validate the editText's text
     *
     * @param text the text to be validated
     * @return the error message, null or empty if valid
     */
    String validate(CharSequence text);

    /**
     * Called when the helper is destroyed
     */
    void clear();

}
