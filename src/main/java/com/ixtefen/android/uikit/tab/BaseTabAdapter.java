package com.ixtefen.android.uikit.tab;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtefen.android.uikit.tab.cell.BaseTabCell;
import com.ixtefen.android.uikit.tab.cell.ClickableTabCell;

/**
 * Gives a {@link GTabView} its tabs: the count, one header cell and one page cell per tab, and an
 * optional view under the headers. Subclasses override the form of each method they use; the
 * other forms lead to it.
 */
public abstract class BaseTabAdapter {

  public int getTabCount() {
    return getCount();
  }

  public int getCount() {
    return 0;
  }

  public ClickableTabCell getHeaderCell(Context context, int position) {
    return createHeaderCell(context, position);
  }

  public ClickableTabCell createHeaderCell(Context context, int position) {
    return createHiddenCell(context, position);
  }

  /** A header cell for a tab whose header bar is not shown. */
  public ClickableTabCell createHiddenCell(Context context, int position) {
    return null;
  }

  public BaseTabCell getPageCell(Context context, int position) {
    return createContentCell(context, position);
  }

  public BaseTabCell createContentCell(Context context, int position) {
    return createTabView(context, position);
  }

  public BaseTabCell createTabView(Context context, int position) {
    return null;
  }

  public View getExtraView(Context context) {
    return createExtraView(context);
  }

  public View createExtraView(Context context) {
    return null;
  }

  /** A view put between two header cells, or null. */
  public View createSeparator(Context context) {
    return null;
  }

  public LinearLayout.LayoutParams createLayoutParams(Context context, int index) {
    return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
  }
}
