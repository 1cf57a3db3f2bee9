/*
 * Static state shared by the album listeners: a click-throttle flag toggled by
 * DelayedItemClickListener, the pager index set by PageChangeListener, and a helper that shows the
 * selection size on the count badge and confirm button.
 */
package com.ralrevel.common_eval_sdk.photoalbum;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.photomodel.PhotoItem;
import com.xhe.photoalbum.R;

import java.util.List;

public final class SelectionState {
    // click throttling
    public static boolean clickable = true;
    // pager index
    public static int currentIndex = 0;

    public static void updateConfirmButton(Context context, TextView titleView, TextView confirmView, List<PhotoItem> selected) {
        // A null or empty list hides the count and disables the confirm button in the disabled
        // color; otherwise three selected photos show the text "3".
        if (selected != null && selected.size() > 0) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText("" + selected.size());
            confirmView.setClickable(true);
            confirmView.setTextColor(context.getResources()
                    .getColor(R.color.tv_finish_enabled));
        } else {
            titleView.setVisibility(View.INVISIBLE);
            confirmView.setClickable(false);
            confirmView.setTextColor(context.getResources()
                    .getColor(R.color.btn_disabled));
        }
    }
}
