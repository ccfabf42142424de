package com.dalveren.app.ui.home.activity;

import android.content.Context;
import android.widget.FrameLayout;

import com.dalveren.app.ui.home.HomeViewComponent;
import com.dalveren.app.util.ComponentProvider;
import com.dalveren.app.util.Navigator;
import com.dalveren.app.util.UiEventBusHelper;

/**
 * Header above the activity list. Its navigator and UI event bus are injected from the hosting
 * activity's component, so the context must be a ComponentProvider of a HomeViewComponent.
 */
public class ActivityHeaderView extends FrameLayout {

    public Navigator navigator;

    public UiEventBusHelper uiEventBus;

    public ActivityHeaderView(Context context) {
        super(context);
        ((HomeViewComponent) ((ComponentProvider) context).getComponent()).injectActivityContent(this);
    }
}
