package com.ixtefen.rnrecyclerview.library.recycler;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.ixtefen.rnrecyclerview.library.scroll.ScrollEvent;
import com.ixtefen.rnrecyclerview.library.util.ViewPool;
import com.ixtefen.rnrecyclerview.library.util.ViewTypeResolver;

import java.util.List;

/**
 * RecyclerView whose rows are views rendered by JS, taken from a ViewPool and bound per row.
 * Scrolling and finished layout passes are sent to JS as ScrollEvents.
 */
public class ReactRecyclerView extends RecyclerView {

    /** Set by a scrolling parent that holds this list. */
    public interface ParentTopCallback {
        boolean isParentAtTop();
    }

    public final ViewPool viewPool = new ViewPool();
    public final ViewTypeResolver viewTypeResolver = new ViewTypeResolver();
    public final ReactRecyclerAdapter adapter = new ReactRecyclerAdapter(viewPool, viewTypeResolver);
    private ParentTopCallback parentTopCallback;
    private boolean destroyed;

    public ReactRecyclerView(Context context) {
        super(context);
        setLayoutManager(new ReactLinearLayoutManager(context, this));
        setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                dispatchScrollEvent("onScroll", dy);
            }
        });
    }

    public void setParentTopCallback(ParentTopCallback callback) {
        this.parentTopCallback = callback;
    }

    public ParentTopCallback getParentTopCallback() {
        return parentTopCallback;
    }

    /** Diffs the new rows against the shown ones off the main thread, then shows them. */
    public void setItems(List<ReactRecyclerData> items) {
        for (ReactRecyclerData item : items) {
            item.type = viewTypeResolver.getType(item.typeString);
        }
        new ReactDiffTask(this, adapter, adapter.items, items).execute();
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        viewPool.clear();
    }

    public void handleLayoutCompleted() {
        dispatchScrollEvent("onLayoutCompleted", 0);
    }

    private void dispatchScrollEvent(String eventName, int dy) {
        if (getContext() instanceof ReactContext) {
            UIManagerModule uiManager = ((ReactContext) getContext()).getNativeModule(UIManagerModule.class);
            if (uiManager != null) {
                uiManager.getEventDispatcher().dispatchEvent(
                        ScrollEvent.obtain(getId(), eventName, dy, computeVerticalScrollOffset()));
            }
        }
    }
}
