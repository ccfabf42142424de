/*
 * Keeps recycled views in one synchronized list per layout id inside a ConcurrentHashMap, and
 * hands them back last in, first out.
 */
package com.dalveren.app.asyncinflate;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class ViewPool implements ViewCache {
    public final ConcurrentHashMap<Integer, List<View>> pool = new ConcurrentHashMap<>();

    @Override
    public void recycle(int id, View view) {
        // Null views are ignored, so the lists hold only real views.
        if (view != null) {
            List<View> list = this.pool.get(Integer.valueOf(id));
            // The first view recycled for an id creates that id's list.
            if (list == null) {
                this.pool.put(Integer.valueOf(id), Collections.synchronizedList(new ArrayList<View>()));
                List<View> list2 = this.pool.get(Integer.valueOf(id));
                if (list2 != null) {
                    list2.add(view);
                    return;
                }
                return;
            }
            list.add(view);
        }
    }

    @Override
    public View acquire(int id) {
        List<View> list = this.pool.get(Integer.valueOf(id));
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Takes the newest entry. After recycle(5, a) and recycle(5, b), acquire(5) returns b,
        // then a, then null.
        int size = list.size() - 1;
        View view = list.get(list.size() - 1);
        list.remove(size);
        return view;
    }
}
