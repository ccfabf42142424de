package com.dalveren.sdk.modules.app.contact;

/**
 * Empty interface that gives implementers no methods to provide.
 */
public interface ContactService {}
