/*
 * Assigns the given file picker to the activity's public filePicker field, which onActivityResult
 * then uses.
 */
package com.dalveren.app.ui.webview.simpleweb;

import com.dalveren.addon.filepicker.FilePickerPlugin;

public final class SimpleWebPageFilePickerInjector {
  public static void injectFilePicker(
      SimpleWebPageActivity simpleWebPageActivity, FilePickerPlugin filePicker) {
    simpleWebPageActivity.filePicker = filePicker;
  }
}
