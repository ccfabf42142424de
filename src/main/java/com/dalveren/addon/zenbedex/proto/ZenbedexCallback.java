package com.dalveren.addon.zenbedex.proto;

/**
 * Receives the outcome of a blackbox request.
 */
public interface ZenbedexCallback {
    void onResult(ZenbedexResult zenbedexResult);
}
