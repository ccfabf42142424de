/*
 * Decides whether a view is enough on screen and walks view trees to start impression tracking.
 * isVisibleByRatio compares the globally visible rectangle with the full view size, and
 * isViewVisible asks for half. The check methods recurse through children, handing any child with
 * an impression helper to startExposure and descending into other ViewGroups. RecyclerViews and
 * scroll containers get special handling.
 */
package com.dalveren.tracking.util.exposure;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveren.tracking.api.inject.ViewFlagUtils;
import com.dalveren.tracking.api.inject.impression.ViewImpressionHelper;

public class ExposureChecker {

  public static boolean isViewVisible(View view) {
    return isVisibleByRatio(view, 0.5F);
  }

  public static boolean isVisibleByRatio(View view, float ratio) {
    int totalWidth = view.getWidth();
    int totalHeight = view.getHeight();
    // Rejects views that are not shown, and views where neither dimension is positive.
    if (!view.isShown() || totalWidth <= 0 && totalHeight <= 0) {
      return false;
    } else {
      Rect rect = new Rect();
      if (!view.getGlobalVisibleRect(rect)) {
        return false;
      } else {
        int visibleArea = rect.width() * rect.height();
        int totalArea = totalWidth * totalHeight;
        // For example, a 200x100 view whose visible rect is 200x60 gives 12000/20000 = 0.6, which
        // passes the 0.5 default.
        return (float) visibleArea / (float) totalArea >= ratio;
      }
    }
  }

  public static void checkRecyclerImpressions(RecyclerView recyclerView, boolean forceCheck) {
    if (recyclerView == null) {
      return;
    }
    for (int index = 0; index < recyclerView.getChildCount(); index++) {
      View child = recyclerView.getChildAt(index);

      // A child with a helper is handed to it and not searched further. Children without one are
      // searched only if they are ViewGroups.
      ViewImpressionHelper helper = ViewImpressionHelper.getHelper(child);
      if (helper != null) {
        helper.startExposure();
        continue;
      } else if (child instanceof ViewGroup) {
        checkViewGroupImpressions((ViewGroup) child, forceCheck);
      }
    }
  }

  public static void checkViewGroupImpressions(ViewGroup viewGroup, boolean forceCheck) {
    if (viewGroup instanceof RecyclerView) {
      checkRecyclerImpressions((RecyclerView) viewGroup, forceCheck);
      return;
    }

    // Apart from RecyclerViews, which are handled above, an unflagged group stops the walk for its
    // whole subtree.
    if (!ViewFlagUtils.isFlagged(viewGroup)) {
      return;
    }

    // A scroll container wraps one content child, so the walk iterates that child's children
    // instead.
    if (isScrollContainer(viewGroup) && viewGroup.getChildCount() > 0) {
      View child = viewGroup.getChildAt(0);
      if (child instanceof ViewGroup) {
        viewGroup = (ViewGroup) child;
      }
    }

    for (int index = 0; index < viewGroup.getChildCount(); index++) {
      View child = viewGroup.getChildAt(index);

      ViewImpressionHelper helper = ViewImpressionHelper.getHelper(child);
      if (helper != null) {
        helper.startExposure();
        continue;
      } else if (child instanceof ViewGroup) {
        checkViewGroupImpressions((ViewGroup) child, forceCheck);
      }
    }
  }

  public static boolean isScrollContainer(ViewGroup viewGroup) {
    return viewGroup instanceof ScrollView
        || viewGroup instanceof NestedScrollView
        || viewGroup instanceof HorizontalScrollView;
  }
}
