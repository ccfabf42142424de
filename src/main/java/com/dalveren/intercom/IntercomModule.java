/*
 * Contract for a named module that runs a method chosen by name, with parameters.
 */
package com.dalveren.intercom;

public interface IntercomModule<Module> {

	String getName();

	<Params, Result> Result invoke(String methodName, Params params);
}
