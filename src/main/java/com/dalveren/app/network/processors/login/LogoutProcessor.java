/*
 * Handles the logout reply. A zero errcode calls logout() on the component's logoutProcessor and
 * then posts LOGOUT_SUCCESS; LogoutHandler's logout clears the cross-user store and then calls
 * AppStateHelper.onLogout. A nonzero errcode or a transport failure posts LOGOUT_FAIL carrying
 * only the integer code.
 */
package com.dalveren.app.network.processors.login;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.application.AppStateHelper;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.CrossUserStatusStore;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.BaseProcessor;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

public class LogoutProcessor extends BaseProcessor {

    @Override
    public void handleResponse(byte[] data, int length) throws IOException {
        ResponseCommon response = ProtoParser.WireParser.parseFrom(
                data,
                0,
                length,
                ResponseCommon.class
        );
        removeRequest(response.requestid);
        if (response.errcode != 0) {
            notifyFail(response.errcode);
            return;
        }
        // Local logout runs before LOGOUT_SUCCESS is posted.
        ShopeeApplication.get().getComponent().logoutProcessor().logout();
        EventBus.post("LOGOUT_SUCCESS", new EventData(), EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void onFailure(String requestId) {
        notifyFail(-100);
    }

    /**
     * The fail payload is the bare code, for example -100 on transport failure, not a
     * ResponseCommonData as in the other processors here.
     */
    public final void notifyFail(int errorCode) {
        EventBus.post("LOGOUT_FAIL", new EventData(errorCode), EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public int getCommandId() {
        return 165;
    }

    public static class LogoutHandler {
        public final CrossUserStatusStore dataStore;

        public LogoutHandler(CrossUserStatusStore dataStore) {
            this.dataStore = dataStore;
        }

        public void logout() {
            // The store is cleared before the app-level logout hook runs.
            dataStore.clear();
            AppStateHelper.onLogout();
        }
    }
}
