/*
 * Runs a MatisseTask built from the inherited handler and this worker's PrimaryTask params. The
 * caller's ResultCallback is wrapped in a TaskCallback, so the task's outcome reaches the caller.
 */
package com.ralrevel.common_eval_sdk.worker;

import com.ralrevel.common_eval_sdk.activityresult.ActivityResultHost;
import com.ralrevel.common_eval_sdk.callback.ResultCallback;
import com.ralrevel.common_eval_sdk.history.HistoryRecord;
import com.ralrevel.common_eval_sdk.picker2.MatisseTask;
import com.ralrevel.common_eval_sdk.task.PrimaryTask;
import com.ralrevel.common_eval_sdk.task.TaskCallback;

/** Picks photos from the album (the Matisse picker), as many as the task's count. */
public final class PrimaryWorker extends Worker<PrimaryTask, HistoryRecord> {
    public PrimaryWorker(ActivityResultHost host, PrimaryTask params) {
        super(host, params);
    }

    @Override
    public void execute(ResultCallback callback) {
        // Every execute call builds a new task, so repeated calls each start their own independent
        // run.
        new MatisseTask(handler, params).execute(new TaskCallback(callback));
    }
}
