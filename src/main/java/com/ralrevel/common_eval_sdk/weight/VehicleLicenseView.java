/*
 * Builds an upload tile for a vehicle licence photo from an inflated layout with a cover frame, a
 * PhotoView, a tip label and rotate and change buttons. setImagePath hides the cover, shows the
 * photo and tip and loads the image with Glide. Once an image is set, onInterceptTouchEvent stops
 * the parent from taking gestures so the photo can be dragged and zoomed.
 */
package com.ralrevel.common_eval_sdk.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.huitong.yunhuipai.R;
import com.bumptech.glide.RequestManager;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.vincamera.ChangeClickListener;
import com.ralrevel.common_eval_sdk.vincamera.MultiClickListener;
import uk.co.senab.photoview.PhotoView;
import kotlin.text.StringsKt;

public final class VehicleLicenseView extends FrameLayout {
    public static final int INITIAL_STATE = 0;
    public final FrameLayout coverFrame;
    public final PhotoView photoView;
    public final TextView tipText;
    public int rotationDegrees;
    /**
     * Set by setImagePath and never cleared here; it turns on the parent handling in
     * onInterceptTouchEvent.
     */
    public boolean hasImage;

    public VehicleLicenseView(Context context) {
        this(context, null, 0);
    }

    public VehicleLicenseView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VehicleLicenseView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        View.inflate(context, R.layout.layout_vehicle_license_upload, this);
        View photoSource = findViewById(R.id.img_src);
        this.photoView = (PhotoView) photoSource;
        View rotateButton = findViewById(R.id.img_rotate);
        ImageView rotateImage = (ImageView) rotateButton;
        View changeButton = findViewById(R.id.img_change);
        ImageView changeImage = (ImageView) changeButton;
        View coverFrame = findViewById(R.id.frm_cover);
        this.coverFrame = (FrameLayout) coverFrame;
        View tipText = findViewById(R.id.tv_tip);
        this.tipText = (TextView) tipText;
        changeImage.setOnClickListener(new ChangeClickListener(this, 6));
        rotateImage.setOnClickListener(new MultiClickListener(this, 7));
    }

    public final void setImagePath(String path) {
        this.hasImage = true;
        CommonUtils.hide(this.coverFrame);
        CommonUtils.show(this.photoView);
        CommonUtils.show(this.tipText);
        // Rotation restarts at 0 for each new image.
        this.rotationDegrees = 0;
        // A null path still swaps the visible views but loads nothing.
        if (path != null) {
            RequestManager requestManager;
            String uri;
            if (StringsKt.startsWith(path, "http", false)) {
                requestManager = Glide.with(getContext());
                uri = path;
            } else {
                requestManager = Glide.with(getContext());
                uri = "file://" + path;
            }
            requestManager.load(uri).into(this.photoView);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        // With no image, the default interception applies unchanged.
        if (!this.hasImage) {
            return super.onInterceptTouchEvent(e);
        }
        Integer num = null;
        if (e != null) {
            num = Integer.valueOf(e.getAction());
        }
        boolean action;
        boolean action2;
        // MOVE or POINTER_DOWN
        action = num != null && (num.intValue() == 2 || num.intValue() == 5);
        if (action || (num != null && num.intValue() == 0)) {
            // For down, move and pointer-down the parent is told not to intercept, so drags and
            // pinches reach the photo; the raw getAction value is compared, so only the exact
            // codes 0, 2 and 5 match.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            // CANCEL
            action2 = num != null && num.intValue() == 3;
            if (action2 || (num != null && num.intValue() == 1)) {
                // Up or cancel releases the parent so it can scroll again after the gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // FrameLayout still decides interception; this method only changes what the parent may do.
        return super.onInterceptTouchEvent(e);
    }
}
