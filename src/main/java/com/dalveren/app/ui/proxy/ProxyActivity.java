package com.dalveren.app.ui.proxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Entry point for links that open the app. It keeps the last link in deepLinkAfterRestart (so a
 * restart, e.g. after a forced logout, can open it again) and hands it to the app's launcher
 * activity.
 */
public class ProxyActivity extends Activity {

    public static volatile String deepLinkAfterRestart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent incoming = getIntent();
        if (incoming != null && incoming.getData() != null) {
            deepLinkAfterRestart = incoming.getDataString();
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            if (incoming != null) {
                launch.setData(incoming.getData());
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
