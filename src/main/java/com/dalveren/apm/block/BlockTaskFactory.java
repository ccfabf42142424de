package com.dalveren.apm.block;

import com.dalveren.apm.base.api.block.BlockApi;
import com.dalveren.apm.base.api.module.DispatchType;
import com.dalveren.apm.base.api.module.ModuleContext;
import com.dalveren.apm.base.api.module.ModuleTask;
import com.dalveren.apm.base.api.module.TaskFactory;

public final class BlockTaskFactory implements TaskFactory {
    public final BlockApi blockApi;
    public final ModuleContext property;

    /**
     * The property is built once, as module "block" with IO dispatch, so getProperty always
     * returns this same instance.
     */
    public BlockTaskFactory(BlockApi blockApi) {
        this.blockApi = blockApi;
        this.property = new ModuleContext("block", DispatchType.IO);
    }
    @Override
    public ModuleTask getBlockCallback() {
        return new BlockTask(getProperty(), blockApi);
    }

    @Override
    public ModuleContext getProperty() {
        return property;
    }
}
