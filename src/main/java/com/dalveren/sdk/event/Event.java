package com.dalveren.sdk.event;

/**
 * Base class of the data that EventBus2 hands to its listeners.
 */
public abstract class Event {
}
