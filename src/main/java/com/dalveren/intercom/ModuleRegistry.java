/*
 * Keeps one shared registry backed by static lists of providers and registered modules. getModule
 * first asks the providers about the name and caches their answer, then returns the module
 * registered under that name.
 */
package com.dalveren.intercom;

import com.dalveren.intercom.error.IntercomError;
import com.dalveren.intercom.error.ModuleNotFoundError;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ModuleRegistry {

	public final static ModuleRegistry instance = new ModuleRegistry();

	public final static List<ModuleProvider> providers = new ArrayList<>();
	public final static Map<String, Object> moduleCache = new LinkedHashMap<>();
	public final static Map<String, IntercomModule<?>> modules = new LinkedHashMap<>();

	public static void registerModule(IntercomModule<?> module) {
		modules.put(module.getName(), module);
	}

	public static void registerProvider(ModuleProvider provider) {
		providers.add(provider);
	}

	/**
	 * Returns the first non-null answer in provider registration order, or null if nothing matches
	 * or no provider exists.
	 */
	public final Object findInProviders(String name) {
		for (final ModuleProvider provider : providers) {
			Object module = provider.getModule(name);
			if (module != null) {
				return module;
			}
		}
		return null;
	}

	public final synchronized IntercomModule<?> getModule(String name) throws IntercomError {
		loadModule(name);
		IntercomModule<?> module = modules.get(name);
		if (module == null) throw new ModuleNotFoundError();
		return module;
	}

	public final synchronized void loadModule(String name) {
		// An absent name and a cached null are both treated as not loaded, so the providers are
		// asked again on each call until one answers.
		if (moduleCache.get(name) == null) {
			moduleCache.put(name, findInProviders(name));
		}
	}
}
