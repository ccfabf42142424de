package com.zalsabex.sdk;

import android.content.Context;

/**
 * The SDK's current sign-in session: the application context it runs with and the Facebook
 * session it signed in through. There is none until one is opened; clearSession ends it.
 */
public class GGLoginSession
{
    private static GGLoginSession currentSession;

    private Context appContext;
    private Object facebookSession;

    public static synchronized GGLoginSession getCurrentSession()
    {
        return currentSession;
    }

    public static synchronized Context getAppContext()
    {
        return currentSession != null ? currentSession.appContext : null;
    }

    public Object getFacebookSession()
    {
        return facebookSession;
    }

    public static synchronized void clearSession()
    {
        currentSession = null;
    }
}
