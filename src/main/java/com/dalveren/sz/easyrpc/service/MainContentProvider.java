/*
 * Concrete provider class that inherits all RPC dispatching from RpcContentProvider unchanged.
 */
package com.dalveren.sz.easyrpc.service;

public class MainContentProvider extends RpcContentProvider {
}
