/*
 * Holds the command set and connection callbacks shared by printers, and leaves connecting and
 * sending to subclasses. The three get*Command methods return the command set's bytes, or null
 * when no command set has been set. sendBytes wraps raw bytes in a CommandData and hands them to
 * the subclass's sendCommand.
 */
package com.jallarex.wifiprinter.printcore;

import android.graphics.Bitmap;

import com.jallarex.wifiprinter.PrintConnectionListener;
import com.jallarex.wifiprinter.printcommand.CommandData;
import com.jallarex.wifiprinter.printcommand.CommandSet;

public abstract class BasePrinter {
  public CommandSet commandSet;

  /**
   * Receives connection callbacks; LanPrinter drops state changes while this is null.
   */
  public PrintConnectionListener config;

  public void setCommandSet(CommandSet commandSet) {
    this.commandSet = commandSet;
  }

  public byte[] getStatusCommand() {
    if (commandSet != null) {
      return commandSet.statusCommand().getData();
    }
    return null;
  }

  public byte[] getInitCommand() {
    if (commandSet != null) {
      return commandSet.initCommand().getData();
    }
    return null;
  }

  public PrintConnectionListener getConfig() {
    return config;
  }

  public byte[] getBitmapCommand(Bitmap bitmap) {
    if (commandSet != null) {
      return commandSet.bitmapCommand(bitmap).getData();
    }
    return null;
  }

  public void setConfig(PrintConnectionListener config) {
    this.config = config;
  }

  public void sendBytes(String requestId, byte[] data) {
    this.sendCommand(requestId, new CommandData(data));
  }

  public abstract void start();

  public abstract void stop();

  public abstract boolean isConnected();

  public abstract void sendCommand(String requestId, CommandData data);
}
