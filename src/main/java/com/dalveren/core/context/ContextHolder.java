/*
 * Empty final class that declares no fields, constructors or methods.
 */
package com.dalveren.core.context;

public final class ContextHolder {
}
