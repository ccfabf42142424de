/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry reachable here
 * serves (Maven Central has only the 2.x line, whose package differs). Written from this
 * project's callers only.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
