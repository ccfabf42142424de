/*
 * Empty interface that gives implementers no methods to provide.
 */
package com.dalveren.sdk.modules.app.price;

public interface PriceService {}
