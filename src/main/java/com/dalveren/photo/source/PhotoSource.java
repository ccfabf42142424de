/*
 * Abstraction over where photo flows get their Context and how they launch intents that expect a
 * result.
 */
package com.dalveren.photo.source;

import android.content.Context;
import android.content.Intent;

public abstract class PhotoSource {
    public abstract Context getContext();

    public abstract void startForResult(Intent intent, int reqeustCode);
}
