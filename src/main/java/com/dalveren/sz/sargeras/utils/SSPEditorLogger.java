package com.dalveren.sz.sargeras.utils;

import android.util.Log;

/** Log lines of the editor's thumbnail and render tasks. */
public final class SSPEditorLogger {
  private SSPEditorLogger() {
  }

  public static void i(String tag, String msg) {
    Log.i(tag, msg);
  }

  public static void e(String tag, String msg) {
    Log.e(tag, msg);
  }
}
