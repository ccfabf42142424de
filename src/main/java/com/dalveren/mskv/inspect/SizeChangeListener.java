/*
 * Receives file size, actual size and entry count from MskvManager.openStorage.
 */
package com.dalveren.mskv.inspect;

public interface SizeChangeListener {

    public void onSizeChanged(long fileSize, long actualSize, long count);
}
