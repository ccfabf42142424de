package com.dalveren.react.sdk.messagemanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * RPC contract the main process serves: sending JS events and messages to the React runtimes of
 * one app, of several apps or of all apps.
 */
public interface IRemoteMessageService {

    void emitJsEvent(@NonNull String appName, @NonNull String eventName, Object obj);

    void emitJsEventToAll(@NonNull String eventName, Object obj);

    void sendMessage(int msgId, @NonNull String appName, @Nullable String json);

    void sendMessageToAll(int msgId, @Nullable String json);

    void sendMessage(int msgId, @NonNull ArrayList<String> appNameList, @Nullable String json);
}
