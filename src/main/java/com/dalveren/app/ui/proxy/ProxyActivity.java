package com.dalveren.app.ui.proxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Entry point for links that open the app. A link that DeepLinkWhiteListUrlHelper accepts is kept
 * in deepLinkAfterRestart (so a restart, e.g. after a forced logout, can open it again) and handed
 * to the app's launcher activity; any other link only opens the app.
 */
public class ProxyActivity extends Activity {

    public static volatile String deepLinkAfterRestart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent incoming = getIntent();
        boolean accepted = incoming != null && incoming.getData() != null
                && DeepLinkWhiteListUrlHelper.isWhitelistedUrlSafely(incoming.getDataString());
        if (accepted) {
            deepLinkAfterRestart = incoming.getDataString();
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            if (incoming != null) {
                if (accepted) {
                    launch.setData(incoming.getData());
                }
                if (incoming.getExtras() != null) {
                    launch.putExtras(incoming.getExtras());
                }
            }
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launch);
        }
        finish();
    }
}
