package com.dalveren.livechat.chatcore.util;

/**
 * How the live chat opens its RN pages: RNROUTE by RN page path, APPRL through an app route.
 */
public enum RouteType {
    RNROUTE,
    APPRL
}
