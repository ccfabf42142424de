package com.dalveren.react.sdk.net.http;

/**
 * Callbacks of one HttpUtil request: start, then success with the body or failure with a
 * message, then finish.
 */
public interface ContentLisener {

    void onStart();

    void onSuccess(String content);

    void onFail(String error);

    void onFinish();
}
