/*
 * Base for picker tasks. It holds the activity-result host used to launch screens and the
 * parameters that subclasses read in execute.
 */
package com.ralrevel.common_eval_sdk.picker2;

import com.ralrevel.common_eval_sdk.activityresult.ActivityResultHost;

public abstract class BaseTask<Params, Result> implements Task<Params, Result> {
    public final ActivityResultHost handler;
    public final Params params;

    public BaseTask(ActivityResultHost activityResultHost, Params params) {
        this.handler = activityResultHost;
        this.params = params;
    }
}
