/*
 * Waits on an executor thread for the printer's reply to one request and reports the outcome code
 * to the listener. The current thread is passed in so that StreamReader can stop once the Future
 * is cancelled with interruption. Any exception, such as an interrupted sleep or a closed stream,
 * is reported as code 2.
 */
package com.jallarex.wifiprinter.printcore;

import android.util.Log;

import com.jallarex.wifiprinter.WifiPrinter;

import java.util.concurrent.Callable;

public class ReceiverTask implements Callable {
  public final PrinterConnectionListener listener;
  public final String requestId;
  public final StreamReader reader;

  public ReceiverTask(
      PrinterConnectionListener stateListener, StreamReader reader, String requestId) {
    this.listener = stateListener;
    this.requestId = requestId;
    this.reader = reader;
  }

  @Override
  public Object call() {
    try {
      int eventType = this.reader.waitForData(Thread.currentThread());
      if (listener != null) {
        listener.reportPrintEvent(requestId, eventType);
      }
    } catch (Exception e) {
      if (listener != null) {
        // 2: internal failure
        listener.reportPrintEvent(requestId, 2);
      }
      WifiPrinter.getInstance()
          .getLogger()
          .logError("WifiPrint-ReceiverThread", Log.getStackTraceString(e));
    }
    return null;
  }
}
