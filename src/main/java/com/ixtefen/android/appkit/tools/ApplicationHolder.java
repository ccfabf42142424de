package com.ixtefen.android.appkit.tools;

import android.app.Application;

/**
 * The running application, set by the code that starts it.
 */
public final class ApplicationHolder {

  public static Application application;

  private ApplicationHolder() {
  }
}
