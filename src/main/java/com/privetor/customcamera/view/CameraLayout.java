/*
 * Container that inflates a preview surface and a focus marker, and turns a tap into a camera
 * focus request. When the finger lifts, it asks the CameraUtil singleton to autofocus and set a
 * focus area at the tap, then places the marker there with the focusing image. When focus
 * completes, FocusCallback swaps in the success or fail image, schedules the marker's dismissal
 * and resumes continuous focus. Both paths share the marker's Handler, so each focus result
 * cancels whatever the tap queued.
 */
package com.privetor.customcamera.view;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.privetor.customcamera.R;
import com.privetor.customcamera.interfaces.CameraExceptionCallBack;
import com.privetor.customcamera.interfaces.CameraPreviewSizeCallback;
import com.privetor.customcamera.util.CameraUtil;
import com.privetor.customcamera.util.LoggerUtil;
import com.ralrevel.common_eval_sdk.camera2.ExceptionForwarder;
import com.ralrevel.common_eval_sdk.camera2.FocusGoneRunnable;
import com.ralrevel.common_eval_sdk.camera2.FocusHideRunnable;
import com.ralrevel.common_eval_sdk.camera2.FocusDismissRunnable;
import com.ralrevel.common_eval_sdk.camera2.PreviewSizeForwarder;

public class CameraLayout extends RelativeLayout {
    public CameraExceptionCallBack exceptionCallback;
    public CameraPreviewSizeCallback sizeCallback;
    public Context context;

    public MySurfaceView surfaceView;

    public CameraLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating first attaches the child views, so the findViewById calls below can find them.
        View.inflate(context, R.layout.kdj_camera_layout_camera_container2, this);
        this.context = context;
        surfaceView = findViewById(R.id.cameraView);
        surfaceView.setSizeCallback(new PreviewSizeForwarder(this));
        surfaceView.setCameraExceptionCallBack(new ExceptionForwarder(this));
        focusImageView = findViewById(R.id.focusImageView);
        setOnTouchListener(new FocusTouchListener());
    }

    public FocusImageView focusImageView;


    public final void resetSurfaceView2(boolean compressed) {
        LoggerUtil.d("CameraUtil", "resetSurfaceView() notCompress=" + compressed);

        // The surface view gets the negated flag, so passing true here sets its compressed field
        // to false, matching the log's notCompress label. Setting it before the visibility toggle
        // means the restarted preview uses the new value.
        surfaceView.setCompressed(!compressed);
        surfaceView.setVisibility(INVISIBLE);//重新调用SurfaceView的回调函数
        surfaceView.setVisibility(VISIBLE);

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setSizeCallback(CameraPreviewSizeCallback sizeCallback) {
        this.sizeCallback = sizeCallback;
    }

    public void setExceptionCallBack(CameraExceptionCallBack callBack) {
        this.exceptionCallback = callBack;
    }

    public final FocusCallback autoFocusCallback = new FocusCallback();

    public final class FocusCallback implements Camera.AutoFocusCallback {

        @Override
        public final void onAutoFocus(boolean success, Camera camera) {
            //显示对焦结果图标，1秒后隐藏
            if (success) {
                focusImageView.setImageResource(focusImageView.successId);
                // Passing null for both arguments removes every pending callback and message on
                // that Handler, including the 3.5 s hide posted by the tap.
                focusImageView.handler.removeCallbacks(null, null);
                focusImageView.handler.postDelayed(new FocusDismissRunnable(focusImageView), 1000L);
            } else {
                focusImageView.setImageResource(focusImageView.failId);
                focusImageView.handler.removeCallbacks(null, null);
                focusImageView.handler.postDelayed(new FocusGoneRunnable(focusImageView), 1000L);
            }
            // Continuous focus is resumed after each autofocus result, whether it succeeded or
            // not.
            CameraUtil.getInstance().continueFocus(context);
        }
    }

    public final class FocusTouchListener implements OnTouchListener {

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {//单击手指抬起时再触发，防止多次调用
                Point point = new Point((int) event.getX(), (int) event.getY());

                LoggerUtil.d("CameraUtil", "focusCamera 准备对焦：");
                CameraUtil.getInstance().autoFocus(context, autoFocusCallback);
                CameraUtil.getInstance().setFocusArea(context, point, getWidth(), getHeight());

                // The three ids come only from XML attributes on the marker, so a marker built
                // without them makes every tap throw here.
                if (focusImageView.focusingId == -1 || focusImageView.successId == -1 || focusImageView.failId == -1) {
                    throw new IllegalStateException("focus image is null");
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) focusImageView.getLayoutParams();
                // The margins center the marker on the tap; for a 60x60 marker tapped at (300,
                // 400), the top margin is 370 and the left margin is 270.
                layoutParams.topMargin = point.y - focusImageView.getHeight() / 2;
                layoutParams.leftMargin = point.x - focusImageView.getWidth() / 2;
                focusImageView.setLayoutParams(layoutParams);
                focusImageView.setVisibility(VISIBLE);
                focusImageView.setImageResource(focusImageView.focusingId);
                focusImageView.startAnimation(focusImageView.showAnimation);
                // The marker is hidden after 3.5 s unless a focus result cancels this first.
                focusImageView.handler.postDelayed(new FocusHideRunnable(focusImageView), 3500L);
            }
            // Returning true for ACTION_DOWN as well keeps the later events of the gesture,
            // including ACTION_UP, coming to this listener.
            return true;
        }
    }

}
