/*
 * Per-layout-id view store: acquire removes a view, recycle adds one.
 */
package com.dalveren.app.asyncinflate;

import android.view.View;

public interface ViewCache {
    View acquire(int i);

    void recycle(int i, View view);
}
