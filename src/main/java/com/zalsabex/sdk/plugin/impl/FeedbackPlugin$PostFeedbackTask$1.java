/*
 * Builds the parameter map for a feedback post, copying the app id, open id and feedback text from
 * a FeedbackData under fixed keys.
 */
package com.zalsabex.sdk.plugin.impl;

import java.util.HashMap;

public class FeedbackPlugin$PostFeedbackTask$1 extends HashMap<String, String> {

    public PostFeedbackTask this$1;
    public FeedbackData val$object;

    public FeedbackPlugin$PostFeedbackTask$1(PostFeedbackTask task, FeedbackData feedbackdata) {
        // A null field is stored as a null value, since HashMap accepts null values.
        put("app_id", feedbackdata.appId);
        put("open_id", feedbackdata.openId);
        put("feedback", feedbackdata.feedback);
    }

}
