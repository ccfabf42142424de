package com.dalveren.app.application.task;

import android.webkit.CookieManager;

/**
 * Obtains the web view CookieManager (which loads the cookie store) off the main thread, before the first web page needs it.
 */
public class CookieObtainTask extends PriorityTwoTask {

    @Override
    public void run() throws Throwable {
        CookieManager.getInstance().setAcceptCookie(true);
    }

    @Override
    public String name() {
        return "CookieObtainTask";
    }
}
