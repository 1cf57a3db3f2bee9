/*
 * Adapter observer that keeps the continuous-shooting screen in step with the activity's list of
 * saved photo paths. On each data change it redraws the preview if one is showing, enables the
 * confirm button only when at least one path exists, writes the path count into the button label,
 * and resets the capture state once the list is empty.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huitong.yunhuipai.R;
import com.privetor.cameralib.pages.ContinuousShootActivity;
import com.ralrevel.common_eval_sdk.util.ViewUtils;

public final class ContinuousShootPicsObserver extends RecyclerView.AdapterDataObserver {
    public final ContinuousShootActivity $activity;

    public ContinuousShootPicsObserver(ContinuousShootActivity continuousShootActivity) {
        super();
        this.$activity = continuousShootActivity;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        boolean anyPaths = !this.$activity.resultPathList.isEmpty();
        if (anyPaths) {
            ContinuousShootActivity continuousShootActivity = this.$activity;
            // The preview is redrawn only while it is visible (0 is View.VISIBLE). In that case
            // selectedPosition must be a valid index into resultPathList, or get() throws.
            if (!(((ImageView) continuousShootActivity.findCachedView(R.id.iv_preview)).getVisibility() != 0)) {
                ContinuousShootActivity current = this.$activity;
                Object obj = current.resultPathList.get(current.selectedPosition);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(obj, "resultPathList[selectedPosition]");
                ContinuousShootActivity.showPreview(current, (String) obj, (ImageView) this.$activity.findCachedView(R.id.iv_preview), 0, 4);
            }
        }
        TextView btn_confirm = (TextView) this.$activity.findCachedView(R.id.btn_confirm);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(btn_confirm, "btn_confirm");
        // The button is disabled when no paths exist, so an empty result cannot be confirmed from
        // it.
        ViewUtils.setEnabled(btn_confirm, anyPaths);
        TextView btn_confirm2 = (TextView) this.$activity.findCachedView(R.id.btn_confirm);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(btn_confirm2, "btn_confirm");
        // The label shows the current count; for example, three saved paths give "拍好了(3)".
        btn_confirm2.setText("拍好了(" + this.$activity.resultPathList.size() + ')');
        // This runs after the button update, so an emptied list leaves the button disabled with a
        // count of 0.
        if (this.$activity.resultPathList.isEmpty()) {
            this.$activity.resetCaptureState();
        }
    }
}
