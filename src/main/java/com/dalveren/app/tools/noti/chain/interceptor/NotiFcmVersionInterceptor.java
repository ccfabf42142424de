/*
 * Asks GmsUpgradeStrategy whether its feature is enabled and reports the answer as an item of type
 * 7. The value is 1 for enabled and 2 otherwise, and the flag is logged before the request is
 * passed on.
 */
package com.dalveren.app.tools.noti.chain.interceptor;

import com.dalveren.app.tools.noti.chain.NotiChainRequest;
import com.dalveren.app.tools.noti.chain.NotiChainResult;
import com.dalveren.app.tools.noti.strategy.GmsUpgradeStrategy;
import com.dalveren.chain.sync.Chain;
import com.dalveren.log.LogUtil;

public class NotiFcmVersionInterceptor implements Chain.Interceptor<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> {
    @Override
    public NotiChainResult intercept(Chain<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> chain) {
        LogUtil.info("NotiFCMVerInterceptor", "intercept:enter");
        boolean enable = new GmsUpgradeStrategy().isFeatureEnabled();
        LogUtil.info("NotiFCMVerInterceptor", "intercept:enable:" + enable);
        NotiChainResult.NotiChainItem result = new NotiChainResult.NotiChainItem((byte) 7, enable ? (byte) 1 : (byte) 2);
        // The callback is told before proceed runs; the item joins the returned list only after
        // proceed comes back.
        if (chain.getCallback() != null) {
            chain.getCallback().onResult(result);
        }
        NotiChainResult chainResult = chain.proceed(chain.getRequest());
        chainResult.addItem(result);
        return chainResult;
    }
}
