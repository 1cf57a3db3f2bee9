/*
 * This fragment takes one photo, either from a live camera view or from the image picker, shows it
 * in a preview image and remembers its path. Two view states alternate: showCameraState shows the
 * camera, guide image and the ivCamera and ivAlbum buttons, while resetCaptureViews hides those
 * and shows temp_img, tvReCamera and tvSure. photoTaken and photoPath are the shared state.
 * CaptureCallback sets them after rotating a captured frame and starting a background JPEG save,
 * and onActivityResult sets them from the picker result. onStart starts the camera and returns to
 * camera state only when no photo is held, while onStop stops the camera and re-applies the
 * preview layout when a photo is held.
 */
package com.ralrevel.common_eval_sdk.vincamera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huitong.yunhuipai.R;
import org.jetbrains.anko.AsyncKt;
import com.ralrevel.common_eval_sdk.camera.CapturedFrame;
import androidx.fragment.app.FragmentActivity;
import com.ralrevel.common_eval_sdk.loadmore.SaveClickListener;
import com.ralrevel.common_eval_sdk.packages.vinscan.VinScanActivity;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.ImageLoader;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.MediaHelp;
import com.ralrevel.common_eval_sdk.packages.vinscan.views.CameraLayout;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import org.greenrobot.eventbus.EventBus;

