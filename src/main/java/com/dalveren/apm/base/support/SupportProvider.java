package com.dalveren.apm.base.support;

import com.dalveren.apm.base.thread.ApmThreadExecutor;

public final class SupportProvider {

    /**
     * Instance getter for the static executor, which all callers share.
     */
    public ApmThreadExecutor getExecutor() {
        return executor;
    }

    public static final SupportProvider instance = new SupportProvider();

    public static final ApmThreadExecutor executor = new ApmThreadExecutor();


}
