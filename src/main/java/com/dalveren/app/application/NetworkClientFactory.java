package com.dalveren.app.application;

import android.content.Context;

import com.ixtefen.oktcp.ConnectionListener;
import com.ixtefen.oktcp.TcpClient;
import com.ixtefen.oktcp.TcpErrorInfo;
import com.ixtefen.oktcp.TcpResult;
import com.ixtefen.tcpcore.PacketReader;
import com.ixtefen.tcpcore.TCPConnectionFactory;
import com.ixtefen.tcpcore.exception.TCPError;
import com.dalveren.app.network.NetworkManager;
import com.dalveren.app.network.http.cert.ToggleCertPinning;
import com.dalveren.app.network.tcp.TcpPacket;
import com.dalveren.app.network.tcp.manager.TcpPacketFactory;
import com.dalveren.log.LogUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Makes the builders of the app's HTTP clients and of its TCP client. The TCP server is the one
 * the app.server.tcp.host / app.server.tcp.port settings name (this machine unless set).
 */
public class NetworkClientFactory {

    private static final String TAG = "NetworkClientFactory";
    private static final int TIMEOUT_SECONDS = 30;

    public OkHttpClient.Builder newOkHttpClientBuilder(Context context) {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * The toggle tells which pinning sets are allowed; this source tree holds no pins, so the
     * builder checks certificates against the system trust store only.
     */
    public OkHttpClient.Builder newPinnedOkHttpClientBuilder(ToggleCertPinning toggleCertPinning) {
        return newOkHttpClientBuilder(null);
    }

    /** Reply and push packets that arrive on the connection go to the manager's processors. */
    public TcpClient.TcpClientBuilder newTcpClientBuilder(final NetworkManager networkManager) {
        return new TcpClient.TcpClientBuilder()
                .setConnectionFactory(new TCPConnectionFactory() {
                    @Override
                    public Socket createSocket() throws IOException {
                        Socket socket = new Socket();
                        socket.connect(new InetSocketAddress(
                                System.getProperty("app.server.tcp.host", "localhost"),
                                Integer.getInteger("app.server.tcp.port", 443)),
                                (int) TimeUnit.SECONDS.toMillis(TIMEOUT_SECONDS));
                        return socket;
                    }

                    @Override
                    public PacketReader createReader() {
                        return TcpPacketFactory.createConnection();
                    }
                })
                .setListener(new ConnectionListener() {
                    @Override
                    public void onConnected() {
                        LogUtil.info(TAG, "tcp connected");
                    }

                    @Override
                    public void onConnectionError(TCPError error) {
                        LogUtil.error(TAG, "tcp connection error: " + error);
                    }

                    @Override
                    public void onReceive(TcpErrorInfo info) {
                        if (info.getError() == TCPError.NONE && info.getMessage() instanceof TcpPacket) {
                            networkManager.dispatch((TcpPacket) info.getMessage());
                        }
                    }

                    @Override
                    public TcpResult resultFor(TCPError error) {
                        return error == TCPError.NONE ? TcpResult.DEFAULT : new TcpResult(error.ordinal(), false);
                    }
                });
    }
}
