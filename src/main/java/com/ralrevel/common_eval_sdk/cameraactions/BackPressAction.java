package com.ralrevel.common_eval_sdk.cameraactions;

import com.privetor.cameralib.pages.ContinuousShootPostCarActivity;

/**
 * Click action for the continuous-shoot page that routes through the activity's own back handling,
 * so any override there still runs.
 */
public final class BackPressAction extends com.ralrevel.common_eval_sdk.pd.j implements com.ralrevel.common_eval_sdk.od.l {
    public final ContinuousShootPostCarActivity activity;

    public BackPressAction(ContinuousShootPostCarActivity $receiver) {
        super(1);
        this.activity = $receiver;
    }

    /**
     * The argument is ignored; the returned singleton is the unit value every action here returns.
     */
    @Override
    public final Object invoke(Object it) {
        this.activity.onBackPressed();
        return com.ralrevel.common_eval_sdk.ed.k.a;
    }
}
