package com.dalveren.android.plugin.spear.callable;

import com.dalveren.apm.base.api.block.BlockNoop;

import java.util.concurrent.Callable;

/**
 * Each call returns a new BlockNoop; getServices calls it at most once per service name.
 */
public class BlockNoop_Callable implements Callable<BlockNoop> {
    public BlockNoop_Callable() {
    }

    @Override
    public BlockNoop call() throws Exception {
        return new BlockNoop();
    }
}
