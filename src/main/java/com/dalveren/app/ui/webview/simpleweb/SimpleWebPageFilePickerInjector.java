package com.dalveren.app.ui.webview.simpleweb;

import com.dalveren.addon.filepicker.FilePickerPlugin;

public final class SimpleWebPageFilePickerInjector implements dagger.b<SimpleWebPageActivity> {
  /**
   * Sets the field directly. It must run before onActivityResult uses filePicker.
   */
  public static void injectFilePicker(
      SimpleWebPageActivity simpleWebPageActivity, FilePickerPlugin filePicker) {
    simpleWebPageActivity.filePicker = filePicker;
  }
}
