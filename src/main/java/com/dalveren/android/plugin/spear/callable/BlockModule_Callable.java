package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.block.BlockModule;

import java.util.concurrent.Callable;

/**
 * Each call returns a new BlockModule; getServices calls it at most once per service name.
 */
public class BlockModule_Callable implements Callable<BlockModule> {
    public BlockModule_Callable() {
    }

    @Override
    public BlockModule call() throws Exception {
        return new BlockModule();
    }
}
