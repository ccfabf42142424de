/*
 * Handles a device-registration reply: parses ResponseCommon, drops the pending request and
 * completes a JobCallback parked in RequestRegistry under a fixed key. isSuccess doubles as the
 * error path, routing nonzero codes to onFail before returning false, and onFailure sends -100
 * there too.
 */
package com.dalveren.app.network.processors.login;

import com.dalveren.app.manager.RequestRegistry;
import com.dalveren.app.network.ProtoParser;
import com.dalveren.app.network.processors.BaseProcessor;
import com.dalveren.app.util.jobs.JobCallback;
import com.dalveren.protocol.action.ResponseCommon;

import java.io.IOException;

public class GcmRegisterProcessor extends BaseProcessor {

    @Override
    public void handleResponse(byte[] data, int length) throws IOException {
        ResponseCommon response = ProtoParser.WireParser.parseFrom(
                data,
                0,
                length,
                ResponseCommon.class
        );
        removeRequest(response.requestid);
        // Whether or not a job is found, isSuccess runs exactly once, so a nonzero errcode reaches
        // onFail once in either branch.
        JobCallback job =
                RequestRegistry.getInstance().removeJob("UpdateGcmIDRegisterDeviceCallback");
        // A waiting job is told success only when errcode is zero; a nonzero errcode goes to onFail.
        if (job != null) {
            if (isSuccess(response)) {
                job.onSuccess();
            }
        } else if (isSuccess(response)) {

        }
    }

    @Override
    public void onFailure(String requestId) {
        onFail(-100);
    }

    /**
     * Returns errcode == 0; for example errcode 3 calls onFail(3) and returns false, so callers
     * only branch on success.
     */
    public final boolean isSuccess(ResponseCommon response) {
        boolean isSuccess = response.errcode == 0;
        if (!isSuccess) {
            onFail(response.errcode);
        }
        return isSuccess;
    }

    public void onFail(int errorCode) {

    }

    @Override
    public int getCommandId() {
        return 158;
    }
}
