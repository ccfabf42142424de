package com.dalveren.sdk.event;

/**
 * Base class of the data that EventBus hands to its listeners.
 */
public abstract class Event {
}
