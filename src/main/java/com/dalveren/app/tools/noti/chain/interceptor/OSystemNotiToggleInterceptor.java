/*
 * Reports NotificationEnabledStrategy's system notification check as an item of type 3, with value
 * 1 when enabled and 2 when not. It then continues the chain and appends the item to its result.
 */
package com.dalveren.app.tools.noti.chain.interceptor;

import com.dalveren.app.tools.noti.chain.NotiChainRequest;
import com.dalveren.app.tools.noti.chain.NotiChainResult;
import com.dalveren.app.tools.noti.strategy.NotificationEnabledStrategy;
import com.dalveren.chain.sync.Chain;
import com.dalveren.log.LogUtil;

public class OSystemNotiToggleInterceptor implements Chain.Interceptor<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> {
    @Override
    public NotiChainResult intercept(Chain<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> chain) {
        LogUtil.info("OSystemNotiToggleInterceptor", "intercept:enter");
        boolean enable = new NotificationEnabledStrategy().isNotificationEnabled();
        // Type 3 is also what ChannelSettingStrategy.getType returns on API 26 and up;
        // OldVerSysToggleInterceptor reports the older-release type 9.
        NotiChainResult.NotiChainItem result = new NotiChainResult.NotiChainItem((byte) 3, enable ? (byte) 1 : (byte) 2);
        if (chain.getCallback() != null) {
            chain.getCallback().onResult(result);
        }
        NotiChainResult chainResult = chain.proceed(chain.getRequest());
        chainResult.addItem(result);
        return chainResult;
    }
}
