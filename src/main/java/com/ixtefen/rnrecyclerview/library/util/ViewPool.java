package com.ixtefen.rnrecyclerview.library.util;

import android.view.View;
import android.view.ViewGroup;

import com.ixtefen.rnrecyclerview.library.view.RecyclableItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row views rendered by JS for each row type, waiting to be handed to the recycler.
 */
public class ViewPool {
    private final Map<String, List<View>> free = new HashMap<>();

    public void addView(String viewType, View view) {
        List<View> views = free.get(viewType);
        if (views == null) {
            views = new ArrayList<>();
            free.put(viewType, views);
        }
        views.add(view);
    }

    public void removeView(View view) {
        for (List<View> views : free.values()) {
            views.remove(view);
        }
    }

    /**
     * Takes a free view of the type out of the pool; with none left, an empty item view of that
     * type that stays blank until JS renders into it.
     */
    public View acquireView(String viewType) {
        List<View> views = free.get(viewType);
        View view = views == null || views.isEmpty() ? null : views.remove(views.size() - 1);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /** Called before a row is bound to the view. */
    public void onBindView(String viewType, RecyclableItemView view) {
        view.setViewType(viewType);
    }

    public void clear() {
        free.clear();
    }
}
