/*
 * Base for queued dialogs that keeps weak references to a primary activity and a fallback
 * activity. show() hands the primary reference to the subclass's resume, and hide() hands the
 * fallback reference to the subclass's show. getActivity yields the primary activity only while it
 * is still alive and not finishing. Clones start with both references cleared, so a copy must be
 * bound again before use.
 */
package com.dalveren.app.dialogmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dalveren.dialog.QueuedDialog;

import java.lang.ref.WeakReference;

public abstract class BaseDialog implements QueuedDialog, Cloneable {

    public WeakReference<FragmentActivity> activityRef;
    public WeakReference<FragmentActivity> fallbackActivityRef;

    public BaseDialog() {
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // A shallow copy shares fields with the original, so both activity references are reset
        // here.
        BaseDialog clone = (BaseDialog) super.clone();
        clone.setFallbackActivityRef(null);
        clone.setActivityRef(null);
        return clone;
    }

    @Override
    public FragmentActivity getActivity() {
        // Null covers three cases: no reference was set, the activity was collected, or the
        // activity is finishing.
        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()) {
            return null;
        } else {
            return activityRef.get();
        }
    }

    @Override
    public void hide() {
        show(fallbackActivityRef);
    }

    @Override
    public void show() {
        resume(activityRef);
    }

    public abstract void show(@Nullable WeakReference<FragmentActivity> contextWeakReference);

    public abstract void resume(@Nullable WeakReference<FragmentActivity> contextWeakReference);

    public void setFallbackActivityRef(WeakReference<FragmentActivity> weakReference) {
        this.fallbackActivityRef = weakReference;
    }

    public void setActivityRef(WeakReference<FragmentActivity> weakReference) {
        this.activityRef = weakReference;
    }

    /**
     * Subclasses return true to be cloned back into the app-wide reserve each time it is popped.
     */
    public boolean isKeepAlive() {
        return false;
    }

}
