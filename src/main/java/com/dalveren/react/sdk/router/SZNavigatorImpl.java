/*
 * Implements push, pop and jump across Android activities. Pops and pushes that span several
 * screens run as a chain. The current activity finishes with a private result code carrying the
 * remaining option, and the activity below, on receiving it in onActivityResult, repeats the step
 * with the count reduced by one. A push target comes either from an explicit activity class or
 * from the RouteRegistry, and the first registered interceptor may take the push over first. A
 * jump goes to the home activity, either in place or through a CLEAR_TOP intent. Results that are
 * not part of a chain are forwarded to a ScreenResultListener, either the activity itself or its
 * hosted plugin activity.
 */
package com.dalveren.react.sdk.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dalveren.navigator.ActivityNavigator;
import com.dalveren.navigator.NavigationIntents;
import com.dalveren.navigator.NavigationPath;
import com.dalveren.navigator.Navigator;
import com.dalveren.navigator.animation.AnimationRegistry;
import com.dalveren.navigator.interceptor.Interceptor;
import com.dalveren.navigator.interfaces.NavigationHandler;
import com.dalveren.navigator.interfaces.ScreenResultListener;
import com.dalveren.navigator.options.JumpOption;
import com.dalveren.navigator.options.PopOption;
import com.dalveren.navigator.options.PushOption;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.RouteRegistry;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.react.sdk.activity.AbsPluginActivity;
import com.dalveren.react.sdk.activity.IReactHostActivity;

public class SZNavigatorImpl extends Navigator {

    /**
     * These private codes differ from RESULT_OK (-1) and RESULT_CANCELED (0), so chain steps are
     * never confused with ordinary results.
     */
    private static final int RESULT_POP_THEN_PUSH = -99;
    private static final int RESULT_POP_THEN_POP = -98;
    public static final int START_ACTIVITY = 1021;
    private final Class<? extends NavigationHandler> mHomeActivity;
    private final AnimationRegistry mAnimator;

    private RouteRegistry mRouterRegistry;

    private final java.util.List<Interceptor> mInterceptors = new java.util.ArrayList<>();

    public SZNavigatorImpl(RouteRegistry router, AnimationRegistry animator,
            Class<? extends NavigationHandler> homeActivity) {
        mRouterRegistry = router;
        mHomeActivity = homeActivity;
        mAnimator = animator;
    }

    @Override
    public void onActivityResult(Activity currentActivity, int requestCode, int resultCode,
            Intent data) {
        // Continues a multi-pop. Example with stack A,B,C and popCount 3: C sets the count to 2
        // and finishes; B gets this code, sets 1 and finishes; A gets it, pops with RESULT_OK and
        // plays the pop animation. Without data the chain stops silently.
        if (resultCode == RESULT_POP_THEN_POP) {
            if (data != null) {
                ActivityNavigator response = new ActivityNavigator(data);
                doPop(currentActivity, response.getParams(), response.getPopOption(),
                        response.getResultName());
            }
        } else if (resultCode == RESULT_POP_THEN_PUSH) {
            ActivityNavigator response;
            JsonObject params;
            if (data != null) {
                response = new ActivityNavigator(data);
                params = response.getParams();
                doPush(currentActivity, response.getPath(), params, response.getPushOption());
            }
        } else if (currentActivity instanceof ScreenResultListener) {
            ScreenResultListener listener = (ScreenResultListener) currentActivity;
            ActivityNavigator response;
            // With no result intent, the listener gets an empty name and an empty object rather
            // than nulls.
            if (data == null) {
                listener.onNavigationResult(resultCode, "", new JsonObject());
            } else {
                response = new ActivityNavigator(data);
                JsonObject params = response.getParams();
                listener.onNavigationResult(resultCode, response.getResultName(), params);
            }
        } else if (currentActivity instanceof IReactHostActivity) {
            AbsPluginActivity activity = ((IReactHostActivity) currentActivity).getPluginActivity();
            if (activity instanceof ScreenResultListener) {
                ScreenResultListener listener = (ScreenResultListener) activity;
                ActivityNavigator response;
                if (data == null) {
                    listener.onNavigationResult(resultCode, "", new JsonObject());
                } else {
                    response = new ActivityNavigator(data);
                    JsonObject params = response.getParams();
                    listener.onNavigationResult(resultCode, response.getResultName(), params);
                }
            }
        }
    }

