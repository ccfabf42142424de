/*
 * Reads a function type code from styled view attributes and hands it to FunctionFactory to build
 * the matching camera function.
 */
package com.dalveren.multifunctionalcamera.attrparser;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalveren.multifunctionalcamera.AttrIds;
import com.dalveren.multifunctionalcamera.factory.FunctionFactory;
import com.dalveren.multifunctionalcamera.function.CameraFunction;

public class AttrParser {

    public int functionType;

    public AttrParser(@NonNull TypedArray typedArray) {
        // Index 0 is functionType in AttrIds.ATTRS; a missing attribute gives -1, which yields
        // null.
        functionType = typedArray.getInteger(AttrIds.ATTR_INDEX, -1);
    }

    @Nullable
    public CameraFunction createFunction() {
        return FunctionFactory.createFunction(functionType);
    }

}
