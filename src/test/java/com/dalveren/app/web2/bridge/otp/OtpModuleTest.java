package com.dalveren.app.web2.bridge.otp;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalveren.app.ui.auth.phone.SmsOtpReceiver;
import com.ixtefen.android.appkit.eventbus.EventBus;
import com.ixtefen.android.appkit.eventbus.EventData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The web page's SMS code: the code posted by the SMS receiver reaches the page while it waits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OtpModuleTest {

    @Test
    public void smsCodeReachesTheWaitingPageUntilItStops() {
        OtpModule module = new OtpModule();
        List<String> codes = new ArrayList<>();
        module.start(RuntimeEnvironment.getApplication(), codes::add);

        EventBus.post(SmsOtpReceiver.EVENT_OTP, new EventData("482913"), EventBus.BusType.NETWORK_BUS);
        module.stop();
        EventBus.post(SmsOtpReceiver.EVENT_OTP, new EventData("111111"), EventBus.BusType.NETWORK_BUS);

        assertEquals(Collections.singletonList("482913"), codes);
    }
}
