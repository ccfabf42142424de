package com.dalveren.app.network.processors.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.network.ProtoParser;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * A first login after the app's start: the server's good reply starts the new user's session. The
 * reply is handled off the main thread, as the network hands it on, and its client stats wait for
 * the React SDK that the start sets up; the pom runs this class in a JVM of its own (execution
 * start-test), where its Application is the first.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginTest {

    @Test
    public void firstLoginStartsTheNewUsersSession() throws Exception {
        List<String> events = new ArrayList<>();
        for (String name : new String[] {"NEW_LOGIN", "LOGIN_SUCCESS", "LOGIN_FAIL"}) {
            EventBus.subscribe(name, new EventSubscriber() {
                @Override
                public void onEvent(EventData event) {
                    events.add(name);
                }
            }, EventBus.BusType.NETWORK_BUS);
        }
        Object before = ShopeeApplication.get().getComponent();

        byte[] reply = new ResponseCommon.Builder().errcode(0).requestid("r1").userid(42L).token("t42")
                .acc(new Account.Builder().username("shop42").build()).build().toByteArray();
        Throwable[] failure = new Throwable[1];
        Thread network = new Thread(() -> {
            try {
                ProtoParser.getPacketProcessor(13).handleResponse(reply, reply.length);
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        network.start();
        for (int i = 0; i < 200 && network.isAlive(); i++) {
            ShadowLooper.idleMainLooper();
            network.join(50);
        }
        assertFalse("the reply is handled", network.isAlive());
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        ShadowLooper.idleMainLooper();

        assertEquals("[NEW_LOGIN]", events.toString());
        assertNotSame(before, ShopeeApplication.get().getComponent());
        assertEquals(42, ShopeeApplication.get().getComponent().loggedInUser().getUserId());
        assertEquals(42, ShopeeApplication.get().getComponent().loginStore().getUserInfo().getUserId());
    }
}
