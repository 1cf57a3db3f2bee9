/*
 * Continuation state for a suspending camera-parameters lookup on a Device. It keeps the latest
 * resume value and a state label, and each resumption re-enters Device.getCameraParametersImpl
 * with itself as the continuation.
 */
package com.ralrevel.common_eval_sdk.hardware;

import com.ralrevel.common_eval_sdk.configuration.CameraConfiguration;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "io.fotoapparat.hardware.Device",
   f = "Device.kt",
   l = {146},
   m = "getCameraParameters$suspendImpl"
)
public final class GetCameraParametersContinuation extends ContinuationImpl {
    // Holds the value or exception from the latest resumption, for the static implementation to
    // read.
    public Object result;
    public int label;
    // These three fields are not set here and are left for the static implementation to fill.
    public Device previous;
    public CameraDevice parameters;
    public CameraConfiguration callback;
    public final Device device;

    public GetCameraParametersContinuation(Device device, Continuation continuation) {
        super(continuation);
        this.device = device;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves the lower bits intact, e.g. label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the middle argument, so only the device and this continuation are
        // supplied.
        return Device.getCameraParametersImpl(this.device, null, this);
    }
}
