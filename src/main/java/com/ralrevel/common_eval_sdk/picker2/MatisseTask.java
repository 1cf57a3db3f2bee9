/*
 * Launches the image picker for the number of images given in the task parameters and passes its
 * result to a MatisseResultHandler. Before each launch it rewrites the process-wide SelectionSpec
 * singleton, so the picker sees only the settings of the task started last. Nothing happens when
 * the host has no activity. If the intent cannot be resolved or starting it throws, the error goes
 * to the wrapped callback.
 */
package com.ralrevel.common_eval_sdk.picker2;

import android.app.Activity;
import android.content.Intent;

import com.ralrevel.common_eval_sdk.activityresult.ActivityResultHost;
import com.ralrevel.common_eval_sdk.callback.ResultCallback;
import com.ralrevel.common_eval_sdk.capabilityroutine.CollectionUtils;
import com.ralrevel.common_eval_sdk.history.HistoryRecord;
import com.ralrevel.common_eval_sdk.task.PrimaryTask;
import com.ralrevel.common_eval_sdk.task.TaskCallback;
import com.ralrevel.common_eval_sdk.ui.WeakRefHolder;
import com.ralrevel.matisse.MimeType;
import com.ralrevel.matisse.R;
import com.ralrevel.matisse.internal.entity.SelectionSpec;
import com.ralrevel.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;

public final class MatisseTask extends BaseTask<PrimaryTask, HistoryRecord> {

    public MatisseTask(ActivityResultHost activityResultHost, PrimaryTask primaryTask) {
        super(activityResultHost, primaryTask);
    }

    @Override
    public final void execute(ResultCallback resultCallback) {
        Activity activity = handler.getHostActivity();
        if (activity != null) {
            WeakRefHolder holder = new WeakRefHolder(activity);

            // Reset the shared selection spec to its defaults before applying this task's options.
            SelectionSpec config = SelectionSpec.getInstance();
            config.mimeTypes = MimeType.ofImage();
            config.mediaTypeExclusive = true;
            config.showSingleMediaType = false;
            config.themeId = R.style.Matisse_Zhihu;
            config.orientation = -1;
            config.countable = false;
            config.maxSelectable = 1;
            config.minSelectable = 1;
            config.captureOptions = null;
            config.spanCount = 3;
            config.thumbnailScale = 0.5F;
            config.maxOriginalSize = Integer.MAX_VALUE;
            config.showPreview = true;
            config.pageSize = 20;
            config.initialized = true;
            config.capture = false;

            int count = params.count;
            // The check runs after the reset, so a count of 0 throws to the caller, not the
            // callback, and leaves the spec at its defaults. A count of 5 replaces the default
            // maxSelectable of 1 with 5.
            if (count < 1) {
                throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
            }
            config.maxSelectable = count;
            config.imageEngine = new CollectionUtils();
            // Overrides the default 0.5 set above.
            config.thumbnailScale = 0.85F;

            // If the weak reference has been cleared, an empty intent is built; it names no
            // activity, so it falls into the error branch below.
            Activity caller = (Activity) ((WeakReference) holder.primary).get();
            Intent intent;
            if (caller == null) {
                intent = new Intent();
            } else {
                intent = new Intent(caller, MatisseActivity.class);
            }
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                IllegalStateException error = new IllegalStateException("Activity Status Error");
                ((TaskCallback) resultCallback).wrappedCallback.onError(error);
            } else {
                try {
                    // The result comes back with request code 128; the handler ignores the request
                    // code.
                    handler.startForResult(intent, 128, new MatisseResultHandler(this, resultCallback));
                } catch (Exception e) {
                    ((TaskCallback) resultCallback).wrappedCallback.onError(e);
                }
            }
        }
    }
}
