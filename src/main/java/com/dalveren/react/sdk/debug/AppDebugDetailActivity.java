/*
 * Shows one app record's name and version and lists its pages, then hands a tapped page to the SDK
 * debug config for navigation. The record arrives as a Parcelable intent extra set by startSelf,
 * and onCreate finishes at once if the extra is missing. An AppDebugDetailAdapter renders the
 * pages, and its click listener is the only route from a row to handleDebugNavigate.
 */
package com.dalveren.react.sdk.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.react.sdk.R;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;

public class AppDebugDetailActivity extends AppCompatActivity {

    private static final String KEY_APPRECORD = "key_apprecord";

    private AppRecord appRecord;

    /**
     * Does nothing when either argument is null, so the caller gets neither an error nor a screen.
     */
    public static void startSelf(Activity activity, AppRecord appRecord) {
        if (activity != null && appRecord != null) {
            Intent intent = new Intent(activity, AppDebugDetailActivity.class);
            intent.putExtra(KEY_APPRECORD, appRecord);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_debug_detail);
        // Reads the same key startSelf writes; AppRecord has to be Parcelable for this round trip
        // to work.
        appRecord = getIntent().getParcelableExtra(KEY_APPRECORD);
        if (appRecord == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_appname)).setText(appRecord.getName());
        ((TextView) findViewById(R.id.tv_appversion)).setText("version: " + appRecord.getVersion());

        RecyclerView recyclerView = findViewById(R.id.recycler);
        // With no view callback, the adapter only sets each row's page title.
        AppDebugDetailAdapter adapter = new AppDebugDetailAdapter(appRecord, null);
        adapter.setOnItemClickListener((position, app, page) -> {
            navigateToDebug(position, app, page);
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void navigateToDebug(int position, AppRecord app, String page) {
        ReactSDK.INSTANCE.getDebugConfig().handleDebugNavigate(this, app, page);
    }
}
