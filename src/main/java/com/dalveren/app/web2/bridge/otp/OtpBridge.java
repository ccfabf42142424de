package com.dalveren.app.web2.bridge.otp;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;
import com.ixtefen.android.appkit.eventbus.EventRegistrar;
import com.ixtefen.android.appkit.eventbus.EventSubscriber;

public final class OtpBridge implements EventRegistrar {
    // Forwards the OTP string carried by the event to the callback
    public final EventSubscriber otpReceivedListener = new EventSubscriber() {
        @Override
        public void onEvent(EventData event) {
            // The cast throws ClassCastException if data is not a String; a null value is passed
            // on to onOtp.
            String data = (String) event.data;
            callback.onOtp(data);
        }
    };
    public final OtpModule callback;

    public OtpBridge(OtpModule otpModule) {
        this.callback = otpModule;
    }

    @Override
    public void register() {
        EventBus.register("OTP_RECEIVED", this.otpReceivedListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void unregister() {
        // Mirrors register() with the same event name, listener instance and bus type.
        EventBus.unregister("OTP_RECEIVED", this.otpReceivedListener, EventBus.BusType.NETWORK_BUS);
    }

    @Override
    public void registerUI() {
    }

    @Override
    public void unregisterUI() {
    }
}
