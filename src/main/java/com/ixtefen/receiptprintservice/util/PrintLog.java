package com.ixtefen.receiptprintservice.util;

/**
 * The same log entry as Logger.
 */
public class PrintLog extends Logger {
}
