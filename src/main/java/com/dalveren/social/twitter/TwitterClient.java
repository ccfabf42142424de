package com.dalveren.social.twitter;

/**
 * Twitter client the host app may hand to the SDK.
 */
public interface TwitterClient {
}
