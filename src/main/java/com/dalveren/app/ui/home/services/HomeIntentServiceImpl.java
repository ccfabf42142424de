/*
 * Provides ways to open the home activity: an ARouter service hands out HomeIntentBuilder
 * instances that collect launch parameters. A builder either turns them into an explicit Intent or
 * navigates through the ARouter route. Both paths add an extra only when it carries a value
 * (non-zero task id, non-empty strings, non-null locale flag) and use the same extra keys. The
 * receiving activity therefore sees the same data either way.
 */
package com.dalveren.app.ui.home.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.ui.home.HomeActivity;
import com.dalveren.core.services.IHomeIntent;

@Route(path = "/home/HomeIntentService")
public class HomeIntentServiceImpl implements IHomeIntent {

    @Override
    public void init(Context c){}

    @Override
    public IntentBuilder intentBuilder(Context context) {
        return new HomeIntentBuilder(context);
    }

    @Override
    public IntentBuilder intentBuilderFrom(Activity a) {
        return new HomeIntentBuilder(a);
    }

    @Override
    public Class<? extends Activity> getTargetActivity() {
        return HomeActivity.class;
    }

    /**
     * setAction and setData fill tabId and redirect, while notiTaskId, httpUrl and resetLocale are
     * public and set directly.
     */
    public static class HomeIntentBuilder implements IntentBuilder {

        public final Context context;

        public int notiTaskId;
        public String tabId;
        public String redirect;
        public String httpUrl;
        /**
         * Boxed so that null can mean "leave the extra out", which is distinct from an explicit
         * false.
         */
        public Boolean resetLocale;

        public HomeIntentBuilder(Context context) {
            this.context = context;
        }

        @Override
        public IntentBuilder setAction(String action) {
            // The action string is taken as the id of the tab to open.
            this.tabId = action;
            return this;
        }

        @Override
        public IntentBuilder setData(String redirect) {
            this.redirect = redirect;
            return this;
        }

        @Override
        public Intent get() {
            // Returns null without a context, because an explicit Intent needs one.
            if (context == null) {
                return null;
            }
            Intent intent = new Intent(context, HomeActivity.class);
            // Zero means no task id: notiTaskId 0 adds nothing, while 7 adds the int extra 7.
            if (notiTaskId != 0) {
                intent.putExtra("notiTaskId", notiTaskId);
            }
            if (!TextUtils.isEmpty(tabId)) {
                intent.putExtra("tabId", tabId);
            }
            if (!TextUtils.isEmpty(redirect)) {
                intent.putExtra("redirect", redirect);
            }
            if (!TextUtils.isEmpty(httpUrl)) {
                intent.putExtra("httpURL", httpUrl);
            }
            if (resetLocale != null) {
                // Unboxed here; the null check above keeps this from throwing.
                intent.putExtra("resetLocale", resetLocale.booleanValue());
            }
            return intent;
        }

        @Override
        public void start() {
            if (context == null) {
                return;
            }
            // Navigates by router path rather than by class, with the same keys as get().
            Postcard postcard = ARouter.getInstance().build("/home/HomeActivity");
            if (notiTaskId != 0) {
                postcard.withInt("notiTaskId", notiTaskId);
            }
            if (!TextUtils.isEmpty(tabId)) {
                postcard.withString("tabId", tabId);
            }
            if (!TextUtils.isEmpty(redirect)) {
                postcard.withString("redirect", redirect);
            }
            if (!TextUtils.isEmpty(httpUrl)) {
                postcard.withString("httpURL", httpUrl);
            }
            if (resetLocale != null) {
                postcard.withBoolean("resetLocale", resetLocale);
            }
            // Launches from the builder's context; nothing is returned to the caller.
            postcard.navigation(context);
        }
    }
}
