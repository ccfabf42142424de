package com.ixtefen.android.uikit.tab;

/**
 * A {@link BaseTabAdapter} under the name most tab views use.
 */
public abstract class TabAdapter extends BaseTabAdapter {
}
