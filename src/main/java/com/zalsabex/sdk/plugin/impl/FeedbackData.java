/*
 * Plain holder for one feedback entry: an app id, an open id and the feedback text, which the
 * feedback parameter map reads.
 */
package com.zalsabex.sdk.plugin.impl;

public class FeedbackData {
    public String appId;
    public String openId;
    public String feedback;
}
