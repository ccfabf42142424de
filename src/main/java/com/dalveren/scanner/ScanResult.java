/*
 * Holds the kind and the text of one decoded barcode.
 */
package com.dalveren.scanner;

import androidx.annotation.Nullable;

import com.yanzhenjie.zbar.Symbol;

public class ScanResult {
  public int type;
  public String value;

  /**
   * Constructor
   *
   * @param type  Type
   * @param value Value
   */
  public ScanResult(int type, String value) {
    this.type = type;
    this.value = value;
  }

  public static ScanResult fromSymbol(Symbol symbol) {
    // A ZBar QR code symbol becomes type 2 and every other symbol type becomes 1, so the type only
    // tells QR codes apart from the rest.
    int type = symbol.getType() == Symbol.QRCODE ? 2 :
        1;
    return new ScanResult(type, symbol.getData());
  }

  public int getType() {
    return type;
  }

  @Nullable
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "Code{" +
        "type=" + type + ", value=" + value + '}';
  }
}
