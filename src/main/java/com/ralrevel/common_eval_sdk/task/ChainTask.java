/*
 * Runs the manager's queued workers one after another. start appends this task's worker, then
 * walks workerList from its head, starting each worker when the previous one succeeds and removing
 * it. The caller's callback gets every onStart and onError, and gets onSuccess only with the last
 * worker's result.
 */
package com.ralrevel.common_eval_sdk.task;

import com.ralrevel.common_eval_sdk.callback.ResultCallback;
import com.ralrevel.common_eval_sdk.worker.Worker;
import com.ralrevel.common_eval_sdk.worker.WorkerManager;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * 调度器
 */
public abstract class ChainTask<Params, Result> {

    public final WorkerManager manager;

    public ChainTask(WorkerManager manager) {
        this.manager = manager;
    }

    /**
     * Built from getParams() inside start.
     */
    public abstract Worker<Params, Result> createWorker(Params params);

    public abstract Params getParams();

    public final void start(ResultCallback<Result> callback) {
        // Any workers already queued run before the one added here.
        manager.workerList.add(createWorker(getParams()));
        Iterator<Object> iterator = manager.workerList.iterator();
        Intrinsics.checkExpressionValueIsNotNull(iterator, "manager.workerList.iterator()");
        runNext(null, iterator, callback);
    }

    public final void runNext(Object preResult, Iterator<? extends Object> iterator, ResultCallback<Result> callback) {
        Object next = iterator.next();
        // A non-Worker entry ends the chain with no callback call.
        if (!(next instanceof Worker)) {
            next = null;
        }
        Worker worker = (Worker) next;
        if (worker != null) {
            worker.execute(new ResultCallback<Result>() {
                @Override
                public final void onStart() {
                    callback.onStart();
                }

                @Override
                public final void onError(Exception e) {
                    callback.onError(e);
                }

                @Override
                public final void onSuccess(Result result) {
                    if (iterator.hasNext()) {
                        // Removes the finished worker before moving on; after onError the worker
                        // stays in workerList.
                        iterator.remove();
                        runNext(result, iterator, callback);
                    } else {
                        iterator.remove();
                        callback.onSuccess(result);
                    }
                }
            });
        }
    }
}
