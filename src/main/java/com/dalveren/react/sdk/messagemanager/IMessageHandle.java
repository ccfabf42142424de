/*
 * Declares the one callback that delivers a message id and JSON payload to a process alias for a
 * list of app records.
 */
package com.dalveren.react.sdk.messagemanager;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.sz.easyrpc.service.anotation.Alias;

import java.util.ArrayList;

public interface IMessageHandle {
    void handleMessage(@Alias String funcName, @NonNull ArrayList<AppRecord> appRecordList, int msgId, String json);
}
