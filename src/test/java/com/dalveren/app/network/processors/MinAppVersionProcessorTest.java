package com.dalveren.app.network.processors;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.dalveren.app.network.ProtoParser;
import com.dalveren.protocol.action.ResponseCommon;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The server's minimum app version: a build older than it is told to upgrade, with no way out. */
@RunWith(RobolectricTestRunner.class)
public class MinAppVersionProcessorTest {

    private final List<Object> shown = new ArrayList<>();

    private void receive(int minAppVersion) throws Exception {
        byte[] reply = new ResponseCommon.Builder().errcode(0).minappversion(minAppVersion).build().toByteArray();
        ProtoParser.getPacketProcessor(27).handleResponse(reply, reply.length);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void olderBuildGetsTheForcedUpgradeDialogAndCurrentOneNone() throws Exception {
        EventBus.subscribe("MIN_VERSION_PROBLEM", new EventSubscriber() {
            @Override
            public void onEvent(EventData event) {
                shown.add(event.data);
            }
        }, EventBus.BusType.NETWORK_BUS);

        receive(31000);
        assertEquals(Collections.emptyList(), shown);

        receive(99999);
        assertEquals(Collections.singletonList(true), shown);
    }
}
