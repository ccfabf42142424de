/*
 * Callback with one method that takes no arguments and returns nothing, as accepted by
 * ISplashActivity.addCallback.
 */
package com.dalveren.core.services;

public interface SimpleCallback {
    void execute();
}
