package com.dalveren.react.sdk.bridge.protocol;

import com.dalveren.navigator.JsonModel;

/**
 * Asks for the advertising id of the device.
 */
public class AdvertisingIdRequest extends JsonModel {
}
