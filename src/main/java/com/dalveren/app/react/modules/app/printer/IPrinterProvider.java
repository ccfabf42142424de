/*
 * Defines the contract the React printer module calls for setup, connecting, disconnecting, status
 * queries and print jobs, with asynchronous outcomes reported through ResultListener.
 */
package com.dalveren.app.react.modules.app.printer;

import androidx.annotation.Nullable;

public interface IPrinterProvider {
    /**
     * Connection states returned by getConnectionStatus; they are numbered separately from the
     * error codes below, which also start at 1.
     */
    int STATUS_CONNECTED = 1;
    int STATUS_NO_CONNECTED = 2;
    int STATUS_WIFI_DISABLED = 3;

    int INIT_SDK_ERROR = 1;
    int PARAMS_ERROR = 2;
    int NOT_CONNECTED = 3;
    int CONNECT_TIMEOUT = 4;
    int LOCAL_FILE_NOT_FOUND = 5;
    int PRINT_TIME_OUT = 6;
    int PRINT_ERROR = 7;
    int INTERNAL_ERROR = 8;

    interface ResultListener {
        void onFail(int errorCode, @Nullable String errorMsg);

        void onSuccess();
    }

    void init(String printerConfig);

    void connect(String printerConfig, ResultListener resultListener);

    void disconnect();

    int getConnectionStatus();

    void printBitmap(String uriStr, String printerId, ResultListener resultListener);

    void cutPaper(ResultListener resultListener);

    void lineWrap(int count, ResultListener resultListener);

    String getConfig();
}
