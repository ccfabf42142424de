package com.dalveren.app.network.request;

/**
 * A logout request; forced marks a logout the server forced.
 */
public class ForceLogoutRequest extends BaseRequest {

    public boolean forced;
}
