package com.ralrevel.common_eval_sdk.cameraactions;

import android.view.View;

import com.privetor.cameralib.pages.SingleShootActivity;

/**
 * Click action that clears the single shot so the user can take it again.
 */
public final class SingleShootResetListener extends com.ralrevel.common_eval_sdk.pd.j implements com.ralrevel.common_eval_sdk.od.l {
    public final SingleShootActivity $activity;

    public SingleShootResetListener(SingleShootActivity singleShootActivity) {
        super(1);
        this.$activity = singleShootActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Handing the reset to the activity keeps this listener free of any capture state of its
        // own.
        this.$activity.resetCapture();
        return com.ralrevel.common_eval_sdk.ed.k.a;
    }
}
