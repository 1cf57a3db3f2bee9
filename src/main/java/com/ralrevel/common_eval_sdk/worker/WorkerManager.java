/*
 * Holds the ActivityResultHost given at construction and a list that starts empty. Both references
 * are final, so only the list's contents can change.
 */
package com.ralrevel.common_eval_sdk.worker;

import com.ralrevel.common_eval_sdk.activityresult.ActivityResultHost;

import java.util.ArrayList;

/** The screen that starts the pickers for a result, and the queue of pickers still to run. */
public class WorkerManager {
    public final ActivityResultHost host;
    public final ArrayList<Object> workerList = new ArrayList<>();

    public WorkerManager(ActivityResultHost host) {
        this.host = host;
    }
}
