/*
 * Reports a fixed item of type 11 with value 3 without inspecting any state, then appends it to
 * the result of the rest of the chain.
 */
package com.dalveren.app.tools.noti.chain.interceptor;

import com.dalveren.app.tools.noti.chain.NotiChainRequest;
import com.dalveren.app.tools.noti.chain.NotiChainResult;
import com.dalveren.chain.sync.Chain;
import com.dalveren.log.LogUtil;

public class FcmTokenInterceptor implements Chain.Interceptor<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> {
    @Override
    public NotiChainResult intercept(Chain<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> chain) {
        LogUtil.info("FCMTokenInterceptor", "intercept:enter");
        NotiChainResult.NotiChainItem result = new NotiChainResult.NotiChainItem((byte) 11, (byte) 3);
        // The callback sees the item before proceed runs, while the result list gets it only after
        // proceed returns.
        if (chain.getCallback() != null) {
            chain.getCallback().onResult(result);
        }
        NotiChainResult chainResult = chain.proceed(chain.getRequest());
        chainResult.addItem(result);
        return chainResult;
    }
}
