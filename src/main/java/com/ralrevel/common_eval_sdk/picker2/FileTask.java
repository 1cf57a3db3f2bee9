/*
 * Maps the search task's fields onto camera extras: pageSize gives the photo limit, sortOrder the
 * flash mode, filterMode the picture quality, and selectedIds the paths already taken. The result
 * reaches the callback through FileResultHandler.
 */
package com.ralrevel.common_eval_sdk.picker2;

import android.app.Activity;
import android.content.Intent;

import com.privetor.cameralib.pages.ContinuousShootActivity;
import com.ralrevel.common_eval_sdk.activityresult.ActivityResultHost;
import com.ralrevel.common_eval_sdk.callback.ResultCallback;
import com.ralrevel.common_eval_sdk.history.HistoryStore;
import com.ralrevel.common_eval_sdk.n3.Mode;
import com.ralrevel.common_eval_sdk.n3.Orientation;
import com.ralrevel.common_eval_sdk.task.SearchTask;

/**
 * Opens the camera for up to the task's page size of photos (its flash mode and picture quality
 * from the task) and reports their paths (FileResultHandler).
 */
public final class FileTask extends BaseTask<SearchTask, HistoryStore> {
    public FileTask(ActivityResultHost host, SearchTask params) {
        super(host, params);
    }

    @Override
    public void execute(ResultCallback callback) {
        Activity activity = handler.getHostActivity();
        // Without a host activity nothing starts and the callback is never called.
        if (activity == null) return;
        Mode flash = params.sortOrder;
        Orientation quality = params.filterMode;
        // A pageSize of 0 or less becomes 1. For flash, Portrait gives 0, Reverse gives 2, and
        // anything else, null included, gives 1. For quality, Default gives 1, Left gives 3, and
        // anything else gives 2.
        Intent intent = new Intent(activity, ContinuousShootActivity.class)
                .putExtra("maxCount", Math.max(1, params.pageSize))
                .putExtra("flashMode", flash instanceof Mode.Portrait ? 0 : flash instanceof Mode.Reverse ? 2 : 1)
                .putExtra("pictureQuality", quality instanceof Orientation.Default ? 1 : quality instanceof Orientation.Left ? 3 : 2)
                .putStringArrayListExtra("pathList", params.selectedIds);
        try {
            handler.startForResult(intent, 129, new FileResultHandler(this, callback));
        } catch (Exception e) {
            // If the screen fails to start, the error is reported through onError instead of being
            // thrown.
            callback.onError(e);
        }
    }
}
