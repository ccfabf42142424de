/*
 * Miniapp-process side of ISingleProcessService, forwarding both calls to this process's
 * SingleProcessCounter; the name argument is never read.
 */
package com.dalveren.react.sdk.processmanager;

import com.dalveren.sz.easyrpc.service.anotation.Alias;

 /**
 * 此Rpc实现由独立小程序进程提供
 *
 */

public class SingleProcessServiceImpl implements ISingleProcessService {

    @Override
    public boolean isAllActivityExit(@Alias String name) {
        return SingleProcessCounter.get().isAllActivityExit();
    }

    @Override
    public void killSelf(@Alias String name) {
        SingleProcessCounter.get().killSelf();
    }
}
