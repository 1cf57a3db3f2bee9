/*
 * A task whose parameters are the task itself: getParams returns this, and createWorker casts it
 * back to build a PrimaryWorker on the manager's host.
 */
package com.ralrevel.common_eval_sdk.task;

import com.ralrevel.common_eval_sdk.worker.PrimaryWorker;
import com.ralrevel.common_eval_sdk.worker.Worker;
import com.ralrevel.common_eval_sdk.worker.WorkerManager;
import kotlin.jvm.internal.Intrinsics;

public final class PrimaryTask extends ChainTask {

    /**
     * Starts at 1 and reaches the worker along with the task.
     */
    public int count = 1;

    public PrimaryTask(WorkerManager manager) {
        super(manager);
    }

    @Override
    public final Worker createWorker(Object o) {
        PrimaryTask params = (PrimaryTask) o;
        Intrinsics.checkParameterIsNotNull(params, "params");
        return new PrimaryWorker(manager.host, params);
    }

    @Override
    public final Object getParams() {
        return this;
    }
}
