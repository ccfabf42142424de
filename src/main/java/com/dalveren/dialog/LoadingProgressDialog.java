/*
 * Holds a plain Dialog with a dot animation view and tears both down when an observed lifecycle
 * reaches ON_DESTROY.
 */
package com.dalveren.dialog;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dalveren.widget.DialogDotView;

public class LoadingProgressDialog implements LifecycleObserver {

  public Dialog dialog;
  public DialogDotView dotView;

  /**
   * Only a showing dialog is touched: the animation is stopped, then the dialog is cancelled, and
   * any throwable is printed rather than rethrown.
   */
  public final void dismissDialog() {
    try {
      if (null != dialog && dialog.isShowing()) {
        dotView.stopAnimation();
        dialog.cancel();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void onDestroy() {
    if (dialog != null) {
      // The key listener is cleared before dismissing, so it no longer receives key events while
      // the dialog closes.
      dialog.setOnKeyListener(null);
      dismissDialog();
    }
  }
}
