/*
 * Supplies a response body as a String.
 */
package com.ixtefen.network;

public interface ResponseProvider {
    public String getResponse();
}
