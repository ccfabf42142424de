/*
 * Builds one Facebook Session in the constructor for the given application id, caching its token
 * in the context's shared preferences, then hands out that same session on each request.
 */
package com.zalsabex.sdk.facebook;

import android.content.Context;

import com.facebook.Session;
import com.facebook.SharedPreferencesTokenCachingStrategy;

public class SessionHolder
{
    public Session session;
    
    public SessionHolder(String applicationId, Context context)
    {
        SharedPreferencesTokenCachingStrategy sharedPrefCachingStrategy = new SharedPreferencesTokenCachingStrategy(context);

        Session.Builder builder = new Session.Builder(context);
        builder.setApplicationId(applicationId);
        builder.setTokenCachingStrategy(sharedPrefCachingStrategy);

        session = builder.build();
    }

    public Session getSession() 
    {
        return session;
    }
}
