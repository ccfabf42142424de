/*
 * Interface with no methods, so any class can implement it.
 */
package com.dalveren.addon.socialaccount;

public interface SocialAccountHandler {
}
