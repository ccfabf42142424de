/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry reachable here
 * serves (Maven Central has only the 2.x line, whose package differs). Written from this
 * project's callers only.
 */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

/** Handed to the header and footer so they can reach the layout that holds them. */
public interface RefreshKernel {

    @NonNull
    RefreshLayout getRefreshLayout();
}
