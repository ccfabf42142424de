/*
 * Empty interface that gives implementers no methods to provide.
 */
package com.dalveren.sdk.modules.app.zenbedex;

public interface ZenbedexService {}
