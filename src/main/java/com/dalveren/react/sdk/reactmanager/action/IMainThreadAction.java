/*
 * Marker interface: ActionManager posts actions that implement it to the UI thread.
 */
package com.dalveren.react.sdk.reactmanager.action;

public interface IMainThreadAction {
}
