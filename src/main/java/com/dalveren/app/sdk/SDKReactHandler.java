package com.dalveren.app.sdk;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalveren.app.ui.home.react.ReactTabView;
import com.dalveren.app.util.ComponentProvider;

/**
 * The ReactHost of SDK React views: an ActivityHost that keeps its activity and the view bound to
 * it, and injects React tabs from the activity's component when that component can.
 */
public class SDKReactHandler extends ActivityHost {

    public final Activity activity;

    /**
     * Injector for the React tabs built for this host; null when the activity's component can't
     * inject them.
     */
    @Nullable
    public final ReactTabView.Injector sDKReactHandler;

    @Nullable
    public View boundView;

    public SDKReactHandler(Activity activity) {
        super(activity);
        this.activity = activity;
        Object component = activity instanceof ComponentProvider ? ((ComponentProvider) activity).getComponent() : null;
        this.sDKReactHandler = component instanceof ReactTabView.Injector ? (ReactTabView.Injector) component : null;
    }

    @Override
    public void bindView(View view) {
        this.boundView = view;
    }

    @Override
    public Activity getContext() {
        return activity;
    }

    @Override
    public int getReactTag() {
        return boundView instanceof ReactTabView ? ((ReactTabView) boundView).getReactTag() : 0;
    }
}
