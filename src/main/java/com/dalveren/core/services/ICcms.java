/*
 * Empty ARouter provider interface that declares nothing beyond IProvider.
 */
package com.dalveren.core.services;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ICcms extends IProvider {

}
