/*
 * ARouter service at "/datastore/impl" implementing IDataStore, with an init that does nothing.
 */
package com.dalveren.app.serviceimpl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalveren.core.services.IDataStore;

@Route(path = "/datastore/impl")
public class DataStoreService implements IDataStore {

    @Override
    public void init(Context context) {

    }
}
