/*
 * Click handler that dismisses the popup window it was built with, whichever view was clicked.
 */
package com.ralrevel.common_eval_sdk.photoalbum;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissClickListener implements View.OnClickListener {
    public final PopupWindow window;

    public DismissClickListener(PopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
