/*
 * Wraps the shared HTTP manager for the pn toggle list: getPnOption reads the options and
 * setPnOption writes a single item. Neither method waits or returns a result, and each reply goes
 * only to the NetListener the caller passes in.
 */
package com.dalveren.app.service;

import com.google.gson.JsonElement;
import com.dalveren.app.net.GetPnOptionRequest;
import com.dalveren.app.net.NetItem;
import com.dalveren.app.net.NetResponse;
import com.dalveren.app.net.SetPnOptionRequest;
import com.dalveren.app.net.listener.NetListener;
import com.dalveren.app.network.http.data.actionbox.NotiTeamResponse;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.net.NewHttpManager;
import com.dalveren.log.LogUtil;

public class PnOptionsManager {

    public PnOptionsManager() {

    }

    public void getPnOption(NetListener<NetResponse> listener) {
        LogUtil.info("PnOptionsManager", "getPnOption");
        GetPnOptionRequest request = new GetPnOptionRequest();
        NewHttpManager.INSTANCE.request(ApiUrls.NotificationUrls.pnToggleListUrl, request, NotiTeamResponse.class, listener);
    }

    public void setPnOption(NetItem item, NetListener<JsonElement> listener) {
        LogUtil.info("PnOptionsManager", "setPnOption:" + item);
        SetPnOptionRequest request = new SetPnOptionRequest();
        // Each request carries exactly this one item, so changing several options takes one call
        // per item.
        request.setItem(item);
        NewHttpManager.INSTANCE.request(ApiUrls.NotificationUrls.setPnToggleUrl, request, NotiTeamResponse.class, listener);
    }
}
