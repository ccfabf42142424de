/*
 * Static entry point for sending tracking events, and setAppContext must run first. Each report
 * call then creates the single TrackingClient if needed. It builds a Header from session data
 * through TrackingInfo, wraps the JSON body as bytes in an Event and hands that to the client.
 * Errors while building or reporting are logged, not thrown.
 */
package com.dalveren.sz.ssztracking;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalveren.sz.log.LogSetup;
import com.dalveren.sz.sztrackingkit.TrackingClient;
import com.dalveren.sz.sztrackingkit.entity.Event;
import com.dalveren.sz.sztrackingkit.entity.Header;
import com.dalveren.sz.sztrackingkit.util.NetworkUtil;
import com.squareup.wire.Message;

import okio.ByteString;

public class SszTracker {

    /**
     * volatile, so that the double-checked creation in initTracker hands a fully built client to
     * other threads.
     */
    public static volatile TrackingClient tracker;
    public static Context appContext;

    /**
     * A timeMills of zero or below is replaced with the current time, so callers can pass 0 to
     * mean now. The network type is read from appContext each time a header is built.
     */
    public static Header buildHeader(@NonNull final TrackingInfo trackingInfo, int id, int sceneId, long timeMills,
                                     String AbTest, String channel) {
        long finalTime = timeMills;
        if (timeMills <= 0) {
            finalTime = System.currentTimeMillis();
        }
        return new Header.Builder()
                .id(id)
                .scene_id(sceneId)
                .uid(trackingInfo.getUserId())
                .client_ip(trackingInfo.getClientIp())
                .client_version(trackingInfo.getClientVersion())
                .country(trackingInfo.getCountry())
                .device_id(trackingInfo.getDeviceId())
                .device_model(trackingInfo.getDeviceModel())
                .os(trackingInfo.getOsType())
                .os_version(trackingInfo.getOsVersion())
                .network(NetworkUtil.getNetworkType(appContext))
                .sdk_version(trackingInfo.getSdkVersion())
                .ua(trackingInfo.getUserAgent())
                .timestamp(finalTime)
                .ab_test(AbTest)
                .channel(channel)
                .build();
    }

    public static void initTracker() {
        if (tracker == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a client.
            synchronized (SszTracker.class) {
                if (tracker == null) {
                    tracker = new TrackerClientFactory().createClient(appContext);
                }
            }
        }
    }

    public static void setAppContext(Context context) {
        // A null context is ignored, so any earlier context is kept.
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static void report(int sceneId, int id, long timeMills, String jsonString) {
        // Passes null for the AB test and channel fields.
        reportEvent(sceneId, id, timeMills, null,null,jsonString);
    }

    public static void reportEvent(int sceneId, int id, long timeMills, String AbTest, String channel,String jsonString) {

        // Without a context no client can be made, so the event is dropped and an error is logged.
        if (appContext == null) {
            LogSetup.error("SSZTracker has not been init yet!");
            return;
        }
        initTracker();

        try {
            TrackingInfo.TrackingInfoBuilder infoBuilder = new TrackingInfo.TrackingInfoBuilder();
            TrackingInfo trackingInfo = infoBuilder.fillFromSession().build();
            Header header = SszTracker.buildHeader(trackingInfo, id, sceneId, timeMills,AbTest, channel);
            // getBytes uses the platform default charset. A null jsonString throws
            // NullPointerException, which the catch below logs.
            Event event = new Event.Builder().header(header).body(ByteString.of(jsonString.getBytes())).build();
            tracker.report(event);
        } catch (Exception e) {
            LogSetup.exception(e, "report sz tracking failed.");
        }
    }

    public static void reportMessage(Message message) {

        // A null message is dropped in the same way as a missing context.
        if (appContext == null || message == null) {
            LogSetup.error("SSZTracker has not been init yet or message is null!");
            return;
        }
        initTracker();

        try {
            tracker.report(message);
        } catch (Exception e) {
            LogSetup.exception(e, "report sz tracking failed.");
        }
    }
}
