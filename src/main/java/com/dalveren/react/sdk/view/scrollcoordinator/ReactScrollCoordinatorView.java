/*
 * Hosts a scroll coordinator inside React Native: it holds a body child and a header child, lays
 * both out itself, and reports header movement to JavaScript. Each constructor looks up the event
 * dispatcher of the React context's UIManagerModule. onHeaderMove turns each movement whose diff
 * is not -1 into a HeaderMoveEvent tagged with this view's id. requestLayout is replaced by a
 * single posted onLayout pass.
 */
package com.dalveren.react.sdk.view.scrollcoordinator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.dalveren.react.sdk.view.scrollcoordinator.internal.HeaderMoveEvent;

public class ReactScrollCoordinatorView extends ScrollCoordinatorView{
  public ReactScrollCoordinatorView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public ReactScrollCoordinatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public ReactScrollCoordinatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  @RequiresApi (api = Build.VERSION_CODES.LOLLIPOP)
  public ReactScrollCoordinatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  /**
   * True while a layout runnable is queued, so repeated requestLayout calls made before it runs
   * collapse into one pass.
   */
  private boolean mRequestedLayout;

  private void emitMoveEvent(int offsetY) {
    mEventDispatcher.dispatchEvent(
        HeaderMoveEvent.obtain(getId(), offsetY));
  }

  private EventDispatcher mEventDispatcher;


  /**
   * The context must be a ReactContext, which the manager's ThemedReactContext is; any other
   * context makes the cast throw.
   */
  private void initView(final Context context) {
    mEventDispatcher =
        ((ReactContext) getContext())
            .getNativeModule(UIManagerModule.class)
            .getEventDispatcher();
  }

  @Override
  public void addBody(View body) {
    mBodyView = body;
    // Index 0 puts the body first in drawing order, so the header, added later, draws over it.
    this.addView(body, 0);
    setInitialScrollPosition();
  }

  @Override
  public void addHeader(View header) {
    mHeaderView = header;
    this.addView(mHeaderView);
  }

  @Override
  public void onHeaderMove(final int headerYOffset, final int diff) {
    super.onHeaderMove(headerYOffset, diff);
    // A diff of -1 is not sent to JavaScript; every other value, zero included, is sent.
    if (diff != -1) {
      emitMoveEvent(diff);
    }
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    if (mBodyView != null && mHeaderView != null) {
      // Coordinates are relative to this view. With a height of 800, fixedHeight 56 and
      // headerHeight 200, the body spans 56..800 and the header spans 0..200, covering the body's
      // top 144 pixels. Nothing is laid out until both children exist.
      mBodyView.layout(0, mFixedHeight, r - l, b - t);
      mHeaderView.layout(0, 0, r - l, mHeaderHeight);
    }
  }

  @Override
  @SuppressLint("MissingSuperCall")
  public void requestLayout() {
    if (!mRequestedLayout) {
      mRequestedLayout = true;
      post(
          new Runnable() {
            @SuppressLint("WrongCall")
            @Override
            public void run() {
              // The flag is cleared before laying out, so a request made during this pass queues a
              // new one.
              mRequestedLayout = false;
              onLayout(false, getLeft(), getTop(), getRight(), getBottom());
            }
          });
    }
  }
}
