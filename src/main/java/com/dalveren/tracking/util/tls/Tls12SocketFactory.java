/*
 * Turns on TLS 1.2 for OkHttp clients on Android API levels 16 to 21 (JELLY_BEAN up to, but not
 * including, LOLLIPOP_MR1) by wrapping the socket factory of a TLSv1.2 SSLContext. enableTls12
 * installs the wrapper with the platform trust manager and sets the connection specs. Every
 * createSocket override gets a socket from the wrapped factory and passes it through
 * applyProtocols, which limits SSL sockets to TLSv1.2.
 */
package com.dalveren.tracking.util.tls;

import android.os.Build;

import com.dalveren.sz.track.base.util.Logger;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.internal.Util;

public class Tls12SocketFactory extends SSLSocketFactory {

    /**
     * The only protocol list passed to setEnabledProtocols, so sockets from this factory offer no
     * other TLS version.
     */
    public static final String[] TLS_PROTOCOLS = {"TLSv1.2"};

    /**
     * The factory that actually creates sockets; cipher suite queries go straight to it.
     */
    public final SSLSocketFactory delegate;

    public Tls12SocketFactory(SSLSocketFactory base) {
        this.delegate = base;
    }

    /**
     * Enables TLS 1.2 on API levels 16 to 21.
     *
     * @param client Builder
     */
    public static OkHttpClient.Builder enableTls12(final OkHttpClient.Builder client) {
        // Outside this API range the builder is returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {

            try {
                final SSLContext sc = SSLContext.getInstance("TLSv1.2");
                // Null arguments make the context use the default key managers, trust managers and
                // random source.
                sc.init(null, null, null);

                client.sslSocketFactory(new Tls12SocketFactory(sc.getSocketFactory()), Util.platformTrustManager());

                // The TLS 1.2-only modern spec is listed first, then the compatible spec, then
                // cleartext so plain http still connects.
                final ConnectionSpec cs =
                        new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build();

                final List<ConnectionSpec> specs = new ArrayList<>();
                specs.add(cs);
                specs.add(ConnectionSpec.COMPATIBLE_TLS);
                specs.add(ConnectionSpec.CLEARTEXT);

                client.connectionSpecs(specs);
            } catch (final Exception exc) {
                Logger.withTag("OkHttpTLSCompat").logError("Error while setting TLS 1.2");
            }
        }

        return client;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return applyProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return applyProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        return applyProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return applyProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return applyProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Sockets that are not SSLSocket pass through unchanged.
     */
    public final Socket applyProtocols(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(TLS_PROTOCOLS);
        }

        return socket;
    }
}
