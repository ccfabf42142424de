/*
 * Ties one validator to an edit field and reports the outcome. Validation runs when the focus view
 * loses focus while the input is non-empty, stores the result in isValid and errorMessage, shows
 * the message on inputLayout and passes it to every listener. ON_CREATE attaches the focus
 * listener and textWatcher; ON_DESTROY detaches both and clears the validator and listeners. No
 * constructor assigns the public fields, so editText, validator, listeners, inputLayout and
 * textWatcher must all be set before ON_CREATE.
 */
package com.dalveren.widget.edit.helper;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.widget.EditTextProvider;

import java.util.List;

public class MitraEditTextValidHelper implements LifecycleObserver {

    public EditText editText;
    public EditTextValidator validator;
    public List<ValidationListener> listeners;

    // validation result data
    public boolean isValid;
    public String errorMessage;

    public EditTextProvider inputLayout;

    public TextWatcher textWatcher;

    private void onFocusChanged(View view, boolean isFocused) {
        // The emptiness check reads inputLayout's edit text, while validate() reads the editText
        // field.
        if (!isFocused && !TextUtils.isEmpty(inputLayout.getEditText().getText())) {
            // validate once focus is lost, unless the input is empty
            validate();
        }
    }

    public final void validate() {
        // Validate
        errorMessage = validator.validate(editText.getText());
        // A null or empty message counts as valid.
        isValid = TextUtils.isEmpty(errorMessage);

        // display error
        inputLayout.setError(errorMessage);

        // Notify all listeners
        for (ValidationListener listener : listeners) {
            // Every listener receives the same pair, so a "" message arrives with isValid true.
            listener.onValidationResult(isValid, errorMessage);
        }
    }

    public final void bindFocusListener() {
        inputLayout
                .getFocusView()
                .setOnFocusChangeListener(this::onFocusChanged);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        bindFocusListener();

        editText.addTextChangedListener(textWatcher);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        inputLayout
                .getFocusView()
                .setOnFocusChangeListener(null);

        editText.removeTextChangedListener(textWatcher);
        // After this, listeners is empty, so later validate() calls notify no one unless listeners
        // are added again.
        validator.clear();
        listeners.clear();
    }
}
