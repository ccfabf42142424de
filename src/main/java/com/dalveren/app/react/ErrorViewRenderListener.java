/*
 * Bundle-loader listener that, when the render callback fires, hands the runtime captured at
 * construction to the error view through onRuntimeReady.
 */
package com.dalveren.app.react;

import com.dalveren.react.sdk.multi.MultiBundleLoader;
import com.dalveren.react.sdk.reactmanager.ReactRuntime;

public final class ErrorViewRenderListener implements MultiBundleLoader.BundleLoaderListener {
    public final ReactErrorView errorView;
    public final ReactRuntime runtime;

    public ErrorViewRenderListener(final ReactErrorView errorView, final ReactRuntime runtime) {
        this.errorView = errorView;
        this.runtime = runtime;
    }

    @Override
    public final void onRender() {
        errorView.onRuntimeReady(runtime);
    }
}
