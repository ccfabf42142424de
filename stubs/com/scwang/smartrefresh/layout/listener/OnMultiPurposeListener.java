/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry reachable here
 * serves (Maven Central has only the 2.x line, whose package differs). Written from this
 * project's callers only.
 */
package com.scwang.smartrefresh.layout.listener;

/** A listener told of refreshes as well as of the header's moves. */
public interface OnMultiPurposeListener extends OnRefreshListener {
}
