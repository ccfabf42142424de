package com.dalveren.sz.phoenix;

/**
 * View ids of the default load-more footer, and the key of the holder tag on item views.
 */
public final class ViewIds {
    public static final int noMoreView = com.dalveren.app.R.id.phoenix_no_more_view;

    public static final int endView = com.dalveren.app.R.id.phoenix_end_view;

    public static final int errorView = com.dalveren.app.R.id.phoenix_error_view;

    public static final int viewHolderTag = com.dalveren.app.R.id.phoenix_view_holder_tag;
}
