package com.dalveren.sz.picuploadsdk.callback;

/**
 * Outcome of one upload request: the request and its parsed result.
 */
public interface ResultCallback<Request, Result> {

    void onSuccess(Request request, Result result);

    void onFailure(Request request, Result result);
}
