/*
 * Receives the picker's activity result and passes the first selected file path to a
 * PhotoGetter.Result.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.privetor.customcamera.interfaces.PhotoGetter;

import java.util.List;

public final class MatisseResultHandler implements ActivityResults.ResultCallback {
    public final Context context;
    public final PhotoGetter.Result result;

    public MatisseResultHandler(Context context, PhotoGetter.Result result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public final void onResult(int i, Intent intent) {
        Context ctx = this.context;
        PhotoGetter.Result photoResult = this.result;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ctx, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoResult, "$result");
        // A value of -1 is Activity.RESULT_OK; a cancelled picker or an empty path list leaves the
        // result uncalled, so the caller gets no reply at all.
        if (i == -1) {
            // MatisseActivity sends the file paths of the picked items next to their uris.
            List<String> paths = intent.getStringArrayListExtra("extra_result_selection_path");
            if (paths != null && !paths.isEmpty()) {
                photoResult.result(paths.get(0));
            }
        }
    }
}
