/*
 * Bundles a module name, a method name and parameters, and runs them by fetching the module from
 * the shared registry and invoking the method on it.
 */
package com.dalveren.intercom;

public final class ModuleCall<Params, Result> {
	public final String moduleName;
	public final String methodName;
	public final Params params;

	public ModuleCall(String moduleName, String methodName, Params params) {
		this.moduleName = moduleName;
		this.methodName = methodName;
		this.params = params;
	}

	public final Result execute() throws Throwable {
		return ModuleRegistry.instance.getModule(moduleName)
				.invoke(methodName, params);
	}
}
