/*
 * Layout resources of the photo-taking screens, under the short names their callers use.
 */
package org.devio.takephoto;

import com.dalveren.app.R;

/**
 * Holder that cannot be instantiated, because its constructor is private. It has fourteen int
 * fields, a through n, and each copies the R.layout id with the matching suffix.
 */
public final class c {

    private c() {
    }

    public static final int a = R.layout.takephoto_layout_a;
    public static final int b = R.layout.takephoto_layout_b;
    /**
     * This field may share the class's name because Java keeps field names and type names in
     * separate namespaces.
     */
    public static final int c = R.layout.takephoto_layout_c;
    public static final int d = R.layout.takephoto_layout_d;
    public static final int e = R.layout.takephoto_layout_e;
    public static final int f = R.layout.takephoto_layout_f;
    public static final int g = R.layout.takephoto_layout_g;
    public static final int h = R.layout.takephoto_layout_h;
    public static final int i = R.layout.takephoto_layout_i;
    public static final int j = R.layout.takephoto_layout_j;
    public static final int k = R.layout.takephoto_layout_k;
    public static final int l = R.layout.takephoto_layout_l;
    public static final int m = R.layout.takephoto_layout_m;
    public static final int n = R.layout.takephoto_layout_n;
}
