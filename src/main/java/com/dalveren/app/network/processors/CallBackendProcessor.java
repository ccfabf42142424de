/*
 * Handles the reply to command 211. The parsed ResponseBackend goes to a CallBackendHandler from
 * the application component, which reports the outcome through an EventBusWrapper. A zero error
 * code yields CMD_CALL_BACKEND_SUCCUSS; any other code, or -100 for a transport error, yields
 * CMD_CALL_BACKEND_ERROR carrying that code.
 */
package com.dalveren.app.network.processors;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.util.EventBusWrapper;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.protocol.action.ResponseBackend;

import java.io.IOException;

public class CallBackendProcessor extends BaseProcessor {
    @Override
    public void handleResponse(byte[] bytes, int length) throws IOException {
        ResponseBackend response = ProtoParser.WireParser.parseFrom(bytes, 0, length, ResponseBackend.class);
        removeRequest(response.requestid);
        getHandler().handleResponse(response);
    }

    @Override
    public void onFailure(String response) {
        getHandler().postError();
    }

    /**
     * A handler is requested from the component on every call, so any reuse between calls depends
     * on how the component provides it.
     */
    public final CallBackendHandler getHandler() {
        return ShopeeApplication.get().getComponent().newCallBackendProcessor();
    }

    @Override
    public int getCommandId() {
        return 211;
    }

    public static class CallBackendHandler {

        public EventBusWrapper bus;

        public CallBackendHandler(EventBusWrapper bus) {
            this.bus = bus;
        }

        public final boolean checkSuccess(ResponseBackend response) {
            if (response.errcode == 0) {
                return true;
            }
            // Only the error code travels with the event, not the message or the response.
            bus.register("CMD_CALL_BACKEND_ERROR", new EventData(response.errcode));
            return false;
        }

        public void handleResponse(ResponseBackend response) {

            if (!checkSuccess(response)) {
                return;
            }

            bus.register("CMD_CALL_BACKEND_SUCCUSS", new EventData());
        }

        public void postError() {
            bus.register("CMD_CALL_BACKEND_ERROR", new EventData(Integer.valueOf(-100)));
        }
    }
}
