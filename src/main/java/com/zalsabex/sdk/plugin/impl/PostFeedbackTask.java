/*
 * Background task that takes FeedbackData inputs, reports no progress and returns a single Object.
 */
package com.zalsabex.sdk.plugin.impl;

import android.os.AsyncTask;

public class PostFeedbackTask extends AsyncTask<FeedbackData, Void, Object>
{
    protected Object doInBackground(FeedbackData... aFeedbackData)
    {
        throw new AbstractMethodError();
    }

}
