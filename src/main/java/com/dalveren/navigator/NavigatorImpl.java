/*
 * Implements Navigator on top of Activity results. A push goes through doPush to processPush,
 * which runs the pre-interceptors. It then either starts the target through performPush, finishing
 * the current Activity if asked, or passes the push down with RESULT_PUSHING. A pop either
 * finishes with RESULT_OK and the data, or finishes with RESULT_POPPING and a lower count so the
 * Activity below repeats it. onActivityResult receives both special codes and resumes the chain.
 * The interceptor lists and the router are shared mutable state.
 */
package com.dalveren.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dalveren.navigator.animation.AnimationRegistry;
import com.dalveren.navigator.interceptor.Interceptor;
import com.dalveren.navigator.interceptor.NavigationInterceptor;
import com.dalveren.navigator.interfaces.NavigationHandler;
import com.dalveren.navigator.interfaces.ScreenResultListener;
import com.dalveren.navigator.options.JumpOption;
import com.dalveren.navigator.options.PopOption;
import com.dalveren.navigator.options.PushOption;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.RouteRegistry;
import com.dalveren.navigator.routing.UrlRoute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public class NavigatorImpl extends Navigator {
    // Result codes used to continue a pop or a push in the previous Activity
    private static final int RESULT_POPPING = -98;
    /**
     * Both codes differ from RESULT_OK (-1) and RESULT_CANCELED (0), so onActivityResult can tell
     * them apart from ordinary results.
     */
    private static final int RESULT_PUSHING = -99;

    /**
     * The screen that handles jumps. If the current Activity is an instance of it, the jump is
     * handled in place.
     */
    public final Class<? extends NavigationHandler> screenClass;
    public final AnimationRegistry animations;
    /**
     * Only the first entry is ever asked during a push.
     */
    public List<Interceptor> interceptors = new ArrayList<>();
    /**
     * Run in insertion order. Any one of them can stop the push.
     */
    public List<NavigationInterceptor> preInterceptors = new ArrayList<>();
    /**
     * When null, route-only paths cannot be resolved and the push shows the not-available toast.
     */
    public RouteRegistry router;
    
    public NavigatorImpl(RouteRegistry routeRegistry, AnimationRegistry animations, Class<? extends NavigationHandler> screenClass) {
        this.router = routeRegistry;
        this.screenClass = screenClass;
        this.animations = animations;
    }
    
    @Override
    public void push(Activity activity, NavigationPath path_) {
        doPush(activity, path_, new JsonObject(), PushOption.createDefault());
    }
    
    @Override
    public void push(Activity context, NavigationPath path, @Nullable JsonObject data) {
        // Null data is replaced so that route parameter merging and serialization always receive
        // an object.
        if (data == null) {
            data = new JsonObject();
        }
        
        doPush(context, path, data, PushOption.createDefault());
    }
    
    @Override
    public void push(Activity context, NavigationPath path, @Nullable JsonObject data, @NonNull PushOption pushOption) {
        if (data == null) {
            data = new JsonObject();
        }
        doPush(context, path, data, pushOption);
    }
    
    @Override
    public void jump(Activity context, NavigationPath path) {
        jump(context, path, new JsonObject());
    }
    
    @Override
    public void jump(Activity context, NavigationPath path, @Nullable JsonObject data) {
        jump(context, path, data, JumpOption.createEmpty());
    }
    
    @Override
    public void jump(Activity activity, NavigationPath path_, @Nullable JsonObject data, @NonNull JumpOption option) {
        if (data == null) {
            data = new JsonObject();
        }
        
        // Without a screen class, a jump only shows a toast.
        if (screenClass == null) {
            notAvailable(activity);
            return;
        }
        
        // Matches subclasses too, because isAssignableFrom is used.
        if (screenClass.isAssignableFrom(activity.getClass())) {
            NavigationHandler navigationHandler = screenClass.cast(activity);
            navigationHandler.navigate(path_, data, option);
        } else {
            // resetHome uses CLEAR_TOP alone, which for a standard launch mode recreates the
            // screen Activity. Otherwise SINGLE_TOP is added so the existing instance receives the
            // new intent.
            int flags = option.isResetHome() ?
                    Intent.FLAG_ACTIVITY_CLEAR_TOP :
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
            
            ActivityNavigator.Builder builder = new ActivityNavigator.Builder(activity, screenClass);
            
            builder.setPath(path_);
            builder.setData(data);
            builder.setJumpOption(true, option);
            builder.addFlags(flags);
            
            Intent intent = builder.build().toIntent();
            activity.startActivity(intent);
        }
    }
    
    /**
     * Continues a pending pop or push requested by the Activity that returned,
     * otherwise passes the result to a {@link ScreenResultListener}.
     *
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data        could be empty or filled with extra
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        // Example: a pop with count 3 in Activity C lowers the count to 2 and finishes with
        // RESULT_POPPING. B receives it, lowers the count to 1 and finishes the same way. A then
        // finishes with RESULT_OK, so three Activities close and the original source name travels
        // along. This only works when each Activity was started for a result.
        if (resultCode == RESULT_POPPING) {
            if (data != null) {
                ActivityNavigator navigationData = new ActivityNavigator(data);
                doPop(activity, navigationData.getData(), navigationData.getPopOption(), navigationData.getSourceName());
            }
            // nothing to do otherwise
        } else if (resultCode == RESULT_PUSHING) {
            // Example: in B, pushing with popCount 2 lowers it to 1 and finishes B with
            // RESULT_PUSHING. A's doPush then sees popCount 1, starts the target and finishes
            // itself. Pre-interceptors run again here.
            if (data != null) {
                ActivityNavigator navigationData = new ActivityNavigator(data);
                JsonObject extra = navigationData.getData();
                doPush(activity, navigationData.getPath(), extra, navigationData.getPushOption());
            }
            // nothing to do otherwise
        } else {
            // Ordinary results reach the Activity only if it implements ScreenResultListener. With
            // no intent, the listener gets an empty source name and an empty object.
            if (activity instanceof ScreenResultListener) {
                ScreenResultListener listener = (ScreenResultListener) activity;
                if (data == null) {
                    listener.onNavigationResult(resultCode, "", new JsonObject());
                } else {
                    ActivityNavigator navigationData = new ActivityNavigator(data);
                    JsonObject extra = navigationData.getData();
                    listener.onNavigationResult(resultCode, navigationData.getSourceName(), extra);
                }
            }
        }
    }
    
    @Override
    public void pop(Activity activity) {
        // The source name comes from the popping Activity so the receiver can tell who returned.
        doPop(activity, new JsonObject(), PopOption.createDefault(), nameFromActivity(activity));
    }
    
    @Override
    public void pop(Activity activity, @Nullable JsonObject data) {
        if (data == null) {
            data = new JsonObject();
        }
        doPop(activity, data, PopOption.createDefault(), nameFromActivity(activity));
    }
    
    @Override
    public void pop(Activity activity, @Nullable JsonObject data, @NonNull PopOption option) {
        if (data == null) {
            data = new JsonObject();
        }
        
        doPop(activity, data, option, nameFromActivity(activity));
    }
    
    @Override
    public void addInterceptor(Interceptor interceptor) {
        // Null interceptors are dropped so the push loop never calls into null.
        if (interceptor != null) {
            interceptors.add(interceptor);
        }
    }
    
    /**
     * The interceptor calls this to proceed. It resumes with askInterceptor set to false so the
     * same interceptor is not asked again, and it does nothing when no Activity is given. The
     * Kotlin Unit return type is satisfied by null.
     */
    private Unit pushFromInterceptor(NavigationPath path_, JsonObject context, boolean replace, boolean newActivity, PushOption pushOption, Activity mActivity) {
        if (mActivity != null) {
            performPush(mActivity, path_, context, replace, newActivity, pushOption, false);
        }
        
        return null;
    }
    
    /**
     * Public entry that always consults the interceptor first.
     */
    public final void performPush(Activity activity, NavigationPath path_, JsonObject data, boolean replace, boolean newActivity, PushOption pushOption) {
        performPush(activity, path_, data, replace, newActivity, pushOption, true);
    }

    private void performPush(Activity activity, NavigationPath path_, JsonObject data, boolean replace, boolean newActivity, PushOption pushOption, boolean askInterceptor) {
        Intent intent = null;
        Bundle bundle = new Bundle();
        
        // Lets an interceptor show a message by string resource id. A null Activity, a null id or
        // id 0 shows nothing.
        kotlin.jvm.functions.Function2<Activity, Integer, Unit> iResult = (context, resId) -> {
            if (context != null && resId != null) {
                int resIdInt = resId;
                if (resIdInt != 0) {
                    Toast.makeText(context, context.getString(resIdInt), Toast.LENGTH_SHORT).show();
                }
            }
            return null;
        };
        
        Iterator<Interceptor> iterator = interceptors.iterator();
        // The push stops here, and from now on only the interceptor decides, through
        // pushFromInterceptor, whether it continues.
        if (askInterceptor && iterator.hasNext()) {
            iterator.next().intercept(activity, path_, (mActivity) -> pushFromInterceptor(path_, data, replace, newActivity, pushOption, mActivity), iResult);
            // the interceptor takes over and continues the push through onProceed
            return;
        }
        
        // An explicit Activity class wins over any route.
        if (path_.hasActivityClass()) {
            intent = NavigationIntents.createIntent(activity, path_.getActivityClass(), data);
        } else if (router != null && path_.hasRoute()) {
            UrlRoute urlRoute = new UrlRoute(path_.getAppRoute());
            BaseRoute route = router.findRoute(urlRoute);
            if (route != null && route.isHijacked()) {
                // This mutates the caller's data and adds only the URL parameters whose keys it
                // lacks, so passed data wins. Example: data {"id":1} with params id=2 and tab=x
                // becomes {"id":1,"tab":"x"}.
                NavigationIntents.mergeMissingFields(urlRoute.getParams(), data);
                // A hijacked route navigates by itself, so no intent is launched here.
                route.doHijackedNavigation(activity, urlRoute, data, newActivity, replace, pushOption);
                return;
            } else if (route != null && !route.isHijacked()) {
                NavigationIntents.mergeMissingFields(urlRoute.getParams(), data);
                intent = route.getLaunchIntent(activity, urlRoute, data, newActivity, pushOption);
            }
        }
        
        // Reached when there is no class, no usable route, or the route was not found.
        if (intent == null) {
            notAvailable(activity);
            return;
        }
        intent.putExtras(bundle);
        
        // replace=true adds FORWARD_RESULT so the target's result goes past the Activity about to
        // finish. Otherwise the target is started for a result.
        NavigationIntents.launchIntent(activity, intent, replace);
    }
    
    @Override
    public void addPreInterceptor(NavigationInterceptor navigationInterceptor) {
        if (navigationInterceptor != null) {
            preInterceptors.add(navigationInterceptor);
        }
    }
    
    /**
     * Each pre-interceptor that accepts may replace the navigation data for the next one. The
     * first one that declines ends the push without any message.
     */
    public final void processPush(NavigationInterceptor.NavigationData data) {
        NavigationInterceptor.NavigationData dataTemp = data;
        for (NavigationInterceptor interceptor : preInterceptors) {
            if (interceptor.shouldIntercept(dataTemp)) {
                dataTemp = interceptor.intercept(dataTemp);
            } else {
                return;
            }
        }
        PushOption option = dataTemp.getOption();
        Activity activity = dataTemp.getActivity();
        NavigationPath path = dataTemp.getPath();
        JsonObject data1 = dataTemp.getData();
        
        // A count of 0 or less stacks the target on top. The animation is applied after the start
        // so it covers that transition.
        if (option.getPopCount() <= 0) {
            performPush(activity, path, data1, false, animations.isTransparent(option.getAnimationType()), option);
            animations.applyPushAnimation(activity, option.getAnimationType());
        } else if (option.getPopCount() == 1) {
            // Starts the target with forwarded result, then finishes the current Activity so the
            // target takes its place.
            performPush(activity, path, data1, true, animations.isTransparent(option.getAnimationType()), option);
            activity.finish();
            animations.applyPushAnimation(activity, option.getAnimationType());
        } else if (option.getPopCount() > 1) {
            // Builds a new option with the count reduced by one and leaves the caller's option
            // untouched. doPop, by contrast, lowers its option in place.
            PushOption.Builder nextOptionBuilder = option.toBuilder();
            nextOptionBuilder.setPopCount(option.getPopCount() - 1);
            PushOption nextOption = nextOptionBuilder.build();
            doPopThenPush(activity, path, data1, nextOption);
        }
    }
    
    public final void doPush(Activity activity, NavigationPath path, JsonObject data, PushOption pushOption) {
        processPush(
                new NavigationInterceptor.NavigationData(activity, path, data, pushOption)
        );
    }
    
    /**
     * A count of 1 or less ends the chain. In that case the data and source name are returned with
     * RESULT_OK and the pop animation is played.
     */
    public final void doPop(Activity activity, JsonObject data, PopOption option, String name) {
        if (option.getPopCount() > 1) {
            // This mutates the caller's PopOption, which is then parcelled into the result for the
            // next Activity.
            option.setPopCount(option.getPopCount() - 1);
            doPopThenPop(
                    activity,
                    data,
                    option,
                    name
            );
        } else {
            ActivityNavigator.Builder builder = new ActivityNavigator.Builder();
            builder.setData(data);
            builder.setSourceName(name);
            
            Intent result = builder.build().toIntent();
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
            animations.applyPopAnimation(activity, option.getAnimationType());
        }
    }
    
    /**
     * Custom popping behavior:
     * <ol>
     * <li>Pop from the current Activity that calls this method</li>
     * <li>Continue with another pop that will be performed in the next Activity that goes back</li>
     * </ol>
     *
     * @param activity
     * @param data
     * @param nextPopOption
     * @param name
     */
    public final void doPopThenPop(Activity activity, JsonObject data, PopOption nextPopOption, String name) {
        ActivityNavigator.Builder builder = new ActivityNavigator.Builder();
        builder.setData(data);
        builder.setPopOption(nextPopOption);
        builder.setSourceName(name);
        
        Intent result = builder.build().toIntent();
        activity.setResult(RESULT_POPPING, result);
        activity.finish();
        // Intermediate finishes in a chain skip the exit animation, so only the final step
        // animates.
        activity.overridePendingTransition(0, 0);
    }
    
    /**
     * Finishes the current Activity and lets the previous one continue the push.
     *
     * @param activity
     * @param path_
     * @param data
     * @param option
     */
    public final void doPopThenPush(Activity activity, NavigationPath path_, JsonObject data, PushOption option) {
        ActivityNavigator.Builder builder = new ActivityNavigator.Builder();
        builder.setPushOption(option);
        builder.setPath(path_);
        builder.setData(data);
        
        Intent result = builder.build().toIntent();
        activity.setResult(RESULT_PUSHING, result);
        activity.finish();
        
        // Hides this intermediate finish, because the previous Activity will animate the actual
        // push.
        activity.overridePendingTransition(0, 0);
    }
    
    /**
     * Prefers the screen's own name and falls back to the class's simple name.
     */
    public final String nameFromActivity(Activity context) {
        if (context instanceof ScreenResultListener) {
            return ((ScreenResultListener) context).getScreenName();
        }
        
        return context.getClass().getSimpleName();
    }
    
    /**
     * Shared fallback for every case where no navigation target can be resolved.
     */
    public final void notAvailable(Context context) {
        Toast.makeText(context, "Feature not available", Toast.LENGTH_SHORT).show();
    }
}
