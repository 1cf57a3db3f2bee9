/*
 * Click handler that toggles the post-car camera layout between its inactive and active states,
 * reconfigures the camera with the new state's settings, and keeps the flash button in step. The
 * layout's public state field is read and overwritten here, so the stored state always matches the
 * last switchTo call made by this handler.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.view.View;
import android.widget.ImageView;

import com.huitong.yunhuipai.R;
import com.privetor.cameralib.pages.ContinuousShootPostCarActivity;
import com.privetor.cameralib.widgets.CameraLayoutForContinuousPostCar;
import com.ralrevel.common_eval_sdk.util.ViewUtils;

public final class PostCarFlashToggle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ContinuousShootPostCarActivity $activity;

    public PostCarFlashToggle(ContinuousShootPostCarActivity continuousShootPostCarActivity) {
        super(1);
        this.$activity = continuousShootPostCarActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        CameraLayoutForContinuousPostCar car = (CameraLayoutForContinuousPostCar) this.$activity.findCachedView(R.id.cameraLayout);
        CameraLayoutForContinuousPostCar.CameraLayoutForContinuousPostCarState currentState = car.state;
        // The inactive value is the default result: an inactive state turns it into active, while
        // an active state keeps it, so repeated clicks alternate between the two.
        CameraLayoutForContinuousPostCar.CameraLayoutForContinuousPostCarState nextState = CameraLayoutForContinuousPostCar.CameraLayoutForContinuousPostCarState.CameraLayoutForContinuousPostCarInactiveState.INSTANCE;
        if (kotlin.jvm.internal.Intrinsics.areEqual(currentState, nextState)) {
            nextState = CameraLayoutForContinuousPostCar.CameraLayoutForContinuousPostCarState.CameraLayoutForContinuousPostCarActiveState.INSTANCE;
        } else if (!kotlin.jvm.internal.Intrinsics.areEqual(currentState, CameraLayoutForContinuousPostCar.CameraLayoutForContinuousPostCarState.CameraLayoutForContinuousPostCarActiveState.INSTANCE)) {
            // A state that is neither singleton throws NoWhenBranchMatchedException, so any new
            // state needs its own case here.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        car.state = nextState;
        // The new state's lens selector and configuration are applied only after the state is
        // stored on the layout.
        car.fotoapparat.switchTo(nextState.lensSelector, nextState.configuration);
        // Only the active state shows the flash button and refreshes its icon. Otherwise the
        // button is hidden, so flash cannot be changed in that state.
        if (((CameraLayoutForContinuousPostCar) this.$activity.findCachedView(R.id.cameraLayout)).isActive()) {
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
