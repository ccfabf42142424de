/*
 * Common base for command processors. The network layer calls process with a reply packet or
 * processError with an error packet, and subclasses override handleResponse, onFailure and
 * getCommandId. Each process call is timed by a StrictModeMonitor labelled with the command id and
 * class name, and an exception from handleResponse is logged and reported to that monitor instead
 * of being rethrown.
 */
package com.dalveren.app.network.processors;

import com.beetalklib.network.app.support.CommandProcessor;
import com.beetalklib.network.app.support.PacketProcessor;
import com.beetalklib.network.app.support.RequestTracker;
import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.request.BaseRequest;
import com.dalveren.app.util.strictmode.StrictModeMonitor;
import com.dalveren.log.LogUtil;

import java.io.IOException;
import java.util.Locale;

public abstract class BaseProcessor implements PacketProcessor, CommandProcessor {

    public final StrictModeMonitor strictModeMonitor;

    public BaseProcessor() {
        // getCommandId runs during construction, before subclass fields are set, so it must return
        // a constant; for example 39 gives the tag "CMD:039 | ".
        final String commandTag = String.format(Locale.ENGLISH, "CMD:%03d | ", getCommandId());
        strictModeMonitor = new StrictModeMonitor(commandTag + getClass().getSimpleName());
    }

    @Override
    @Deprecated
    public void process(byte[] buffer, int length) {
        strictModeMonitor.reset();
        try {
            strictModeMonitor.start();
            handleResponse(buffer, length);
            // When handleResponse throws, stop is skipped and fail is reported instead.
            strictModeMonitor.stop();
        } catch (Exception e) {
            LogUtil.logException("BaseProcessor", e);
            strictModeMonitor.fail(e);
        }
    }

    @Override
    public int getProcessorId() {
        return getCommandId();
    }

    @Override
    public void processError(byte[] buffer, int length) {
        try {
            onFailure(new String(buffer));
        } catch (Exception e) {
            LogUtil.logException("BaseProcessor", e);
        }
    }

    public void handleResponse(byte[] buffer, int length) throws IOException {
    }

    public void onFailure(String errorMessage) {
    }

    public final BaseRequest findRequest(String requestId) {
        return RequestRegistry.getInstance().removeRequest(requestId);
    }

    public void removeRequest(String requestId) {
        RequestTracker.getInstance().remove(requestId);
    }

}
