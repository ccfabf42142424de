package com.dalveren.react.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dalveren.react.sdk.ReactSDK;

/**
 * The Android activity that React pages run in. It builds the page class the app configures
 * (ReactInterface.getReactActivity()) and hands every lifecycle call on to it. The per-process
 * variants (ProxyActivityMiniapp...) only differ in the process the manifest gives them.
 */
public class ProxyActivity extends AppCompatActivity implements IReactHostActivity {

    private AbsPluginActivity pluginActivity;

    @Override
    protected void attachBaseContext(Context newBase) {
        pluginActivity = createPluginActivity();
        pluginActivity.attachProxy(this);
        pluginActivity.attachBaseContext(newBase);
        super.attachBaseContext(pluginActivity.getBaseContext());
    }

    private AbsPluginActivity createPluginActivity() {
        Class<? extends AbsPluginActivity> clazz = ReactSDK.INSTANCE.getReactInterface().getReactActivity();
        try {
            return clazz.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + clazz, e);
        }
    }

    @Override
    public AbsPluginActivity getPluginActivity() {
        return pluginActivity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pluginActivity.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pluginActivity.onNewIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        pluginActivity.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pluginActivity.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pluginActivity.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        pluginActivity.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pluginActivity.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        pluginActivity.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        pluginActivity.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pluginActivity.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        pluginActivity.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        pluginActivity.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        pluginActivity.onBackPressed();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return pluginActivity.onKeyUp(keyCode, event);
    }

    boolean superOnKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    void superOnBackPressed() {
        super.onBackPressed();
    }

    void superSetContentView(View view) {
        super.setContentView(view);
    }
}
