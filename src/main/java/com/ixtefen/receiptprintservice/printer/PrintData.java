/*
 * Holds raw printer bytes. The int constructor keeps only each value's low byte, so 300 becomes
 * 44, while the array constructor keeps the given array.
 */
package com.ixtefen.receiptprintservice.printer;

public class PrintData {
    public byte[] data;

    public PrintData(int... data) {
        this.data = new byte[data.length];
        for (int i = 0; i < this.data.length; i++) {
            this.data[i] = (byte) data[i];
        }
    }

    public PrintData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return this.data;
    }
}
