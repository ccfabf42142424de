package com.ixtefen.android.appkit;

import com.dalveren.app.R;

/**
 * Aliases for the appkit's R.bool ids. The ids come from the resource build and are not stable
 * values.
 */
public final class d {

    /** Whether the layout direction is right-to-left. */
    public static final int c = R.bool.appkit_is_rtl;

    private d() {}
}
