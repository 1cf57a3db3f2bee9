/*
 * Capture button handler for the post-car continuous-shooting screen, together with the callback
 * that saves each captured frame. A click resets the screen when the continue hint is showing,
 * refuses once maxCount photos are held, or else starts a capture. The activity's needHorizontal
 * flag gates capture so that one runs at a time: it is cleared here, then set back by
 * CaptureCallback on a null photo or by PostCarPicAddedCallback after saving. The file path for
 * each save comes from the activity's preset pathList when that list has a usable entry, and
 * otherwise from a newly created camera file path.
 */
package com.ralrevel.common_eval_sdk.cameraactions;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huitong.yunhuipai.R;
import com.privetor.cameralib.pages.ContinuousShootPostCarActivity;
import com.privetor.cameralib.widgets.CameraLayoutForContinuousPostCar;
import com.ralrevel.common_eval_sdk.fileutils.CameraFileUtils;
import com.ralrevel.common_eval_sdk.util.ViewUtils;

import java.io.File;

public final class PostCarCaptureClickListener implements View.OnClickListener {
    public final ContinuousShootPostCarActivity $activity;
    public final kotlin.jvm.functions.Function1 $callback;

    public PostCarCaptureClickListener(ContinuousShootPostCarActivity continuousShootPostCarActivity, kotlin.jvm.functions.Function1 function1) {
        this.$activity = continuousShootPostCarActivity;
        this.$callback = function1;
    }

    @Override
    public final void onClick(View view) {
        TextView tv_continue_hint = (TextView) this.$activity.findCachedView(R.id.tv_continue_hint);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(tv_continue_hint, "tv_continue_hint");
        // A visible continue hint (0 is View.VISIBLE) makes this click a reset rather than a
        // capture: the selection is cleared to -1 and the thumbnails are redrawn.
        if (tv_continue_hint.getVisibility() == 0) {
            this.$activity.resetCaptureState();
            this.$activity.selectedPosition = -1;
            RecyclerView rv_pics = (RecyclerView) this.$activity.findCachedView(R.id.rv_pics);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(rv_pics, "rv_pics");
            RecyclerView.Adapter adapter = rv_pics.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (this.$activity.resultPathList.size() >= this.$activity.maxCount) {
            ViewUtils.showToast(this.$activity, new StringBuilder().append("最多添加").append(this.$activity.maxCount).append("张照片").toString());
        } else if (this.$activity.needHorizontal) {
            // The flag is cleared before the picture is taken, so repeat clicks are ignored until
            // the save result comes back. The bitmap is then delivered to a new CaptureCallback.
            this.$activity.needHorizontal = false;
            ((CameraLayoutForContinuousPostCar) this.$activity.findCachedView(R.id.cameraLayout)).fotoapparat.takePicture().toBitmap(this.$callback).whenAvailable(new CaptureCallback());
        }
    }

    /**
     * Receives the captured bitmap photo, picks a file path for it, and hands it to the JPEG saver
     * with a PostCarPicAddedCallback as the result handler.
     */
    public final class CaptureCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        public CaptureCallback() {
            super(1);
        }

        // Lets the saved-picture callback reach the listener that started this capture.
        PostCarCaptureClickListener getOuter() {
            return PostCarCaptureClickListener.this;
        }

        @Override
        public final Object invoke(Object obj) {
            com.ralrevel.common_eval_sdk.result.BitmapPhoto image = (com.ralrevel.common_eval_sdk.result.BitmapPhoto) obj;
            // A null photo is not saved; needHorizontal is set back to true so capture can go on.
            if (image != null) {
                ContinuousShootPostCarActivity activity = PostCarCaptureClickListener.this.$activity;
                String path;
                // Preset entries are consumed from the front. For pathList ["", "a.jpg", "b.jpg"],
                // two entries are removed, the path becomes "a.jpg", and "b.jpg" stays for the
                // next capture.
                if (!activity.pathList.isEmpty()) {
                    path = "";
                    // Take preset paths until a non-empty one turns up
                    while (path.length() == 0 && !activity.pathList.isEmpty()) {
                        Object remove = activity.pathList.remove(0);
                        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(remove, "givenPathList.removeAt(0)");
                        path = (String) remove;
                    }
                    // This is reached when every remaining preset was empty, since the loop above
                    // discarded them all.
                    if (path.length() <= 0) {
                        path = CameraFileUtils.createCameraFilePath(activity);
                    }
                } else {
                    path = CameraFileUtils.createCameraFilePath(activity);
                }
                RelativeLayout ll1 = (RelativeLayout) PostCarCaptureClickListener.this.$activity.findCachedView(R.id.ll1);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(ll1, "ll1");
                // The saver receives ll1's current width and height, the bitmap, the target file
                // and the layout's active state.
                int width = ll1.getWidth();
                RelativeLayout ll12 = (RelativeLayout) PostCarCaptureClickListener.this.$activity.findCachedView(R.id.ll1);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(ll12, "ll1");
                int height = ll12.getHeight();
                CameraFileUtils.saveBitmapAsJpeg(width, height, image.bitmap, new File(path), ((CameraLayoutForContinuousPostCar) PostCarCaptureClickListener.this.$activity.findCachedView(R.id.cameraLayout)).isActive(), new PostCarPicAddedCallback(path, this));
            } else {
                PostCarCaptureClickListener.this.$activity.needHorizontal = true;
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
