/*
 * Dagger members injector for CustomerServiceContent, with static helpers that assign its
 * navigator and userInfo fields.
 */
package com.dalveren.app.ui.setting.CustomerService;

import com.dalveren.app.appuser.UserInfo;
import com.dalveren.app.util.Navigator;

import dagger.MembersInjector;

public final class CustomerServiceMembersInjector
        implements MembersInjector<CustomerServiceContent>
{


    @Override
    public void injectMembers(CustomerServiceContent instance) {
        // Members are set through the static methods below.
    }

    /**
     * A plain field assignment, so the fields must be reachable from this package, and a null
     * argument is stored as it is.
     */
    public static void injectNavigator(CustomerServiceContent instance, Navigator navigator) {
        instance.navigator = (navigator);
    }

    public static void injectUserInfo(CustomerServiceContent instance, UserInfo userInfo) {
        instance.userInfo = (userInfo);
    }

}
