package com.dalveren.intercom;

/**
 * Supplies a module object by name to ModuleRegistry; null when this provider has none.
 */
public interface ModuleProvider {

	Object getModule(String moduleName);
}
