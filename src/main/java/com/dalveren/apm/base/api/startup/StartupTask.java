/*
 * Empty marker interface; it declares no methods for implementers to supply.
 */
package com.dalveren.apm.base.api.startup;

public interface StartupTask {
}
