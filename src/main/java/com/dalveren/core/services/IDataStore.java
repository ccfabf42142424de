/*
 * Empty ARouter provider interface with no members of its own.
 */
package com.dalveren.core.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDataStore extends IProvider {

}
