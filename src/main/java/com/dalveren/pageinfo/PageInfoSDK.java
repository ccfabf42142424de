/*
 * Keeps a process-wide singleton that, once init has registered lifecycle callbacks, reports a
 * PageInfoParam for every activity that resumes. The param comes from the activity itself when it
 * is a PageInfoProvider. Otherwise it comes from the object returned by the React host type's
 * getPluginActivity. Failing that, it comes from the table filled by registerThirdPageInfo and
 * keyed by simple class name, and as a last resort it is an empty param. Page info, bridge names
 * and floating-window launches are forwarded by reflection to static methods of a UI class looked
 * up by name. When that class or a method is missing, the call only logs an error and does nothing
 * else.
 */
package com.dalveren.pageinfo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class PageInfoSDK {
    /**
     * volatile makes the double-checked locking in get() publish a fully constructed instance to
     * other threads.
     */
    private static volatile PageInfoSDK instance;
    /**
     * Cached result of looking up REACTHOSTACTIVITYNAME; it stays null while that class cannot be
     * loaded, so the lookup is retried on every non-provider resume.
     */
    private Class mReactHostActivity = null;
    /**
     * Cached UI class shared by trackBridgeName, trackPageInfo and launchFloatingWindow; each of
     * them retries the lookup while this is still null.
     */
    private Class mPageInfoUISDK = null;
    /**
     * Maps an activity's simple class name to a registered param; both reads and writes go through
     * synchronized methods on this instance.
     */
    private HashMap<String, PageInfoParam> mThirdPageInfoList = new HashMap<>();

    private static final String REACTHOSTACTIVITYNAME = "com.dalveren.react.sdk.activity.IReactHostActivity";
    private static final String PAGEINFOUISDK = "com.dalveren.pageinfo.PageInfoUISDK";

    private static final String TAG = "PageInfoSDK";


    private PageInfoSDK() {
    }

    /**
     * The first null check avoids locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static PageInfoSDK get() {
        if (instance == null) {
            synchronized (PageInfoSDK.class) {
                if (instance == null) {
                    instance = new PageInfoSDK();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null after logging when the class is absent, and every caller treats null as the
     * feature being unavailable; Class.forName also initializes the class, and only
     * ClassNotFoundException is caught.
     */
    public Class getClassByName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            PageLog.error(TAG, "class not found :" + name, e);
            return null;
        }
    }

    /**
     * getDeclaredMethod finds only a no-argument method declared directly on activityClass, not an
     * inherited one, and setAccessible is never called, so a non-public method ends in
     * IllegalAccessException. Each of the three reflection failures, including an exception thrown
     * by the method itself, is logged and turned into a null result.
     */
    public Object getPluginActivity(Class activityClass, Object target) {
        try {
            Method method = activityClass.getDeclaredMethod("getPluginActivity");
            return method.invoke(target);
        } catch (NoSuchMethodException e) {
            PageLog.error(TAG, "getPluginActivity NoSuchMethodException", e);
        } catch (IllegalAccessException e) {
            PageLog.error(TAG, "getPluginActivity IllegalAccessException", e);
        } catch (InvocationTargetException e) {
            PageLog.error(TAG, "getPluginActivity InvocationTargetException", e);
        }
        return null;
    }

    /**
     * Returns null when nothing is registered under the name, which makes the resume handler fall
     * back to an empty param.
     */
    public synchronized PageInfoParam getThirdPageInfo(String name) {
        return mThirdPageInfoList.get(name);
    }

    /**
     * Each call registers another callbacks object, so calling init twice reports each resume
     * twice; only onActivityResumed does any work.
     */
    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                PageInfoParam param = null;
                // An activity that provides its own info takes priority over every other source.
                if (activity instanceof PageInfoProvider) {
                    PageInfoProvider provider = (PageInfoProvider) activity;
                    param = provider.getPageInfoParam();
                    PageLog.debug(TAG, "trackPageInfo by activity");
                } else {
                    // check react-native page
                    if (mReactHostActivity == null) {
                        // Lazily resolves the React host type; if it is missing, the field stays
                        // null and the plugin path is skipped.
                        mReactHostActivity = getClassByName(REACTHOSTACTIVITYNAME);
                    }
                    Object activityObject = null;
                    // The isAssignableFrom check ensures getPluginActivity is only reflected on
                    // activities that really are of the host type.
                    if (mReactHostActivity != null && mReactHostActivity.isAssignableFrom(activity.getClass())) {
                        activityObject = getPluginActivity(mReactHostActivity, activity);
                    }
                    // A plugin object supplies the param only if it implements PageInfoProvider
                    // itself; otherwise param stays null here.
                    if (activityObject != null && activityObject instanceof PageInfoProvider) {
                        PageInfoProvider provider = (PageInfoProvider) activityObject;
                        param = provider.getPageInfoParam();
                        PageLog.debug(TAG, "trackPageInfo by pluginActivity");
                    }
                }
                if (param == null) {
                    PageLog.debug(TAG, "trackPageInfo none, try to get from ThirdPageInfoList");
                    // The lookup key is the simple class name, so an activity class
                    // com.a.MainActivity is looked up as "MainActivity", and same-named activities
                    // in different packages share one entry.
                    param = getThirdPageInfo(activity.getClass().getSimpleName());
                    if (param == null) {
                        PageLog.debug(TAG, "trackPageInfo none");
                        // All fields of this fallback are null, so trackPageInfo is still called
                        // for every resumed activity.
                        param = PageInfoParam.builder().build();
                    }
                }
                // param is never null at this point, which trackPageInfo relies on when it reads
                // the getters.
                trackPageInfo(activity, param);
            }
        });
    }

    /**
     * Calls a static trackBridgeName(Activity, String) on the UI class, since invoke receives a
     * null target; when the class cannot be loaded, nothing happens beyond the error logged by
     * getClassByName.
     */
    public void trackBridgeName(Activity activity, String bridgeName) {
        if (mPageInfoUISDK == null) {
            mPageInfoUISDK = getClassByName(PAGEINFOUISDK);
        }
        if (mPageInfoUISDK != null) {
            try {
                Method method = mPageInfoUISDK.getDeclaredMethod("trackBridgeName", Activity.class, String.class);
                method.invoke(null, activity, bridgeName);
            } catch (NoSuchMethodException e) {
                PageLog.error(TAG, "trackBridgeName NoSuchMethodException", e);
            } catch (IllegalAccessException e) {
                PageLog.error(TAG, "trackBridgeName IllegalAccessException", e);
            } catch (InvocationTargetException e) {
                PageLog.error(TAG, "trackBridgeName InvocationTargetException", e);
            }
        }
    }

    /**
     * Forwards the param's six strings, in this order, to a static method with the matching
     * six-parameter signature; param must be non-null, and bridgeName is null unless the param was
     * rebuilt from a Parcel.
     */
    public void trackPageInfo(Activity activity, PageInfoParam param) {
        if (mPageInfoUISDK == null) {
            mPageInfoUISDK = getClassByName(PAGEINFOUISDK);
        }
        if (mPageInfoUISDK != null) {
            try {
                Method method = mPageInfoUISDK.getDeclaredMethod("trackPageInfo", Activity.class, String.class, String.class, String.class, String.class, String.class);
                method.invoke(null, activity, param.getPageType(), param.getPageName(), param.getPropsString(), param.getUserId(), param.getBridgeName());
            } catch (NoSuchMethodException e) {
                PageLog.error(TAG, "trackPageInfo NoSuchMethodException", e);
            } catch (IllegalAccessException e) {
                PageLog.error(TAG, "trackPageInfo IllegalAccessException", e);
            } catch (InvocationTargetException e) {
                PageLog.error(TAG, "trackPageInfo InvocationTargetException", e);
            }
        }
    }

    /**
     * Same lookup-and-invoke pattern as trackBridgeName, passing only the context to a static
     * launchFloatingWindow(Context).
     */
    public void launchFloatingWindow(Context context) {
        if (mPageInfoUISDK == null) {
            mPageInfoUISDK = getClassByName(PAGEINFOUISDK);
        }
        if (mPageInfoUISDK != null) {
            try {
                Method method = mPageInfoUISDK.getDeclaredMethod("launchFloatingWindow", Context.class);
                method.invoke(null, context);
            } catch (NoSuchMethodException e) {
                PageLog.error(TAG, "launchFloatingWindow NoSuchMethodException", e);
            } catch (IllegalAccessException e) {
                PageLog.error(TAG, "launchFloatingWindow IllegalAccessException", e);
            } catch (InvocationTargetException e) {
                PageLog.error(TAG, "launchFloatingWindow InvocationTargetException", e);
            }
        }
    }

    /**
     * A repeated name replaces the earlier param; entries are never removed, and they are matched
     * against activity simple class names in the resume handler.
     */
    public synchronized void registerThirdPageInfo(String name, PageInfoParam param) {
        mThirdPageInfoList.put(name, param);
    }

    /**
     * Sets the process-wide static logger in PageLog, so it affects all PageLog output, not just
     * this instance's.
     */
    public void setLog(Logger log) {
        PageLog.setLogger(log);
    }

}
