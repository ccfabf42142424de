/*
 * Reports a finished operation with any exception, its source and its result.
 */
package com.ixtefen.network;

public interface ResultCallback<S, T> {
    public void onResult(Exception e, S source, T dest);
}
