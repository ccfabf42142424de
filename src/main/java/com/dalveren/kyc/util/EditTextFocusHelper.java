/*
 * Tells a FocusListener about focus changes on bound EditTexts from three sources: the field's own
 * focus change, the IME done action, and the soft keyboard closing while the field has focus. Each
 * bound field gets a TextChangeTracker and a flag. When the flag is set and the user has not yet
 * typed in the field while it had focus, shouldShowError returns true and the listener is not
 * called. None of this applies until a field is bound through bindListener or bindWithFlag.
 */
package com.dalveren.kyc.util;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalveren.util.KeyboardVisibilityDetector;
import com.dalveren.widget.CompositeEditTextAddon;

import java.util.HashMap;
import java.util.Map;

public class EditTextFocusHelper {

    public Map<EditText, FocusListener> focusListeners = new HashMap<>();
    public Map<EditText, TextChangeTracker> watchers = new HashMap<>();
    public Map<EditText, Boolean> validateOnFocus = new HashMap<>();

    /**
     * The keyboard detector is attached only when the activity isn't finishing. Otherwise a
     * closing keyboard is never reported.
     */
    public EditTextFocusHelper(@NonNull Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            KeyboardVisibilityDetector.attach(activity)
                .setListener(isOpen -> onKeyboardVisibilityChanged(activity, isOpen));
        }
    }

    /**
     * Passes on both gaining and losing focus, behind the same shouldShowError check as the other
     * sources.
     */
    private void onFocusChanged(CompositeEditTextAddon addon, FocusListener listener, View v, boolean hasFocus) {
        if (!this.shouldShowError(addon.getEditText())) {
            listener.onFocusChange(hasFocus);
        }
    }

    // The IME "done" action is treated like losing focus
    private boolean onEditorAction(FocusListener listener, EditText editText, TextView v, int actionId, KeyEvent event) {
        if (listener != null && actionId == EditorInfo.IME_ACTION_DONE && !this.shouldShowError(editText)) {
            listener.onFocusChange(false);
        }
        // Returning false leaves the action unconsumed, so the default IME handling still runs.
        return false;
    }

    private void onKeyboardVisibilityChanged(Activity activity, boolean visible) {
        if (!visible) {
            View decorView = activity.getWindow().getDecorView();
            if (decorView != null) {
                // Only the view that has focus is checked, and only if it was bound. If the
                // keyboard hides while no bound field has focus, nothing happens.
                View view = decorView.findFocus();
                if (view != null && view instanceof EditText) {
                    FocusListener listener = this.focusListeners.get(view);
                    if (listener != null) {
                        if (!this.shouldShowError((EditText)view)) {
                            listener.onFocusChange(false);
                        }
                    }
                }
            }
        }
    }

    public void bindListener(@NonNull CompositeEditTextAddon addon, FocusListener listener) {
        bindWithFlag(addon, listener, true);
    }

    /**
     * If addon has no EditText, only the focus-change listener is set. With no map entries for
     * that field, shouldShowError is false and the listener fires on each focus change.
     */
    public void bindWithFlag(@NonNull CompositeEditTextAddon addon, FocusListener listener, boolean shouldShowError) {
        if (addon != null && listener != null) {
            addon.setOnEditFocusChangeListener((v, hasFocus) -> {
                this.onFocusChanged(addon, listener, v, hasFocus);
            });
            EditText editText = addon.getEditText();
            if (editText != null) {
                editText.setOnEditorActionListener((v, actionId, event) -> {
                    return  this.onEditorAction(listener, editText, v, actionId, event);
                });
                this.focusListeners.put(editText, listener);
                TextChangeTracker watcher = new TextChangeTracker(editText);
                editText.addTextChangedListener(watcher);
                this.watchers.put(editText, watcher);
                this.validateOnFocus.put(editText, shouldShowError);
            }

        }
    }

    public final boolean shouldShowError(@NonNull EditText eText) {
        if (eText != null && this.watchers.containsKey(eText) && this.validateOnFocus.containsKey(eText)) {
            TextChangeTracker watcher = this.watchers.get(eText);
            Boolean validateOnFocus = this.validateOnFocus.get(eText);
            // For example, with the flag true and nothing typed yet this returns true and blocks
            // the listener. After typing, or with the flag false, it returns false.
            return watcher != null && validateOnFocus != null && validateOnFocus && !watcher.isChanged();
        }
        return false;
    }

    public static class TextChangeTracker implements TextWatcher {
        public EditText editText;
        public boolean changed;

        public TextChangeTracker(EditText editText) {
            this.editText = editText;
        }

        public boolean isChanged() {
            return this.changed;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only edits made while the field has focus count, so text set while it is unfocused
            // doesn't mark it as changed. Once set, the mark is never cleared.
            if (this.editText != null && this.editText.hasFocus()) {
                this.changed = true;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public interface FocusListener {
        void onFocusChange(boolean hasFocus);
    }

}
