/*
 * Provides a single fixed integer constant under the name value.
 */
package com.dalveren.scanner;

public final class ScannerIdTwo {
    public static final int value = 2131299032;
}
