/*
 * Wraps the socket factory of a freshly initialised TLS SSLContext and adjusts every socket it
 * creates. Each socket's enabled protocols are set to the device's supported protocols, minus any
 * whose name contains "SSL". Below API 21, enabled cipher suites are also restricted. A static
 * block computes both arrays once per class load from a probe socket, and upgradeTLS applies them
 * after each createSocket overload delegates.
 */
package com.dalveren.react.sdk.net.tls;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * <br/>
 * 用于构建自定义 {@link javax.net.ssl.SSLContext} 提供的 {@link SSLSocketFactory}，
 * 将自身与服务器握手指定需要使用的协议和密码套件。<br/><br/>
 */
public class SSLSocketFactoryCompat extends SSLSocketFactory {

    // 目前支持的协议和密码套件
    public static String[] protocols = null;
    /**
     * Stays null on API 21 and above, or if the static block fails; the cipher getters then fall
     * back to the wrapped factory.
     */
    public static String[] cipherSuites = null;

    // 初始化
    static {
        try {
            // An unconnected probe socket from the platform default factory, used only to read its
            // protocol and cipher lists and then closed.
            SSLSocket socket = (SSLSocket) SSLSocketFactory.getDefault().createSocket();
            if (socket != null) {
                List<String> supportProtocols = new LinkedList<String>();
                for (String supportProtocol : socket.getSupportedProtocols()) {
                    // 排除 SSL 协议
                    if (!supportProtocol.toUpperCase().contains("SSL")) {
                        supportProtocols.add(supportProtocol);
                    }
                }
                SSLSocketFactoryCompat.protocols = supportProtocols.toArray(new String[supportProtocols.size()]);

                // 5.0 以下版本限定密码套件
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    List<String> compatibleCipherSuites = Arrays.asList(
                            "TLS_RSA_WITH_AES_256_GCM_SHA384",
                            "TLS_RSA_WITH_AES_128_GCM_SHA256",
                            "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA256",
                            "TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256",
                            "TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384",
                            "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA256",
                            "TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256",
                            "TLS_RSA_WITH_3DES_EDE_CBC_SHA",
                            "TLS_RSA_WITH_AES_128_CBC_SHA",
                            "TLS_RSA_WITH_AES_256_CBC_SHA",
                            "TLS_ECDHE_ECDSA_WITH_3DES_EDE_CBC_SHA", "TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA",
                            "TLS_ECDHE_RSA_WITH_3DES_EDE_CBC_SHA", "TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA");
                    List<String> supportedCipherSuite = Arrays.asList(socket.getSupportedCipherSuites());
                    Set<String> cipherSuiteSet = new HashSet<String>(compatibleCipherSuites);
                    // Keeps only those listed suites that the device supports.
                    cipherSuiteSet.retainAll(supportedCipherSuite);
                    Set<String> preCipherSuiteSet = new HashSet<String>(
                            Arrays.asList(socket.getEnabledCipherSuites()));
                    // Adds back every suite already enabled by default, so the result never loses
                    // one. For example, listed {A,B}, supported {A,C} and enabled {C} give {A,C}.
                    cipherSuiteSet.addAll(preCipherSuiteSet);
                    cipherSuites = cipherSuiteSet.toArray(new String[cipherSuiteSet.size()]);
                }
                socket.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private SSLSocketFactory defaultFactory;

    public SSLSocketFactoryCompat() {
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            ctx.init(null, null, null);
            // Every createSocket call delegates to this factory, so it must be set before any
            // socket is made.
            defaultFactory = ctx.getSocketFactory();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * 为 sslSocket 设置支持的协议和密码套件
     */
    private void upgradeTLS(SSLSocket sslSocket) {
        // A null protocols array means the socket keeps its default protocols.
        if (protocols != null) {
            sslSocket.setEnabledProtocols(protocols);
        }
        // 21 is the same API level as LOLLIPOP in the static block, so the suites are applied only
        // on devices where they were computed.
        if (Build.VERSION.SDK_INT < 21 && cipherSuites != null) {
            sslSocket.setEnabledCipherSuites(cipherSuites);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Once restricted, the default and supported lists both report the same computed array.
        return cipherSuites != null ? cipherSuites : defaultFactory.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return cipherSuites != null ? cipherSuites : defaultFactory.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Layers TLS over an existing connected socket. The instanceof check means a non-SSL
        // result is returned unchanged.
        Socket ssl = defaultFactory.createSocket(socket, host, port, autoClose);
        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        // The remaining overloads follow the same pattern: delegate with the same arguments, then
        // upgrade the result if it is an SSLSocket.
        Socket ssl = defaultFactory.createSocket(host, port);
        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException,
            UnknownHostException {
        Socket ssl = defaultFactory.createSocket(host, port, localHost, localPort);
        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        Socket ssl = defaultFactory.createSocket(host, port);
        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        Socket ssl = defaultFactory.createSocket(address, port, localAddress, localPort);
        if (ssl instanceof SSLSocket) {
            upgradeTLS((SSLSocket) ssl);
        }
        return ssl;
    }
}
