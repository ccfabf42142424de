package com.ixtefen.rnrecyclerview.library.view;

import androidx.annotation.NonNull;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.view.ReactViewManager;
import com.facebook.react.views.view.ReactViewGroup;

import java.util.Map;

/**
 * JS view RecyclableItemView: one row view of the given viewType for a ReactRecyclerView.
 */
public class RecyclableItemViewManager extends ReactViewManager {

    @NonNull
    @Override
    public String getName() {
        return "RecyclableItemView";
    }

    @NonNull
    @Override
    public ReactViewGroup createViewInstance(@NonNull ThemedReactContext context) {
        return new RecyclableItemView(context);
    }

    @ReactProp(name = "viewType")
    public void setViewType(ReactViewGroup view, String viewType) {
        ((RecyclableItemView) view).setViewType(viewType);
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.of("onUpdateView", MapBuilder.of("registrationName", "onUpdateView"));
    }
}
