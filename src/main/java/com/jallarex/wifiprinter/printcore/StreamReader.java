package com.jallarex.wifiprinter.printcore;

import java.io.InputStream;

public class StreamReader {
  public final InputStream input;

  public StreamReader(InputStream in) {
    this.input = in;
  }

  /**
   * Polls the stream for a reply. Returns 0 when data arrived, 2 when the stream has ended and 1
   * when nothing arrived in time or the thread was interrupted.
   */
  public int waitForData(Thread thread) throws Exception {
    int count = 0;
    // 50 polls of 100 ms give about 5 seconds in all.
    while (count < 50) {
      if (thread.isInterrupted()) {
        break;
      }
      if (input != null) {
        int size = input.available();
        if (size != 0) {
          // The bytes read are discarded; only their arrival matters.
          byte[] buffer = new byte[size];
          int length = input.read(buffer, 0, size);
          if (length == -1) {
            return 2;
          }
          return 0;
        }
      }
      Thread.sleep(100);
      count++;
    }
    return 1;
  }
}
