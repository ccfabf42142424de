/*
 * canStick always returns false, whatever callback it receives.
 */
package com.dalveren.sz.easyrpc.service;

public final class StickHelper {

    public static boolean canStick(RemoteCallback callback) {
        return false;
    }
}
