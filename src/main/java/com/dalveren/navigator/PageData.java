package com.dalveren.navigator;

/**
 * A JsonModel under the name that page data classes (the data a screen is started with) extend.
 */
public abstract class PageData extends JsonModel {}
