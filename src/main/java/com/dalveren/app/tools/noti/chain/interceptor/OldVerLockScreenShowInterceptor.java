/*
 * Reports a fixed item of type 8 with value 3 without checking anything. It notifies the callback
 * before proceed and appends the item after proceed returns.
 */
package com.dalveren.app.tools.noti.chain.interceptor;

import com.dalveren.app.tools.noti.chain.NotiChainRequest;
import com.dalveren.app.tools.noti.chain.NotiChainResult;
import com.dalveren.chain.sync.Chain;
import com.dalveren.log.LogUtil;

public class OldVerLockScreenShowInterceptor implements Chain.Interceptor<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> {
    @Override
    public NotiChainResult intercept(Chain<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> chain) {
        LogUtil.info("OldVerLockScreenShowInterceptor", "intercept:enter");
        NotiChainResult.NotiChainItem result = new NotiChainResult.NotiChainItem((byte) 8, (byte) 3);
        if (chain.getCallback() != null) {
            chain.getCallback().onResult(result);
        }
        // The request is forwarded untouched; this interceptor never reads the settings model.
        NotiChainResult chainResult = chain.proceed(chain.getRequest());
        chainResult.addItem(result);
        return chainResult;
    }
}
