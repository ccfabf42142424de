/*
 * Reports NotificationSettingsStrategy's notification check as an item of type 9, with value 1
 * when enabled and 2 when not. It then forwards the request and appends the item to the result of
 * proceed.
 */
package com.dalveren.app.tools.noti.chain.interceptor;

import com.dalveren.app.tools.noti.chain.NotiChainRequest;
import com.dalveren.app.tools.noti.chain.NotiChainResult;
import com.dalveren.app.tools.noti.strategy.NotificationSettingsStrategy;
import com.dalveren.chain.sync.Chain;
import com.dalveren.log.LogUtil;

public class OldVerSysToggleInterceptor implements Chain.Interceptor<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> {
    @Override
    public NotiChainResult intercept(Chain<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> chain) {
        LogUtil.info("OldVerSysToggleInterceptor", "intercept:enter");
        boolean enable = new NotificationSettingsStrategy().isNotificationEnabled();
        // Type 9 matches what ChannelSettingStrategy.getType returns below API 26, whereas
        // OSystemNotiToggleInterceptor reports type 3 from a different strategy.
        NotiChainResult.NotiChainItem result = new NotiChainResult.NotiChainItem((byte) 9, enable ? (byte) 1 : (byte) 2);
        if (chain.getCallback() != null) {
            chain.getCallback().onResult(result);
        }
        NotiChainResult chainResult = chain.proceed(chain.getRequest());
        chainResult.addItem(result);
        return chainResult;
    }
}
