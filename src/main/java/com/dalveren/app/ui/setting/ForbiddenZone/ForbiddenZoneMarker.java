/*
 * Declares an empty class that holds no fields, methods or state.
 */
package com.dalveren.app.ui.setting.ForbiddenZone;

public class ForbiddenZoneMarker {
}
