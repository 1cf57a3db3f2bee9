/*
 * Abstract base for workers that adds no state or behaviour of its own and only forwards the host
 * and params to BaseTask's constructor.
 */
package com.ralrevel.common_eval_sdk.worker;

import com.ralrevel.common_eval_sdk.activityresult.ActivityResultHost;
import com.ralrevel.common_eval_sdk.picker2.BaseTask;

/** One step of a task chain: starts a picker and reports its result. */
public abstract class Worker<Params, Result> extends BaseTask<Params, Result> {
    public Worker(ActivityResultHost host, Params params) {
        super(host, params);
    }
}
