package com.dalveren.app.control;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.dalveren.log.LogUtil;

/**
 * Helpers of the debug screens: soft keyboard handling, and getting ready for an app restart.
 */
public final class AppControl {

    private AppControl() {
    }

    /** Focuses the field and shows the keyboard for it. */
    public static void handleFocus(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = inputMethodManager(editText.getContext());
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(EditText editText) {
        hideKeyboard((View) editText);
    }

    /** Writes out the buffered log before the process goes away. */
    public static void prepareRestart(Context context) {
        LogUtil.flushAppender();
    }

    public static void prepareForRestart(Context context) {
        prepareRestart(context);
    }

    public static void reset(Context context) {
        prepareRestart(context);
    }

    /** After back: the keyboard of the screen being left is closed. */
    public static void onBackPressed(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            hideKeyboard(focused);
        }
    }

    public static void handleBackPressed(Activity activity) {
        onBackPressed(activity);
    }

    private static void hideKeyboard(View view) {
        InputMethodManager imm = inputMethodManager(view.getContext());
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    private static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
