/*
 * Builds three route tables, React-Native, Web and Native, and registers them with the navigator's
 * singleton registry under keys 1, 3 and 0. Routes are either created directly or taken from
 * module services that ARouter looks up by interface. init must run before anything else, because
 * it assigns router and every register method dereferences it. The Native table is also kept in
 * currentGroup so routes can be appended to it later through registerNavigator.
 */
package com.dalveren.app.application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalveren.app.apprl.routes.AppDirStatRoute;
import com.dalveren.app.apprl.routes.ForbiddenZoneRoute;
import com.dalveren.app.apprl.routes.ImageSearchRoute;
import com.dalveren.app.apprl.routes.ImageSearchUploadRoute;
import com.dalveren.app.apprl.routes.LanguageSettingsRoute;
import com.dalveren.app.apprl.routes.NativeScreenRoute;
import com.dalveren.app.apprl.routes.PrivacySettingsRoute;
import com.dalveren.app.apprl.routes.PushRingtoneSettingsRoute;
import com.dalveren.app.apprl.routes.SalesforceChatRoute;
import com.dalveren.app.apprl.routes.WebCaptchaPopupRoute;
import com.dalveren.app.apprl.routes.hometab.MeTabRoute;
import com.dalveren.app.apprl.routes.hometab.NotificationsRoute;
import com.dalveren.app.apprl.routes.hometab.PostsTabRoute;
import com.dalveren.app.apprl.routes.notification.EmailNotificationRoute;
import com.dalveren.app.apprl.routes.notification.NotificationDetectRoute;
import com.dalveren.app.services.ILogin;
import com.dalveren.app.services.home.IHomeModule;
import com.dalveren.app.services.react.IReact;
import com.dalveren.core.kyc.IKycModule;
import com.dalveren.core.services.ILivechatService;
import com.dalveren.core.services.ISplashActivity;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.RouteTable;

public class RouteRegistry {
    /**
     * Shared registry obtained in init and used by all three register methods.
     */
    public static com.dalveren.navigator.routing.RouteRegistry router;
    /**
     * Holds the Native table, assigned only at the end of registerNativeRoutes.
     */
    public static RouteTable currentGroup;

    /**
     * Appends to the table held in currentGroup, so it may only be called after
     * registerNativeRoutes has run.
     */
    public static void registerNavigator(BaseRoute route) {
        currentGroup.add(route);
    }

    public static void init() {
        // Must come before the register calls below, since each of them calls router.register.
        router = com.dalveren.navigator.routing.RouteRegistry.getInstance();
        // Each table's key is passed explicitly to register, so this call order does not decide
        // the keys: React-Native gets 1, Web gets 3 and Native gets 0.
        registerReactRoutes();
        registerWebRoutes();
        registerNativeRoutes();
    }

    public static void registerNativeRoutes() {
        RouteTable group = new RouteTable("Native");
        group.add(new ForbiddenZoneRoute());
        // ARouter.navigation(Class) returns the service registered for that interface, and the
        // route is taken from the home module's service.
        group.add(ARouter.getInstance().navigation(IHomeModule.class).getHijackRoute());
        group.add(new SalesforceChatRoute());
        group.add(new ImageSearchUploadRoute());
        group.add(new PrivacySettingsRoute());
        group.add(ARouter.getInstance().navigation(ILogin.class).getRoute());
        group.add(new com.dalveren.app.apprl.routes.notification.NotificationSettingsRoute());
        group.add(new NotificationDetectRoute());
        group.add(new EmailNotificationRoute());
        group.add(new MeTabRoute());
        group.add(new PostsTabRoute());
        group.add(new com.dalveren.app.apprl.routes.AccountSettingsRoute());
        group.add(new com.dalveren.app.apprl.routes.NotificationFolderRoute());
        group.add(new com.dalveren.app.apprl.routes.MapRoute());
        group.add(new NotificationsRoute());
        group.add(new NativeScreenRoute());
        group.add(new ImageSearchRoute());
        group.add(new com.dalveren.app.apprl.routes.AndroidSystemSettingsRoute());
        group.add(new com.dalveren.app.apprl.routes.AboutRoute());
        group.add(new com.dalveren.app.apprl.routes.kyc.OnboardingStoreInfoRoute());
        // The KYC service is looked up twice in this table, once for its KYC route and again for
        // its home route.
        group.add(ARouter.getInstance().navigation(IKycModule.class).getKycRoute());
        group.add(new LanguageSettingsRoute());
        group.add(new AppDirStatRoute());
        group.add(new WebCaptchaPopupRoute());
        group.add(new PushRingtoneSettingsRoute());
        group.add(ARouter.getInstance().navigation(ISplashActivity.class).getRouter());
        group.add(ARouter.getInstance().navigation(IKycModule.class).getHomeRoute());
        // The native group also receives routes added later through registerNavigator
        currentGroup = group;
        // The Native table is registered under key 0 after all of its routes have been added.
        router.register(0, group);
    }

    public static void registerReactRoutes() {
        RouteTable group = new RouteTable("React-Native");
        group.add(ARouter.getInstance().navigation(IReact.class).getRouter());
        group.add(new com.dalveren.app.apprl.routes.MitraWebRoute());
        // The React-Native table is registered under key 1.
        router.register(1, group);
    }

    public static void registerWebRoutes() {
        RouteTable group = new RouteTable("Web");
        group.add(ARouter.getInstance().navigation(ILivechatService.class).getRouter());
        group.add(new com.dalveren.app.apprl.routes.WebPageRoute());
        // The Web table is registered under key 3.
        router.register(3, group);
    }

}
