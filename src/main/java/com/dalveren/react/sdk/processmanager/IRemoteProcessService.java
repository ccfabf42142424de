/*
 * RPC contract the main process serves: resolving which process record an app runs in, and
 * initializing a named process.
 */
package com.dalveren.react.sdk.processmanager;

import com.dalveren.react.sdk.packagemanager.app.AppRecord;
import com.dalveren.sz.easyrpc.service.anotation.Alias;

 /**
 * 此Rpc接口由主进程对小程序进程提供
 *
 */

public interface IRemoteProcessService {
    ProcessRecord getProcess(AppRecord appRecord);

    void initProcess(@Alias String processName);
}
