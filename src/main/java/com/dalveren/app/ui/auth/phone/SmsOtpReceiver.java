package com.dalveren.app.ui.auth.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Listens for the next incoming SMS after start and takes the one-time code from it: the first
 * run of 4 to 8 digits. The code is posted as the "OTP_RECEIVED" event (its data the code as
 * a String) on the network bus, where the SMS code listeners hear it, and the receiver then stops.
 */
public class SmsOtpReceiver extends BroadcastReceiver {

    public static final String EVENT_OTP = "OTP_RECEIVED";

    private static final Pattern OTP = Pattern.compile("(?<!\\d)(\\d{4,8})(?!\\d)");

    private static SmsOtpReceiver current;

    /**
     * Replaces a receiver started before.
     */
    public static synchronized void start(Context context) {
        Context app = context.getApplicationContext();
        stop(app);
        current = new SmsOtpReceiver();
        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(current, filter, Context.RECEIVER_EXPORTED);
        } else {
            app.registerReceiver(current, filter);
        }
    }

    public static synchronized void stop(Context context) {
        if (current != null) {
            try {
                context.getApplicationContext().unregisterReceiver(current);
            } catch (IllegalArgumentException ignored) {
                // already unregistered
            }
            current = null;
        }
    }

    /**
     * The code in the message text, or null.
     */
    public static String extractOtp(String message) {
        if (message == null) {
            return null;
        }
        Matcher matcher = OTP.matcher(message);
        return matcher.find() ? matcher.group(1) : null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuilder text = new StringBuilder();
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        if (messages != null) {
            for (SmsMessage message : messages) {
                if (message != null && message.getMessageBody() != null) {
                    text.append(message.getMessageBody());
                }
            }
        }
        String otp = extractOtp(text.toString());
        if (otp != null) {
            EventBus.post(EVENT_OTP, new EventData(otp), EventBus.BusType.NETWORK_BUS);
            stop(context);
        }
    }
}
