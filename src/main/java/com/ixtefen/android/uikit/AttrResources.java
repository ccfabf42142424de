/*
 * Exposes a one-element styleable attribute id array from the generated R class.
 */
package com.ixtefen.android.uikit;

import com.dalveren.app.R;

public final class AttrResources {

    // Generated styleable attribute ids.
    public static final int[] attrIds = {
            R.attr.attr7f040187
    };
}
