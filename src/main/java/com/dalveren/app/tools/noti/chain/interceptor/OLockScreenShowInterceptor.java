/*
 * Reports whether LockScreenStrategy says lock screen display is supported, as an item of type 6.
 * The value is 1 for supported and 2 otherwise, and the item goes to the callback before the
 * request is passed down the chain and to the result after.
 */
package com.dalveren.app.tools.noti.chain.interceptor;

import com.dalveren.app.tools.noti.chain.NotiChainRequest;
import com.dalveren.app.tools.noti.chain.NotiChainResult;
import com.dalveren.app.tools.noti.strategy.LockScreenStrategy;
import com.dalveren.chain.sync.Chain;
import com.dalveren.log.LogUtil;

public class OLockScreenShowInterceptor implements Chain.Interceptor<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> {
    @Override
    public NotiChainResult intercept(Chain<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> chain) {
        LogUtil.info("OLockScreenShowInterceptor", "intercept:enter");
        // OldVerLockScreenShowInterceptor uses type 8 with a fixed value instead of consulting any
        // strategy.
        boolean enable = new LockScreenStrategy().isLockScreenSupported();
        NotiChainResult.NotiChainItem result = new NotiChainResult.NotiChainItem((byte) 6, enable ? (byte) 1 : (byte) 2);
        if (chain.getCallback() != null) {
            chain.getCallback().onResult(result);
        }
        NotiChainResult chainResult = chain.proceed(chain.getRequest());
        chainResult.addItem(result);
        return chainResult;
    }
}
