/*
 * Toggles the single-shot screen's camera layout between its inactive and active states, then
 * moves the camera onto the new state's lens selector and configuration. The flash icon is then
 * shown or hidden to match, and the flash mode is re-applied. All of this works through state held
 * by the activity's camera layout.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.widget.ImageView;

import com.huitong.yunhuipai.R;
import com.privetor.cameralib.pages.SingleShootActivity;
import com.privetor.cameralib.widgets.CameraLayout;
import com.privetor.cameralib.widgets.CameraLayout.CameraLayoutState;
import com.privetor.cameralib.widgets.CameraLayout.CameraLayoutState.CameraLayoutActiveState;
import com.privetor.cameralib.widgets.CameraLayout.CameraLayoutState.CameraLayoutInactiveState;
import com.ralrevel.common_eval_sdk.views.ViewExtensions;

public final class AspectRatioToggleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final SingleShootActivity activity;

    public AspectRatioToggleAction(SingleShootActivity $receiver) {
        super(1);
        this.activity = $receiver;
    }

    @Override
    public final Object invoke(Object view) {
        CameraLayout $receiver = SingleShootActivity.getCameraLayout(this.activity);
        CameraLayoutState old = $receiver.state;
        // Only these two states are handled; any other state object throws
        // NoWhenBranchMatchedException before the camera is touched.
        if (kotlin.jvm.internal.Intrinsics.areEqual((Object) old, CameraLayoutInactiveState.INSTANCE)) {
            $receiver.state = CameraLayoutActiveState.INSTANCE;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual((Object) old, CameraLayoutActiveState.INSTANCE)) {
            $receiver.state = CameraLayoutInactiveState.INSTANCE;
        } else {

            throw new kotlin.NoWhenBranchMatchedException();
        }
        // This must follow the state assignment, because it reads lensSelector and configuration
        // from the state that was just set.
        $receiver.fotoapparat.switchTo($receiver.state.lensSelector, $receiver.state.configuration);
        // Read after the toggle, so the flash icon is visible only when the new state is active.
        if (SingleShootActivity.getCameraLayout(this.activity).isActive()) {
            ImageView imageView = (ImageView) this.activity._$_findCachedViewById(R.id.iv_flash);
            ViewExtensions.show(imageView);
        } else {
            ImageView imageView2 = (ImageView) this.activity._$_findCachedViewById(R.id.iv_flash);
            ViewExtensions.hide(imageView2);
        }
        // Runs in both branches so the flash setting follows the newly selected state.
        this.activity.applyFlashMode();
        return kotlin.Unit.INSTANCE;
    }
}
