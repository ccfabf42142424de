package com.dalveren.sz.szhttp.util;

import com.dalveren.sz.szhttp.HttpError;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 把客户端异常归类为错误码：网络不可用，或其余的客户端错误（数据错误）。
 */
public final class ClientErrorClassifier {

    private ClientErrorClassifier() {
    }

    public static int classify(Throwable cause) {
        for (Throwable t = cause; t != null; t = t.getCause()) {
            if (t instanceof UnknownHostException || t instanceof ConnectException
                    || t instanceof SocketTimeoutException || t instanceof NoRouteToHostException) {
                return HttpError.ERR_CLIENT_NO_NETWORK;
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return HttpError.ERR_CLIENT_WRONG_DATA;
    }
}
