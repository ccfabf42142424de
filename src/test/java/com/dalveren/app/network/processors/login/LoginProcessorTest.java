package com.dalveren.app.network.processors.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.data.ResponseCommonData;
import com.dalveren.protocol.action.ResponseCommon;
import com.dalveren.protocol.shop.Account;
import com.dalveren.react.sdk.ReactSDK;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventListener2;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The server's reply to a login: a refused login tells the login screen why and keeps no user; a
 * first login starts the new user's session.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginProcessorTest {

    @Test
    public void refusedLoginTellsTheErrorAndKeepsNoUser() throws Exception {
        List<String> events = new ArrayList<>();
        Object[] failure = new Object[1];
        for (String name : new String[] {"NEW_LOGIN", "LOGIN_SUCCESS", "LOGIN_FAIL"}) {
            EventBus.subscribe(name, new EventSubscriber() {
                @Override
                public void onEvent(EventListener2 event) {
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

    @Test
    public void firstLoginStartsTheNewUsersSession() throws Exception {
        List<String> events = new ArrayList<>();
        for (String name : new String[] {"NEW_LOGIN", "LOGIN_SUCCESS", "LOGIN_FAIL"}) {
            EventBus.subscribe(name, new EventSubscriber() {
                @Override
                public void onEvent(EventListener2 event) {
                    events.add(name);
                }
            }, EventBus.BusType.NETWORK_BUS);
        }
        // A user logs in some time after the app's start, when its React SDK is ready: the
        // login's client stats wait for it on the calling thread.
        for (int i = 0; i < 100 && !ReactSDK.INSTANCE.isReady(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Object before = ShopeeApplication.get().getComponent();

        byte[] reply = new ResponseCommon.Builder().errcode(0).requestid("r1").userid(42L).token("t42")
                .acc(new Account.Builder().username("shop42").build()).build().toByteArray();
        ProtoParser.getPacketProcessor(13).handleResponse(reply, reply.length);

        assertEquals("[NEW_LOGIN]", events.toString());
        assertNotSame(before, ShopeeApplication.get().getComponent());
        assertEquals(42, ShopeeApplication.get().getComponent().loggedInUser().getUserId());
        assertEquals(42, ShopeeApplication.get().getComponent().loginStore().getUserInfo().getUserId());
    }
}
