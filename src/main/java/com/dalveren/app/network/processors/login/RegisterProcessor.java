/*
 * Handles the register reply. handleResponse drops the pending request and passes every parsed
 * reply, whatever its errcode, to a RegisterHandler from the application component; onFailure asks
 * it to report -100. RegisterHandler posts REGISTER_ERROR with ResponseCommonData for nonzero
 * codes. On success it applies the login data, reloads the login session, sends a login request
 * unless the register request asked to skip it, and posts REGISTER_SUCCESS.
 */
package com.dalveren.app.network.processors.login;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.data.store.DataStoreHolder;
import com.dalveren.app.data.store.DeviceStore;
import com.dalveren.app.helper.LoginResponseHandler;
import com.dalveren.app.manager.LoginSession;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.BaseProcessor;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.app.network.request.login.LoginRequest;
import com.dalveren.app.network.request.login.RegisterRequest;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

public class RegisterProcessor extends BaseProcessor {

    @Override
    public void handleResponse(byte[] data, int length) throws IOException {
        ResponseCommon response = ProtoParser.WireParser.parseFrom(
                data,
                0,
                length,
                ResponseCommon.class
        );
        removeRequest(response.requestid);
        getRegisterHandler().onRegisterSuccess(response);
    }

    @Override
    public void onFailure(String requestId) {
        getRegisterHandler().onRegisterFail();
    }

    /**
     * Fetched from the component on each call, not held in a field.
     */
    public final RegisterHandler getRegisterHandler() {
        return ShopeeApplication.get().getComponent().newRegisterProcessor();
    }

    @Override
    public int getCommandId() {
        return 12;
    }

    public static class RegisterHandler {
        public final DeviceStore userStore;

        public RegisterHandler(DeviceStore userStore) {
            this.userStore = userStore;
        }

        /**
         * Returns errcode == 0 and posts REGISTER_ERROR itself on failure, so callers just return
         * on false.
         */
        public final boolean isSuccess(ResponseCommon response) {
            boolean isSuccess = response.errcode == 0;
            if (!isSuccess) {
                notifyError(response);
            }
            return isSuccess;
        }

        public final void notifyError(ResponseCommon response) {
            EventBus.post(
                    "REGISTER_ERROR",
                    new EventData(new ResponseCommonData(response.errcode, response.err_message, response)),
                    EventBus.BusType.NETWORK_BUS
            );
        }

        public void onRegisterSuccess(ResponseCommon response) {
            if (!isSuccess(response)) {
                return;
            }
            // Login data is applied with login method 1 and the session store reloaded before the
            // auto-login reads the login account.
            LoginResponseHandler.applyLoginData(response, 1);
            LoginSession.reloadStore();
            // Only a RegisterRequest whose skipAutoLogin() is true suppresses auto-login; a null
            // or other-typed request still sends the login.
            BaseRequest _request = RequestRegistry.getInstance().removeRequest(response.requestid);
            if (_request instanceof RegisterRequest
                    && ((RegisterRequest) _request).skipAutoLogin()) {
                // do nothing
            } else {
                new LoginRequest().sendLogin(DataStoreHolder.getLoginAccount(), userStore.getDeviceId(), true);
            }
            // Posted in both cases, after any login request has been sent.
            EventBus.post("REGISTER_SUCCESS", new EventData(response), EventBus.BusType.NETWORK_BUS);
        }

        public void onRegisterFail() {
            // A local errcode -100 response feeds the same REGISTER_ERROR path as server errors.
            ResponseCommon.Builder builder = new ResponseCommon.Builder();
            builder.errcode = -100;
            notifyError(builder.build());
        }
    }
}
