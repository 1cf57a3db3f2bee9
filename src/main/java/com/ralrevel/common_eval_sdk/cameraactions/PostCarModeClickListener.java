/*
 * Click handler that cycles the post-car activity's flash mode through three values and refreshes
 * its flash icon after each step.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.view.View;

import com.privetor.cameralib.pages.ContinuousShootPostCarActivity;

public final class PostCarModeClickListener implements View.OnClickListener {
    public final ContinuousShootPostCarActivity $activity;

    public PostCarModeClickListener(ContinuousShootPostCarActivity continuousShootPostCarActivity) {
        this.$activity = continuousShootPostCarActivity;
    }

    @Override
    public final void onClick(View view) {
        ContinuousShootPostCarActivity continuousShootPostCarActivity = this.$activity;
        // Adding one and taking the remainder by 3 keeps the mode within 0..2 and wraps it, so a
        // mode of 2 goes back to 0.
        continuousShootPostCarActivity.flashMode = (continuousShootPostCarActivity.flashMode + 1) % 3;
        continuousShootPostCarActivity.updateFlashIcon();
    }
}
