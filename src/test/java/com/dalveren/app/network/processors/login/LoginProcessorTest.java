package com.dalveren.app.network.processors.login;

import static org.junit.Assert.assertEquals;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.protocol.action.ResponseCommon;
import com.dalveren.protocol.shop.Account;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's reply to a login: a refused login tells the login screen why and keeps no user. */
@RunWith(RobolectricTestRunner.class)
public class LoginProcessorTest {

    @Test
    public void refusedLoginTellsTheErrorAndKeepsNoUser() throws Exception {
        List<String> events = new ArrayList<>();
        Object[] failure = new Object[1];
        for (String name : new String[] {"NEW_LOGIN", "LOGIN_SUCCESS", "LOGIN_FAIL"}) {
            EventBus.subscribe(name, new EventSubscriber() {
                @Override
                public void onEvent(EventData event) {
                    events.add(name);
                    failure[0] = event.data;
                }
            }, EventBus.BusType.NETWORK_BUS);
        }

        byte[] reply = new ResponseCommon.Builder().errcode(2).requestid("r2").userid(42L)
                .err_message("wrong password").acc(new Account.Builder().username("shop42").build())
                .build().toByteArray();
        ProtoParser.getPacketProcessor(13).handleResponse(reply, reply.length);

        assertEquals("[LOGIN_FAIL]", events.toString());
        assertEquals(2, ((ResponseCommonData) failure[0]).errorCode);
        assertEquals(-1, ShopeeApplication.get().getComponent().loginStore().getUserInfo().getUserId());
    }
}
