/*
 * Main-process side of IRemoteProcessService: getProcess passes through EnsureInitInterceptor and
 * then hands the request to the ProcessManagerService singleton, while initProcess has an empty
 * body.
 */
package com.dalveren.react.sdk.processmanager;

import com.dalveren.react.sdk.interceptor.EnsureInitInterceptor;
import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.sz.easyrpc.service.anotation.Alias;
import com.dalveren.sz.easyrpc.service.anotation.InterceptedBy;

 /**
 * 此Rpc实现由主进程对小程序进程提供
 *
 */

public class RemoteProcessServiceImpl implements IRemoteProcessService {

    @InterceptedBy(EnsureInitInterceptor.class)
    @Alias
    @Override
    public ProcessRecord getProcess(AppRecord appRecord) {
        // Null when the SDK is not ready or the app is null or invalid.
        return ProcessManagerService.getInstance().getProcessByAppRecord(appRecord);
    }

    @Override
    public void initProcess(@Alias String name) {
        // ignore it
    }
}
