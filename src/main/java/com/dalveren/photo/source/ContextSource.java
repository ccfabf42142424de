/*
 * A PhotoSource that wraps a plain Context. getContext returns that context, but startForResult
 * always throws UnsupportedOperationException, so this source fits only flows that never launch
 * for a result.
 */
package com.dalveren.photo.source;

import android.content.Context;
import android.content.Intent;

public class ContextSource extends PhotoSource {
    public Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void startForResult(Intent intent, int reqeustCode) {
        throw new UnsupportedOperationException("Unsupported operation.");
    }
}
