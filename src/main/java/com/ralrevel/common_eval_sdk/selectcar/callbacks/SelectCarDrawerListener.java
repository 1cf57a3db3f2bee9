/*
 * Reacts to the car picker's drawers opening and closing. Opening any drawer sets lock mode 0 for
 * that view. Closing the model drawer hides the model panel, and closing the series drawer sets
 * lock mode 1 and hides the series panel. Slide and state changes are ignored.
 */
package com.ralrevel.common_eval_sdk.selectcar.callbacks;

import android.view.View;
import android.widget.FrameLayout;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import com.ralrevel.common_eval_sdk.weight.LooseGravityLimitDrawerLayout;
import kotlin.jvm.internal.Intrinsics;

public final class SelectCarDrawerListener implements LooseGravityLimitDrawerLayout.DrawerListener {
    public final SelectCarActivity activity;

    public SelectCarDrawerListener(SelectCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDrawerStateChanged(int newState) {}

    @Override
    public final void onDrawerOpened(View view) {
        ((LooseGravityLimitDrawerLayout) activity.findViewById(R.id.drawer)).setDrawerLockMode(0, view);
    }

    @Override
    public final void onDrawerClosed(View view) {
        // Both panels are looked up again on each close and compared with areEqual. A closed view
        // that is neither panel triggers nothing.
        if (Intrinsics.areEqual(view, (FrameLayout) activity.findViewById(R.id.fl_model))) {
            activity.hideModelPanel();
        }
        if (Intrinsics.areEqual(view, (FrameLayout) activity.findViewById(R.id.fl_series))) {
            // A closed series drawer stays locked until it is opened again
            ((LooseGravityLimitDrawerLayout) activity.findViewById(R.id.drawer)).setDrawerLockMode(1, view);
            activity.hideSeriesPanel();
        }
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {}
}
