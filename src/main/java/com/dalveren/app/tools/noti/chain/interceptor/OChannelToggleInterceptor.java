/*
 * Turns OChannelToggleStrategy's channel toggle check into an item of type 4, with value 1 when
 * the toggle is on and 2 when off. It reports the item to the callback, then appends it to the
 * result from proceed.
 */
package com.dalveren.app.tools.noti.chain.interceptor;

import com.dalveren.app.tools.noti.chain.NotiChainRequest;
import com.dalveren.app.tools.noti.chain.NotiChainResult;
import com.dalveren.app.tools.noti.strategy.OChannelToggleStrategy;
import com.dalveren.chain.sync.Chain;
import com.dalveren.log.LogUtil;

public class OChannelToggleInterceptor implements Chain.Interceptor<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> {
    @Override
    public NotiChainResult intercept(Chain<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> chain) {
        LogUtil.info("OChannelToggleInterceptor", "intercept:enter");
        // A fresh strategy instance is created on each call.
        boolean enable = new OChannelToggleStrategy().isChannelToggleEnabled();
        NotiChainResult.NotiChainItem result = new NotiChainResult.NotiChainItem((byte) 4, enable ? (byte) 1 : (byte) 2);
        if (chain.getCallback() != null) {
            chain.getCallback().onResult(result);
        }
        NotiChainResult chainResult = chain.proceed(chain.getRequest());
        chainResult.addItem(result);
        return chainResult;
    }
}
