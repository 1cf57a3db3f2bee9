/*
 * Click handler that steps the activity's flash mode through three values and then redraws the
 * flash icon.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.view.View;

import com.privetor.cameralib.pages.ContinuousShootActivity;

public final class ContinuousShootModeClickListener implements View.OnClickListener {
    public final ContinuousShootActivity $activity;

    public ContinuousShootModeClickListener(ContinuousShootActivity continuousShootActivity) {
        this.$activity = continuousShootActivity;
    }

    @Override
    public final void onClick(View view) {
        ContinuousShootActivity continuousShootActivity = this.$activity;
        // The modulo keeps the mode in 0..2 and wraps it: 0 becomes 1, 1 becomes 2, 2 becomes 0.
        continuousShootActivity.flashMode = (continuousShootActivity.flashMode + 1) % 3;
        continuousShootActivity.updateFlashIcon();
    }
}
