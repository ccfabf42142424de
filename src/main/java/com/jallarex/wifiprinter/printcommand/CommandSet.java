/*
 * Builds the status, init and bitmap commands that a printer receives as raw bytes.
 */
package com.jallarex.wifiprinter.printcommand;

import android.graphics.Bitmap;

public interface CommandSet {

  CommandData statusCommand();

  CommandData initCommand();

  CommandData bitmapCommand(Bitmap bitmap);
}
