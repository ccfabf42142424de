/*
 * Republishes the app's fade-in and fade-out animation resource ids as two constants.
 */
package com.dalveren.sz.library.livechat;

import com.dalveren.app.R;

public final class StyleAttrIds {

    public static final int attrFirst = R.anim.fade_in;
    public static final int attrSecond = R.anim.fade_out;
}
