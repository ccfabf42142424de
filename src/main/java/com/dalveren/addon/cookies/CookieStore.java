package com.dalveren.addon.cookies;

import com.google.gson.JsonObject;

import com.dalveren.addon.cookies.proto.Cookie2;

/**
 * Reads the cookies of a url as a name-to-value object, and stores one cookie for a url.
 */
public interface CookieStore {
    JsonObject getCookies(String url);

    boolean setCookie(String url, Cookie2 cookie);
}
