package com.dalveren.sz.picuploadsdk.parser;

import okhttp3.Response;

/**
 * Turns an upload reply into a result object.
 */
public interface ResponseParser<T> {

    T parser(Response response) throws Exception;
}
