/*
 * Receives the outcome of a print request: success, or a failure with its error.
 */
package com.jallarex.wifiprinter.printcore;

import com.jallarex.wifiprinter.event.PrintRequestError;

public interface PrintCallback {

  void success();

  void fail(PrintRequestError result);
}
