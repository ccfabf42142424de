/*
 * Reports network transfers and feeds their byte counts into a BandwidthWatcher. Each transfer
 * start posts event 2001 through the handler and starts the meter with this object as its
 * callback. Bytes are recorded as they arrive, and the meter stops when the transfer ends.
 */
package com.dalveren.sz.mediaplayer.player.listeners;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.dalveren.sz.mediaplayer.contracts.PlayerCallback;

public class TransferBytesListener extends PlayerListenerBase implements TransferListener, BandwidthWatcher.BandwidthCallback {

  public BandwidthWatcher meter = new BandwidthWatcher();

  public TransferBytesListener(Handler handler, PlayerCallback callback) {
    super(handler, callback);
  }


  /**
   * Returns the meter's getBitrate value despite the method name, and 0 when the meter is null.
   */
  public int getTransferredBytes() {
    if (meter != null) {
      return meter.getBitrate();
    }
    return 0;
  }

  @Override
  public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    // Do nothing
  }

  @Override
  public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    postEvent(2001, null);
    // The meter is started on every transfer start, so overlapping transfers share one meter.
    meter.start(this);
  }

  @Override
  public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
    meter.recordBytes(bytesTransferred);
  }

  @Override
  public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    meter.stop();
  }

  @Override
  public void onBitrate(int currGoalBitrate) {
    // do nothing
  }
}
