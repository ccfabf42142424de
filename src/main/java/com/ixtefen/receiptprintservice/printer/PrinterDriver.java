/*
 * Base class for printer transports. Subclasses send PrintData and manage the connection, while
 * bitmaps and line feeds pass through the shared encoder, which must be set before writeBitmap or
 * writeLinefeed. The listener may stay null, and subclasses check it before each callback.
 * writeLinefeeds with zero or a negative count writes nothing.
 */
package com.ixtefen.receiptprintservice.printer;

import android.graphics.Bitmap;

public abstract class PrinterDriver {
    public PrintEncoder encoder;
    public PrinterListener listener;

    public abstract void connect();

    public abstract void disconnect();

    public abstract boolean isConnected();

    public abstract void write(PrintData printData);

    public abstract void writeLinefeed();

    public void writeLinefeeds(int offset) {
        for (int i = 0; i < offset; i++) {
            writeLinefeed();
        }
    }

    public void writeBitmap(int startx, int starty, Bitmap source) {
        write(this.encoder.encode(startx, starty, source));
    }

    public void setEncoder(PrintEncoder encoder) {
        this.encoder = encoder;
    }

    public void setListener(PrinterListener listener) {
        this.listener = listener;
    }
}
