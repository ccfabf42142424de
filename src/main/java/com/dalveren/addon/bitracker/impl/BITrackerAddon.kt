/*
 * Hands a BITrackerProvider, built from the given flag and rate supplier, to BiTrackerAddon.
 */
package com.dalveren.addon.bitracker.impl

import com.dalveren.addon.bitracker.BiTrackerAddon

class BITrackerAddon(enabled: Boolean, defaultSampleRate: () -> Int) :
    BiTrackerAddon(BITrackerProvider(enabled, defaultSampleRate))
