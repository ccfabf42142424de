/*
 * Empty ARouter provider interface, declaring no members of its own.
 */
package com.dalveren.core.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDebugTools extends IProvider {

}
