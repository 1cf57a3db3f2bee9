/*
 * Updates the top and bottom scroll hints of the legend list each time scrolling comes to rest.
 * When the list is not at its top, the top view plays the shared slide animation and the top hint
 * shows; the bottom view and hint follow the same rule for the end of the list. onScroll does
 * nothing, so the hints change only when scrolling stops.
 */
package com.ralrevel.common_eval_sdk.camera3;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ListView;

import com.privetor.customcamera.util.LoggerUtil;

import java.util.List;

public final class LegendScrollListener implements AbsListView.OnScrollListener {
    public final ListView listView;
    public final View topView;
    public final View topHint;
    /**
     * One animation instance drives both the top and bottom views.
     */
    public final TranslateAnimation slideAnimation;
    public final List legendList;
    public final View bottomView;
    public final View bottomHint;

    public LegendScrollListener(ListView listView, View view, View view2, TranslateAnimation translateAnimation, List list, View view3, View view4) {
        this.listView = listView;
        this.topView = view;
        this.topHint = view2;
        this.slideAnimation = translateAnimation;
        this.legendList = list;
        this.bottomView = view3;
        this.bottomHint = view4;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
        switch (i) {
            // State 0 is AbsListView.SCROLL_STATE_IDLE; the touch-scroll and fling states are
            // ignored.
            case 0:
                String str = "LegendHelp";
                StringBuilder sb = new StringBuilder();
                String str2 = "onScrollStateChanged：first=";
                sb.append(str2);
                sb.append(this.listView.getFirstVisiblePosition());
                sb.append(" last=");
                sb.append(this.listView.getLastVisiblePosition());
                LoggerUtil.d(str, sb.toString());
                boolean atTop = false;
                // At the top means the first row is position 0 and its top edge is not above the
                // list's top padding. A list with no child views counts as not at the top.
                if (this.listView.getFirstVisiblePosition() == 0 && this.listView.getChildCount() > 0 && this.listView.getFirstVisiblePosition() == 0 && this.listView.getChildAt(0).getTop() >= this.listView.getPaddingTop()) {
                    atTop = true;
                }
                if (atTop) {
                    this.topView.clearAnimation();
                    this.topHint.setVisibility(View.GONE);
                } else {
                    this.topView.startAnimation(this.slideAnimation);
                    this.topHint.setVisibility(View.VISIBLE);
                }
                // The bottom hint shows while the last visible position is below the legend count.
                // For example, with 6 legends and last visible position 5, 5 < 6 keeps the hint
                // shown.
                if (this.listView.getLastVisiblePosition() < this.legendList.size()) {
                    this.bottomView.startAnimation(this.slideAnimation);
                    this.bottomHint.setVisibility(View.VISIBLE);
                    return;
                }
                this.bottomView.clearAnimation();
                this.bottomHint.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }
}
