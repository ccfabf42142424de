package com.dalveren.app.sdk;

import android.app.Activity;

import com.dalveren.app.ui.home.react.ReactTabView;
import com.dalveren.app.util.ComponentProvider;

/**
 * The ReactHost of SDK React views: an ActivityHost that injects React tabs from the activity's
 * component when that component can, else from the host's own component.
 */
public class SDKReactHandler extends ActivityHost {

    /**
     * Injector for the React tabs built for this host.
     */
    public final ReactTabView.Injector sDKReactHandler;

    public SDKReactHandler(Activity activity) {
        super(activity);
        Object component = activity instanceof ComponentProvider ? ((ComponentProvider) activity).getComponent() : null;
        this.sDKReactHandler = component instanceof ReactTabView.Injector ? (ReactTabView.Injector) component : getComponent();
    }

    @Override
    public int getReactTag() {
        return boundView instanceof ReactTabView ? ((ReactTabView) boundView).getReactTag() : 0;
    }
}
