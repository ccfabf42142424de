/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry reachable here
 * serves (Maven Central has only the 2.x line, whose package differs). Written from this
 * project's callers only.
 */
package com.scwang.smartrefresh.layout.api;

/** A footer shown below the content while pulling up to load more. */
public interface RefreshFooter extends RefreshInternal {

    /** @return whether the footer handles the no-more-data state itself */
    boolean setNoMoreData(boolean noMoreData);
}
