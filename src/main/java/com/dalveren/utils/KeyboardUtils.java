/*
 * Asks the input method manager to show the soft keyboard for a view 100 ms later, posted on the
 * view's queue; it does nothing if the service is unavailable.
 */
package com.dalveren.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void showKeyboard(final View view) {
        view.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
    }

}
