package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;

import java.io.IOException;

/**
 * The counterpart of TcpDisconnectProcessor (236): posts TCP_CONNECTED when the connection is up.
 */
public class ConnectedProcessor extends BaseProcessor {
  @Override
  public void handleResponse(byte[] data, int length) throws IOException {
    getHandler().onConnected();
  }

  public final ConnectedHandler getHandler() {
    return new ConnectedHandler();
  }

  @Override
  public int getCommandId() {
    return 235;
  }

  public static class ConnectedHandler {
    public void onConnected() {
      EventBus.post("TCP_CONNECTED", new EventData(), EventBus.BusType.NETWORK_BUS);
    }
  }
}
