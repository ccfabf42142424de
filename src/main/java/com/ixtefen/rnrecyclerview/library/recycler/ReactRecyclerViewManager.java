package com.ixtefen.rnrecyclerview.library.recycler;

import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.ixtefen.rnrecyclerview.library.view.RecyclableItemView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JS view ReactRecyclerView: its children are row views kept in the pool; the items prop gives the
 * rows (id, type, state, headerIndex, defaultHeight, dataSourceId).
 */
public class ReactRecyclerViewManager extends ViewGroupManager<ReactRecyclerView> {

    @NonNull
    @Override
    public String getName() {
        return "ReactRecyclerView";
    }

    @NonNull
    @Override
    protected ReactRecyclerView createViewInstance(@NonNull ThemedReactContext reactContext) {
        return new ReactRecyclerView(reactContext);
    }

    @Override
    public boolean needsCustomLayoutForChildren() {
        return true;
    }

    @Override
    public void addView(ReactRecyclerView parent, View child, int index) {
        if (child instanceof RecyclableItemView) {
            parent.viewPool.addView(((RecyclableItemView) child).getViewType(), child);
        }
    }

    @Override
    public int getChildCount(ReactRecyclerView parent) {
        return 0;
    }

    @Override
    public void removeViewAt(ReactRecyclerView parent, int index) {
        // Row views live in the pool or in row containers, never as direct children.
    }

    @ReactProp(name = "items")
    public void setItems(ReactRecyclerView view, ReadableArray items) {
        List<ReactRecyclerData> rows = new ArrayList<>();
        for (int i = 0; items != null && i < items.size(); i++) {
            ReadableMap map = items.getMap(i);
            ReactRecyclerData row = new ReactRecyclerData();
            row.id = map.getString("id");
            row.typeString = map.getString("type");
            if (map.hasKey("state") && !map.isNull("state")) {
                row.state = map.getString("state");
            }
            if (map.hasKey("headerIndex")) {
                row.headerIndex = map.getInt("headerIndex");
            }
            if (map.hasKey("defaultHeight")) {
                row.defaultHeight = map.getInt("defaultHeight");
            }
            if (map.hasKey("dataSourceId") && !map.isNull("dataSourceId")) {
                row.dataSourceId = map.getString("dataSourceId");
            }
            rows.add(row);
        }
        view.setItems(rows);
    }

    @Override
    public void onDropViewInstance(@NonNull ReactRecyclerView view) {
        super.onDropViewInstance(view);
        view.destroy();
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        return MapBuilder.of(
                "onScroll", MapBuilder.of("registrationName", "onScroll"),
                "onLayoutCompleted", MapBuilder.of("registrationName", "onLayoutCompleted"));
    }
}
