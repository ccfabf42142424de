package com.dalveren.app.network.processors;

import static org.junit.Assert.assertEquals;

import android.util.Pair;

import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.request.GetWalletRequest;
import com.dalveren.protocol.action.ResponseWallet;
import com.dalveren.protocol.action.Wallet;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet balance reply reaches the wallet screen, tagged with the wallet type it asked for. */
@RunWith(RobolectricTestRunner.class)
public class GetWalletProcessorTest {

    @Test
    public void balanceReplyIsPostedForTheRequestedWalletType() throws Exception {
        List<Object> posted = new ArrayList<>();
        EventBus.subscribe("CMD_GET_WALLET_SUCCESS", new EventSubscriber() {
            @Override
            public void onEvent(EventData event) {
                posted.add(event.data);
            }
        }, EventBus.BusType.NETWORK_BUS);
        GetWalletRequest request = new GetWalletRequest();
        request.walletType = 2;
        request.send();

        byte[] reply = new ResponseWallet.Builder().errcode(0)
                .requestid(request.getNetworkHandler().getRequestId())
                .wallet(new Wallet.Builder().balance(150000L).build()).build().toByteArray();
        ProtoParser.getPacketProcessor(226).handleResponse(reply, reply.length);

        assertEquals(1, posted.size());
        Pair<?, ?> result = (Pair<?, ?>) posted.get(0);
        assertEquals(2, result.first);
        assertEquals(150000L, (long) ((Wallet) result.second).balance);
    }
}
