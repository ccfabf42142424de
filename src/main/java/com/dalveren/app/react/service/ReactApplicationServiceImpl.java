/*
 * Implements IReactApplication and registers it with ARouter under "/react/reactManagerImpl".
 * Nearly every method forwards to the ReactApplication singleton, and Intent building is delegated
 * to ReactRouteUtil.INSTANCE. init does nothing; React setup happens in runReactInitTask, which
 * builds a Dagger component from ReactApplication's component and module, injects
 * ReactManager.INSTANCE and only then initializes it.
 */
package com.dalveren.app.react.service;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.app.react.ReactApplication;
import com.dalveren.app.react.ReactManager;
import com.dalveren.app.react.dagger2.DaggerReactManagerComponent;
import com.dalveren.app.react.dagger2.ReactComponent;
import com.dalveren.app.react.dagger2.ReactManagerComponent;
import com.dalveren.app.react.route.ReactRouteUtil;
import com.dalveren.app.services.react.IReactApplication;

import java.util.Set;

/**
 * ARouter resolves this implementation through the path given here.
 */
@Route(path = "/react/reactManagerImpl")
public class ReactApplicationServiceImpl implements IReactApplication {
    @Override
    public String getManifestVersion() {
        return ReactApplication.get().getManifestVersion();
    }

    @Override
    public String getRNVersion() {
        return ReactApplication.get().getRNVersion();
    }

    @Override
    @Nullable
    public String getRNVersionNew() {
        return ReactApplication.get().getRNVersionNew();
    }

    @Override
    @Nullable
    public Integer getRNVersionNewInteger() {
        return ReactApplication.get().getRNVersionNewInteger();
    }

    @Override
    public String getRNVersionForLogin() {
        return ReactApplication.get().getRNVersionForLogin();
    }

    @Override
    public void runReactInitTask(Application application) {
        // The manager component depends on ReactApplication's existing component and module, so
        // ReactApplication must already be set up.
        ReactManagerComponent component = DaggerReactManagerComponent.builder()
                .userComponent(ReactApplication.get().getComponent())
                .reactDaggerModule(ReactApplication.get().reactDaggerModule())
                .build();

        // Injection must come before init so ReactManager's dependencies are in place when its
        // initialization runs.
        component.inject(ReactManager.INSTANCE);
        ReactManager.INSTANCE.init(application);
    }

    /**
     * Does nothing; React initialization happens in runReactInitTask instead.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void destroy() {
        ReactApplication.get().destroy();
    }

    @Override
    public void setAfterLoginRedirectPath(String route) {
        ReactApplication.setAfterLoginRedirectPath(route);
    }

    public String getAndClearAfterLoginRedirectPath() {
        return ReactApplication.getAndClearAfterLoginRedirectPath();
    }

    public Application getApplicationContext() {
        return ReactApplication.get().getApplicationContext();
    }

    @Override
    public ReactComponent getComponent() {
        return ReactApplication.get().getComponent();
    }

    @Override
    public Set<String> getFolderNamesInUse() {
        // Reads the folder names from the React config exposed by ReactApplication's component.
        return ReactApplication.get().getComponent().reactConfig().getFolderNamesInUse();
    }

    /**
     * The screen count is kept by ReactApplication; every increment should be paired with a
     * decrement.
     */
    @Override
    public void incrementScreenCount() {
        ReactApplication.get().incrementScreenCount();
    }

    @Override
    public void decrementScreenCount() {
        ReactApplication.get().decrementScreenCount();
    }

    public boolean isRunning() {
        return ReactApplication.get().isRunning();
    }

    @Override
    public void setRunning() {
        ReactApplication.get().setRunning();
    }

    @Override
    public Intent getReactIntent(Context ctx, String bundleName, String moduleName, int type,
                                 String eventParams, boolean isTransparent, Bundle configBundle) {
        return ReactRouteUtil.INSTANCE.getReactIntent(ctx, bundleName, moduleName, type, eventParams,
                isTransparent, configBundle);
    }

    /**
     * Uses ReactRouteUtil's short overload: default bundle, entry type 0 and no config bundle.
     */
    @Override
    public Intent getRnIntentByModuleName(Context ctx, String moduleName, String eventParams, boolean isTransparent) {
        return ReactRouteUtil.INSTANCE.getReactIntent(ctx, moduleName, eventParams,
                isTransparent);
    }

    /**
     * Sets the "processingIndicator" extra to 0 on the given Intent and returns that same object,
     * so a null Intent would throw.
     */
    @Override
    public Intent putThreeDots(Intent intent) {
        intent.putExtra("processingIndicator", 0);

        return intent;
    }
}
