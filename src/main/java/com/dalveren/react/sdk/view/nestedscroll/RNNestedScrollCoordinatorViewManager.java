package com.dalveren.react.sdk.view.nestedscroll;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.dalveren.app.ui.home.native_home.NestedScrollCoordinatorView;

import java.util.Map;

/**
 * Puts a NestedScrollCoordinatorView on a React page. The lists it joins are named by their view
 * tags (the React nativeID of the outer list, of its last item and of the inner list); JavaScript
 * sends "notifyParentReady" once the outer list and its last item are rendered and
 * "notifyChildReady" once the inner list is.
 */
public class RNNestedScrollCoordinatorViewManager extends ViewGroupManager<NestedScrollCoordinatorView> {

    private static final int COMMAND_NOTIFY_PARENT_READY = 1;
    private static final int COMMAND_NOTIFY_CHILD_READY = 2;

    @NonNull
    @Override
    public String getName() {
        return "RNNestedScrollCoordinatorView";
    }

    @NonNull
    @Override
    protected NestedScrollCoordinatorView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new NestedScrollCoordinatorView(reactContext);
    }

    @ReactProp(name = "parentRecyclerViewId")
    public void setParentRecyclerViewId(NestedScrollCoordinatorView view, @Nullable String id) {
        view.setParentRecyclerViewId(id);
    }

    @ReactProp(name = "lastItemId")
    public void setLastItemId(NestedScrollCoordinatorView view, @Nullable String id) {
        view.setLastItemId(id);
    }

    @ReactProp(name = "childRecyclerViewId")
    public void setChildRecyclerViewId(NestedScrollCoordinatorView view, @Nullable String id) {
        view.setChildRecyclerViewId(id);
    }

    /**
     * In dp, like every React length.
     */
    @ReactProp(name = "lastItemMinTopY")
    public void setLastItemMinTopY(NestedScrollCoordinatorView view, double topY) {
        view.setLastItemMinTopY((int) PixelUtil.toPixelFromDIP(topY));
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        return MapBuilder.of(
                "notifyParentReady", COMMAND_NOTIFY_PARENT_READY,
                "notifyChildReady", COMMAND_NOTIFY_CHILD_READY);
    }

    @Override
    public void receiveCommand(@NonNull NestedScrollCoordinatorView view, int commandId, @Nullable ReadableArray args) {
        if (commandId == COMMAND_NOTIFY_PARENT_READY) {
            view.notifyParentReady();
        } else if (commandId == COMMAND_NOTIFY_CHILD_READY) {
            view.notifyChildReady();
        }
    }
}
