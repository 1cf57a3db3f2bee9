/*
 * Hides the view given at construction with GONE, which also frees its layout space, whichever
 * view was clicked.
 */
package com.ralrevel.common_eval_sdk.camera3;

import android.view.View;

public final class HideViewClickListener implements View.OnClickListener {
    public final View view;

    public HideViewClickListener(View view) {
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        this.view.setVisibility(View.GONE);
    }
}
