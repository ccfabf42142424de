/*
 * Style resources of the photo-taking screens, under the short names their callers use.
 */
package org.devio.takephoto;

import com.dalveren.app.R;

public final class e {

    private e() {
    }

    public static final int a = R.style.takephoto_style_a;
}
