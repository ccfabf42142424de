/*
 * Chooses the use case that runs a camera function, matching on the function's runtime class and
 * wrapping the function in the corresponding use case. Besides the three types FunctionFactory
 * produces, it also accepts the two liveness function types. An unmatched function throws a
 * RuntimeException naming its class instead of returning null, so the NonNull result holds for
 * every call that returns.
 */
package com.dalveren.multifunctionalcamera.factory;

import androidx.annotation.NonNull;

import com.dalveren.multifunctionalcamera.function.BarcodeFunction;
import com.dalveren.multifunctionalcamera.function.CameraFunction;
import com.dalveren.multifunctionalcamera.function.ColorLivenessFunction;
import com.dalveren.multifunctionalcamera.function.RecordVideoFunction;
import com.dalveren.multifunctionalcamera.function.SimpleLivenessFunction;
import com.dalveren.multifunctionalcamera.function.TakePhotoFunction;
import com.dalveren.multifunctionalcamera.usecase.AuroraLivenessUseCase;
import com.dalveren.multifunctionalcamera.usecase.RecordVideoUseCase;
import com.dalveren.multifunctionalcamera.usecase.ScanUseCase;
import com.dalveren.multifunctionalcamera.usecase.SilentLivenessUseCase;
import com.dalveren.multifunctionalcamera.usecase.TakePhotoUseCase;
import com.dalveren.multifunctionalcamera.usecase.UseCase;

public class UseCaseFactory {

    @NonNull
    public static UseCase createUseCase(CameraFunction function) {
        UseCase useCase;
        // Checks run top to bottom, so a subclass of any listed function type gets its parent's
        // use case at the first matching branch.
        if (function instanceof TakePhotoFunction) {
            useCase = new TakePhotoUseCase((TakePhotoFunction) function);
        } else if (function instanceof RecordVideoFunction) {
            useCase = new RecordVideoUseCase((RecordVideoFunction) function);
        } else if (function instanceof BarcodeFunction) {
            useCase = new ScanUseCase((BarcodeFunction) function);
        } else if (function instanceof ColorLivenessFunction) {
            useCase = new AuroraLivenessUseCase((ColorLivenessFunction) function);
        } else if (function instanceof SimpleLivenessFunction) {
            useCase = new SilentLivenessUseCase((SimpleLivenessFunction) function);
        } else {
            useCase = null;
        }

        if (useCase == null) {
            // A null function also reaches this point and then fails on getClass with a
            // NullPointerException, not the descriptive exception below.
            String className = function.getClass().getSimpleName();

            throw new RuntimeException("Found no useCase match with function," +
                    " have you forgot to implement new useCase here?"
                    + " Class name: " + className);
        }

        return useCase;
    }

}
