/*
 * Callback that receives a call's result; onRemoteCall gets a RemoteMessage.
 */
package com.dalveren.sz.easyrpc.service;

public interface RemoteCallback {
    boolean isStick();

    void onRemoteCall(RemoteMessage retMsg);
}
