package com.dalveren.ccms.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalveren.app.util.ServerConfig;
import com.dalveren.ccms.CcmsConfig;
import com.dalveren.ccms.CcmsManager;
import com.dalveren.ccms.util.LogPrinter;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A refresh, as the start task asks for it, sends its diff request to the configured server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigRefreshClientTest {

    private static final String URL_LOG = "request Url is ";

    @Test
    public void refreshSendsTheDiffRequestToTheServer() throws Exception {
        CompletableFuture<String> url = new CompletableFuture<>();
        LogPrinter printer = new LogPrinter() {
            @Override public void e(String tag, String msg) {}
            @Override public void i(String tag, String msg) {}
            @Override public void w(String tag, String msg) {}
            @Override public void d(String tag, String msg) {
                if (msg.startsWith(URL_LOG)) {
                    url.complete(msg.substring(URL_LOG.length()));
                }
            }
        };
        CcmsConfig config = new CcmsConfig.Builder("app", "secret", "test", "device-1")
                .setLogger(printer).build();
        CcmsManager.INSTANCE.init(RuntimeEnvironment.getApplication(), config);

        CcmsManager.INSTANCE.fetchNow();

        assertEquals(ServerConfig.BASE_URL + "core/app/diff", url.get(30, TimeUnit.SECONDS));
    }
}
