/*
 * Callback that receives the outcome of saving a post-car photo. It reopens capture and, on
 * success, records the path and moves the thumbnail list to the new entry.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import androidx.recyclerview.widget.RecyclerView;

import com.huitong.yunhuipai.R;
import com.privetor.cameralib.pages.ContinuousShootPostCarActivity;

public final class PostCarPicAddedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final String $path;
    public final PostCarCaptureClickListener.CaptureCallback $callback;

    public PostCarPicAddedCallback(String str, PostCarCaptureClickListener.CaptureCallback captureCallback) {
        super(1);
        this.$path = str;
        this.$callback = captureCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean saved = (Boolean) obj;
        ContinuousShootPostCarActivity activity = this.$callback.getOuter().$activity;
        // This is reset before the success check, so the capture button in
        // PostCarCaptureClickListener accepts clicks again whether or not the save worked.
        activity.needHorizontal = true;
        if (saved) {
            // Only a successful save appends its path, so resultPathList lists only written files.
            activity.resultPathList.add(this.$path);
            ContinuousShootPostCarActivity current = this.$callback.getOuter().$activity;
            RecyclerView rv_pics = (RecyclerView) current.findCachedView(R.id.rv_pics);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rv_pics, "rv_pics");
            RecyclerView.Adapter adapter = rv_pics.getAdapter();
            // The refresh is skipped when no adapter is set. The scroll goes to size minus one;
            // for example, after a fourth path it goes to position 3.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            ((RecyclerView) this.$callback.getOuter().$activity.findCachedView(R.id.rv_pics)).smoothScrollToPosition(this.$callback.getOuter().$activity.resultPathList.size() - 1);
        }
        return kotlin.Unit.INSTANCE;
    }
}
