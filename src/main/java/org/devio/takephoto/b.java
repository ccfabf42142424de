/*
 * Id resources of the photo-taking screens, under the short names their callers use.
 */
package org.devio.takephoto;

import com.dalveren.app.R;

public final class b {

    private b() {
    }

    public static final int a = R.id.takephoto_id_a;
    public static final int b = R.id.takephoto_id_b;
    public static final int c = R.id.takephoto_id_c;
    public static final int d = R.id.takephoto_id_d;
    public static final int e = R.id.takephoto_id_e;
    public static final int f = R.id.takephoto_id_f;
    public static final int g = R.id.takephoto_id_g;
    public static final int h = R.id.takephoto_id_h;
    public static final int i = R.id.takephoto_id_i;
    public static final int j = R.id.takephoto_id_j;
    public static final int k = R.id.takephoto_id_k;
    public static final int l = R.id.takephoto_id_l;
    public static final int m = R.id.takephoto_id_m;
    public static final int n = R.id.takephoto_id_n;
    public static final int o = R.id.takephoto_id_o;
    public static final int p = R.id.takephoto_id_p;
    public static final int q = R.id.takephoto_id_q;
    public static final int r = R.id.takephoto_id_r;
    public static final int s = R.id.takephoto_id_s;
}
