/*
 * Runs WebRegister.init as a priority-zero startup task in every process, since no skip check is
 * made.
 */
package com.dalveren.app.application.task;

import com.dalveren.app.web.WebRegister;

public class WebRegisterTask extends PriorityZeroTask {

    @Override
    public void run() throws Throwable {
        WebRegister.init();
    }

    @Override
    public String name() {
        return "WebRegisterTask";
    }
}
