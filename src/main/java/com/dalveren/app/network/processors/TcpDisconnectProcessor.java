/*
 * On a disconnect notification it starts a chat badge resync through the application component,
 * then posts TCP_DISCONNECTED; the payload bytes are never read.
 */
package com.dalveren.app.network.processors;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.dalveren.app.application.ShopeeApplication;

import java.io.IOException;

public class TcpDisconnectProcessor extends BaseProcessor {
  @Override
  public void handleResponse(byte[] data, int length) throws IOException {
    // start a chat badge resync after every tcp disconnect
    (ShopeeApplication.get()).getComponent().chatBadgeResyncManager().startResync();
    // The event goes out only after the resync has been started.
    EventBus.post("TCP_DISCONNECTED", new com.ixtefen.android.appkit.eventbus.EventData(), EventBus.BusType.NETWORK_BUS);
  }

  @Override
  public int getCommandId() {
    return 236;
  }
}
