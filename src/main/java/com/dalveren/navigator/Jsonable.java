package com.dalveren.navigator;

/**
 * A JsonModel under the name that some React modules' models extend.
 */
public abstract class Jsonable extends JsonModel {}
