package com.dalveren.react.sdk.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * A page that runs inside a ProxyActivity: the proxy is the real Android activity and hands each
 * of its lifecycle calls on to the page. The page reaches the window and the system through
 * getProxyActivity().
 */
public abstract class AbsPluginActivity extends ContextWrapper {

    private ProxyActivity proxyActivity;

    public AbsPluginActivity() {
        super(null);
    }

    final void attachProxy(ProxyActivity activity) {
        this.proxyActivity = activity;
    }

    public ProxyActivity getProxyActivity() {
        return proxyActivity;
    }

    /** The activity to use where an Android FragmentActivity is needed. */
    public FragmentActivity getRealContext() {
        return proxyActivity;
    }

    /** Called with the proxy's base context before onCreate; the proxy then uses getBaseContext(). */
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public Intent getIntent() {
        return proxyActivity.getIntent();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    public void onConfigurationChanged(@NonNull Configuration newConfig) {
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return proxyActivity.superOnKeyUp(keyCode, event);
    }

    public void setContentView(View view) {
        proxyActivity.superSetContentView(view);
    }

    /** The proxy's own back handling (finishing the page). */
    public void onBackPressed() {
        proxyActivity.superOnBackPressed();
    }

    public <T extends View> T findViewById(int id) {
        return proxyActivity.findViewById(id);
    }

    public void finish() {
        proxyActivity.finish();
    }

    public boolean isFinishing() {
        return proxyActivity.isFinishing();
    }
}
