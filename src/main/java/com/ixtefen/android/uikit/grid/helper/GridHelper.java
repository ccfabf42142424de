package com.ixtefen.android.uikit.grid.helper;

/**
 * A change to a {@link com.ixtefen.android.uikit.grid.GGridView}'s layout, applied by the grid.
 */
public interface GridHelper {

  void apply();
}
