/*
 * Stops the chain by returning a fresh empty result, without calling proceed or reporting any
 * item. An interceptor whose proceed reaches it gets this empty list to append to.
 */
package com.dalveren.app.tools.noti.chain.interceptor;

import com.dalveren.app.tools.noti.chain.NotiChainRequest;
import com.dalveren.app.tools.noti.chain.NotiChainResult;
import com.dalveren.chain.sync.Chain;
import com.dalveren.log.LogUtil;

public class NotiFinalInterceptor implements Chain.Interceptor<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> {
    @Override
    public NotiChainResult intercept(Chain<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> chain) {
        LogUtil.info("NotiFinalInterceptor", "intercept:enter");
        return new NotiChainResult();
    }
}
