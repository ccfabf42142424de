/*
 * Coordinates vertical nested scrolling between an outer RecyclerView (the parent) and an inner
 * RecyclerView (the child) that sits inside the parent's last item. Both lists are found by view
 * tags: notifyParentReady resolves the parent and the last item, notifyChildReady or
 * refreshChildFromLastItem resolves the child, and onStartNestedScroll can attach a child lazily
 * on the first gesture. During a gesture, onNestedPreScroll passes the last item's top edge and
 * the unconsumed dy to coordinateScroll, which splits the distance between parent and child. The
 * view also acts as a nested-scrolling child, passing pre-scroll and scroll events to its own
 * ancestors first through childHelper. All state lives in public mutable fields that are read and
 * written on the main thread.
 */
package com.dalveren.app.ui.home.native_home;

import android.content.Context;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.views.swiperefresh.ReactSwipeRefreshLayout;
import com.ixtefen.devalert.library.DevAlert;
import com.ixtefen.rnrecyclerview.library.recycler.ReactRecyclerView;
import com.dalveren.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class NestedScrollCoordinatorView extends FrameLayout
    implements NestedScrollingParent, NestedScrollingParent2, NestedScrollingChild {

  /**
   * Outer list; its scrolling is split with childRecyclerView, and its scroll metrics are reported
   * as this view's own.
   */
  @Nullable public RecyclerView parentRecyclerView;
  @Nullable public RecyclerView childRecyclerView;
  /**
   * Item of parentRecyclerView that holds the child list; its top edge decides which list scrolls.
   */
  @Nullable public View lastItemView;

  /**
   * Handed to a ReactRecyclerView child only inside attachChildRecyclerView, so setting it later
   * does not reach a child that is already attached.
   */
  public ReactRecyclerView.ParentTopCallback parentTopCallback;

  /**
   * Top offset in pixels of lastItemView at or below which the child list takes over the scroll;
   * see coordinateScroll.
   */
  public int lastItemMinTopY;

  /**
   * Tag strings, looked up with findViewWithTag, that identify the child list, the last item and
   * the parent list.
   */
  @Nullable public String childRecyclerViewId;
  @Nullable public String lastItemId;
  @Nullable public String parentRecyclerViewId;

  /**
   * parentHelper tracks the nested scroll this view accepts; childHelper forwards events to this
   * view's own nested-scrolling ancestors.
   */
  public NestedScrollingParentHelper parentHelper;
  public NestedScrollingChildHelper childHelper;

  /**
   * Scratch array reused by onNestedPreScroll so that no array is allocated per event; only index
   * 1 is reset and read.
   */
  public int[] scrollConsumed;
  /**
   * Lists to be returned to position 0 when scrolling back up; every value written is 0, and only
   * the keys are read.
   */
  public Map<RecyclerView, Integer> recyclerViewScrollPositions;

  private static final String TAG = "NestedScrollCoordinator";

  public NestedScrollCoordinatorView(Context context) {
    super(context);
    parentHelper = new NestedScrollingParentHelper(this);
    childHelper = new NestedScrollingChildHelper(this);
    // Enabled here so that events forwarded through childHelper actually reach ancestors.
    childHelper.setNestedScrollingEnabled(true);
    scrollConsumed = new int[2];
    recyclerViewScrollPositions = new HashMap<>();
  }

  @MainThread
  public void setChildRecyclerViewId(@Nullable String childRecyclerViewId) {
    this.childRecyclerViewId = childRecyclerViewId;
  }

  public void setLastItemMinTopY(Integer topY) {
    // A null threshold is stored as 0, so the child takes over once the last item's top is at or
    // above the top of parentRecyclerView.
    if (topY != null) {
      this.lastItemMinTopY = topY;
    } else {
      this.lastItemMinTopY = 0;
    }
  }

  public void setParentTopCallback(ReactRecyclerView.ParentTopCallback callback) {
    this.parentTopCallback = callback;
  }

  @MainThread
  public void setLastItemId(@Nullable String lastItemId) {
    this.lastItemId = lastItemId;
  }

  @MainThread
  public void setParentRecyclerViewId(@Nullable String parentRecyclerViewId) {
    this.parentRecyclerViewId = parentRecyclerViewId;
  }

  @Nullable
  public RecyclerView getChildRecyclerView() {
    return childRecyclerView;
  }

  /**
   * Get the childRecyclerViewId, the tag of the child recycler view.
   *
   * @return childRecyclerViewId variable's value
   */
  @MainThread
  public String getChildRecyclerViewId() {
    return childRecyclerViewId;
  }

  @Nullable
  public final RecyclerView findFirstRecyclerView(ViewGroup viewGroup) {
    for (int i = 0; i < viewGroup.getChildCount(); i++) {
      View child = getChildAt(i);

      if (child instanceof RecyclerView && parentRecyclerView == null) {
        return (RecyclerView) child;
      }
    }

    return null;
  }

  /**
   * Depth-first search that returns the first ReactRecyclerView, checking the view itself before
   * its descendants in child order; it returns null for a null view or when none exists.
   */
  public ReactRecyclerView findReactRecyclerView(View view) {
    if (view == null) return null;

    if (view instanceof ReactRecyclerView) {
      return (ReactRecyclerView) view;
    }

    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View child = ((ViewGroup) view).getChildAt(i);

        if (view instanceof ReactRecyclerView) {
          return (ReactRecyclerView) view;
        }

        if (child instanceof ViewGroup) {
          ReactRecyclerView found = findReactRecyclerView(child);
          if (found != null) return found;
        }
      }
    }

    return null;
  }

  /**
   * Splits dy between parent and child according to distanceToLastItem, the last item's top, and
   * writes the amount taken into consumed[1]. While the top is above lastItemMinTopY and dy is
   * positive, nothing is taken until the remaining distance fits in dy. With minTopY 0, distance
   * 30 and dy 50, the parent scrolls 30, the child scrolls 20 and consumed[1] becomes 50. With
   * distance 80, nothing is consumed and the parent scrolls itself. A dy of zero or less in this
   * state resets the tracked lists instead.
   */
  public final void coordinateScroll(int distanceToLastItem, int dy, int[] consumed) {
    if (distanceToLastItem > lastItemMinTopY) {
      if (dy > 0) {
        if (distanceToLastItem <= dy) {
          if (parentRecyclerView != null) {
            parentRecyclerView.scrollBy(0, distanceToLastItem);
            if (childRecyclerView != null) {
              childRecyclerView.scrollBy(0, dy - distanceToLastItem);
              consumed[1] = dy;
            } else {
              consumed[1] = distanceToLastItem;
            }
          }
        }
      } else {
        // Returns every tracked list to its first item and keeps only the current child
        // registered, so the child starts from its top when the last item comes back into view.
        if (!recyclerViewScrollPositions.isEmpty()) {
          for (RecyclerView recyclerView : recyclerViewScrollPositions.keySet()) {
            recyclerView.scrollToPosition(0);
          }
          recyclerViewScrollPositions.clear();
          if (childRecyclerView != null) {
            recyclerViewScrollPositions.put(childRecyclerView, 0);
          }
        }
      }
    } else {
      // Last item pinned: a positive dy goes entirely to the child.
      int childRvScrollY;
      if (dy > 0) {
        if (childRecyclerView != null) {
          childRecyclerView.scrollBy(0, dy);
          consumed[1] = dy;
        }
      } else {
        // Scrolling back: the child gives up its own offset first. With a child offset of 20 and
        // dy -50, the child scrolls -20, the parent scrolls the remaining -30 and consumed[1] is
        // -50; with an offset of 80, the child takes all -50. A child already at offset 0 consumes
        // nothing, which leaves the parent to scroll.
        if (childRecyclerView != null) {
          childRvScrollY = childRecyclerView.computeVerticalScrollOffset();
          if (childRvScrollY != 0) {
            if (childRvScrollY > Math.abs(dy)) {
              childRecyclerView.scrollBy(0, dy);
              consumed[1] = dy;
            } else {
              childRecyclerView.scrollBy(0, -childRvScrollY);
              if (parentRecyclerView != null) {
                parentRecyclerView.scrollBy(0, childRvScrollY + dy);
                consumed[1] = dy;
              } else {
                consumed[1] = -childRvScrollY;
              }
            }
          }
        }
      }
    }
  }

  /**
   * Locates the parent recycler view by {@link #parentRecyclerViewId} and the last item by
   * {@link #lastItemId}. The last item is only kept when it is a direct child of the parent
   * recycler view, searching up to 5 ancestors of the tagged view.
   */
  @MainThread
  public void notifyParentReady() {
    // An empty id clears the parent; a match that is missing or is not a RecyclerView only raises
    // a DevAlert and keeps the previous parentRecyclerView.
    if (TextUtils.isEmpty(parentRecyclerViewId)) {
      parentRecyclerView = null;
    } else {
      View parentRecyclerViewCandidate = findViewWithTag(parentRecyclerViewId);

      if (parentRecyclerViewCandidate == null) {
        DevAlert.alert(
            TAG,
            "notifyParentReady: No view found for parentRecyclerViewId = " + parentRecyclerViewId);
      } else if (!(parentRecyclerViewCandidate instanceof RecyclerView)) {
        DevAlert.alert(
            TAG,
            "notifyParentReady: View found for parentRecyclerViewId = "
                + parentRecyclerViewId
                + " is not a RecyclerView");
      } else {
        final RecyclerView safeParentRecyclerView =
            (RecyclerView) parentRecyclerViewCandidate;
        parentRecyclerView = safeParentRecyclerView;

        // When the item that refreshChildFromLastItem tagged with LAST_ITEM_NATIVE_TAG leaves the
        // window, both the child list and the last item are cleared so that detached views are not
        // scrolled.
        parentRecyclerView.addOnChildAttachStateChangeListener(
            new RecyclerView.OnChildAttachStateChangeListener() {
              @Override
              public void onChildViewAttachedToWindow(@NonNull View view) {}

              @Override
              public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (NestedScrollCoordinatorView.LAST_ITEM_NATIVE_TAG.equals(view.getTag())) {
                  assignChildRecyclerView(NestedScrollCoordinatorView.this, null);
                  assignLastItemView(NestedScrollCoordinatorView.this, null);
                }
              }
            });
      }
    }

    // Climbs from the tagged view through its ancestors until one is a direct child of
    // parentRecyclerView, since the tag may sit on a descendant of the actual list item. If no
    // match is found, lastItemView keeps its earlier value.
    if (TextUtils.isEmpty(lastItemId)) {
      lastItemView = null;
    } else {
      View lastItemViewCandidate = findViewWithTag(lastItemId);
      int discoveryCount = 0;

      while (discoveryCount <= 5
          && lastItemViewCandidate != null
          && parentRecyclerViewId != null) {
        if (lastItemViewCandidate.getParent() == parentRecyclerView) {
          lastItemView = lastItemViewCandidate;
          break;
        } else {
          lastItemViewCandidate = (View) lastItemViewCandidate.getParent();
        }

        discoveryCount++;
      }

      // discoveryCount stays 0 when the loop ends on its first check, so neither message is logged
      // then.
      if (discoveryCount != 0 && lastItemView == null) {
        Log.w(
            TAG,
            "notifyParentReady: Could not find lastItem with correct parent after 5 discovery loops.");
      }

      if (discoveryCount != 0 && lastItemView != null) {
        Log.w(
            TAG,
            "notifyParentReady: The lastItem with correct parent was found after "
                + discoveryCount
                + " discovery loops.");
      }
    }
  }

  /**
   * Adopts a list as the child. It disables split touch dispatch on the list, gives it a default
   * tag when it has none so notifyChildReady can find it again, and otherwise takes the existing
   * tag as childRecyclerViewId, which must then be a String or the cast throws. The parent and
   * last item are re-resolved before notifyChildReady because the child lookup searches inside
   * lastItemView. That lookup can replace or clear childRecyclerView, so the candidate survives
   * only if it is found by its tag there.
   */
  public final void attachChildRecyclerView(RecyclerView childRecyclerViewCandidate) {
    if (childRecyclerViewCandidate == null) return;
    childRecyclerViewCandidate.setMotionEventSplittingEnabled(false);
    if (childRecyclerViewCandidate.getTag() == null) {
      childRecyclerViewId = "child recycler view";
      childRecyclerViewCandidate.setTag(childRecyclerViewId);
    } else {
      childRecyclerViewId = (String) childRecyclerViewCandidate.getTag();
    }

    if (childRecyclerViewCandidate instanceof ReactRecyclerView) {
      ((ReactRecyclerView) childRecyclerViewCandidate).setParentTopCallback(parentTopCallback);
    }

    childRecyclerViewCandidate.setHasFixedSize(true);

    childRecyclerView = childRecyclerViewCandidate;

    notifyParentReady();
    notifyChildReady();
  }

  /**
   * Locates the child recycler view inside {@link #lastItemView} by {@link
   * #childRecyclerViewId} and sets {@link #childRecyclerView}, or clears it when not found.
   */
  @MainThread
  public void notifyChildReady() {
    // An empty lastItemId only raises an alert and leaves childRecyclerView as it was, unlike the
    // other failures, which clear it.
    if (TextUtils.isEmpty(childRecyclerViewId)) {
      childRecyclerView = null;
      return;
    }

    if (TextUtils.isEmpty(lastItemId)) {
      DevAlert.alert(TAG, "notifyChildReady: lastItemId (value = " + lastItemId + ") is null or empty.");
      return;
    }

    if (lastItemView == null) {
      childRecyclerView = null;
      return;
    }

    View childRecyclerViewCandidate = lastItemView.findViewWithTag(childRecyclerViewId);
    if (childRecyclerViewCandidate == null) {
      DevAlert.alert(TAG, "notifyChildReady: No view found for childRecyclerViewId = " + childRecyclerViewId);
      childRecyclerView = null;
    } else if (!(childRecyclerViewCandidate instanceof RecyclerView)) {
      DevAlert.alert(
          TAG,
          "notifyChildReady: View found for childRecyclerViewId = "
              + childRecyclerViewId
              + " is not a RecyclerView");
      childRecyclerView = null;
    } else {
      childRecyclerView = (RecyclerView) childRecyclerViewCandidate;
      // Registers the child so that coordinateScroll can reset it to position 0.
      recyclerViewScrollPositions.put(childRecyclerView, 0);
    }
  }

  /**
   * Called after each nested scroll. When the scrolled view is the parent and the known child no
   * longer carries childRecyclerViewId as its tag, it looks for a new child inside the parent's
   * last adapter item. It acts only when that item is the last visible one, and it requires a
   * LinearLayoutManager, otherwise the cast throws.
   */
  public final void refreshChildFromLastItem(@NonNull View viewOfParent) {
    if (parentRecyclerView != viewOfParent) {
      return;
    }

    if (TextUtils.isEmpty(lastItemId)) {
      return;
    }

    if (TextUtils.isEmpty(childRecyclerViewId)) {
      return;
    }

    boolean childIsDifferent = true;
    if (childRecyclerView != null) {
      childIsDifferent = !childRecyclerViewId.equals(childRecyclerView.getTag());
    }

    if (childIsDifferent) {
      // Find last visible item (should only be last item)
      LinearLayoutManager linearLayoutManager =
          (LinearLayoutManager) parentRecyclerView.getLayoutManager();
      RecyclerView.Adapter adapter = parentRecyclerView.getAdapter();

      if (linearLayoutManager == null || adapter == null) {
        return;
      }

      int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();

      if (lastVisiblePosition != adapter.getItemCount() - 1) {
        return;
      }

      // lastItemView is replaced here even if the later checks return early.
      lastItemView = linearLayoutManager.findViewByPosition(lastVisiblePosition);

      if (lastItemView == null) {
        return;
      }

      // Find child in view hierarchy
      View viewWithTag = lastItemView.findViewWithTag(childRecyclerViewId);
      if (viewWithTag == null) {
        return;
      }

      if (!(viewWithTag instanceof RecyclerView)) {
        DevAlert.alert(
            TAG,
            "onNestedScroll: View found for childRecyclerViewId "
                + childRecyclerViewId
                + " is not a recycler view.");
        return;
      }

      // Marks the item so that the detach listener from notifyParentReady can clear the child when
      // the item is detached.
      lastItemView.setTag(LAST_ITEM_NATIVE_TAG);
      childRecyclerView = (RecyclerView) viewWithTag;

      recyclerViewScrollPositions.put(childRecyclerView, 0);
    }
  }

  private static final String LAST_ITEM_NATIVE_TAG =
      "lastItemNativeTagNestedScrollCoordinatorView";

  /**
   * Static setters used by the detach listener in notifyParentReady; each returns the value it
   * stored.
   */
  public static RecyclerView assignChildRecyclerView(
      NestedScrollCoordinatorView instance, RecyclerView recyclerView) {
    instance.childRecyclerView = recyclerView;
    return recyclerView;
  }

  public static View assignLastItemView(NestedScrollCoordinatorView instance, View view) {
    instance.lastItemView = view;
    return view;
  }

  @Override
  public boolean hasNestedScrollingParent() {
    return this.childHelper.hasNestedScrollingParent();
  }

  /**
   * The NestedScrollingParent2 overloads drop the type argument, so touch scrolls and non-touch
   * (fling) scrolls are handled alike by the older methods.
   */
  @Override
  public boolean onStartNestedScroll(
      @NonNull View child, @NonNull View target, int axes, int type) {
    return onStartNestedScroll(child, target, axes);
  }

  @Override
  public void onNestedScrollAccepted(
      @NonNull View child, @NonNull View target, int axes, int type) {
    onNestedScrollAccepted(child, target, axes);
  }

  @Override
  public void onStopNestedScroll(@NonNull View target, int type) {
    onStopNestedScroll(target);
  }

  @Override
  public void onNestedScroll(
      @NonNull View target,
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      int type) {
    onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
  }

  @Override
  public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
    onNestedPreScroll(target, dx, dy, consumed);
  }

  /**
   * These dispatch methods pass events up to this view's own nested-scrolling ancestor through
   * childHelper.
   */
  @Override
  public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
    return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
  }

  @Override
  public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
    return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
  }

  @Override
  public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
    return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
  }

  @Override
  public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
    return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
  }

  /**
   * Scroll metrics mirror parentRecyclerView when it is set, so scroll indicators and ancestors
   * see the outer list's position. A failure while computing the range is logged, and the
   * FrameLayout value is returned.
   */
  @Override
  public int computeVerticalScrollRange() {
    try {
      if (parentRecyclerView != null) {
        return parentRecyclerView.computeVerticalScrollRange();
      }
    } catch (Exception e) {
      LogUtil.logException(TAG, e);
    }

    return super.computeVerticalScrollRange();
  }

  @Override
  public int computeVerticalScrollOffset() {
    if (parentRecyclerView != null) {
      return parentRecyclerView.computeVerticalScrollOffset();
    }

    return super.computeVerticalScrollOffset();
  }

  @Override
  public int computeVerticalScrollExtent() {
    if (parentRecyclerView != null) {
      return parentRecyclerView.computeVerticalScrollExtent();
    }

    return super.computeVerticalScrollExtent();
  }

  protected NestedScrollCoordinatorView() {
    super(null);
  }

  /**
   * Runs after XML inflation; it fills parentRecyclerView from a direct child that is a
   * RecyclerView.
   */
  @Override
  public void onFinishInflate() {
    super.onFinishInflate();

    parentRecyclerView = findFirstRecyclerView(this);
  }

  /**
   * Called when a child wants to scroll.
   * Notifies ready-to-scroll RecyclerViews
   * and finds the nested scroll target if it has become updated.
   *
   * @param child Parent of target
   * @param target Received scroll gesture
   * @param axes Direction in which scrolling should be enabled
   * @return True if coordinating axes is vertical
   */
  @Override
  public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
    // Attaches a child lazily on the first gesture while only the last item is known. A
    // ReactSwipeRefreshLayout target has refresh disabled and is searched first, then the view
    // tagged lastItemId is searched. Once a child is attached, childRecyclerViewId is set, so this
    // runs again only if no child was found.
    if (lastItemId != null && childRecyclerViewId == null) {
      RecyclerView childViewToAttach = null;

      if (target instanceof ReactSwipeRefreshLayout) {
        ReactSwipeRefreshLayout reactSwipeRefreshLayout = (ReactSwipeRefreshLayout) target;
        reactSwipeRefreshLayout.setEnabled(false);
        childViewToAttach = findReactRecyclerView(reactSwipeRefreshLayout);
      }

      if (childViewToAttach == null) {
        childViewToAttach = findReactRecyclerView(findViewWithTag(lastItemId));
      }

      attachChildRecyclerView(childViewToAttach);
    }
    // Only vertical gestures are accepted.
    return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
  }

  @Override
  public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes) {
    parentHelper.onNestedScrollAccepted(child, target, axes);
    // Starts a nested scroll upward so that ancestors receive the events this view forwards.
    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
  }

  @Override
  public void onStopNestedScroll(@NonNull View target) {
    parentHelper.onStopNestedScroll(target);
    stopNestedScroll();
  }

  @Override
  public boolean startNestedScroll(int axes) {
    return this.childHelper.startNestedScroll(axes);
  }

  @Override
  public void stopNestedScroll() {
    this.childHelper.stopNestedScroll();
  }

  /**
   * Called before the target consumes a scroll. Coordinates scrolling between the parent and
   * child recycler views and registers scroll consumption.
   *
   * @param target Recycler view that scrolled
   * @param dx Pixels scrolled horizontally
   * @param dy Pixels scrolled vertically
   * @param consumed Distances already consumed; the vertical entry is increased by the
   *     coordinated scroll
   */
  @Override
  public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
    // Ancestors get the first chance; consumed[1] then holds what they took, and only the rest is
    // coordinated.
    dispatchNestedPreScroll(dx, dy, consumed, null);

    // Coordination applies only to scrolls of the parent list while lastItemView is still
    // attached.
    if (lastItemView != null && lastItemView.getParent() != null && target == parentRecyclerView) {
      int dyUnconsumed = dy - consumed[1];
      scrollConsumed[1] = 0;

      // Top of the last item relative to the parent list; it is positive while the item is below
      // the list's top edge.
      int distanceToLastItem = lastItemView.getTop();
      coordinateScroll(distanceToLastItem, dyUnconsumed, scrollConsumed);

      consumed[1] += scrollConsumed[1];
    }
  }

  @Override
  public void onNestedScroll(
      @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    // Horizontal deltas are dropped when forwarding to ancestors.
    dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, null);
    // Checks for a newly bound child after the parent moves.
    refreshChildFromLastItem(target);
  }

  /**
   * Both fling callbacks return false, so flings are never consumed here and each target flings on
   * its own.
   */
  @Override
  public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
    return false;
  }

  @Override
  public boolean onNestedFling(
      @NonNull View target, float velocityX, float velocityY, boolean consumed) {
    return false;
  }

  @Override
  public int getNestedScrollAxes() {
    return this.parentHelper.getNestedScrollAxes();
  }

  @Override
  public void setNestedScrollingEnabled(boolean enabled) {
    this.childHelper.setNestedScrollingEnabled(enabled);
  }

  @Override
  public boolean isNestedScrollingEnabled() {
    return this.childHelper.isNestedScrollingEnabled();
  }
}
