/*
 * Static setters that place a FilePickerPlugin, UiEventBusHelper and WebBridge into a
 * WebPageActivity by direct field assignment, with no null checks; those fields must therefore be
 * visible from this package, not private.
 */
package com.dalveren.app.ui.webview;

import com.dalveren.addon.filepicker.FilePickerPlugin;
import com.dalveren.app.util.UiEventBusHelper;
import com.dalveren.web.sdk.bridge.internal.WebBridge;


public final class WebPageActivityMembersInjector {
  public static void injectFilePicker(WebPageActivity instance, FilePickerPlugin filePicker) {
    instance.filePicker = filePicker;
  }

  public static void injectUiEventBusHelper(WebPageActivity instance, UiEventBusHelper uiEventBusHelper) {
    instance.uiEventBusHelper = uiEventBusHelper;
  }

  public static void injectWebBridge(WebPageActivity instance, WebBridge webBridge) {
    instance.webBridge = webBridge;
  }
}
