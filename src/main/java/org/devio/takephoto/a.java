/*
 * Drawable resources of the photo-taking screens, under the short names their callers use.
 */
package org.devio.takephoto;

import com.dalveren.app.R;

public final class a {

    private a() {
    }

    public static final int a = R.drawable.takephoto_drawable_a;
    public static final int b = R.drawable.takephoto_drawable_b;
    public static final int c = R.drawable.takephoto_drawable_c;
    public static final int d = R.drawable.takephoto_drawable_d;
    public static final int e = R.drawable.takephoto_drawable_e;
    public static final int f = R.drawable.takephoto_drawable_f;
    public static final int g = R.drawable.takephoto_drawable_g;
}
