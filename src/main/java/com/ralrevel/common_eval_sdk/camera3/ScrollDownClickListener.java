/*
 * Scrolls the legend list one item down from the first visible row, stopping at the last legend.
 */
package com.ralrevel.common_eval_sdk.camera3;

import android.view.View;
import android.widget.ListView;

import com.privetor.customcamera.util.LoggerUtil;

import java.util.List;

public final class ScrollDownClickListener implements View.OnClickListener {
    public final ListView listView;
    public final List legendList;

    public ScrollDownClickListener(ListView listView, List list) {
        this.listView = listView;
        this.legendList = list;
    }

    @Override
    public final void onClick(View view) {
        int firstVisiblePosition = this.listView.getFirstVisiblePosition();
        int position = firstVisiblePosition + 1;
        // The target is clamped to the last index. For example, with 4 legends and first visible
        // position 3, the target 4 becomes 3.
        if (position > this.legendList.size() - 1) {
            position = this.legendList.size() - 1;
        }
        LoggerUtil.d("LegendHelp", firstVisiblePosition + " llDown.setOnClickListener 要滚动到：" + position);
        // An offset of -20 places the row's top 20 pixels above the list's top edge.
        this.listView.smoothScrollToPositionFromTop(position, -20);
    }
}
