/*
 * A final class holding one static helper that takes a web page view, a color int and an untyped
 * argument.
 */
package com.dalveren.app.services.web;

public final class WebPageHelper {

    public static void showLoadingDefault(WebPageView3 view, int color, Object argb) {}

}
