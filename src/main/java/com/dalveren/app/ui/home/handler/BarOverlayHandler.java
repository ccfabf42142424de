/*
 * Covers the action bar and the bottom navigation with coloured overlay views on the activity's
 * content frame, but only while the home view is in one of the two native tab modes. Both overlays
 * are inflated lazily on the first show and sized from the bars' measured size at that moment,
 * then reused. Hiding only sets them to GONE.
 */
package com.dalveren.app.ui.home.handler;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.MainThread;

import com.dalveren.app.LayoutIds;
import com.dalveren.app.ui.home.HomeView;
import com.dalveren.app.ui.home.HomeActivity;

public class BarOverlayHandler {

  public View topOverlay;
  public View bottomOverlay;
  public final HomeActivity homeActivity;

  public BarOverlayHandler(HomeActivity homeActivity) {
    this.homeActivity = homeActivity;
  }

  /**
   * Show/hide both the top and bottom bar overlay according to given configurations.
   */
  public @MainThread
  void showOverlay(boolean visible, int color) {
    // Hiding needs no home view and works even if the overlays were never created.
    if (!visible) {
      if (topOverlay != null) {
        topOverlay.setVisibility(View.GONE);
      }
      if (bottomOverlay != null) {
        bottomOverlay.setVisibility(View.GONE);
      }
      return;
    }

    HomeView view = homeActivity.getView();
    if (view == null) {
      return;
    }

    View actionBar = homeActivity.getActionView().getActionBar();
    View bottomNavView = view.getBottomNavView();
    // If any piece is missing (action bar, native tab mode, bottom bar or content frame), the
    // method returns without showing anything.
    if (actionBar == null || (!view.isNativeTabWithoutActionBar() && !view.isNativeTabWithActionBar())) {
      return;
    }
    if (bottomNavView == null) {
      return;
    }
    FrameLayout content = (FrameLayout) homeActivity.findViewById(android.R.id.content);
    if (content == null) {
      return;
    }
    // Lazily adding overlay views to the content layout
    if (topOverlay == null) {
      topOverlay = View.inflate(homeActivity, LayoutIds.bar_overlay, null);
      // Because the overlay is clickable and focusable in touch mode, it takes the touches aimed
      // at the bar beneath it.
      topOverlay.setFocusableInTouchMode(true);
      topOverlay.setClickable(true);

      // Native tab without an action bar gives a zero-height top overlay; later changes in bar
      // size are not picked up, because the overlay views are created only once.
      int overlayHeight = view.isNativeTabWithoutActionBar() ? 0 : actionBar.getMeasuredHeight();
      content.addView(topOverlay,
          new FrameLayout.LayoutParams(actionBar.getMeasuredWidth(), overlayHeight));
    }
    if (bottomOverlay == null) {
      bottomOverlay = View.inflate(homeActivity, LayoutIds.bar_overlay, null);
      bottomOverlay.setFocusableInTouchMode(true);
      bottomOverlay.setClickable(true);

      FrameLayout.LayoutParams overlayParams =
          new FrameLayout.LayoutParams(bottomNavView.getMeasuredWidth(),
              bottomNavView.getMeasuredHeight());
      // Bottom gravity pins this overlay over the bottom navigation, while the top overlay keeps
      // the frame's default top-start position.
      overlayParams.gravity = Gravity.BOTTOM;
      content.addView(bottomOverlay, overlayParams);
    }

    topOverlay.setBackgroundColor(color);
    topOverlay.setVisibility(View.VISIBLE);

    bottomOverlay.setBackgroundColor(color);
    bottomOverlay.setVisibility(View.VISIBLE);
  }

  /**
   * Only the top overlay is checked, since showOverlay always shows and hides both together.
   */
  public boolean isOverlayShowing() {
    return topOverlay != null && topOverlay.getVisibility() == View.VISIBLE;
  }

  /**
   * Returns true if a tab matches specific reactTag, or it is native tab and the native tab
   * tag -99281 is given.
   */
  public boolean matchesTab(int reactTag) {
    HomeView view = homeActivity.getView();
    if (view == null) {
      return false;
    }
    if (reactTag == -99281) {
      return view.isNativeTabWithoutActionBar() || view.isNativeTabWithActionBar();
    }
    return view.getReactTag() == reactTag;
  }
}
