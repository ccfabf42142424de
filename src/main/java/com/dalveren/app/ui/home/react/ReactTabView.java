package com.dalveren.app.ui.home.react;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.dalveren.app.data.store.LoginStore;
import com.dalveren.app.services.react.IReactApplication;
import com.dalveren.app.services.react.ReactBundleConfig;
import com.dalveren.app.tracking.firebase.ReactPerformanceTracker;
import com.dalveren.app.ui.common.LoadingOverlay;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.multi.MultiBundleLoader;
import com.dalveren.react.sdk.reactmanager.ReactRuntime;

/**
 * Home tab showing one React Native module. The view is injected through the given injector, then
 * the partner runtime loads its bundle and the module is started in a root view with the props
 * (and any jump params) under "propsString" and "jumpParams".
 */
@SuppressLint("ViewConstructor")
public class ReactTabView extends BaseTabCell {

    private static final String TAG = "ReactTabView";

    /**
     * Fills the injected fields of a ReactTabView.
     */
    public interface Injector {
        void inject(ReactTabView view);
    }

    public ReactPerformanceTracker reactPerformanceTracker;
    public LoginStore loginStore;
    public LoadingOverlay loadingOverlay;
    public IReactApplication reactApplication;
    public ReactBundleConfig reactBundleConfig;

    public final String moduleName;
    public final String props;
    @Nullable
    public String jumpParams;

    public final ReactRootView reactRootView;
    @Nullable
    public ReactRuntime runtime;
    public boolean started = false;
    public boolean shown = false;

    public ReactTabView(Context context, String moduleName, String props, @Nullable Injector injector) {
        super(context);
        if (injector != null) {
            injector.inject(this);
        }
        this.moduleName = moduleName;
        this.props = props;
        reactRootView = new ReactRootView(context);
        addView(reactRootView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadBundle();
    }

    public final void loadBundle() {
        runtime = ReactSDK.INSTANCE.forkReactRuntime("partner");
        // Without a runtime the tab stays blank and only a log line records it.
        if (runtime == null) {
            LogUtil.error(TAG, "loadBundle: runtime == null, module=" + moduleName);
            return;
        }
        runtime.loadBundle(new MultiBundleLoader.BundleLoaderListener() {
            @Override
            public void onRender() {
                startApplication();
            }
        });
    }

    public final Bundle buildAppProperties() {
        Bundle bundle = new Bundle();
        bundle.putString("propsString", props);
        if (!TextUtils.isEmpty(jumpParams)) {
            bundle.putString("jumpParams", jumpParams);
        }
        return bundle;
    }

    /**
     * Starts the module once; later calls do nothing.
     */
    public final void startApplication() {
        ReactInstanceManager manager = getReactInstanceManager();
        if (started || manager == null) {
            return;
        }
        LogUtil.info(TAG, "startApplication: " + moduleName);
        reactRootView.startReactApplication(manager, moduleName, buildAppProperties());
        started = true;
    }

    @Nullable
    public ReactInstanceManager getReactInstanceManager() {
        return runtime == null ? null : runtime.getInstanceManager();
    }

    public int getReactTag() {
        return reactRootView.getRootViewTag();
    }

    /**
     * New jump params reach a started module as new app properties.
     */
    public void setJumpParams(String jumpParams) {
        this.jumpParams = jumpParams;
        if (started) {
            reactRootView.setAppProperties(buildAppProperties());
        }
    }

    public void onStart() {
        onShow();
    }

    public void onTabLeave() {
        onHide();
    }

    /**
     * Shows the tab; a module whose bundle is loaded but not yet started is started here.
     */
    public void onShow() {
        shown = true;
        if (!started) {
            startApplication();
        }
    }

    public void onHide() {
        shown = false;
    }

    @Override
    public void onSelect() {
        onShow();
    }

    @Override
    public void onDeselect() {
        onHide();
    }

    public void destroy() {
        if (started) {
            reactRootView.unmountReactApplication();
            started = false;
        }
        runtime = null;
    }
}
