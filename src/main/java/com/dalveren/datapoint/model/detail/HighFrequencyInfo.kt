package com.dalveren.datapoint.model.detail

/**
 * A section of the data point report (TrackerContent); no code fills it yet, so it has no fields.
 */
class HighFrequencyInfo
