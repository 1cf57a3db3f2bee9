/*
 * Focus marker image holding three drawable ids, a show animation and a Handler, which
 * CameraLayout uses to place and animate the marker and to schedule its hiding.
 */
package com.privetor.customcamera.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.privetor.customcamera.R;

public class FocusImageView extends ImageView {

    /**
     * -1 means unset; CameraLayout throws on a tap while any of the three ids is -1.
     */
    public int focusingId = -1;
    public int successId = -1;
    public int failId = -1;
    public Animation showAnimation;
    public Handler handler;

    public FocusImageView(Context context) {
        super(context);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.kdj_camera_focusview_show);
        // Only this constructor starts the view hidden; the XML constructor leaves the default
        // visibility.
        setVisibility(GONE);
        // new Handler() binds to the looper of the thread that builds the view, normally the main
        // thread.
        handler = new Handler();
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.kdj_camera_focusview_show);
        handler = new Handler();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.KdjCameraFocusImageView);
        focusingId = array.getResourceId(R.styleable.KdjCameraFocusImageView_kdj_camera_focus_focusing_id, -1);
        successId = array.getResourceId(R.styleable.KdjCameraFocusImageView_kdj_camera_focus_success_id, -1);
        failId = array.getResourceId(R.styleable.KdjCameraFocusImageView_kdj_camera_focus_fail_id, -1);
        array.recycle();
    }
}
