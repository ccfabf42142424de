package com.dalveren.app.ui.home.native_home

/**
 * Marker interface without members.
 */
interface NativeHomeTag
