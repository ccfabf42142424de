/*
 * Converts a value of type S into a value of type T.
 */
package com.ixtefen.network;

public interface ResponseConverter<S, T> {
    public T convert(S source);
}
