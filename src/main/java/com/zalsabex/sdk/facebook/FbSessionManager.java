/*
 * Holds shared Facebook login state in static fields: the context and application id that a
 * SessionHolder is lazily built from, plus a list of pending tasks. Logout closes whichever
 * session it can reach, clears the tasks and drops the holder, so the next getHolder builds a
 * fresh one.
 */
package com.zalsabex.sdk.facebook;

import android.content.Context;

import com.facebook.Session;

import java.util.ArrayList;

public class FbSessionManager
{
    public static Context context      = null;
    public static String applicationId;
    public static SessionHolder holder = null;
    public static ArrayList<Runnable> pendingTasks = new ArrayList<Runnable>();

    public static void logout(Context context)
    {
        FbSessionManager.context = context;
        Session session = Session.getActiveSession();
        if(session != null)
        {
            session.closeAndClearTokenInformation();
            Session.setActiveSession(null);
        }
        else
        {
            // With no active session, the holder's session is closed instead, and getHolder may
            // build that holder here from the context just stored.
            getHolder().getSession().closeAndClearTokenInformation();
            Session.setActiveSession(null);
        }
        if(pendingTasks != null)
        {
            pendingTasks.clear();
        }
        holder = null;
    }

    public static SessionHolder getHolder()
    {
        if(holder == null)
        {
            holder = new SessionHolder(applicationId, context);
        }
        return holder;
    }
}
