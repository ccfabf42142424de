/*
 * Implements the app's live chat service on top of LiveChatManager. startLivechat gives the
 * manager a dismiss guard, a token provider, device and app info, and a callback for opening
 * chats. Later calls change the language or shop id, or log out. fetchToken is the token provider:
 * it parses SdkParam JSON and posts a GetLiveChatToken request, answering through the callback
 * with a token or an error. startLivechat, openConversation, logout and setSessionToken return
 * early while FlagHolder is enabled. URL-based opening goes through a lazily created
 * LiveChatNavigationHijacker.
 */
package com.dalveren.sz.livechat;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dalveren.core.net.ApiUrls;
import com.dalveren.core.net.CommonHttpListener;
import com.dalveren.core.net.NewHttpManager;
import com.dalveren.core.services.ILivechatService;
import com.dalveren.log.LogUtil;
import com.dalveren.navigator.routing.BaseRoute;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.sz.library.livechat.LiveChatManager;
import com.dalveren.sz.library.livechat.model.ApplicationInfo;
import com.dalveren.sz.livechat.addon.http.GetTokenResponse;
import com.dalveren.sz.livechat.addon.livechatgettoken.GetTokenListener;
import com.dalveren.sz.livechat.addon.livechatgettoken.proto.TokenResponse;
import com.dalveren.sz.livechat.web.LiveChatNavigationHijacker;
import com.dalveren.util.FlagHolder;

import java.util.Collections;
import java.util.Map;

import mis_partner.AppParam;

@Route(path = "/livechat/impl")
public class LivechatServiceImpl implements ILivechatService {
    /**
     * The field stays null until getWebRouter first runs, so read it through that method.
     */
    public LiveChatNavigationHijacker webRouter;

