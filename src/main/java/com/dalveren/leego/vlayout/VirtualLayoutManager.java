package com.dalveren.leego.vlayout;

import android.content.Context;
import android.util.Log;
import androidx.recyclerview.widget.LinearLayoutManager;

/** Vertical layout manager of the engine's list; the fix offset keeps pinned views inside margins. */
public class VirtualLayoutManager extends LinearLayoutManager {
    private static boolean debugging = false;

    public int fixOffsetLeft;
    public int fixOffsetTop;
    public int fixOffsetRight;
    public int fixOffsetBottom;

    public VirtualLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public static void enableDebugging(boolean enable) {
        debugging = enable;
    }

    public static boolean isDebugging() {
        return debugging;
    }

    public void setFixOffset(int left, int top, int right, int bottom) {
        fixOffsetLeft = left;
        fixOffsetTop = top;
        fixOffsetRight = right;
        fixOffsetBottom = bottom;
        if (debugging) {
            Log.d("VirtualLayoutManager", "fix offset " + left + "," + top + "," + right + "," + bottom);
        }
        requestLayout();
    }
}
