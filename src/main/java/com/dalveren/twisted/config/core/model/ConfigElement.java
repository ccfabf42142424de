/*
 * Empty marker interface for configuration elements; it declares no members.
 */
package com.dalveren.twisted.config.core.model;

public interface ConfigElement {
}
