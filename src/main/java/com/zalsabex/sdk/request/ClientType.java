/*
 * Holds the client type that AuthRequest sends as client_type; it is static and mutable and shared
 * by every request.
 */
package com.zalsabex.sdk.request;

public class ClientType {
    public static int clientType = 2;
}
