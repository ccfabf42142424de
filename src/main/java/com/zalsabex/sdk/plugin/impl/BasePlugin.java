/*
 * Abstract plugin base that passes both of its type parameters straight to Plugin and adds nothing
 * of its own.
 */
package com.zalsabex.sdk.plugin.impl;

import com.zalsabex.sdk.plugin.Plugin;

public abstract class BasePlugin<S,T> extends Plugin<S,T>{
}
