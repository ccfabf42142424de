/*
 * Builds a TCP client around a TCPCore, which is configured with the builder's ConnectionListener
 * and connection factory. A CallbackDispatcher is the core's callback. One single-thread scheduler
 * is shared by the ConnectionManager, the dispatcher and every RealTcpCall made by newRequest, so
 * their scheduled work never runs in parallel. pause() and resume() switch the core and the
 * reconnect manager together.
 */
package com.ixtefen.oktcp;

import com.ixtefen.oktcp.internal.CallbackDispatcher;
import com.ixtefen.oktcp.internal.ConnectionManager;
import com.ixtefen.oktcp.internal.RealTcpCall;
import com.ixtefen.tcpcore.TCPConnectionFactory;
import com.ixtefen.tcpcore.TCPCore;
import com.ixtefen.tcpcore.exception.TCPError;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class TcpClient {

    public ScheduledExecutorService scheduler= Executors.newSingleThreadScheduledExecutor();

    public TCPCore core;

    public ConnectionManager connectionManager;

    public CallbackDispatcher sender;

    public List<TcpHandler> handlers;

    public List<TcpEventListener> eventListeners;

    /**
     * Stops the core first and then disables reconnection, so the manager is off while the core is
     * paused.
     */
    public void pause() {
        core.pause();
        connectionManager.setEnabled(false);
    }

    /**
     * After the core and the connectionManager are both back on, the dispatcher's disconnect path
     * runs with TCPError.UNKNOWN and false.
     */
    public void resume() {
        core.resume();
        connectionManager.setEnabled(true);
        sender.handleDisconnect(TCPError.UNKNOWN, false);
    }

    public boolean isConnected() {
        return core.isConnected();
    }

    /**
     * True while the core is still connecting or the manager is reconnecting. This is separate
     * from isConnected, which reports an established link.
     */
    public boolean isActive(){
        return core.isConnecting()||connectionManager.isReconnecting();
    }


    /**
     * The order of construction is forced: the dispatcher needs the connectionManager, and the
     * core needs the dispatcher as its callback. The handlers and eventListeners lists are the
     * builder's own, so later additions on the builder reach this client.
     */
    public TcpClient(TcpClientBuilder builder) {
        handlers= TcpClientBuilder.getHandlers(builder);
        eventListeners = TcpClientBuilder.getEventListeners(builder);
        connectionManager = new ConnectionManager(this,TcpClientBuilder.getListener(builder), scheduler);
        sender = new CallbackDispatcher(scheduler, TcpClientBuilder.getEventListeners(builder),TcpClientBuilder.getListeners(builder), connectionManager);
        TCPCore.Builder coreBuilder = new TCPCore.Builder();
        coreBuilder.setListener(TcpClientBuilder.getListener(builder));
        coreBuilder.setConnectionFactory(TcpClientBuilder.getConnectionFactory(builder));
        coreBuilder.setCallback(sender);
        core=coreBuilder.build();
    }

    /**
     * Each call makes a new RealTcpCall that shares this client's core, dispatcher, scheduler and
     * handlers list.
     */
    public TcpCall newRequest(TcpRequest request) {
        return new RealTcpCall(core,request,sender,scheduler,handlers);
    }


    /**
     * Collects the client's listener, connection factory, handlers and event listeners. The static
     * getters hand these to the TcpClient constructor as raw Lists.
     */
    public static final class TcpClientBuilder {

        public List<TcpListener> listeners=new ArrayList<TcpListener>();

        public List<TcpHandler> handlers=new ArrayList<TcpHandler>();

        public List<TcpEventListener> eventListeners =new ArrayList<TcpEventListener>();

        public ConnectionListener listener;

        public TCPConnectionFactory connectionFactory;


        public static List getHandlers(TcpClientBuilder b) {
            return b.handlers;
        }


        public static List getEventListeners(TcpClientBuilder b) {
            return b.eventListeners;
        }


        public static ConnectionListener getListener(TcpClientBuilder b) {
            return b.listener;
        }


        public static List getListeners(TcpClientBuilder b) {
            return b.listeners;
        }


        public static TCPConnectionFactory getConnectionFactory(TcpClientBuilder b) {
            return b.connectionFactory;
        }

        public TcpClientBuilder addHandler(TcpHandler handler){
            this.handlers.add(handler);
            return this;
        }

        public TcpClientBuilder addEventListener(TcpEventListener listener){
            this.eventListeners.add(listener);
            return this;
        }


        public  TcpClient build(){
            return new TcpClient(this);
        }


        /**
         * The listener is also added to listeners. Calling this twice keeps both in that list,
         * while only the second is used as the core's listener and the manager's listener.
         */
        public TcpClientBuilder setListener(ConnectionListener listener) {
            this.listener = listener;
            this.listeners.add(listener);
            return this;
        }

        public TcpClientBuilder setConnectionFactory(TCPConnectionFactory connectionFactory) {
            this.connectionFactory = connectionFactory;
            return this;
        }
    }

}