    @Override
    public void pop(Activity currentActivity) {
        this.doPop(currentActivity, new JsonObject(), PopOption.createDefault(),
                nameFromActivity(currentActivity));
    }

    @Override
    public void push(Activity currentActivity, NavigationPath path) {
        doPush(currentActivity, path, new JsonObject(), PushOption.createDefault());
    }

    @Override
    public void jump(Activity currentActivity, NavigationPath path) {
        this.jump(currentActivity, path, new JsonObject());
    }

    @Override
    public void jump(Activity currentActivity, NavigationPath path, JsonObject params) {
        this.jump(currentActivity, path, params, JumpOption.createEmpty());
    }

    @Override
    public void pop(Activity currentActivity, JsonObject payload) {
        this.doPop(currentActivity, payload == null ? new JsonObject() : payload,
                PopOption.createDefault(), nameFromActivity(currentActivity));
    }

    @Override
    public void push(Activity currentActivity, NavigationPath path, JsonObject params) {
        doPush(currentActivity, path, params == null ? new JsonObject() : params,
                PushOption.createDefault());
    }

    @Override
    public void jump(Activity currentActivity, NavigationPath path, JsonObject params,
            JumpOption option) {
        if (params == null) {
            params = new JsonObject();
        }

        // Without a home activity class, no jump is possible and only the toast is shown.
        if (mHomeActivity == null) {
            this.notAvailable(currentActivity);
            return;
        }

        // Already on the home activity: it navigates in place and no new activity is started.
        if (mHomeActivity.isAssignableFrom(currentActivity.getClass())) {
            this.mHomeActivity.cast(currentActivity).navigate(path, params, option);
            return;
        }

        ActivityNavigator.Builder builder = new ActivityNavigator.Builder(currentActivity,
                this.mHomeActivity);
        builder.setPath(path);
        builder.setParams(params);
        builder.setJumpOption(true, option);
        // CLEAR_TOP brings an existing home instance forward and closes the activities above it,
        // instead of stacking another home.
        builder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        currentActivity.startActivity(builder.build().toIntent());
    }

    @Override
    public void pop(Activity currentActivity, JsonObject payload, PopOption option) {
        this.doPop(currentActivity, payload == null ? new JsonObject() : payload, option,
                nameFromActivity(currentActivity));
    }

    @Override
    public void push(Activity currentActivity, NavigationPath path, JsonObject params,
            PushOption option) {
        doPush(currentActivity, path, params == null ? new JsonObject() : params, option);
    }

    /**
     * Resolves and launches a target. An explicit activity class wins over route lookup. A
     * hijacked route performs the navigation itself and returns here, with neither an intent nor a
     * toast. Otherwise the route builds the intent, after URL params are merged into params. A
     * null path route, a missing registry, no matching route or a null intent all end in the
     * toast.
     */
    private void doNavigate(Activity currentActivity, NavigationPath path, JsonObject params,
            boolean pop, boolean tran) {
        Intent intent;
        if (path.hasActivityClass()) {
            intent = NavigationIntents
                    .createIntent(currentActivity, path.getActivityClass(), params);
        } else if (mRouterRegistry != null && path.hasRoute()) {
            UrlRoute url = new UrlRoute(path.getAppRoute());
            BaseRoute route = this.mRouterRegistry.findRoute(url);
            if (route != null && route.isHijacked()) {
                NavigationIntents.mergeMissingFields(url.getParams(), params);
                route.doHijackedNavigation(currentActivity, url, params, tran, pop);
                return;
            }

            intent = null;
            if (route != null && !route.isHijacked()) {
                NavigationIntents.mergeMissingFields(url.getParams(), params);
                intent = route.getLaunchIntent(currentActivity, url, params, tran);
            }
        } else {
            intent = null;
        }

        if (intent == null) {
            this.notAvailable(currentActivity);
        } else {
            NavigationIntents.launchIntent(currentActivity, intent, pop);
        }
    }