    /**
     * Empty, unparsable or accountType-0 input fails at once with code -1 and no network request.
     * For example, "{}" parses with accountType 0 and fails, while {"accountType":2} goes on to
     * requestToken with 2.
     */
    private void fetchToken(String param, GetTokenListener.GetTokenResultCallback callback) {
        SdkParam sdkParam = SdkParam.parse(param);

        if (sdkParam == null || sdkParam.accountType == 0) {
            String error = "no account type";
            LogUtil.warn("LivechatServiceImpl", "getLiveChatToken fail: because " + error);
            // The failure still carries a TokenResponse with empty strings and zero TTLs, matching
            // requestToken's error path.
            callback.onFailure(new GetTokenResponse(-1, error, new TokenResponse("", 0, 0, "")));
            return;
        }

        requestToken(callback, sdkParam);
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void startLivechat(@NonNull LivechatConfig initParam) {
        // Don't initiate the Live Chat Service if the flag is enabled
        if(FlagHolder.getEnabled()) return;

        // Live Chat Initialization
        if (initParam == null) {
            // On null, the manager is left with no guard, token provider or app info.
            LogUtil.error("LivechatServiceImpl", "live chat init param can not be empty");
            return;
        }

        LiveChatManager liveChatManagerInstance = LiveChatManager.INSTANCE;

        // The lambda reads availability each time it runs, so later changes to initParam are seen.
        // A null availability counts as false.
        liveChatManagerInstance.setDismissGuard(() -> initParam.getAvailability() != null && initParam.getAvailability().isAvailable());

        liveChatManagerInstance.setTokenProvider(this::fetchToken);

        // Mixes config values with device facts from android.os.Build. SDK_INT is passed as text,
        // for example "33". Many arguments are Strings, so a swapped order still compiles and must
        // be checked against the constructor.
        ApplicationInfo applicationInfo = new ApplicationInfo(
                initParam.getUserId(),
                initParam.getRegion(),
                String.valueOf(Build.VERSION.SDK_INT),
                Build.MANUFACTURER,
                initParam.getLanguage(),
                initParam.getChannel(),
                initParam.getMerchantId(),
                Build.BRAND,
                Build.MODEL);

        // Any Throwable from initialize, Errors included, is logged and swallowed, so
        // startLivechat does not throw from here.
        try {
            liveChatManagerInstance.initialize(
                    initParam.getApplication(),
                    initParam.getSessionId(),
                    applicationInfo,
                    (context, sourcePageId, needAlign, rawUrl) -> {
                        // A null context drops the request. An empty rawUrl opens the chat with
                        // the needAlign map. Otherwise the raw URL is used as given and the map is
                        // ignored.
                        if (context == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(rawUrl)) {
                            // A null map becomes an empty map, so openChat always gets a non-null
                            // map.
                            Map<String, String> params = needAlign == null ? Collections.emptyMap() : needAlign;
                            LiveChatManager.INSTANCE.openChat(context, params);
                        } else {
                            LiveChatManager.INSTANCE.openChatWithRawUrl(context, rawUrl);
                        }
                    }
            );
        } catch (Throwable t) {
            LogUtil.logException("LivechatServiceImpl", t);
        }
    }

    @Override
    public void openConversation(@NonNull String lc) {
        // Don't start the Live Chat SDK if the flag is enabled
        if(FlagHolder.getEnabled()) {
            return;
        }
        // Only the language is updated here. No chat screen is opened.
        LiveChatManager.INSTANCE.setLanguage(lc);
    }

    @Override
    public void logout() {
        // don't start the Live Chat SDK if the flag is enabled
        if(FlagHolder.getEnabled()) return;

        // A logout failure is logged and then sent to Crashlytics. The inner try stops a
        // Crashlytics failure from escaping as well.
        try {
            LiveChatManager.INSTANCE.logout();
        } catch (Throwable e) {
            LogUtil.logException("LivechatServiceImpl", e);
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (Throwable e1) {
                LogUtil.logException("LivechatServiceImpl", e1);
            }
        }
    }

    public final void requestToken(final GetTokenListener.GetTokenResultCallback callback, SdkParam sdkParam) {
        // The endpoint name is appended to the partner base URL with no separator added.
        String url =  ApiUrls.getPartnerAppUrl() + "GetLiveChatToken";
        // The account type is the only field set on the request.
        AppParam.GetLiveChatTokenReq build = AppParam.GetLiveChatTokenReq.newBuilder().setAccountType(sdkParam.accountType).build();
        NewHttpManager.INSTANCE.request(url, build, new CommonHttpListener<AppParam.GetLiveChatTokenResp.Data>() {

            @Override
            public void onBusinessError(int code, String message) {
                LogUtil.warn("LivechatServiceImpl", "getLiveChatToken fail:" + code + " " + message);

                // The server's code passes through unchanged. A null message becomes "" so
                // GetTokenResponse always gets text.
                callback.onFailure(new GetTokenResponse(code, message == null ? "" : message, new TokenResponse("", 0, 0, "")));
            }

            @Override
            public void onSuccessData(@NonNull AppParam.GetLiveChatTokenResp.Data data) {
                LogUtil.info("LivechatServiceImpl", "get live chat token suc");
                // maxTtl and noVisitTtl are cast to int for TokenResponse. chatbotUserId is passed
                // as its decimal string.
                TokenResponse token = new TokenResponse(data.getToken(), (int) data.getMaxTtl(), (int) data.getNoVisitTtl(), String.valueOf(data.getChatbotUserId()));
                callback.onSuccess(new GetTokenResponse(0, "", token));
            }
        });
    }

    @NonNull
    @Override
    public BaseRoute getRouter() {
        // Returns the same lazily created hijacker that canOpenChat uses.
        return getWebRouter();
    }

    @Override
    public boolean isEnabled() {
        // The Live Chat SDK stays off while the flag is enabled.
        return !FlagHolder.getEnabled();
    }

    @Override
    public void setSessionToken(@Nullable String sessionToken) {
        // don't start the Live Chat SDK if the flag is enabled
        if(FlagHolder.getEnabled()) return;
        // A null or empty token is sent as "-1", so updateShopId always receives a non-empty
        // value.
        if (TextUtils.isEmpty(sessionToken)) {
            sessionToken = "-1";
        }
        LiveChatManager.INSTANCE.updateShopId(sessionToken);
    }

    @Override
    public boolean canOpenChat(@NonNull Activity activity, @Nullable String url) {
        // Null or empty URLs are rejected before any UrlRoute is built.
        if (null == url || "".equals(url)) {
            return false;
        }
        UrlRoute urlRoute = new UrlRoute(url);
        LiveChatNavigationHijacker router = getWebRouter();
        // Only URLs the hijacker's path matches are opened here, and true tells the caller the URL
        // was handled. Anything else returns false with no navigation.
        if (router.getPath().matches(urlRoute)) {
            router.doHijackedNavigation(activity, urlRoute, null, false, false);
            return true;
        }
        return false;
    }

    @NonNull
    public final LiveChatNavigationHijacker getWebRouter() {
        // Created on first use, then the same instance is reused by later calls.
        if (webRouter == null) {
            webRouter = new LiveChatNavigationHijacker();
        }
        return webRouter;
    }
}
