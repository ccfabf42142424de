/*
 * Holds two fixed integer constants, named first and second, for lookup.
 */
package com.dalveren.scanner;

public final class ScannerStrings {
    public static final int first = 2131887069;
    public static final int second = 2131887204;
}
