package com.dalveren.apm.base.api.react

/**
 * Tracks React Native page loads; ReactApi.obtainPageTracker hands one out.
 */
interface ReactPageTracker
