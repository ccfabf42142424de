package com.dalveren.apm.base.api.react

/**
 * Tracker that records nothing, used by ReactNoop.
 */
class NoopPageTracker : ReactPageTracker
