/*
 * Manages one ConnectionThread at a time plus a single-thread executor for reply readers. Its
 * listener is the thread's only link back: state changes become 4096 messages on the handler,
 * print outcomes become events on PrintEventBus, and reader tasks run on the executor. connect
 * replaces any existing thread and builds a new executor once disconnect has shut the old one
 * down.
 */
package com.jallarex.wifiprinter.printcore;

import android.os.Bundle;
import android.os.Handler;

import com.jallarex.wifiprinter.DeviceConnectionState;
import com.jallarex.wifiprinter.WifiPrinter;
import com.jallarex.wifiprinter.event.PrintEventBus;
import com.jallarex.wifiprinter.event.PrintRequestEvent;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LanPrinterConnector {

  public Handler handler;
  /**
   * Volatile because connect may replace it while the connection thread submits reader tasks
   * through the listener.
   */
  public volatile ExecutorService executor;
  public volatile String host;
  public volatile int port;
  public ConnectionThread thread;

  public final PrinterConnectionListener listener =
      new PrinterConnectionListener() {

        @Override
        public void onStateChanged(DeviceConnectionState state) {
          if (handler != null) {
            handler
                .obtainMessage(4096, state.getValue(), 0)
                .sendToTarget();
          }
        }

        @Override
        public void reportPrintEvent(String requestId, int type) {
          handlePrintEvent(requestId, type);
        }

        @Override
        public Future submit(Callable task) {
          return executor.submit(task);
        }
      };

  /**
   * One worker with an unbounded queue, so reader tasks for successive requests run one after
   * another in the order they were submitted.
   */
  public LanPrinterConnector() {
    this.executor =
        new ThreadPoolExecutor(
            1, 1, 300000L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
  }

  public void connect() {
    if (thread != null) {
      thread.cancel();
    }
    if (executor.isShutdown()) {
      executor =
          new ThreadPoolExecutor(
              1, 1, 300000L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    // Host and port are read here, so they must be set before connect; the thread connects on its
    // own, so this call returns at once.
    thread = new ConnectionThread(host, port);
    thread.setStateListener(listener);
    thread.start();
  }

  /**
   * Maps the outcome codes from ConnectionThread and ReceiverTask (0 success, 1 timeout, 2
   * internal failure) to request events; any other code is logged and dropped.
   */
  public final void handlePrintEvent(String requestId, int type) {
    WifiPrinter.getInstance()
        .getLogger()
        .logInfo(
            "WifiPrint-LanPrinterConnector",
            "handlePrintEvent requestId is " + requestId + " event is " + type);
    switch (type) {
      case 0:
        PrintEventBus.post(PrintRequestEvent.createSuccess(requestId));
        break;
      case 1:
        PrintEventBus.post(PrintRequestEvent.createTimeout(requestId));
        break;
      case 2:
        PrintEventBus.post(PrintRequestEvent.createInternalFailure(requestId));
        break;
      default:
        break;
    }
  }

  /**
   * True only once the thread has connected and built its handler, since stopped starts true, and
   * only until cancel, a failed heartbeat or a send error sets it again.
   */
  public boolean isConnected() {
    return thread != null && thread.isAlive() && !thread.isStopped();
  }

  public void setHandler(Handler handler) {
    this.handler = handler;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public void disconnect() {
    if (thread != null) {
      thread.cancel();
    }
    // Interrupts a running reader and drops queued ones; afterwards this executor accepts no new
    // tasks, so connect makes a new one.
    executor.shutdownNow();
  }

  /**
   * The isConnected check ensures the thread's handler exists before postPrintRequest uses it.
   */
  public void sendPrintData(String requestId, byte[] data) {
    if (isConnected()) {
      Bundle printInfoData = new Bundle();
      printInfoData.putString("PRINT_REQUEST_ID", requestId);
      printInfoData.putByteArray("PRINT_REQUEST_DATA", data);
      thread.postPrintRequest(printInfoData);
    } else {
      PrintEventBus.post(PrintRequestEvent.createConnectFailure(requestId));
    }
  }
}
