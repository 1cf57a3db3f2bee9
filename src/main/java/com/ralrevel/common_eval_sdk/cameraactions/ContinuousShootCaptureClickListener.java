/*
 * Drives the capture button of the continuous shooting page and saves each photo that arrives.
 * onClick picks a branch from the hint's visibility, the number of result paths and the
 * needHorizontal flag. The capture branch asks the camera for a bitmap built with $callback and
 * hands it to CaptureCallback. CaptureCallback picks a file path and saves the bitmap, passing
 * PicAddedCallback on for the follow-up.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huitong.yunhuipai.R;
import com.privetor.cameralib.pages.ContinuousShootActivity;
import com.privetor.cameralib.widgets.CameraLayoutForContinuous;
import com.ralrevel.common_eval_sdk.fileutils.CameraFileUtils;
import com.ralrevel.common_eval_sdk.result.BitmapPhoto;
import com.ralrevel.common_eval_sdk.util.ViewUtils;

import java.io.File;

/**
 * Capture button of the continuous shooting page: it leaves the review of a chosen picture,
 * refuses once maxCount pictures are taken, or takes a new photo (one at a time).
 */
public final class ContinuousShootCaptureClickListener implements View.OnClickListener {
    public final ContinuousShootActivity $activity;
    public final kotlin.jvm.functions.Function1 $callback;

    public ContinuousShootCaptureClickListener(ContinuousShootActivity continuousShootActivity, kotlin.jvm.functions.Function1 function1) {
        this.$activity = continuousShootActivity;
        this.$callback = function1;
    }

    @Override
    public final void onClick(View view) {
        TextView tv_continue_hint = (TextView) this.$activity.findCachedView(R.id.tv_continue_hint);
        // While the hint is visible, a tap only resets the capture state and redraws rv_pics; no
        // photo is taken in this branch.
        if (tv_continue_hint.getVisibility() == View.VISIBLE) {
            this.$activity.resetCaptureState();
            RecyclerView.Adapter adapter = ((RecyclerView) this.$activity.findCachedView(R.id.rv_pics)).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (this.$activity.resultPathList.size() >= this.$activity.maxCount) {
            ViewUtils.showToast(this.$activity, "最多添加" + this.$activity.maxCount + "张照片");
        } else if (this.$activity.needHorizontal) {
            this.$activity.needHorizontal = false;
            ((CameraLayoutForContinuous) this.$activity.findCachedView(R.id.cameraLayout)).fotoapparat.takePicture().toBitmap(this.$callback).whenAvailable(new CaptureCallback());
        }
    }

    /**
     * Saves the taken photo to the next given path (or a new one) in the shape of the camera area,
     * then PicAddedCallback adds it to the list; without a photo the button works again.
     */
    public final class CaptureCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public CaptureCallback() {
            super(1);
        }

        ContinuousShootCaptureClickListener getOuter() {
            return ContinuousShootCaptureClickListener.this;
        }

        @Override
        public final Object invoke(Object obj) {
            BitmapPhoto image = (BitmapPhoto) obj;
            ContinuousShootActivity activity = ContinuousShootCaptureClickListener.this.$activity;
            // Setting needHorizontal again here re-enables the button after a capture that
            // produced no photo.
            if (image == null) {
                activity.needHorizontal = true;
                ViewUtils.showToast(activity, "拍照失败，请重试");
                return kotlin.Unit.INSTANCE;
            }
            String path = "";
            // Empty entries are removed from pathList and skipped. For example, ["", "a.jpg"]
            // loses both entries and a.jpg is used. If the list runs out, a new path is created
            // below.
            while (path.isEmpty() && !activity.pathList.isEmpty()) {
                path = activity.pathList.remove(0);
            }
            if (path.isEmpty()) {
                path = CameraFileUtils.createCameraFilePath(activity);
            }
            RelativeLayout ll1 = (RelativeLayout) activity.findCachedView(R.id.ll1);
            // The width and height of ll1 set the saved picture's frame, and the camera layout's
            // isActive value is passed along. PicAddedCallback receives the path and this callback
            // so it can reach the activity.
            CameraFileUtils.saveBitmapAsJpeg(ll1.getWidth(), ll1.getHeight(), image.bitmap, new File(path), ((CameraLayoutForContinuous) activity.findCachedView(R.id.cameraLayout)).isActive(), new PicAddedCallback(path, this));
            return kotlin.Unit.INSTANCE;
        }
    }
}
