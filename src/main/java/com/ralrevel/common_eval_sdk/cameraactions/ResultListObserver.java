/*
 * Reacts to changes in the result list's adapter by syncing the continuous-shoot screen with
 * resultPathList. It refreshes the preview of the selected path while the preview is visible,
 * enables the confirm button and labels it with the count, and resets capture state once the list
 * is empty.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huitong.yunhuipai.R;
import com.privetor.cameralib.pages.ContinuousShootPostCarActivity;
import com.ralrevel.common_eval_sdk.views.ViewExtensions;

public final class ResultListObserver extends RecyclerView.AdapterDataObserver {
    public final ContinuousShootPostCarActivity activity;

    public ResultListObserver(ContinuousShootPostCarActivity $receiver) {
        this.activity = $receiver;
    }

    @Override
    public final void onChanged() {
        boolean previewVisible;
        super.onChanged();
        // True exactly when at least one path exists; it drives both the preview refresh and the
        // button's enabled state.
        boolean enableConfirm = this.activity.resultPathList.isEmpty() ^ true;
        if (enableConfirm) {
            ImageView imageView = (ImageView) this.activity.findCachedView(R.id.iv_preview);
            // 0 is View.VISIBLE.
            if (imageView.getVisibility() == 0) {
                previewVisible = true;
            } else {
                previewVisible = false;
            }
            // refresh the preview only while it is shown
            if (previewVisible) {
                // selectedPosition must be a valid index into the non-empty list, or get throws.
                String str = this.activity.resultPathList.get(this.activity.selectedPosition);
                ImageView ivPreview = (ImageView) this.activity.findCachedView(R.id.iv_preview);
                ContinuousShootPostCarActivity.showPreview(this.activity, str, ivPreview, 0, 4);
            }
        }
        TextView textView = (TextView) this.activity.findCachedView(R.id.btn_confirm);
        ViewExtensions.setEnabledState(textView, enableConfirm);
        TextView textView2 = (TextView) this.activity.findCachedView(R.id.btn_confirm);
        // The label always shows the current count in parentheses, for example 3 paths gives
        // "拍好了(3)".
        textView2.setText("拍好了(" + this.activity.resultPathList.size() + ')');
        // Runs after the button update, so an empty list leaves the button disabled and showing 0.
        if (this.activity.resultPathList.isEmpty()) {
            this.activity.resetCaptureState();
        }
    }
}
