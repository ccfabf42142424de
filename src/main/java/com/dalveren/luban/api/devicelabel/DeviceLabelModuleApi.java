/*
 * Contract for a device label module: getDeviceType gives the device's type label.
 */
package com.dalveren.luban.api.devicelabel;

public interface DeviceLabelModuleApi {

  String getDeviceType();
}
