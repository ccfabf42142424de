package com.dalveren.app.network;

import com.beetalklib.network.app.support.RequestTracker;
import com.beetalklib.network.tcp.DataPacket;
import com.dalveren.app.application.FeatureProvider;
import com.dalveren.app.application.NetworkClientProvider;
import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.app.network.processors.BaseProcessor;
import com.dalveren.app.network.tcp.TcpPacket;
import com.dalveren.app.network.tcp.manager.TcpPacketFactory;
import com.dalveren.log.LogUtil;
import com.ixtefen.oktcp.TcpClient;
import com.ixtefen.oktcp.TcpRequest;
import com.squareup.wire.Message;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's TCP connection: sends request packets through the TcpClient that the application's
 * FeatureProvider makes, and hands each reply packet to the processor of its command.
 */
public final class NetworkManager {

    private static final String TAG = "NetworkManager";
    private static final NetworkManager INSTANCE = new NetworkManager();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TcpClient client;
    private volatile boolean appOutdated;
    private volatile boolean foreground;

    private NetworkManager() {
    }

    public static NetworkManager getInstance() {
        return INSTANCE;
    }

    public static NetworkManager get() {
        return INSTANCE;
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }

    private synchronized TcpClient client() {
        if (client == null) {
            NetworkClientProvider provider = ShopeeApplication.get().getNetworkClientProvider();
            if (provider instanceof FeatureProvider) {
                client = ((FeatureProvider) provider).createTcpClient(false, this);
            }
        }
        return client;
    }

    public boolean isConnected() {
        TcpClient c = client();
        return c != null && c.isConnected();
    }

    public void disconnect(boolean force) {
        TcpClient c = client();
        if (c != null) {
            c.pause();
        }
    }

    public void reconnect() {
        TcpClient c = client();
        if (c != null && !appOutdated) {
            c.resume();
        }
    }

    /**
     * While the app is outdated the connection is not reopened.
     */
    public void setAppOutdated(boolean outdated) {
        appOutdated = outdated;
        if (outdated) {
            disconnect(true);
        }
    }

    public void onForeground() {
        foreground = true;
        if (!isConnected()) {
            reconnect();
        }
    }

    public void onBackground(boolean disconnect) {
        foreground = false;
        if (disconnect) {
            disconnect(false);
        }
    }

    public void sendPacket(DataPacket packet, String cmdName, String requestId, Message message) {
        TcpClient c = client();
        if (c == null || appOutdated) {
            LogUtil.error(TAG, "not sent: " + cmdName);
            return;
        }
        RequestTracker.getInstance().add(requestId);
        TcpRequest request = new TcpRequest.TcpRequestBuilder()
                .tag(cmdName)
                .message(TcpPacketFactory.createPacket(requestId, message, packet, null))
                .build();
        c.newRequest(request).enqueue();
    }

    /**
     * Hands a reply packet to the processor of its command.
     */
    public void dispatch(TcpPacket reply) {
        DataPacket packet = reply.getPacket();
        BaseProcessor processor = ProtoParser.getPacketProcessor(packet.getCommand());
        if (processor == null) {
            LogUtil.info(TAG, "no processor for command " + packet.getCommand());
            return;
        }
        byte[] data = packet.getData() == null ? new byte[0] : packet.getData();
        processor.process(data, data.length);
    }
}
