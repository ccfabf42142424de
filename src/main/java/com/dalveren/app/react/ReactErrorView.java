/*
 * Frame holding one ReactRootView that renders an error page. The constructor adds the root view
 * and at once asks the SDK for a "partner" runtime, then loads its bundle with an
 * ErrorViewRenderListener. Rendering happens in onRuntimeReady, which starts the named React
 * application with a props string.
 */
package com.dalveren.app.react;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.dalveren.log.LogUtil;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.reactmanager.ReactRuntime;

@SuppressLint("ViewConstructor")
public class ReactErrorView extends FrameLayout {

    private static final String TAG = "ReactErrorView";
    private static final String IS_TAB = "{\"__is_tab__\":\"1\"}";

    private final ReactRootView reactRootView;
    private final String pageName;

    public ReactErrorView(Context context, String pageName) {
        super(context);
        this.pageName = pageName;
        this.reactRootView = new ReactRootView(context);
        addView(reactRootView);
        this.loadErrorPage();
    }

    public static ReactErrorView createHotfixErrorPage(Context context) {
        return new ReactErrorView(context, "@shopee-rn/partner/COMMON_ERROR_PAGE");
    }

    private void loadErrorPage() {
        final ReactSDK reactSDK = ReactSDK.INSTANCE;
        final ReactRuntime runtime = reactSDK.forkReactRuntime("partner");
        // Without a runtime, only an error is logged and the frame stays empty.
        if (runtime == null) {
            LogUtil.error(TAG, "loadErrorPage: runtime == null");
            return;
        }
        runtime.loadBundle(new ErrorViewRenderListener(this, runtime));
    }

    public void onRuntimeReady(ReactRuntime runtime) {
        showErrorPage(runtime);
    }

    private void showErrorPage(ReactRuntime runtime) {
        ReactInstanceManager instanceManager = runtime.getInstanceManager();
        // If the runtime has no instance manager, nothing is rendered or logged.
        if (instanceManager != null) {
            LogUtil.info(TAG, "loadErrorPage");
            final Bundle bundle = new Bundle();
            // The props go in as one JSON string under the "propsString" key, not as separate
            // bundle entries.
            bundle.putString("propsString", IS_TAB); // is tab
            reactRootView.startReactApplication(instanceManager, pageName, bundle);
        }
    }
}
