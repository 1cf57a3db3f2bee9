/*
 * A search task that hands itself as parameters to a SearchWorker built on the manager's host, so
 * its fields should be set before start.
 */
package com.ralrevel.common_eval_sdk.task;

import com.ralrevel.common_eval_sdk.n3.Mode;
import com.ralrevel.common_eval_sdk.n3.Orientation;
import com.ralrevel.common_eval_sdk.worker.SearchWorker;
import com.ralrevel.common_eval_sdk.worker.Worker;
import com.ralrevel.common_eval_sdk.worker.WorkerManager;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTask extends ChainTask {

    /**
     * Defaults are an empty keyword, page size 9, the Landscape and Right instances, and no
     * selected ids.
     */
    public String keyword = "";
    public int pageSize = 9;

    public Mode.Landscape sortOrder = Mode.Landscape.instance;
    public Orientation.Right filterMode = Orientation.Right.instance;

    public ArrayList<String> selectedIds = new ArrayList<>();

    public SearchTask(WorkerManager manager) {
        super(manager);
    }

    @Override
    public final Worker createWorker(Object o) {
        // The cast throws if anything other than a SearchTask is passed; start passes getParams(),
        // which is this.
        SearchTask params = (SearchTask) o;
        Intrinsics.checkParameterIsNotNull(params, "params");
        return new SearchWorker(manager.host, params);
    }

    @Override
    public final Object getParams() {
        return this;
    }
}
