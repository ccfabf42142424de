/*
 * Checked exception that carries only a message; visible only inside its package.
 */
package com.dalveren.app.react;

class RNSDKException extends Exception {
    public RNSDKException(String str) {
        super(str);
    }
}
