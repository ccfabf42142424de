/*
 * Handles the reply to command 226, which carries wallet data, and forwards it to a
 * GetWalletHandler from the application component. On success the handler pairs the wallet type
 * from the originating GetWalletRequest with the returned wallet and posts them as
 * CMD_GET_WALLET_SUCCESS. Transport errors reach onError, which posts nothing, and a reply with an
 * error code is dropped without an event.
 */
package com.dalveren.app.network.processors;

import android.util.Pair;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.compat.ParsedProcessor;
import com.dalveren.app.network.request.GetWalletRequest;
import com.dalveren.app.util.EventBusWrapper;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.dalveren.protocol.action.ResponseWallet;

import java.io.IOException;

public class GetWalletProcessor extends BaseProcessor implements ParsedProcessor<ResponseWallet> {
    @Override
    public void handleResponse(byte[] bytes, int length) throws IOException {
        ResponseWallet response = ProtoParser.WireParser.parseFrom(bytes, 0, length, ResponseWallet.class);
        removeRequest(response.requestid);

        getHandler().handleResponse(response);
    }

    @Override
    public void onFailure(String response) {
        getHandler().onError();
    }

    public final GetWalletHandler getHandler() {
        return ShopeeApplication.get().getComponent().newGetWalletProcessor();
    }

    @Override
    public int getCommandId() {
        return 226;
    }

    @Override
    public Pair<String, ResponseWallet> parse(byte[] bytes) throws IOException {
        ResponseWallet result = ProtoParser.WireParser.parseFrom(bytes, 0, bytes.length, ResponseWallet.class);
        return new Pair<>(result.requestid, result);
    }

    public static class GetWalletHandler {

        public EventBusWrapper bus;

        public GetWalletHandler(EventBusWrapper bus) {
            this.bus = bus;
        }

        public final boolean isSuccess(ResponseWallet response) {
            // A missing error code counts as success: null or 0 passes, while 3 fails and ends
            // handleResponse without any event.
            return response.errcode == null || response.errcode == 0;
        }

        public void handleResponse(ResponseWallet response) {

            if (!isSuccess(response)) {
                return;
            }
            // The wallet type is known only from the request, so without the request nothing is
            // posted.
            GetWalletRequest request = (GetWalletRequest) RequestRegistry.getInstance().removeRequest(response.requestid);
            if (request == null) {
                return;
            }

            int walletType = request.getWalletType();

            bus.register("CMD_GET_WALLET_SUCCESS", new EventData(new Pair<>(walletType, response.wallet)));
        }

        public void onError() {

        }
    }
}
