/*
 * Packages the arguments of one HtmlReceiptPrinter.printLineAt call into a Runnable, so the call
 * can be handed to a thread or message queue. It then runs later with exactly the values captured
 * at construction.
 */
package com.dalveren.sz.printer.helper.html;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.dalveren.sz.printer.helper.SimplePrinterServiceManager;

public final class PrintRunnable implements Runnable {
    public final HtmlReceiptPrinter target;

    public final int pageWidth;

    public final int pageHeight;

    public final SimplePrinterServiceManager serviceManager;

    public final WebView webView;

    public final PrintCallback callback;

    /**
     * Rendered image, passed through unchanged to printLineAt.
     */
    public final Bitmap bitmap;

    public PrintRunnable(
            final HtmlReceiptPrinter target,
            final int pageWidth,
            final int pageHeight,
            final SimplePrinterServiceManager serviceManager,
            final WebView webView,
            final PrintCallback callback,
            final Bitmap bitmap) {
        this.target = target;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.serviceManager = serviceManager;
        this.webView = webView;
        this.callback = callback;
        this.bitmap = bitmap;
    }

    /**
     * Runs on whichever thread executes this Runnable; all fields are final, so the arguments are
     * fixed once constructed.
     */
    @Override
    public final void run() {
        this.target.printLineAt(
                this.pageWidth,
                this.pageHeight,
                this.serviceManager,
                this.webView,
                this.callback,
                this.bitmap);
    }
}
