package com.dalveren.widget.edit.helper;

/**
 * The ValidationListener
 *
 */
public interface ValidationListener {
    /**
     * receive the onValidationResult
     *
     * @param isValid true if there is no error
     * @param error   the error message, null or empty if no error
     */
    void onValidationResult(boolean isValid, String error);
}
