/*
 * Path matcher that applies the exact-path match only in allowed login states. With the login
 * check enabled, it refuses while the user is logged in outside the forbidden zone; otherwise it
 * matches only while the user is logged out.
 */
package com.dalveren.app.apprl.helpers;

import com.dalveren.app.application.ShopeeApplication;
import com.dalveren.navigator.routing.UrlRoute;
import com.dalveren.navigator.routing.path.ExactPathMatcher;

public class LoginPathGuard extends ExactPathMatcher {
    public LoginPathGuard(String path) {
        super(path);
    }

    @Override
    public boolean matches(UrlRoute route) {
        // For example, with the check enabled, a logged-in user inside the forbidden zone still
        // matches, as does any logged-out user.
        if (ShopeeApplication.get().getComponent().loginStore().isLoginCheckEnabled()) {
            // Does not match when logged in outside the forbidden zone
            return !(ShopeeApplication.get().getComponent().loggedInUser().isLoggedIn()
                    && !ShopeeApplication.get().getComponent().forbiddenZoneStore().isInForbiddenZone())
                    && super.matches(route);
        }
        // Matches only when logged out
        return !ShopeeApplication.get().getComponent().loggedInUser().isLoggedIn()
                && super.matches(route);
    }
}
