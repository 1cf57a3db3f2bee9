/*
 * Scrolls the legend list one item up from the first visible row, stopping at the first row.
 */
package com.ralrevel.common_eval_sdk.camera3;

import android.view.View;
import android.widget.ListView;

import com.privetor.customcamera.util.LoggerUtil;

public final class ScrollUpClickListener implements View.OnClickListener {
    public final ListView listView;

    public ScrollUpClickListener(ListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onClick(View view) {
        int firstVisiblePosition = this.listView.getFirstVisiblePosition();
        int position = firstVisiblePosition - 1;
        // When the first row is already visible, the target stays 0 and that row is aligned flush
        // with the top, since the offset is 0.
        if (position < 0) {
            position = 0;
        }
        LoggerUtil.d("LegendHelp", firstVisiblePosition + " llUp.setOnClickListener 要滚动到：" + position);
        this.listView.smoothScrollToPositionFromTop(position, 0);
    }
}
