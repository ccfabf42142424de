/*
 * Helpers for app routing links. A static table maps short route names to navigator paths, and
 * resolveRoute translates a name while keeping its query string. UrlRoutes travel on an Intent as
 * a string extra under routeExtraKey. The parse methods read navigation options from a JSON extras
 * object and fall back to an empty or default option on failure.
 */
package com.dalveren.app.apprl.helpers;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.dalveren.navigator.options.JumpOption;
import com.dalveren.navigator.options.PushOption;
import com.dalveren.navigator.routing.UrlRoute;

import java.util.HashMap;

public class AppRlLinkHelper {
    /**
     * Some names share a target: feedComment and feedComment2 both give /n/FEED_COMMENTS, and
     * emailComposer gives /n/CHAT like chat.
     */
    public static HashMap<String, String> routeMap = new HashMap<>();

    static {
        routeMap.put("addressBookContacts", "/n/CONTACT_FRIENDS");
        routeMap.put("privacySettings", "/n/PRIVACY_SETTINGS");
        routeMap.put("editProfile", "/n/EDIT_PROFILE_PAGE");
        routeMap.put("chatList", "/n/CHAT_LIST");
        routeMap.put("sellingPage", "/n/MY_SHOP");
        routeMap.put("addFriends", "/n/ADD_FRIENDS");
        routeMap.put("facebookContacts", "/n/FACEBOOK_FRIENDS");
        routeMap.put("chatSetting", "/n/CHAT_SETTINGS");
        routeMap.put("searchOrder", "/n/ORDER_SEARCH");
        routeMap.put("searchUser", "/n/SHOP_SEARCH");
        routeMap.put("salesforceChat", "/n/SALESFORCE_CS_CHAT");
        routeMap.put("editProduct", "/n/EDIT_PRODUCT");
        routeMap.put("photoRatingPage", "/n/PHOTO_RATING");
        routeMap.put("feedComment", "/n/FEED_COMMENTS");
        routeMap.put("feedComment2", "/n/FEED_COMMENTS");
        routeMap.put("map", "/n/MAP");
        routeMap.put("chat", "/n/CHAT");
        routeMap.put("emailComposer", "/n/CHAT"); // for Email Composer route
        routeMap.put("income", "/n/MY_INCOME");
        routeMap.put("pendingRelease", "/n/ONGOING_INCOME");
        routeMap.put("commentList", "/n/COMMENT_LIST");
        routeMap.put("blacklistSettings", "/n/BLOCKED_USERS");
        routeMap.put("appSystemSetting", "/n/APP_SYSTEM_SETTINGS");
        routeMap.put("imageSearch", "/n/IMAGE_SEARCH");
    }

    public static String routeExtraKey = "APPRL_STR";

    /**
     * Returns null when the intent or its extra is missing; putRoutingExtra writes the extra that
     * this reads back.
     */
    public static UrlRoute parseRoutingFromIntent(Intent intent) {
        if (intent != null) {
            String url = intent.getStringExtra(routeExtraKey);
            if (url != null) {
                return new UrlRoute(url);
            }
        }
        return null;
    }

    /**
     * Splits at the first '?', keeping the '?' with the query, and looks up only the part before
     * it. For example, chat?id=5 becomes /n/CHAT?id=5, while an unknown name gives null; a null
     * route throws.
     */
    public static String resolveRoute(String route) {
        String query = "";
        if (route.contains("?")) {
            int pos = route.indexOf("?");
            query = route.substring(pos);
            route = route.substring(0, pos);
        }
        if (routeMap.containsKey(route)) {
            return routeMap.get(route) + query;
        } else {
            return null;
        }
    }

    /**
     * __jmp__ is required. Its string value is added to the __homedata__ object when there is one,
     * and that object is the same one held inside extra, so extra is changed too. Otherwise a new
     * object is used. Any parse error, such as a non-object __homedata__, gives an empty option.
     */
    public static JumpOption parseJumpOption(JsonObject extra) {
        try {
          if (extra.has("__jmp__")) {
            JsonObject homeData = new JsonObject();
            if (extra.has("__homedata__")) {
              homeData = extra.get("__homedata__").getAsJsonObject();
            }
            homeData.addProperty("__jmp__", extra.get("__jmp__").getAsString());
            return JumpOption.fromHomeData(homeData);
          }
        } catch (Exception ignore) {
        }
        return JumpOption.createEmpty();
    }

    @NonNull
    public static PushOption parsePushOption(JsonObject extra) {
        // __anim__ takes precedence over __animation__, and the animation and __pc__ both default
        // to 0. Any bad value, or a null extra, returns the default option instead of a partial
        // one; for example, {__anim__: 2, __pc__: "x"} gives the default.
        try {
            int animationId = 0;
            int pc = 0;
            if (extra.has("__anim__")) {
                animationId = extra.get("__anim__").getAsInt();
            } else if (extra.has("__animation__")) {
                animationId = extra.get("__animation__").getAsInt();
            }

            if (extra.has("__pc__")) {
                pc = extra.get("__pc__").getAsInt();
            }
            return PushOption.create(animationId, pc);
        } catch (Exception ignore) {
            return PushOption.createDefault();
        }
    }

    public static void putRoutingExtra(Intent intent, UrlRoute route) {
        // A null intent or route is ignored silently, so no extra is written.
        if (intent != null && route != null) {
            intent.putExtra(routeExtraKey, route.getUrl());
        }
    }
}
