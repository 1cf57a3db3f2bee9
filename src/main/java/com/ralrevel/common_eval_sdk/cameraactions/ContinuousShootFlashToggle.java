/*
 * Click handler that flips the continuous camera layout between its inactive and active states,
 * switches the camera to the new state's settings, and then shows or hides the flash button to
 * match. It reads and writes the layout's public state field directly, so the stored state and the
 * camera switch change together on each click.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.view.View;
import android.widget.ImageView;

import com.huitong.yunhuipai.R;
import com.privetor.cameralib.pages.ContinuousShootActivity;
import com.privetor.cameralib.widgets.CameraLayoutForContinuous;
import com.ralrevel.common_eval_sdk.util.ViewUtils;

public final class ContinuousShootFlashToggle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ContinuousShootActivity $activity;

    public ContinuousShootFlashToggle(ContinuousShootActivity continuousShootActivity) {
        super(1);
        this.$activity = continuousShootActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        CameraLayoutForContinuous car = (CameraLayoutForContinuous) this.$activity.findCachedView(R.id.cameraLayout);
        CameraLayoutForContinuous.CameraLayoutForContinuousState currentState = car.state;
        // Starting from the inactive value lets one variable serve both cases: inactive becomes
        // active, and active falls through keeping the inactive value, so each click alternates.
        CameraLayoutForContinuous.CameraLayoutForContinuousState nextState = CameraLayoutForContinuous.CameraLayoutForContinuousState.CameraLayoutForContinuousInactiveState.INSTANCE;
        if (kotlin.jvm.internal.Intrinsics.areEqual(currentState, nextState)) {
            nextState = CameraLayoutForContinuous.CameraLayoutForContinuousState.CameraLayoutForContinuousActiveState.INSTANCE;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(currentState, CameraLayoutForContinuous.CameraLayoutForContinuousState.CameraLayoutForContinuousActiveState.INSTANCE)) {
            // Any state other than the two singletons throws, so a new state has to be added here
            // before it can be toggled.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        car.state = nextState;
        // The switch uses the lens selector and configuration of the new state, after that state
        // has been stored on the layout.
        car.fotoapparat.switchTo(nextState.lensSelector, nextState.configuration);
        // The flash button is visible and its icon refreshed only when the layout reports active;
        // in the other state the button is hidden.
        if (((CameraLayoutForContinuous) this.$activity.findCachedView(R.id.cameraLayout)).isActive()) {
            ImageView iv_flash = (ImageView) this.$activity.findCachedView(R.id.iv_flash);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(iv_flash, "iv_flash");
            ViewUtils.showView(iv_flash);
            this.$activity.updateFlashIcon();
        } else {
            ImageView iv_flash2 = (ImageView) this.$activity.findCachedView(R.id.iv_flash);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(iv_flash2, "iv_flash");
            ViewUtils.hideView(iv_flash2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
