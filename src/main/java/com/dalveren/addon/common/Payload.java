/*
 * Base of the data objects that an add-on's Result carries back to React Native.
 */
package com.dalveren.addon.common;

public abstract class Payload extends JsonModel {}