public final class VinCameraFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Handler for a captured frame; as an inner class it acts on this fragment's views and state.
     */
    public final CaptureCallback callback = new CaptureCallback();
    public boolean captureRunning;
    /**
     * True once a photo is held from the camera or the picker; onStart and onStop use it to choose
     * which view state to show.
     */
    public boolean photoTaken;
    /**
     * Absolute path of the held photo: the cache file being written for a camera capture, or the
     * first picked path.
     */
    public String photoPath;

    /**
     * Holds a frame callback through a weak reference so this wrapper does not keep it alive; once
     * the callback has been collected, frames are no longer passed on.
     */
    public static final class WeakCallbackWrapper implements Function1 {
        public final WeakReference<Function1<CapturedFrame, Unit>> callbackRef;

        public WeakCallbackWrapper(Function1<? super CapturedFrame, Unit> function1) {
            Intrinsics.checkNotNullParameter(function1, "callback");
            this.callbackRef = new WeakReference<>((Function1<CapturedFrame, Unit>) function1);
        }

        @Override
        public final Object invoke(Object obj) {
            CapturedFrame frame = (CapturedFrame) obj;
            Function1<CapturedFrame, Unit> function1 = this.callbackRef.get();
            if (function1 != null) {
                function1.invoke(frame);
            }
            // The tab-enable event is posted for every frame, even when the wrapped callback has
            // already been collected.
            EventBus.getDefault().post(new VinScanActivity.TabEnable(true));
            return Unit.INSTANCE;
        }
    }

    public final class CaptureCallback extends Lambda implements Function1 {
        @Override
        public final Object invoke(Object obj) {
            CapturedFrame frame = (CapturedFrame) obj;
            // Frames that arrive after the view is gone are ignored, since every step below looks
            // up views.
            if (VinCameraFragment.this.getView() != null) {
                View view = VinCameraFragment.this.getView();
                ((CameraLayout) (view == null ? null : view.findViewById(R.id.camera_view))).closeFlash();
                VinCameraFragment fragment = VinCameraFragment.this;
                if (frame != null) {
                    Matrix matrix = new Matrix();
                    // Turns the bitmap by the negative of the frame's rotation; a frame with
                    // rotation 90 is turned -90 degrees, and createBitmap applies the matrix to
                    // the full frame.
                    matrix.setRotate(-(float) frame.rotation);
                    Bitmap source = frame.bitmap;
                    Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), frame.bitmap.getHeight(), matrix,
                            false);
                    // Switches to the preview layout and stops the camera before the new image is
                    // loaded.
                    fragment.resetCaptureViews();
                    View view2 = fragment.getView();
                    ((CameraLayout) (view2 == null ? null : view2.findViewById(R.id.camera_view))).stop();
                    FragmentActivity activity = fragment.getActivity();
                    // The preview is skipped if the fragment is detached, but the file is still
                    // saved below.
                    if (activity != null) {
                        // show the rotated bitmap without caching it on disk
                        RequestBuilder builder = com.bumptech.glide.Glide.with(activity).load(bitmap);
                        RequestBuilder request = builder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
                        View view3 = fragment.getView();
                        request.into((ImageView) (view3 != null ? view3.findViewById(R.id.temp_img) : null));
                    }
                    // The file name is the capture time in milliseconds plus a fixed suffix, so
                    // each capture normally gets a new file in the press cache directory.
                    File file = new File(MediaHelp.getPressCacheFile(), System.currentTimeMillis() + "came.png");
                    // photoPath is set before the background save finishes, so the file may still
                    // be incomplete if it is read right after capture.
                    fragment.photoPath = file.getAbsolutePath();
                    // Writes the JPEG off the main thread; failures are only printed through
                    // PrintStackTraceAction.
                    AsyncKt.doAsync(fragment, PrintStackTraceAction.INSTANCE, new SaveBitmapTask(bitmap, file));
                    fragment.photoTaken = true;
                }
            }
            return Unit.INSTANCE;
        }

        public CaptureCallback() {
            super(1);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 1, from the album button's picker, with RESULT_OK (-1) and a non-null
        // intent is handled; any other result leaves the current state as it is.
        if (i == 1 && i2 == -1 && intent != null) {
            List<String> stringArrayListExtra = intent.getStringArrayListExtra("extra_result_selection_path");
            // Only the first selected path is used; an empty list leaves photoTaken and photoPath
            // unchanged.
            if (!stringArrayListExtra.isEmpty()) {
                this.photoTaken = true;
                this.photoPath = stringArrayListExtra.get(0);
                resetCaptureViews();
                View view = getView();
                ((CameraLayout) (view == null ? null : view.findViewById(R.id.camera_view))).stop();
                String str = this.photoPath;
                View view2 = getView();
                // Loads the picked image from its path, whereas a camera capture loads the
                // in-memory bitmap.
                ImageLoader.load(str, (ImageView) (view2 != null ? view2.findViewById(R.id.temp_img) : null));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View view2 = getView();
        CommonUtils.show(view2 == null ? null : view2.findViewById(R.id.indexImg));
        View view3 = getView();
        ((ImageView) (view3 == null ? null : view3.findViewById(R.id.indexImg))).setImageResource(R.drawable.pic_driving_license);
        // Starts in camera state; onStart applies it again later unless a photo is held.
        showCameraState();
        View view4 = getView();
        ((ImageView) (view4 == null ? null : view4.findViewById(R.id.ivCamera))).setOnClickListener(new IndexedClickListener(this, 0));
        View view5 = getView();
        ((TextView) (view5 == null ? null : view5.findViewById(R.id.tvReCamera))).setOnClickListener(new SaveClickListener(this, 1));
        View view6 = getView();
        ((TextView) (view6 == null ? null : view6.findViewById(R.id.tvSure))).setOnClickListener(new ChangeClickListener(this, 0));
        View view7 = getView();
        ((ImageView) (view7 == null ? null : view7.findViewById(R.id.ivAlbum))).setOnClickListener(new MultiClickListener(this, 0));
        View view8 = getView();
        ((ImageView) (view8 == null ? null : view8.findViewById(R.id.ivFlash))).setOnClickListener(new PicEditClickListener(this, 0));
    }

    /**
     * Preview layout: hides camera_view, indexImg, ivCamera and ivAlbum and shows temp_img,
     * tvReCamera and tvSure; it does not stop the camera, so callers stop it separately.
     */
    public final void resetCaptureViews() {
        View view = getView();
        CommonUtils.hide(view == null ? null : view.findViewById(R.id.camera_view));
        View view2 = getView();
        CommonUtils.show(view2 == null ? null : view2.findViewById(R.id.temp_img));
        View view3 = getView();
        CommonUtils.show(view3 == null ? null : view3.findViewById(R.id.tvReCamera));
        View view4 = getView();
        CommonUtils.hide(view4 == null ? null : view4.findViewById(R.id.indexImg));
        View view5 = getView();
        CommonUtils.show(view5 == null ? null : view5.findViewById(R.id.tvSure));
        View view6 = getView();
        CommonUtils.hide(view6 == null ? null : view6.findViewById(R.id.ivCamera));
        View view7 = getView();
        CommonUtils.hide(view7 == null ? null : view7.findViewById(R.id.ivAlbum));
    }

    /**
     * Reverses resetCaptureViews, also clearing the preview bitmap and making ivCamera clickable;
     * it leaves photoTaken and photoPath unchanged.
     */
    public final void showCameraState() {
        View view = getView();
        CommonUtils.hide(view == null ? null : view.findViewById(R.id.temp_img));
        View view2 = getView();
        ((ImageView) (view2 == null ? null : view2.findViewById(R.id.temp_img))).setImageBitmap(null);
        View view3 = getView();
        CommonUtils.hide(view3 == null ? null : view3.findViewById(R.id.tvReCamera));
        View view4 = getView();
        CommonUtils.show(view4 == null ? null : view4.findViewById(R.id.indexImg));
        View view5 = getView();
        CommonUtils.show(view5 == null ? null : view5.findViewById(R.id.ivCamera));
        View view6 = getView();
        CommonUtils.show(view6 == null ? null : view6.findViewById(R.id.camera_view));
        View view7 = getView();
        CommonUtils.hide(view7 == null ? null : view7.findViewById(R.id.tvSure));
        View view8 = getView();
        CommonUtils.show(view8 == null ? null : view8.findViewById(R.id.ivAlbum));
        View view9 = getView();
        ((ImageView) (view9 == null ? null : view9.findViewById(R.id.ivCamera))).setClickable(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        return layoutInflater.inflate(R.layout.fragment_vin_camera, viewGroup, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        ((CameraLayout) (view == null ? null : view.findViewById(R.id.camera_view))).start();
        if (!this.photoTaken) {
            showCameraState();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When a photo is held, the preview layout is applied again so it is what shows on return.
        if (this.photoTaken) {
            resetCaptureViews();
        }
        View view = getView();
        ((CameraLayout) (view == null ? null : view.findViewById(R.id.camera_view))).stop();
        View view2 = getView();
        // The guide image is hidden on stop; showCameraState in onStart shows it again when no
        // photo is held.
        CommonUtils.hide(view2 != null ? view2.findViewById(R.id.indexImg) : null);
    }
}
