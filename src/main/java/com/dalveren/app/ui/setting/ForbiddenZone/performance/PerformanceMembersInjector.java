/*
 * Sets the two store fields of a PerformanceView, with one static method per field. injectMembers
 * throws UnsupportedOperationException on every call, so the static methods are the only way this
 * class fills a view.
 */
package com.dalveren.app.ui.setting.ForbiddenZone.performance;

import com.dalveren.app.data.store.ForbiddenZoneStore;
import com.dalveren.app.data.store.LoginStore;

import dagger.MembersInjector;

public final class PerformanceMembersInjector
    implements MembersInjector<PerformanceView>
{

    public PerformanceMembersInjector()
    {
    }

    public static void injectForbiddenZoneStore(PerformanceView performanceview, ForbiddenZoneStore forbiddenzonestore)
    {
        performanceview.mForbiddenZoneStore = forbiddenzonestore;
    }

    public static void injectLoginStore(PerformanceView performanceview, LoginStore loginstore)
    {
        performanceview.mLoginStore = loginstore;
    }

    @Override
    public void injectMembers(PerformanceView performanceview)
    {
        throw new UnsupportedOperationException();
    }
}
