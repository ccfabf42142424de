/*
 * Supplies an AboutView with its cleanup interactor, navigator and user info, each through the
 * view's matching setter. injectMembers throws UnsupportedOperationException on every call, so
 * only the three static methods fill a view. Any method that is skipped leaves its value unset.
 */
package com.dalveren.app.ui.setting.about;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.domain.interactor.CleanTemporaryFilesInteractor;
import com.dalveren.app.util.Navigator;

import dagger.MembersInjector;

public final class AboutViewInjector
    implements MembersInjector<AboutView>
{

    public AboutViewInjector()
    {
    }

    public static void injectCleanTemporaryFilesInteractor(AboutView aboutview, CleanTemporaryFilesInteractor cleantemporaryfilesinteractor)
    {
        aboutview.setCleanTemporaryFilesInteractor(cleantemporaryfilesinteractor);
    }

    public static void injectNavigator(AboutView aboutview, Navigator navigator)
    {
        aboutview.setNavigator(navigator);
    }

    public static void injectUserInfo(AboutView aboutview, UserInfo userinfo)
    {
        aboutview.setUserInfo(userinfo);
    }

    @Override
    public void injectMembers(AboutView aboutview)
    {
        throw new UnsupportedOperationException();
    }
}
