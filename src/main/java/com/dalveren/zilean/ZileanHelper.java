/*
 * Static helpers over a ZileanHost: a combined version string and a pass-through to
 * RollbackHelper.rollback.
 */
package com.dalveren.zilean;

import android.text.TextUtils;

public final class ZileanHelper {

    public static String getFullVersion(ZileanHost host) {
        String appliedPatchVersion = host.getAppliedPatchVersion();
        String fullVersion;
        // A null or empty applied version gives the plain app version; "1.2.0" with patch "5"
        // gives "1.2.0_p5".
        if (TextUtils.isEmpty(appliedPatchVersion)) {
            fullVersion = host.getCurrentAppVersion();
        } else {
            fullVersion = host.getCurrentAppVersion() + "_p" + appliedPatchVersion;
        }
        return fullVersion;
    }

    public static void rollback(ZileanHost host) {
        RollbackHelper.rollback(host);
    }

}
