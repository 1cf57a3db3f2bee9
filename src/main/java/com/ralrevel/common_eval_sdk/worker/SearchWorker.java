/*
 * Runs a FileTask built from the inherited handler and this worker's SearchTask params. The
 * caller's ResultCallback goes in through a TaskCallback wrapper.
 */
package com.ralrevel.common_eval_sdk.worker;

import com.ralrevel.common_eval_sdk.activityresult.ActivityResultHost;
import com.ralrevel.common_eval_sdk.callback.ResultCallback;
import com.ralrevel.common_eval_sdk.history.HistoryStore;
import com.ralrevel.common_eval_sdk.picker2.FileTask;
import com.ralrevel.common_eval_sdk.task.SearchTask;
import com.ralrevel.common_eval_sdk.task.TaskCallback;

/** Takes photos with the camera, as many as the task's page size. */
public final class SearchWorker extends Worker<SearchTask, HistoryStore> {
    public SearchWorker(ActivityResultHost host, SearchTask params) {
        super(host, params);
    }

    @Override
    public void execute(ResultCallback callback) {
        // Every execute call makes a new FileTask, and nothing is kept between runs.
        new FileTask(handler, params).execute(new TaskCallback(callback));
    }
}
