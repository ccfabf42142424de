package com.dalveren.react.sdk;

/**
 * Marks a listener that stays registered for every later round instead of being dropped after
 * its first.
 */
public interface IRepeat {
}
