/*
 * Callback that receives a finished request's metrics as a single string.
 */
package com.dalveren.cronet.service;

public interface CronetEventListener {
    void onRequestFinished(String metrics);
}
