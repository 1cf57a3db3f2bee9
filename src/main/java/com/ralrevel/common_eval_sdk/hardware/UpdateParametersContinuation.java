/*
 * Continuation state for a suspending parameter update on a CameraDevice. Each resumption records
 * the value, sets the label's sign bit, and calls CameraDevice.updateParametersImpl again with
 * itself as the continuation.
 */
package com.ralrevel.common_eval_sdk.hardware;

import com.ralrevel.common_eval_sdk.parameter.CameraParameters;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "io.fotoapparat.hardware.CameraDevice",
   f = "CameraDevice.kt",
   l = {166},
   m = "updateParameters$suspendImpl"
)
public final class UpdateParametersContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // Not assigned here; these are left for the static implementation.
    public CameraDevice parameters;
    public CameraParameters parametersBuilder;
    public final CameraDevice device;

    public UpdateParametersContinuation(CameraDevice device, Continuation continuation) {
        super(continuation);
        this.device = device;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The lower bits of label are preserved, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Null is passed where the parameters argument would go.
        return CameraDevice.updateParametersImpl(this.device, null, this);
    }
}
