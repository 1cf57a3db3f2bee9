/*
 * Worker manager bound to an activity-result host. It keeps the host and exposes the superclass's
 * workerList as items, the same list object rather than a copy.
 */
package com.ralrevel.common_eval_sdk.picker2;

import com.ralrevel.common_eval_sdk.activityresult.ActivityResultHost;
import com.ralrevel.common_eval_sdk.worker.WorkerManager;

import java.util.ArrayList;

public final class PickerSession extends WorkerManager {
    public final ActivityResultHost handler;
    public final ArrayList<Object> items;

    public PickerSession(ActivityResultHost activityResultHost) {
        super(activityResultHost);
        this.handler = activityResultHost;
        this.items = workerList;
    }
}
