/*
 * A printer reached over a LAN socket, which hands the connection to a LanPrinterConnector created
 * on first start and reused afterwards. The connector reports state changes as 4096 messages to
 * this printer's handler, which runs on the Looper passed in. The handler turns each one into the
 * matching callback on the config listener, so those callbacks never run on the connection thread.
 */
package com.jallarex.wifiprinter.printcore;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jallarex.wifiprinter.DeviceConnectionState;
import com.jallarex.wifiprinter.event.PrintEventBus;
import com.jallarex.wifiprinter.event.PrintRequestEvent;
import com.jallarex.wifiprinter.printcommand.CommandData;

public class LanPrinter extends BasePrinter {

  public final Handler handler;
  public String host;
  public int port;
  public LanPrinterConnector connector;

  public LanPrinter(Looper looper) {
    this.handler =
        new Handler(looper) {
          @Override
          public void handleMessage(Message msg) {
            if (getConfig() != null && msg.what == 4096) {
              // arg1 carries the state's value, as placed there by the connector's listener.
              DeviceConnectionState state = DeviceConnectionState.getState(msg.arg1);
              switch (state) {
                case STATE_CONNECTED:
                  getConfig().onConnected();
                  break;
                case STATE_CONNECTING:
                  getConfig().onConnecting();
                  break;
                case STATE_CONNECTION_FAILED:
                  getConfig().onConnectFail();
                  break;
                case STATE_CONNECTION_LOST:
                  getConfig().onConnectionLost();
                  break;
                case STATE_NONE:
                  getConfig().onInit();
                  break;
              }
            }
          }
        };
  }

  @Override
  public void start() {
    if (connector == null) {
      connector = new LanPrinterConnector();
      connector.setHandler(handler);
    }
    // Host and port are pushed on every start, so values set with setHost and setPort take effect
    // on the next connect, which also cancels any earlier connection thread.
    connector.setHost(this.host);
    connector.setPort(this.port);
    connector.connect();
  }

  @Override
  public void stop() {
    if (connector != null) {
      connector.disconnect();
    }
  }

  @Override
  public boolean isConnected() {
    if (connector != null) {
      return connector.isConnected();
    }
    return false;
  }

  @Override
  public void sendCommand(String requestId, CommandData data) {
    // Null data or the lack of a live connection is reported as a connect-failure event for the
    // request instead of being sent.
    if (connector != null && connector.isConnected() && data != null) {
      connector.sendPrintData(requestId, data.getData());
    } else {
      PrintEventBus.post(PrintRequestEvent.createConnectFailure(requestId));
    }
  }

  public void setHost(String host) {
    this.host = host;
  }

  public void setPort(int port) {
    this.port = port;
  }
}
