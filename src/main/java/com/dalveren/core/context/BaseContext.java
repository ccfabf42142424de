package com.dalveren.core.context;

import android.content.Context;

/**
 * The context a view or loader works in, handed down from its host.
 */
public class BaseContext {
    private final Context context;

    public BaseContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
