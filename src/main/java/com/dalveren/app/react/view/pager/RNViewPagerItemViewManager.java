package com.dalveren.app.react.view.pager;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.views.view.ReactViewGroup;

/**
 * "RNViewPagerItem": one page of an RNViewPager, a plain container for its React children.
 */
public class RNViewPagerItemViewManager extends ViewGroupManager<ReactViewGroup> {

    @NonNull
    @Override
    public String getName() {
        return "RNViewPagerItem";
    }

    @NonNull
    @Override
    protected ReactViewGroup createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new ReactViewGroup(reactContext);
    }
}
