/*
 * Callback that receives the outcome of saving a continuous-shooting photo. On success it appends
 * the photo's path to the activity's result list, then refreshes and scrolls the thumbnail list.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import androidx.recyclerview.widget.RecyclerView;

import com.huitong.yunhuipai.R;
import com.privetor.cameralib.pages.ContinuousShootActivity;

public final class PicAddedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String $path;
    public final ContinuousShootCaptureClickListener.CaptureCallback $callback;

    public PicAddedCallback(String str, ContinuousShootCaptureClickListener.CaptureCallback captureCallback) {
        super(1);
        this.$path = str;
        this.$callback = captureCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean saved = (Boolean) obj;
        ContinuousShootActivity activity = this.$callback.getOuter().$activity;
        // This is set before the success check, so the flag is restored even when saving failed.
        activity.needHorizontal = true;
        if (saved) {
            // The path is added only on a successful save, so resultPathList holds only written
            // files.
            activity.resultPathList.add(this.$path);
            ContinuousShootActivity current = this.$callback.getOuter().$activity;
            RecyclerView rv_pics = (RecyclerView) current.findCachedView(R.id.rv_pics);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rv_pics, "rv_pics");
            RecyclerView.Adapter adapter = rv_pics.getAdapter();
            // The refresh is skipped when no adapter is attached. The scroll targets the last
            // index: position 2 after the third path is added.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            ((RecyclerView) this.$callback.getOuter().$activity.findCachedView(R.id.rv_pics)).smoothScrollToPosition(this.$callback.getOuter().$activity.resultPathList.size() - 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
