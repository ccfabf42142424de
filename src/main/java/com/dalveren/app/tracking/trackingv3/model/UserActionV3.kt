package com.dalveren.app.tracking.trackingv3.model

private const val TAG = "UserActionV3"
