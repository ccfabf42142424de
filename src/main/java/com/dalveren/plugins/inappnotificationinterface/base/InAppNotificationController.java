/*
 * Controls a shown in-app notification banner; handed to its content view.
 */
package com.dalveren.plugins.inappnotificationinterface.base;

public interface InAppNotificationController {
}
