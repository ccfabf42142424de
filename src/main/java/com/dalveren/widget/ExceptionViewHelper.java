/*
 * On ON_DESTROY, clears the exception view's retry listener and drops the reference. exceptionView
 * must be set before then, or the call throws.
 */
package com.dalveren.widget;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class ExceptionViewHelper implements LifecycleObserver {

  public ExceptionView exceptionView;

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    exceptionView.setTryBtnClickListener(null);
    exceptionView = null;
  }
}
