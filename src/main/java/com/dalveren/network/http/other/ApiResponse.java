/*
 * Gson target for a JSON body with a code, a message and a typed data field.
 */
package com.dalveren.network.http.other;

public class ApiResponse<T> {

    public int code;

    public String message;

    public T data;

}
