/*
 * Answers the app-path navigation bridge by logging only. navigateToPath records the requested
 * path and ignores extra and withRequestId. onActivityResult records the result code and leaves
 * the activity and intent untouched.
 */
package com.dalveren.sz.library.livechat.bridgeprovider.navigateapprl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;
import com.dalveren.sz.livechat.addon.navigateapprl.NavigateAppRlHandler;

public final class NavigateAppRlProvider implements NavigateAppRlHandler {

    @Override
    public void navigateToPath(String path, JsonObject extra, boolean withRequestId) {
        Log.i("NavigateAppRL", "doRedirect path: " + path);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i("NavigateAppRL", "onActivityResult resultCode: " + String.valueOf(resultCode));
    }
}
