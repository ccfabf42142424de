/*
 * A list of bitmaps that starts out holding exactly the one bitmap it is given, which it also
 * keeps in val$bitmap.
 */
package com.zalsabex.sdk.plugin.impl;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class FBSharePlugin$3 extends ArrayList<Bitmap> {

    public final Bitmap val$bitmap;
    public FBSharePlugin this$0;

    public FBSharePlugin$3(FBSharePlugin plugin, final Bitmap bm) {
        super();
        val$bitmap = bm;
        add(bm);
    }
}
