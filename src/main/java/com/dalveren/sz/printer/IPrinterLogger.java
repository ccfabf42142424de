package com.dalveren.sz.printer;

/**
 * The printer log sink that the host app implements; the same as Logger.
 */
public interface IPrinterLogger extends Logger {
}
