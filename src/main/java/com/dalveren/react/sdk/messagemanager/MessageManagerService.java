/*
 * Singleton enum that forwards JS events and numbered messages to the remote React runtime
 * service, which it looks up through ServiceManager with the SDK context. Both methods turn the
 * process name "main_process" into null before the remote call and pass any other name through
 * unchanged.
 */
package com.dalveren.react.sdk.messagemanager;

import androidx.annotation.NonNull;

import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.react.sdk.reactmanager.IRemoteReactRuntimeService;
import com.dalveren.sz.easyrpc.service.ServiceManager;

import java.util.ArrayList;

public enum MessageManagerService {
    INSTANCE;

    public void emitJsEvent(@NonNull String processName, ArrayList<AppRecord> appRecordList, String eventName, Object data) {
        ((IRemoteReactRuntimeService) ServiceManager.getInstance().getService(ReactSDK.INSTANCE.getContext(), IRemoteReactRuntimeService.class))
                .emitJsEvent("main_process".equals(processName) ? null : processName, appRecordList, eventName, data);
    }

    /**
     * The service is looked up under the IRemoteReactRuntimeService interface but called through a
     * cast to IMessageHandle, so the returned object has to implement both.
     */
    public void sendMessage(@NonNull String processName, @NonNull ArrayList<AppRecord> appRecordList, int msgId, String json) {
        ((IMessageHandle) ServiceManager.getInstance().getService(ReactSDK.INSTANCE.getContext(), IRemoteReactRuntimeService.class))
                .handleMessage("main_process".equals(processName) ? null : processName, appRecordList, msgId, json);
    }
}
