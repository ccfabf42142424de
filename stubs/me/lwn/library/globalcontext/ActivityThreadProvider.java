/*
 * Stand-in for the small "globalcontext" library (me.lwn.library.globalcontext), which no registry
 * here serves. It hands out the process's ActivityThread object, read through
 * ActivityThread.currentActivityThread(), or null where that can't be reached.
 */
package me.lwn.library.globalcontext;

public final class ActivityThreadProvider {
    private ActivityThreadProvider() {
    }

    public static Object getActivityThread() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }
}
