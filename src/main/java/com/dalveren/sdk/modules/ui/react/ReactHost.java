package com.dalveren.sdk.modules.ui.react;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.bridge.modules.base.ReactBaseModuleHelper;

import java.util.List;

/**
 * The activity side of an SDK React view: events, results, permissions and lifecycle reach the
 * React modules through it.
 */
public interface ReactHost {

    Object getShopeeHost();

    Activity getContext();

    int getReactTag();

    ReactBaseModuleHelper getHelper(String name);

    void onEvent(String event, Object params);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void requestPermissions(List<String> permissions, String rationale, Object callback);

    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void onResume();

    void onPause();

    void onDestroy();
}
