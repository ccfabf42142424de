package com.dalveren.kyc;

import com.dalveren.app.R;

/**
 * static final int fields are compile-time constants inlined into callers, so changing one needs
 * callers rebuilt.
 */
public final class KycAttrs {
    public static final int attr7f01002a              = R.anim.kyc_sheet_enter;
    public static final int attr7f01002b              = R.anim.kyc_sheet_exit;
    /** The dialog banner animations, under the names the dialog reads. */
    public static final int attrFirst = attr7f01002a;
    public static final int attrSecond = attr7f01002b;
}
