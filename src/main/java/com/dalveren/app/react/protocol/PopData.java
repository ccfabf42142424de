package com.dalveren.app.react.protocol;

/**
 * The app's name for the SDK's pop result: the same fields and JSON form.
 */
public class PopData extends com.dalveren.react.sdk.bridge.protocol.PopData {
}
