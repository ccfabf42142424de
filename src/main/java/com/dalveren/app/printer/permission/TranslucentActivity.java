/*
 * Provides a translucent activity that opens the device's permission settings and closes itself
 * when the user comes back. launchSettings starts it with an action extra, handleIntent passes
 * that action to PermissionPageManager.openManufacturerSettings, and onResume finishes the
 * activity on its second resume.
 */
package com.dalveren.app.printer.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.util.ActivityStarter;

public class TranslucentActivity extends FragmentActivity {
    /**
     * False until the first onResume; any resume after that, such as the return from settings,
     * finishes the activity.
     */
    public boolean resumed = false;

    public static void launchSettings(Context context) {
        Intent intent = new Intent(context, TranslucentActivity.class);
        intent.putExtra("key.intent_action", "action.go_setting");
        ActivityStarter.safeStart(context, intent);
    }

    public final void handleIntent(Intent intent) {
        String action = intent.getStringExtra("key.intent_action");
        // Only the go_setting action opens settings; an intent without that extra does nothing
        // here.
        if (!TextUtils.isEmpty(action) && "action.go_setting".equals(action)) {
            PermissionPageManager.getInstance().openManufacturerSettings(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        // An intent delivered to a running instance is handled the same way as the starting
        // intent.
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finish once the user comes back from the settings page
        if (resumed) {
            finish();
        }
        resumed = true;
    }
}