    private void doPopThenPop(Activity currentActivity, JsonObject params, PopOption option,
            String name) {
        ActivityNavigator.Builder builder = new ActivityNavigator.Builder();
        builder.setParams(params);
        builder.setPopOption(option);
        builder.setResultName(name);
        currentActivity.setResult(RESULT_POP_THEN_POP, builder.build().toIntent());
        currentActivity.finish();
        // Intermediate steps finish with no transition, so only the final screen of a chain plays
        // an animation.
        currentActivity.overridePendingTransition(0, 0);
    }

    private void doPop(Activity currentActivity, JsonObject params, PopOption popOption,
            String name) {
        // A count of 1 or less, including 0 or negative values, pops just this activity with
        // RESULT_OK.
        if (popOption.getPopCount() <= 1) {
            ActivityNavigator.Builder builder = new ActivityNavigator.Builder();
            builder.setParams(params);
            builder.setResultName(name);
            currentActivity.setResult(Activity.RESULT_OK, builder.build().toIntent());
            currentActivity.finish();
            mAnimator.applyPopAnimation(currentActivity, popOption.getAnimationType());
        } else {
            // The caller's option is changed in place and then carried in the result intent to the
            // next activity.
            popOption.setPopCount(popOption.getPopCount() - 1);
            this.doPopThenPop(currentActivity, params, popOption, name);
        }
    }

    private void doPopThenPush(Activity currentActivity, NavigationPath path, JsonObject params,
            PushOption pushOption) {
        ActivityNavigator.Builder builder = new ActivityNavigator.Builder();
        builder.setPushOption(pushOption);
        builder.setPath(path);
        builder.setParams(params);
        currentActivity.setResult(RESULT_POP_THEN_PUSH, builder.build().toIntent());
        currentActivity.finish();
        currentActivity.overridePendingTransition(0, 0);
    }

    /**
     * As in NavigatorImpl, the first interceptor added takes over each push and resumes it through
     * onProceed.
     */
    @Override
    public void addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            mInterceptors.add(interceptor);
        }
    }

    private void doPush(Activity currentActivity, NavigationPath path, JsonObject params,
            PushOption pushOption) {
        // The push resumes on whatever activity the interceptor passes back. A null activity drops
        // the push, and the result callback does nothing.
        if (!mInterceptors.isEmpty()) {
            mInterceptors.get(0).intercept(currentActivity, path, activity -> {
                if (activity != null) {
                    doPushNow(activity, path, params, pushOption);
                }
                return kotlin.Unit.INSTANCE;
            }, (activity, result) -> kotlin.Unit.INSTANCE);
            return;
        }
        doPushNow(currentActivity, path, params, pushOption);
    }

    private void doPushNow(Activity currentActivity, NavigationPath path, JsonObject params,
            PushOption pushOption) {
        // Count 0 or less: plain push. Count 1: launch the target as a pop, then finish this
        // activity, replacing it. Larger counts chain: with count 2 from C over B, C finishes with
        // the pop-then-push code, then B replaces itself with the target, removing both.
        if (pushOption.getPopCount() <= 0) {
            this.doNavigate(currentActivity, path, params, false,
                    this.mAnimator.isTransparent(pushOption.getAnimationType()));
            mAnimator.applyPushAnimation(currentActivity, pushOption.getAnimationType());
        } else if (pushOption.getPopCount() == 1) {
            doNavigate(currentActivity, path, params, true,
                    this.mAnimator.isTransparent(pushOption.getAnimationType()));
            currentActivity.finish();
            mAnimator.applyPushAnimation(currentActivity, pushOption.getAnimationType());
        } else if (pushOption.getPopCount() > 1) {
            pushOption.setPopCount(pushOption.getPopCount() - 1);
            this.doPopThenPush(currentActivity, path, params, pushOption);
        }
    }

    private void notAvailable(Context context) {
        Toast.makeText(context, "Feature not available", Toast.LENGTH_SHORT).show();
    }

    /**
     * The result name is the listener's screen name, or else the activity's simple class name.
     */
    private String nameFromActivity(Activity currentActivity) {
        return currentActivity instanceof ScreenResultListener ?
                ((ScreenResultListener) currentActivity).getScreenName()
                        : currentActivity.getClass().getSimpleName();
    }
}
