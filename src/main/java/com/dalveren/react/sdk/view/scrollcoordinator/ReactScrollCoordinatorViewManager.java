/*
 * Exposes the coordinator view to React Native as "ReactScrollCoordinatorView". It creates
 * instances, turns JS props into view setters with dp sizes converted to pixels, and sends each
 * child to the header or body slot by its index. It also maps the "notifyReady" command to
 * notifyReady and declares the header-move direct event.
 */
package com.dalveren.react.sdk.view.scrollcoordinator;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.PixelUtil;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

public class ReactScrollCoordinatorViewManager extends ViewGroupManager<ReactScrollCoordinatorView> {
  private static final int RESET_HEADER = 1;

  @Override
  public String getName() {
    return "ReactScrollCoordinatorView";
  }

  @Override
  public ReactScrollCoordinatorView createViewInstance(ThemedReactContext reactContext) {
    return new ReactScrollCoordinatorView(reactContext);
  }

  @Override
  public boolean needsCustomLayoutForChildren() {
    // True means React Native does not position the children; the view's own onLayout does.
    return true;
  }

  @ReactProp(name = "fixedHeight")
  public void setStopY(ReactScrollCoordinatorView view, double stopY) {
    // The value is truncated after conversion: 56.5 dp at density 2 gives 113 px, and 56.3 dp
    // gives 112 px.
    view.setFixedHeight((int) PixelUtil.toPixelFromDIP(stopY));
  }

  @ReactProp(name = "headerHeight")
  public void setHeaderHeight(ReactScrollCoordinatorView view, double headerHeight) {
    view.setHeaderHeight((int) PixelUtil.toPixelFromDIP(headerHeight));
  }

  @ReactProp(name = "scrollableViewId")
  public void setScrollableViewId(ReactScrollCoordinatorView view, String scrollableId) {
    view.setScrollableViewId(scrollableId);
  }

  @ReactProp(name = "scrollableViewIds")
  public void setScrollableViewId(ReactScrollCoordinatorView view, ReadableArray scrollableIds) {
    view.setScrollableViewIds(scrollableIds.toArrayList());
  }

  @ReactProp(name = "quickReturn")
  public void setQuickReturn(ReactScrollCoordinatorView view, boolean quickReturn) {
    view.setQuickReturn(quickReturn);
  }

  @ReactProp(name = "snap")
  public void setSnap(ReactScrollCoordinatorView view, boolean snap) {
    view.setSnapMode(snap);
  }

  @ReactProp(name = "speedRatio")
  public void setSpeedRatio(ReactScrollCoordinatorView view, double speed) {
    // Accepted but ignored.
  }

  @Override
  public void addView(ReactScrollCoordinatorView parent, View child, int index) {
    // Only index 1 becomes the header. Index 0 and every other index go to the body, which addBody
    // always inserts at position 0.
    if (index == 1) {
      parent.addHeader(child);
    } else {
      parent.addBody(child);
    }
  }

  @Override
  public Map<String, Integer> getCommandsMap() {
    return MapBuilder.of("notifyReady", RESET_HEADER);
  }

  @Override
  public Map getExportedCustomDirectEventTypeConstants() {
    MapBuilder.Builder builder = MapBuilder.builder();
    // The key and the registration name must equal HeaderMoveEvent's event name, so that JS
    // receives the event through the onHeaderMoveRSCV prop.
    builder.put("onHeaderMoveRSCV", MapBuilder.of("registrationName", "onHeaderMoveRSCV"));
    return builder.build();
  }

  @Override
  public void receiveCommand(ReactScrollCoordinatorView view, int commandType, ReadableArray args) {
    // Unknown command ids are ignored, and args is never read.
    if (commandType == RESET_HEADER) {
      view.notifyReady();
    }
  }
}
