/*
 * Maps an integer type code to a newly built camera function that carries its builder's default
 * settings: 0 builds photo, 1 barcode and 2 video recording. Each call returns a new instance, and
 * any other code returns null.
 */
package com.dalveren.multifunctionalcamera.factory;

import androidx.annotation.Nullable;

import com.dalveren.multifunctionalcamera.function.BarcodeFunction;
import com.dalveren.multifunctionalcamera.function.CameraFunction;
import com.dalveren.multifunctionalcamera.function.RecordVideoFunction;
import com.dalveren.multifunctionalcamera.function.TakePhotoFunction;

public class FunctionFactory {

    @Nullable
    public static CameraFunction createFunction(int type) {
        CameraFunction cameraFunction;

        switch (type) {
            case 0:
                cameraFunction = new TakePhotoFunction.TakePhotoBuilder().build();
                break;

            case 1:
                cameraFunction = new BarcodeFunction.BarcodeBuilder().build();
                break;

            case 2:
                cameraFunction = new RecordVideoFunction.RecordVideoBuilder().build();
                break;

            // Covers -1, which AttrParser passes when the attribute is absent.
            default:
                cameraFunction = null;
                break;
        }

        return cameraFunction;
    }

}
