/*
 * Maps the exact path held in onboardingStoreInfoPath to the activity class supplied by the
 * ARouter IKycActivityService.
 */
package com.dalveren.app.apprl.routes.kyc;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.core.kyc.IKycActivityService;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.path.ExactPathMatcher;
import com.dalveren.navigator.routing.path.PathMatcher;

public class OnboardingStoreInfoRoute extends BaseRoute {


    /**
     * Public, static and not final. getPath reads it on each call, so a value assigned later
     * applies to matchers built after that.
     */
    public static String onboardingStoreInfoPath = "ONBOARDING_STORE_INFO";

    @Override
    public PathMatcher getPath() {
        return new ExactPathMatcher(onboardingStoreInfoPath);
    }

    @Override
    public Class<? extends Activity> getActivity() {
        return ARouter.getInstance().navigation(IKycActivityService.class).getActivityClass();
    }

}
