package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * Asks whether the app runs in a virtual device.
 */
public class Mmu1at0rDetectionRequest extends JsonModel {
}
