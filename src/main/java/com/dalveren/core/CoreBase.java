package com.dalveren.core;

/**
 * Base of the flavour-specific core that a FlavorProvider gives to the app.
 */
public abstract class CoreBase {}
