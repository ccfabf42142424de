package com.dalveren.sz.easyrpc.service;

/**
 * Another name for RpcCallManager: hands out the same single manager.
 */
public final class ServiceManager {

    private ServiceManager() {
    }

    public static RpcCallManager getInstance() {
        return RpcCallManager.getInstance();
    }
}
