/*
 * Background task that takes ShareItem inputs, reports no progress, and yields a list of objects.
 */
package com.zalsabex.sdk.plugin.impl;

import android.os.AsyncTask;

import java.util.List;

public class GetFBIds extends AsyncTask<ShareItem, Void, List<Object>>
{

    protected List<Object> doInBackground(ShareItem aShareItems[])
    {
        throw new AbstractMethodError();
    }


}
