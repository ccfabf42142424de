/*
 * Gives screen fragments a lazily created FragmentVisibleDelegate, registered as a lifecycle
 * observer so resume and pause reach it. Hide/show changes and user-visible-hint changes are
 * forwarded to it by hand. A nested delegate asks a parent of this type through isFragmentVisible,
 * which combines visibility up the fragment tree.
 */
package com.dalveren.tracking;

import androidx.fragment.app.Fragment;

public abstract class AutoTrackScreenFragment extends Fragment {

    public FragmentVisibleDelegate visibleDelegate;

    public final FragmentVisibleDelegate getVisibleDelegate() {
        ensureVisibleDelegate();
        return visibleDelegate;
    }

    public final void ensureVisibleDelegate() {
        if (visibleDelegate == null) {
            visibleDelegate = new FragmentVisibleDelegate(this);
            getLifecycle().addObserver(this.visibleDelegate);
        }
    }

    public boolean isFragmentVisible() {
        return getVisibleDelegate().isVisibleNow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passing !hidden overwrites the delegate's resumed flag, so a shown fragment counts as
        // resumed until the next pause.
        getVisibleDelegate().onVisibilityChanged(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        getVisibleDelegate().onVisibilityChanged(isVisibleToUser);
    }

}
