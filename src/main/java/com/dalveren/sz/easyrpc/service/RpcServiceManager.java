package com.dalveren.sz.easyrpc.service;

/**
 * Another name for RpcCallManager: hands out the same single manager.
 */
public final class RpcServiceManager {

    private RpcServiceManager() {
    }

    public static RpcCallManager getInstance() {
        return RpcCallManager.getInstance();
    }
}
