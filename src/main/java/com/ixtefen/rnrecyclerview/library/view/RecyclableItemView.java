package com.ixtefen.rnrecyclerview.library.view;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.views.view.ReactViewGroup;
import com.ixtefen.rnrecyclerview.library.recycler.ReactRecyclerData;
import com.ixtefen.rnrecyclerview.library.scroll.RowUpdateEvent;

/**
 * One row view rendered by JS. Binding it to a row asks JS, through onUpdateView, to render that
 * row's content into it.
 */
public class RecyclableItemView extends ReactViewGroup {
    private String viewType;
    private int innerRowId = -1;

    public RecyclableItemView(Context context) {
        super(context);
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public int getInnerRowId() {
        return innerRowId;
    }

    public void bind(int position, ReactRecyclerData data) {
        innerRowId = position;
        if (getContext() instanceof ReactContext) {
            UIManagerModule uiManager = ((ReactContext) getContext()).getNativeModule(UIManagerModule.class);
            if (uiManager != null) {
                uiManager.getEventDispatcher().dispatchEvent(
                        RowUpdateEvent.obtain(getId(), position, data.id, data.typeString, data.state));
            }
        }
    }
}
