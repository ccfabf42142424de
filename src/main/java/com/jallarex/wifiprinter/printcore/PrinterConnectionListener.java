/*
 * Adds per-request outcome codes and background task submission to connection state reporting.
 */
package com.jallarex.wifiprinter.printcore;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public interface PrinterConnectionListener extends StateListener {

  void reportPrintEvent(String requestId, int type);

  Future submit(Callable task);
}
