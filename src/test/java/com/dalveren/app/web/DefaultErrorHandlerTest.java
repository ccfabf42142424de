package com.dalveren.app.web;

import static org.junit.Assert.assertTrue;

import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** A page load that meets a certificate error is cancelled, not left waiting. */
@RunWith(RobolectricTestRunner.class)
public class DefaultErrorHandlerTest {

    @Test
    public void sslErrorCancelsTheLoad() {
        final boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        SslCertificate certificate = new SslCertificate("CN=localhost", "CN=localhost", new Date(), new Date());
        SslError error = new SslError(SslError.SSL_UNTRUSTED, certificate, "https://localhost/");

        new DefaultErrorHandler().onReceivedSslError(null, handler, error);

        assertTrue(cancelled[0]);
    }
}
