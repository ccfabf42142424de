package com.dalveren.react;

import com.dalveren.app.R;

/**
 * Strings of the React module's native dialogs.
 */
public final class ReactResources {
  public static final int confirmText = R.string.confirm;
}
