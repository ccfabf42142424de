/*
 * Empty generic base type for plugins, with two type parameters S and T.
 */
package com.zalsabex.sdk.plugin;

public abstract class Plugin<S,T> {
}
