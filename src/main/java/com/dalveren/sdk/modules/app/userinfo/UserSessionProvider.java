/*
 * Implementers return a UserSession on request; this interface sets no rule about null.
 */
package com.dalveren.sdk.modules.app.userinfo;

public interface UserSessionProvider {

    UserSession getUserSession();
}
