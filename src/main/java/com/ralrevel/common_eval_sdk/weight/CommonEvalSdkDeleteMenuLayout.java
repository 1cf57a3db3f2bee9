/*
 * Horizontal row that lays all children side by side, with the first stretched to the row's full
 * size so the rest sit beyond its right edge. Swiping scrolls the row left by up to the menu
 * width, and on release it animates fully open or closed. The static cachedMenu, shared by every
 * instance, points at the open row, and a touch on another row closes it.
 */
package com.ralrevel.common_eval_sdk.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.ralrevel.common_eval_sdk.animation2.ScrollEndListener;
import com.ralrevel.common_eval_sdk.animation2.ScrollUpdateListener;

/**
 * List row whose first child fills the row and whose further children (the delete button) are
 * revealed by swiping left; only one row stays open at a time (cachedMenu).
 */
public class CommonEvalSdkDeleteMenuLayout extends LinearLayout {
    public static CommonEvalSdkDeleteMenuLayout cachedMenu;
    private final int touchSlop;
    private float downX, lastX;
    private boolean dragging;

    public CommonEvalSdkDeleteMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After the normal measure, the first child is remeasured to exactly the row's width and
        // height; the menu children keep their own widths.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            // With a 1080 px row and a 200 px delete button, the content takes 0 to 1080 and the
            // button 1080 to 1280, outside the row until scrolled.
            c.layout(x, 0, x + c.getMeasuredWidth(), b - t);
            x += c.getMeasuredWidth();
        }
    }

    private int menuWidth() {
        int w = 0;
        for (int i = 1; i < getChildCount(); i++) w += getChildAt(i).getMeasuredWidth();
        return w;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            dragging = false;
            if (cachedMenu != null && cachedMenu != this) cachedMenu.smoothClose();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Until a drag starts, events go on to the children, so taps still reach them.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the scroll, clamped from 0 to the menu width, e.g.
                // scroll 50, last x 300 and now 260 gives 90.
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps open only past half: with a 200 px menu, 120 opens and 100 closes.
                if (getScrollX() > menuWidth() / 2) smoothOpen();
                else smoothClose();
                return true;
            default:
                // Returning true for every action keeps the rest of the gesture on this row.
                return true;
        }
    }

    public void smoothOpen() {
        cachedMenu = this;
        animateTo(menuWidth());
    }

    public void smoothClose() {
        if (cachedMenu == this) cachedMenu = null;
        animateTo(0);
    }

    private void animateTo(int x) {
        // Runs for 200 ms from the current scroll to x, with the update and end work in the two
        // listeners.
        ValueAnimator animator = ValueAnimator.ofInt(getScrollX(), x).setDuration(200);
        animator.addUpdateListener(new ScrollUpdateListener(this));
        animator.addListener(new ScrollEndListener(this));
        animator.start();
    }
}
