/*
 * Registers two response converters with NewHttpManager on the main thread as a priority-zero
 * startup task. There is no skip check, so unlike tasks that call
 * shouldSkipAppCreateForThisProcess it runs in every process.
 */
package com.dalveren.app.application.task;

import com.dalveren.app.network.http.convert.NotiTeamResponseConverter;
import com.dalveren.app.network.http.convert.OcrResponseConverter;
import com.dalveren.core.net.NewHttpManager;

public class HttpConfigInitTask extends PriorityZeroTask {

    @Override
    public boolean isOnMainThread() {
        return true;
    }

    @Override
    public void run() throws Throwable {
        NewHttpManager.INSTANCE.addResponseConverter(new NotiTeamResponseConverter());
        NewHttpManager.INSTANCE.addResponseConverter(new OcrResponseConverter());
    }

    @Override
    public String name() {
        return "HttpConfigInitTask";
    }
}
