/*
 * Holds the raw bytes of one printer command; the int constructor keeps only each value's low 8
 * bits, so 0x1B stays 27 and 0x140 becomes 0x40.
 */
package com.jallarex.wifiprinter.printcommand;

public class CommandData {

  public byte[] data;

  public CommandData(int... values) {
    data = new byte[values.length];
    for (int i = 0; i < data.length; i++) {
      data[i] = (byte) values[i];
    }
  }

  public CommandData(byte[] array) {
    data = array;
  }

  public byte[] getData() {
    return data;
  }
}
