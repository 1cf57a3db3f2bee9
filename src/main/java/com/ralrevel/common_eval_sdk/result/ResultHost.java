/*
 * Adds no behavior of its own; everything comes from WorkerManager, built around the given
 * ActivityResultHost.
 */
package com.ralrevel.common_eval_sdk.result;

import com.ralrevel.common_eval_sdk.activityresult.ActivityResultHost;
import com.ralrevel.common_eval_sdk.worker.WorkerManager;

/** The screen's result fragment that photo requests start their pickers through. */
public final class ResultHost extends WorkerManager {
    public ResultHost(ActivityResultHost host) {
        super(host);
    }
}
