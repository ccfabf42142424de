package com.dalveren.spmgaar.spmgparam;

import androidx.annotation.Keep;

import java.nio.ByteBuffer;

@Keep
public class SPMGBufferObjParameter extends SPMGBaseParameter<ByteBuffer> {
    public SPMGBufferObjParameter(ByteBuffer value) {
        super(value);
    }
}
