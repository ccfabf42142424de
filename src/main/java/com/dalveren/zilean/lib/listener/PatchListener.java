package com.dalveren.zilean.lib.listener;

/**
 * Decides on and runs a received patch; returns a PatchError code.
 */
public interface PatchListener {
    int onPatchReceived(String path);
}
