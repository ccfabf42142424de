/*
 * Reports a fixed item of type 10 with value 3, computed from no state, then passes the request on
 * and appends the item to the returned result.
 */
package com.dalveren.app.tools.noti.chain.interceptor;

import com.dalveren.app.tools.noti.chain.NotiChainRequest;
import com.dalveren.app.tools.noti.chain.NotiChainResult;
import com.dalveren.chain.sync.Chain;
import com.dalveren.log.LogUtil;

public class NetworkDelayToggleInterceptor implements Chain.Interceptor<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> {
    @Override
    public NotiChainResult intercept(Chain<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> chain) {
        LogUtil.info("NetworkDelayToggleInter", "intercept:enter");
        NotiChainResult.NotiChainItem result = new NotiChainResult.NotiChainItem((byte) 10, (byte) 3);
        if (chain.getCallback() != null) {
            chain.getCallback().onResult(result);
        }
        // The item is appended after any items already in the result that proceed returns.
        NotiChainResult chainResult = chain.proceed(chain.getRequest());
        chainResult.addItem(result);
        return chainResult;
    }
}
