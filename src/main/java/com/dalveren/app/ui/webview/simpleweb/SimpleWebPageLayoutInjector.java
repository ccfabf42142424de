/*
 * Sets the layout's public activity field to the given activity and nothing else.
 */
package com.dalveren.app.ui.webview.simpleweb;

import android.app.Activity;

public final class SimpleWebPageLayoutInjector {
  public static void injectActivity(SimpleWebPageLayout simpleWebPageLayout, Activity activity) {
    simpleWebPageLayout.activity = activity;
  }
}
