package com.ixtefen.receiptprintservice.util;

/**
 * The same log entry as Logger2.
 */
public class PrintLog extends Logger2 {
}
