/*
 * Lets a dialog manager get a page's activity and control dialog fetching.
 */
package com.dalveren.app.dialogmanager;

import androidx.fragment.app.FragmentActivity;

public interface DialogHost {
    void fetchAnyDialog();

    boolean needFetchAnyDialog();

    FragmentActivity getRealContext();
}
