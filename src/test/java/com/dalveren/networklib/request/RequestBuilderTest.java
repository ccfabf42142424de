package com.dalveren.networklib.request;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dalveren.networklib.config.NetworkConfig;
import com.dalveren.networklib.config.RequestMethodType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import okhttp3.Request;

/** What a service call's builder puts on the wire: its query values and its headers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestBuilderTest {

    @Test
    public void sendsQueryParamsInTheUrlAndKeepsTheExtraHeaders() {
        NetworkConfig config = new NetworkConfig();
        config.setBaseUrl("https://api.example/");
        Request request = RequestBuilder.<Object>create()
                .setConfig(config)
                .setMethod(RequestMethodType.HTTPGET)
                .setUrl("api/v2/get_feature_toggles")
                .setQueryParams(Collections.singletonMap("userid", "42"))
                .addExtraHeaders(Collections.singletonMap("X-Shop", "7"))
                .build().build().getRequest();

        assertEquals("42", request.url().queryParameter("userid"));
        assertEquals("7", request.header("X-Shop"));
    }
}
