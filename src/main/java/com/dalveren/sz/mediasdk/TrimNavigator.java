/*
 * The trim pages that are open, newest last, so the page that handles a trim result can close the
 * trim flow: onActivityFinished drops the finished page and every page opened on top of it (they
 * belong to the same trim). Pages are held weakly so a destroyed page is never kept alive. A trim
 * page registers itself with onActivityOpened; MediaEditNavigator picks the part without a page of
 * its own, so with it nothing is registered and onActivityFinished(null) changes nothing.
 */
package com.dalveren.sz.mediasdk;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class TrimNavigator {

    private static final TrimNavigator INSTANCE = new TrimNavigator();

    private final List<WeakReference<Activity>> pages = new ArrayList<>();

    private TrimNavigator() {
    }

    public static TrimNavigator getInstance() {
        return INSTANCE;
    }

    /** A trim page was opened. */
    public synchronized void onActivityOpened(Activity activity) {
        if (activity != null) {
            pages.add(new WeakReference<>(activity));
        }
    }

    /**
     * The trim page has been finished: it and the pages opened after it are finished and forgotten.
     * Pages already gone are dropped as well. A page that is not registered changes nothing.
     */
    public synchronized void onActivityFinished(Activity activity) {
        int index = -1;
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).get() == activity && activity != null) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            while (pages.size() > index) {
                Activity page = pages.remove(pages.size() - 1).get();
                if (page != null && !page.isFinishing()) {
                    page.finish();
                }
            }
        }
        for (int i = pages.size() - 1; i >= 0; i--) {
            if (pages.get(i).get() == null) {
                pages.remove(i);
            }
        }
    }
}
