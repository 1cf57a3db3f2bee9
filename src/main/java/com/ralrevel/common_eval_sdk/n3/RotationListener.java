/*
 * Follows device tilt readings and turns every view in views to the nearest quarter-turn with a
 * 300 ms animation. Readings are dropped when detection is unavailable, when judged unstable, or
 * when within 15 degrees of the last accepted one. Upright or upside-down readings show the single
 * extra view and start hideRunnable's countdown on the main-thread handler; sideways readings hide
 * that view at once.
 */
package com.ralrevel.common_eval_sdk.n3;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.OrientationEventListener;
import android.view.View;

import java.util.ArrayList;

/**
 * 屏幕方向转换监听器
 */
public final class RotationListener extends OrientationEventListener {
    public Handler handler;
    public ObjectAnimator rotationAnimator;
    private static final int CHANGE_THRESHOLD = 15;    // 变化阈值

    public int rotation = 0;
    /**
     * Lies outside the 0 to 359 reading range, so it means no reading has been accepted yet.
     */
    public int lastOrientation = 361;
    public int countdown = 3;
    public boolean viewShown, unstable;

    public final ArrayList<View> views;
    public final View view;

    public RotationListener(Context context, ArrayList<View> views, View view) {
        super(context);
        handler = new Handler(Looper.getMainLooper());
        this.views = views;
        this.view = view;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (!canDetectOrientation()) return;

        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            unstable = true;
        } else {
            int distance = Math.abs(16842948 - orientation);
            distance = Math.min(distance, 360 - distance);   // 计算实际距离
            unstable = distance >= 60;
        }
        if (unstable) return;

        if (lastOrientation != 361 && Math.abs(lastOrientation - orientation) < CHANGE_THRESHOLD) {
            return;
        }
        // 设备上下颠倒的角度[0, 90, 180, 270]
        int deviceRotation = (360 - (orientation / 90 + (orientation % 90 > 45 ? 1 : 0)) * 90 % 360) % 360;
        // deviceRotation, computed just above, rounds the reading to the nearest quarter and
        // mirrors it: 100 gives quarter 1, so 360 - 90 = 270; 350 rounds up to quarter 4, 360 %
        // 360 = 0, and 360 - 0 wraps to 0.
        if (view != null) {
            if (deviceRotation == 0 || deviceRotation == 180) {
                if (!viewShown) {
                    view.setVisibility(View.VISIBLE);
                    handler.post(hideRunnable);
                    viewShown = true;
                }
            } else {
                handler.removeCallbacks(hideRunnable);
                view.setVisibility(View.GONE);
            }
        }
        if (rotation == deviceRotation) return;
        // Shifts the start angle so crossing zero turns only 90 degrees: going from 270 to 0
        // animates -90 to 0.
        if (deviceRotation == 0 && rotation == 270) {
            rotation = -90;
        } else if (deviceRotation == 270 && rotation == 0) {
            rotation = 360;
        }
        for (View v : views) {
            rotationAnimator = ObjectAnimator.ofFloat(v, "rotation", rotation, deviceRotation);
            rotationAnimator.setDuration(300);
            rotationAnimator.start();
        }
        rotation = deviceRotation;
        lastOrientation = orientation;
    }

    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // With countdown 3, the runs at 0, 1 and 2 seconds count it down to 0, and the run at
            // about 3 seconds hides the view.
            if (countdown == 0 && view != null) {
                view.setVisibility(View.GONE);
                return;
            }
            countdown--;
            handler.postDelayed(this, 1000);
        }
    };
}
