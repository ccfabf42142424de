package com.ixtefen.oktcp;

/**
 * One request on the client; enqueue() sends it and its outcome reaches the client's listeners.
 */
public interface TcpCall {
    void enqueue();
}
