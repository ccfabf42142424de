package com.dalveren.apc.ui;

/**
 * Data binding variable ids of this package's layouts (what the binding compiler would generate).
 */
public class BR {

    public static final int _all = 0;

    public static final int photoData = 1;
}
