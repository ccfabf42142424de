/*
 * Singleton bridge for request/reply calls into JS bundles. The constructor subscribes to
 * "nativeResponse" events on the SDK event bus. A request wraps its parameters in an envelope,
 * stores the listener under the payload's callback id, calls onStart, schedules a timeout and
 * emits the JSON once the bundle has rendered. A reply, the timeout, a cancel or an emit failure
 * finishes a request only if it removes the id from listenerMap first, so only the first of them
 * delivers a terminal callback and onComplete.
 */
package com.dalveren.core.rnnative;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.dalveren.log.LogUtil;
import com.dalveren.networklib.request.Cancelable;
import com.dalveren.react.sdk.ReactSDK;
import com.dalveren.react.sdk.reactmanager.ReactRuntime;
import com.dalveren.react.sdk.util.GsonUtil;
import com.dalveren.sdk.SdkRegistry;
import com.dalveren.sdk.event.Event;
import com.dalveren.sdk.event.EventListener;
import com.dalveren.sdk.event.JsonEvent;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public enum RNEventManager implements EventListener {
    INSTANCE;

    private static final String TAG = "RNNetworkManager";

    /**
     * Runs on the main looper, and each message's what field is a callback id, so
     * removeMessages(id) cancels just that request's timeout.
     */
    @NonNull
    private final Handler timeoutHandler;
    /**
     * Pending callbacks by id. The atomic remove decides which completion path wins, and later
     * paths find nothing and return quietly.
     */
    private final Map<Integer, RNCallback> listenerMap;

    RNEventManager() {
        SdkRegistry.getEventBus().subscribe("nativeResponse", this);
        timeoutHandler = initTimeoutHandler();
        listenerMap = new ConcurrentHashMap<>();
    }

    /**
     * Sends the serialized request to the bundle as the JS event "didReceiveAppEvent";
     * RenderEventListener calls it after render.
     */
    public static void emitLoadSuccess(String bundleName, String message) {
        LogUtil.info(TAG, "emitEvent: load success, emit message");
        ReactSDK.INSTANCE.emitJsEvent(bundleName, "didReceiveAppEvent", message);
    }

    private void cancelTimeoutMonitor(int callbackId) {
        LogUtil.info(TAG, "cancelTimeoutMonitor: start monitor call" +
            "backId=" + callbackId);
        timeoutHandler.removeMessages(callbackId);
    }

    private void emitEvent(@NonNull final String bundleName, final String message)
        throws NullPointerException {
        // Throws NullPointerException when forkReactRuntime returns null, and request catches it
        // and fails the listener.
        ReactRuntime reactRuntime = ReactSDK.INSTANCE.forkReactRuntime(bundleName);
        Objects.requireNonNull(reactRuntime, "reactRuntime is null");
        // bundle 渲染完成后再发送事件
        reactRuntime.loadBundle(new RenderEventListener(bundleName, message));
    }

    private Handler initTimeoutHandler() {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                int callbackId = msg.what;
                LogUtil.info(TAG, "handleMessage: really timeout call" +
                    "backId=" + callbackId);
                // If a reply or cancel already removed the id, the late timeout message does
                // nothing.
                RNCallback callback = listenerMap.remove(callbackId);
                if (callback != null) {
                    callback.onTimeout();
                    callback.onComplete();
                }
            }
        };
    }

    private void monitorTimeout(int callbackId, RNCallback listener) {
        LogUtil.info(TAG, "monitorTimeout: start monitor callbackId=" + callbackId);
        // With the default RNCallback timeout, this message fires 30000 ms later.
        timeoutHandler.sendEmptyMessageDelayed(callbackId, listener.getTimeoutMillis());
    }

    private void onReceive(ResponseBean responseBean) {
        LogUtil.info(TAG, "onReceive: responseBean=" + responseBean);
        if (ResponseBean.isValid(responseBean)) {
            int callbackId = responseBean.data.callBackId;
            // A reply arriving after a timeout or cancel finds no entry and is dropped. These
            // callbacks run on the thread that delivered the event unless MainThreadCallback wraps
            // them.
            RNCallback callback = listenerMap.remove(callbackId);
            if (callback != null) {
                cancelTimeoutMonitor(callbackId);
                callback.onSuccess(responseBean.data.result);
                callback.onComplete();
            }
        } else {
            LogUtil.warn(TAG, "onReceive: responseBean is invalid");
        }
    }

    private NativeRequestEnvelope wrapRequest(@NonNull final String requestType, final Object param) {
        JsonElement jsonElement = null;
        if (param != null) {
            jsonElement = GsonUtil.GSON.toJsonTree(param);
        }
        RequestPayload payload = new RequestPayload(requestType, jsonElement);
        return new NativeRequestEnvelope(payload);
    }

    /**
     * Only JsonEvent payloads are read, and other events and parse exceptions are logged and
     * dropped.
     */
    @Override
    public void onEvent(Event event2) {
        JsonObject message = null;
        if (event2 instanceof JsonEvent) {
            message = ((JsonEvent) event2).getData();
        }
        if (message == null) {
            LogUtil.warn(TAG, "onEvent: message == null");
            return;
        }
        try {
            LogUtil.info(TAG, "onEvent: message=" + message);
            ResponseBean responseBean = GsonUtil.GSON.fromJson(message, ResponseBean.class);
            onReceive(responseBean);
        } catch (Exception e) {
            LogUtil.logException(TAG, e);
        }
    }

    public Cancelable request(@NonNull final String bundleName,
                               @NonNull final String requestType,
                               final Object param, @NonNull RNCallback listener) {
        Objects.requireNonNull(bundleName);
        Objects.requireNonNull(requestType);
        Objects.requireNonNull(listener);
        // Wrapping comes before registration, so the map, onStart and the timeout all use the
        // main-thread wrapper.
        if (listener instanceof MainThreadListener) {
            listener = new MainThreadCallback(listener);
        }
        NativeRequestEnvelope nativeRequest = wrapRequest(requestType, param);
        int callbackId = nativeRequest.getCallBackId();
        // Registered and timed before emitting, so a reply delivered during emitEvent already
        // finds its listener.
        listenerMap.put(callbackId, listener);
        listener.onStart();
        monitorTimeout(callbackId, listener);
        try {
            String requestStr = GsonUtil.GSON.toJson(nativeRequest);
            LogUtil.info(TAG, "request: requestStr=" + requestStr);
            emitEvent(bundleName, requestStr);
        } catch (Throwable e) {
            LogUtil.logException(TAG, e);
            // Only the path that still owns the entry reports the error, so there is no second
            // completion after a timeout.
            if (listenerMap.remove(callbackId) != null) {
                cancelTimeoutMonitor(callbackId);
                listener.onError(e);
                listener.onComplete();
            }
        }
        // A handle is returned even after a failure, and cancelling it then does nothing.
        return new RNRequestHandle(callbackId);
    }

    public class RNRequestHandle implements Cancelable {
        public final int callbackId;

        public RNRequestHandle(int callbackId) {
            this.callbackId = callbackId;
        }

        /**
         * Cancelling a finished request is a no-op, because its id is already gone from the map.
         */
        @Override
        public void cancel() {
            LogUtil.info(TAG, "cancel: callbackId=" + callbackId);
            RNCallback callback = listenerMap.remove(callbackId);
            if (callback != null) {
                cancelTimeoutMonitor(callbackId);
                callback.onCancel();
                callback.onComplete();
            }
        }
    }
}
