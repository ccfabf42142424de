/*
 * Adds no behaviour; everything is inherited unchanged from ProxyActivity.
 */
package com.dalveren.activity.miniapp;

import com.dalveren.react.sdk.activity.ProxyActivity;

public class ProxyActivityMiniapp extends ProxyActivity {}
