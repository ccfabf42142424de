package com.dalveren.datapoint.model

/**
 * The permission section of the data point report (TrackerContent); no code fills it yet.
 */
class PermissionStatusInfo
