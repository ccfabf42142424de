/*
 * Checks one switch, push option 65 together with the system notification status, and reports it
 * as an item of type 2. The value is 1 when both are on; otherwise it is 2 with the id list [1].
 */
package com.dalveren.app.tools.noti.chain.interceptor;

import com.dalveren.app.tools.noti.chain.NotiChainRequest;
import com.dalveren.app.tools.noti.chain.NotiChainResult;
import com.dalveren.app.util.datapoint.notification.NotificationSoundStatus;
import com.dalveren.chain.sync.Chain;
import com.dalveren.log.LogUtil;

import java.util.ArrayList;

public class PartnerNotiToggleInterceptor implements Chain.Interceptor<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> {
    @Override
    public NotiChainResult intercept(Chain<NotiChainRequest, NotiChainResult, NotiChainResult.NotiChainItem> chain) {
        LogUtil.info("PartnerNotiToggleInterceptor", "intercept:enter");

        // Both sides must be true; if option 65 is off, short-circuit evaluation skips the status
        // call.
        boolean enable = chain.getRequest().getSettingModel().isPnOptionEnabled(65L) && NotificationSoundStatus.isNotificationEnabled();
        ArrayList<Integer> ids = new ArrayList<>();
        // Id 1 is the same id IncomeOrderToggleInterceptor uses for this check; when enabled, the
        // list stays empty.
        if (!enable) {
            ids.add(1);
        }
        NotiChainResult.NotiChainItem result = new NotiChainResult.NotiChainItem((byte) 2, enable ? (byte) 1 : (byte) 2, ids);
        if (chain.getCallback() != null) {
            chain.getCallback().onResult(result);
        }
        NotiChainResult chainResult = chain.proceed(chain.getRequest());
        chainResult.addItem(result);
        return chainResult;
    }
}
