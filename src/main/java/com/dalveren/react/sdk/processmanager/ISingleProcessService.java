/*
 * RPC contract each miniapp process serves, so the main process can ask whether its pages are all
 * gone and tell it to end itself.
 */
package com.dalveren.react.sdk.processmanager;

import com.dalveren.sz.easyrpc.service.anotation.Alias;

 /**
 * 此Rpc接口由独立小程序进程提供
 *
 */

public interface ISingleProcessService {
    boolean isAllActivityExit(@Alias String processName);
    void killSelf(@Alias String processName);
}
