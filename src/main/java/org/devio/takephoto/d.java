/*
 * String resources of the photo-taking screens, under the short names their callers use.
 */
package org.devio.takephoto;

import com.dalveren.app.R;

public final class d {

    private d() {
    }

    public static final int g = R.string.takephoto_string_g;
}
