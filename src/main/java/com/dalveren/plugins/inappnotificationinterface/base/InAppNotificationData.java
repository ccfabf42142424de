/*
 * Base type of the data an in-app notification banner displays.
 */
package com.dalveren.plugins.inappnotificationinterface.base;

public abstract class InAppNotificationData {
}
