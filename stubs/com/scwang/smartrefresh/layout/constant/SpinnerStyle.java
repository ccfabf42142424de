/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry reachable here
 * serves (Maven Central has only the 2.x line, whose package differs). Written from this
 * project's callers only.
 */
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves with the spinner. */
public enum SpinnerStyle {
    /** It moves together with the content. */
    Translate
}
