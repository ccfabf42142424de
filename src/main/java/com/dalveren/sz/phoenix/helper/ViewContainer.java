/*
 * Keeps the extra views that sit around a list adapter's items. The header and footer are
 * LinearLayouts created on the first add, and the empty-state FrameLayout is created on demand. A
 * view-tag slot links each item view to its BaseViewHolder. The counts report zero until a
 * container exists, and the layout getters return null until then.
 */
package com.dalveren.sz.phoenix.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.BaseMitraViewHolder;

import com.dalveren.sz.phoenix.ViewIds;
import com.dalveren.sz.phoenix.viewholder.BaseViewHolder;

public class ViewContainer {

  /**
   * Every holder tag read or write in this class uses this one key, so bindViewHolder,
   * getViewHolder, clearViewHolder and isViewHolderDetached all see the same slot.
   */
  public static final int holderTagKey = ViewIds.viewHolderTag;
  public LinearLayout headerLayout;
  public LinearLayout footerLayout;
  public FrameLayout emptyLayout;
  public Class<BaseViewHolder> headerViewHolderClass;
  public Class<BaseViewHolder> footerViewHolderClass;

  /**
   * Orientation only matters on the first call, which also builds the layout with the first view's
   * context; later calls reuse the layout as it is.
   */
  public int addHeaderView(View view, int index, int orientation) {
    if (headerLayout == null) {
      headerLayout = new LinearLayout(view.getContext());
      if (orientation == LinearLayout.VERTICAL) {
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setLayoutParams(
            new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      } else {
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setLayoutParams(
            new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
      }
    }

    int childCount = headerLayout.getChildCount();
    // An out-of-range index appends: with 2 children, index -1 or 5 becomes 2, and the returned
    // value is where the view actually went.
    if (index < 0 || index > childCount) {
      index = childCount;
    }

    headerLayout.addView(view, index);
    return index;
  }

  /**
   * Works like addHeaderView for the footer layout, including the one-time orientation choice and
   * the append on an out-of-range index.
   */
  public int addFooterView(View view, int index, int orientation) {
    if (footerLayout == null) {
      footerLayout = new LinearLayout(view.getContext());
      if (orientation == LinearLayout.VERTICAL) {
        footerLayout.setOrientation(LinearLayout.VERTICAL);
        footerLayout.setLayoutParams(
            new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      } else {
        footerLayout.setOrientation(LinearLayout.HORIZONTAL);
        footerLayout.setLayoutParams(
            new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
      }
    }

    int childCount = footerLayout.getChildCount();
    if (index < 0 || index > childCount) {
      index = childCount;
    }

    footerLayout.addView(view, index);
    return index;
  }

  public void bindViewHolder(View itemView, BaseViewHolder viewHolder) {
    itemView.setTag(holderTagKey, viewHolder);
  }

  public int getEmptyViewCount() {
    return emptyLayout == null ? 0 : emptyLayout.getChildCount();
  }

  /**
   * A view with no tag gives null; any other object stored under the key makes the cast throw
   * ClassCastException.
   */
  public BaseViewHolder getViewHolder(View itemView) {
    return (BaseViewHolder) itemView.getTag(holderTagKey);
  }

  public void clearViewHolder(View itemView) {
    itemView.setTag(holderTagKey, null);
  }

  public int getHeaderCount() {
    return headerLayout == null ? 0 : headerLayout.getChildCount();
  }

  public int getFooterCount() {
    return footerLayout == null ? 0 : footerLayout.getChildCount();
  }

  public LinearLayout getHeaderLayout() {
    return headerLayout;
  }

  public View getEmptyView() {
    return emptyLayout;
  }

  public LinearLayout getFooterLayout() {
    return footerLayout;
  }

  public boolean isViewHolderDetached(View view) {
    Object viewHolder = view.getTag(holderTagKey);
    // instanceof is false for null, so a view with no bound holder counts as attached.
    if (!(viewHolder instanceof BaseViewHolder)) {
      return false;
    }

    BaseMitraViewHolder holder = (BaseViewHolder) viewHolder;
    return holder.isTmpDetached() || holder.shouldIgnore();
  }

  /**
   * The first call only creates a MATCH_PARENT frame and does not apply the height. For example,
   * calling with 300 twice leaves MATCH_PARENT after the first call and 300 after the second.
   */
  public void setEmptyHeight(Context context, int height) {
    if (emptyLayout == null) {
      emptyLayout = new FrameLayout(context);
      FrameLayout.LayoutParams lp =
          new FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      emptyLayout.setLayoutParams(lp);
    } else {
      ViewGroup.LayoutParams layoutParams = emptyLayout.getLayoutParams();
      // Skipping an unchanged height avoids a setLayoutParams call, which would request a new
      // layout.
      if (layoutParams.height != height) {
        layoutParams.height = height;
        emptyLayout.setLayoutParams(layoutParams);
      }
    }
  }

  public void setEmptyView(View emptyView) {
    // A null view empties the frame but keeps it, so getEmptyView still returns it while
    // getEmptyViewCount drops to 0.
    if (emptyView == null) {
      if (emptyLayout == null) {
        return;
      }

      emptyLayout.removeAllViews();
      return;
    }

    if (emptyLayout == null) {
      emptyLayout = new FrameLayout(emptyView.getContext());
      FrameLayout.LayoutParams lp =
          new FrameLayout.LayoutParams(
              FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      emptyLayout.setLayoutParams(lp);
    }

    // Removing first means that after this call the frame holds only the given view.
    emptyLayout.removeAllViews();
    emptyLayout.addView(emptyView);
  }

  public Class<BaseViewHolder> getFooterViewHolderClass() {
    return footerViewHolderClass;
  }

  public Class<BaseViewHolder> getHeaderViewHolderClass() {
    return headerViewHolderClass;
  }

  public void setFooterViewHolderClass(Class<BaseViewHolder> footerViewHolderClass) {
    this.footerViewHolderClass = footerViewHolderClass;
  }

  public void setHeaderViewHolderClass(Class<BaseViewHolder> headerViewHolderClass) {
    this.headerViewHolderClass = headerViewHolderClass;
  }
}
