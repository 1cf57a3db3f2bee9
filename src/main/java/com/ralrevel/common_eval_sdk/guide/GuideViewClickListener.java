/*
 * One listener shared by the guide's close views; every click, whichever view it comes from, calls
 * helper.remove().
 */
package com.ralrevel.common_eval_sdk.guide;

import android.view.View;

/**
 * A click on one of the guide's close views removes the guide.
 */
public final class GuideViewClickListener implements View.OnClickListener {
    public final GuideHelper helper;

    public GuideViewClickListener(GuideHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(View v) {
        helper.remove();
    }
}
