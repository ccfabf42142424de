/*
 * Declares the ARouter service for application-wide React Native state. It covers teardown, screen
 * count up and down calls, setRunning, a post-login redirect path, the init task and the dagger
 * ReactComponent. It also gives several forms of the React Native version and builds React
 * intents.
 */
package com.dalveren.app.services.react;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.dalveren.app.react.dagger2.ReactComponent;

import java.util.Set;

public interface IReactApplication extends IProvider {
    void destroy();
    void decrementScreenCount();
    void incrementScreenCount();
    void setAfterLoginRedirectPath(String redirectUrl);
    void setRunning();
    void runReactInitTask(Application application);
    ReactComponent getComponent();
    String getRNVersion();
    /**
     * These two newer version getters may return null, unlike getRNVersion and
     * getRNVersionForLogin.
     */
    @Nullable String getRNVersionNew();
    @Nullable Integer getRNVersionNewInteger();
    String getRNVersionForLogin();
    Intent getRnIntentByModuleName(Context context, String moduleName, String viewName, boolean isModal);
    Intent getReactIntent(Context context, String mainComponentName, String viewName, int targetActionBarStyle, String fragmentName, boolean isModal, Bundle data);
    Set<String> getFolderNamesInUse();
    String getManifestVersion();
    Intent putThreeDots(Intent intent);
}
