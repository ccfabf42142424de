/*
 * Converts a custom bit-flag gravity into Android Gravity constants and applies it to an EditText.
 * The low bits 0x1, 0x2, 0x4 and 0x8 map to START, END, TOP and BOTTOM, and bit 0x10 adds
 * centering along the axes those bits leave free.
 */
package com.dalveren.widget;

import android.view.Gravity;
import android.widget.EditText;

public class GravityUtil {
    /**
     * @param editText the EditText to set gravity for
     * @param gravity gravity flag
     */
    public static void applyGravity(EditText editText, int gravity) {
        int realGravity = 0;
        // With 0x10 set, no side bits gives CENTER, only top or bottom bits give
        // CENTER_HORIZONTAL, and any start or end bit gives CENTER_VERTICAL. For example, 0x14
        // yields CENTER_HORIZONTAL | TOP and 0x11 yields CENTER_VERTICAL | START.
        if ((gravity & 0x10) != 0) {
            if ((gravity & 0xF) == 0) {
                realGravity |= Gravity.CENTER;
            } else {
                if ((gravity & 0x3) == 0) {
                    realGravity |= Gravity.CENTER_HORIZONTAL;
                } else {
                    realGravity |= Gravity.CENTER_VERTICAL;
                }
            }
        }

        if ((gravity & 0x1) != 0) {
            realGravity |= Gravity.START;
        }

        if ((gravity & 0x2) != 0) {
            realGravity |= Gravity.END;
        }

        if ((gravity & 0x4) != 0) {
            realGravity |= Gravity.TOP;
        }

        if ((gravity & 0x8) != 0) {
            realGravity |= Gravity.BOTTOM;
        }

        editText.setGravity(realGravity);
    }
}
