package com.dalveren.app.application.task;



/**
 * Start-up step kept in the launcher's order; the library it set up is not in this source tree.
 */
public class SdkManagerInitTask extends PriorityTwoTask {

    @Override
    public void run() throws Throwable {
        // The library this task set up is not part of this build.
    }

    @Override
    public String name() {
        return "SdkManagerInitTask";
    }
}
