/*
 * Continuation state for a suspending focal-point update on a CameraDevice. Each resumption stores
 * the value, marks the label, and re-enters CameraDevice.setFocalPointImpl with itself as the
 * continuation.
 */
package com.ralrevel.common_eval_sdk.hardware;

import com.ralrevel.common_eval_sdk.metering.FocalRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "io.fotoapparat.hardware.CameraDevice",
   f = "CameraDevice.kt",
   l = {251, 252},
   m = "setFocalPoint$suspendImpl"
)
public final class SetFocalPointContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // Left unset here; the static implementation fills these fields.
    public CameraDevice parameters;
    public FocalRequest focalPoint;
    public final CameraDevice device;

    public SetFocalPointContinuation(CameraDevice device, Continuation continuation) {
        super(continuation);
        this.device = device;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit, e.g. label 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Null stands in for the focal request argument.
        return CameraDevice.setFocalPointImpl(this.device, null, this);
    }
}
