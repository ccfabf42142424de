/*
 * Share plugin with Object inputs and Object results, built on BasePlugin, with no members of its
 * own.
 */
package com.zalsabex.sdk.plugin.impl;

public class FBSharePlugin extends BasePlugin<Object,Object> {
}
