/*
 * Reports whether group notifications are enabled as a chain item of type 1, with value 1 when
 * enabled and 2 otherwise. The item goes to the chain callback at once, before the downstream
 * interceptors run. It is also appended to the result they return, so in that result it comes
 * after their items.
 */
package com.dalveren.app.tools.noti.chain.interceptor;

import androidx.annotation.NonNull;

import com.dalveren.app.tools.noti.chain.NotiChainRequest;
import com.dalveren.app.tools.noti.chain.NotiChainResult;
import com.dalveren.app.tools.noti.strategy.SoundSettingsStrategy;
import com.dalveren.chain.sync.Chain;
import com.dalveren.log.LogUtil;

public class SilentModeInterceptor implements Chain.Interceptor<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> {
    @NonNull
    @Override
    public NotiChainResult intercept(@NonNull Chain<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> chain) {
        LogUtil.info("SilentModeInterceptor", "intercept:enter");
        SoundSettingsStrategy soundSettingsStrategy = new SoundSettingsStrategy();
        boolean isEnable = soundSettingsStrategy.isGroupNotificationEnabled();
        NotiChainResult.NotiChainItem item = new NotiChainResult.NotiChainItem((byte) 1, (byte) (isEnable ? 1 : 2));
        // The callback is optional; without one the item only reaches the returned result.
        if (chain.getCallback() != null) {
            chain.getCallback().onResult(item);
        }

        NotiChainResult result = chain.proceed(chain.getRequest());
        result.addItem(item);
        return result;
    }
}
