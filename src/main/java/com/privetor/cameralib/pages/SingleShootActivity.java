/*
 * Takes a single photo and switches the screen between two states: resetCapture shows the live
 * camera, and showResult shows the photo saved at photoPath. onCreate reads the extras and hands
 * the activity to action objects for capture, aspect ratio, flash, finish, confirm and retake;
 * they work on its public fields and methods. resultPath is empty while shooting and equals
 * photoPath once a photo is shown. The camera starts in onStart, stops in onStop and is released
 * in onDestroy. Views are reached through _$_findCachedViewById, which remembers each lookup.
 */
package com.privetor.cameralib.pages;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.huitong.yunhuipai.R;
import com.privetor.cameralib.widgets.CameraLayout;
import com.ralrevel.common_eval_sdk.camera.Size;
import com.ralrevel.common_eval_sdk.cameraactions.AspectRatioToggleAction;
import com.ralrevel.common_eval_sdk.cameraactions.CaptureAction;
import com.ralrevel.common_eval_sdk.cameraactions.FinishAction;
import com.ralrevel.common_eval_sdk.cameraactions.FlashModeToggleAction;
import com.ralrevel.common_eval_sdk.cameraactions.SingleShootConfirmListener;
import com.ralrevel.common_eval_sdk.cameraactions.SingleShootResetListener;
import com.ralrevel.common_eval_sdk.capture.CameraLayoutBinder;
import com.ralrevel.common_eval_sdk.capture.CaptureUrlGetter;
import com.ralrevel.common_eval_sdk.capture.ImageDownscaler;
import com.ralrevel.common_eval_sdk.capture.ImageScaler;
import com.ralrevel.common_eval_sdk.configuration.UpdateConfiguration;
import com.ralrevel.common_eval_sdk.filter.FilterFactory;
import com.ralrevel.common_eval_sdk.util.ViewUtils;
import com.ralrevel.common_eval_sdk.utils.CameraHolder;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * Takes one photo: shoot, look at it, then use it (result_value holds its path) or shoot again.
 * Extras as on the continuous pages: toptips, flashMode (0 on, 1 off, 2 auto), pictureQuality
 * (1 as taken, 2 height 1080, 3 height 720) and photoPath, the file to write (a new one when
 * empty).
 */
public final class SingleShootActivity extends AppCompatActivity {
    /**
     * Any value other than 0 or 2 is handled as off by applyFlashMode.
     */
    public int flashMode = 1;
    /**
     * Stays empty when the extra is missing; a null extra is also stored as "".
     */
    public String photoPath = "";
    /**
     * Empty while shooting; showResult copies photoPath into it.
     */
    public String resultPath = "";
    public HashMap<Integer, View> viewCache;

    /**
     * Every camera call in this class goes through this lookup.
     */
    public static CameraLayout getCameraLayout(SingleShootActivity activity) {
        return (CameraLayout) activity._$_findCachedViewById(R.id.cameraLayout);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_lib_activity_camera_single);
        ViewUtils.applyFullscreen(this);
        Intent intent = getIntent();
        String topTips = intent.getStringExtra("toptips");
        flashMode = intent.getIntExtra("flashMode", 1);
        String path = intent.getStringExtra("photoPath");
        photoPath = path == null ? "" : path;
        // When the extra is missing, 2 is used, which means the downscaler with 1080.
        int quality = intent.getIntExtra("pictureQuality", 2);
        // Example: quality 1 gives ImageScaler(1.0F), quality 3 gives ImageDownscaler(720), and 2
        // or any other value gives ImageDownscaler(1080).
        Function1<Size, Size> transformer = quality == 1 ? new ImageScaler(1.0F) : new ImageDownscaler(quality == 3 ? 720 : 1080);
        // Only the capture action receives the transformer, so pictureQuality takes effect only
        // there.
        ViewUtils.bindClick(_$_findCachedViewById(R.id.btn_capture), new CaptureAction(this, transformer));
        ViewUtils.bindClick(_$_findCachedViewById(R.id.iv_switch), new AspectRatioToggleAction(this));
        ViewUtils.bindClick(_$_findCachedViewById(R.id.iv_flash), new FlashModeToggleAction(this));
        ViewUtils.bindClick(_$_findCachedViewById(R.id.tv_finish), new FinishAction(this));
        ViewUtils.bindClick(_$_findCachedViewById(R.id.btn_confirm), new SingleShootConfirmListener(this));
        ViewUtils.bindClick(_$_findCachedViewById(R.id.tv_retake), new SingleShootResetListener(this));
        if (topTips != null) {
            ((TextView) _$_findCachedViewById(R.id.tv_toptips)).setText(Html.fromHtml(topTips));
        }
        // Puts the screen into its shooting state before the first frame, hiding retake and
        // confirm.
        resetCapture();
    }

    @Override
    protected void onStart() {
        super.onStart();
        CameraLayout cameraLayout = getCameraLayout(this);
        cameraLayout.fotoapparat.start();
        // The capabilities are fetched and bound only while zoomSteps is not positive, so a later
        // start skips this step.
        if (cameraLayout.zoomSteps <= 0) {
            cameraLayout.fotoapparat.getCapabilities().transform(CaptureUrlGetter.INSTANCE).whenAvailable(new CameraLayoutBinder(cameraLayout));
        }
        // Flash is applied again on every start, after the camera has been started.
        applyFlashMode();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getCameraLayout(this).fotoapparat.stop();
    }

    @Override
    protected void onDestroy() {
        // Everything that CameraHolder holds is released before the activity is torn down.
        CameraHolder.releaseAll();
        super.onDestroy();
    }

    /** Sets flashMode (0 on, 1 off, 2 auto) on the camera and shows it on the flash button. */
    public final void applyFlashMode() {
        // Example: 0 gives flashOn, 2 gives flashAuto, and anything else gives flashOff; the icon
        // below follows the same choice.
        Function1 flash = flashMode == 0 ? FilterFactory.flashOn() : flashMode == 2 ? FilterFactory.flashAuto() : FilterFactory.flashOff();
        getCameraLayout(this).fotoapparat.updateConfiguration(new UpdateConfiguration(flash, null, null, null, null, null, null, null, null, null));
        ((ImageView) _$_findCachedViewById(R.id.iv_flash)).setImageResource(flashMode == 0 ? R.mipmap.camera_lib_icon_flash_on
                : flashMode == 2 ? R.mipmap.camera_lib_icon_flash_auto : R.mipmap.camera_lib_icon_flash_off);
    }

    /** Back to shooting: the camera shows, the taken photo and its buttons go. */
    public final void resetCapture() {
        // Clearing the path marks that no photo is ready.
        resultPath = "";
        ViewUtils.show(getCameraLayout(this));
        ImageView preview = (ImageView) _$_findCachedViewById(R.id.iv_preview);
        // The old picture is dropped so it cannot show again when the preview becomes visible.
        preview.setImageDrawable((Drawable) null);
        ViewUtils.setGone(preview);
        ViewUtils.show(_$_findCachedViewById(R.id.btn_capture));
        ViewUtils.show(_$_findCachedViewById(R.id.iv_switch));
        // The flash button is visible only when the camera layout reports that it is active.
        ViewUtils.setVisibleIf(_$_findCachedViewById(R.id.iv_flash), getCameraLayout(this).isActive());
        ViewUtils.setGone(_$_findCachedViewById(R.id.tv_retake));
        ViewUtils.setGone(_$_findCachedViewById(R.id.btn_confirm));
    }

    /** The photo is written to photoPath: shows it with the use and shoot-again buttons. */
    public final void showResult() {
        // The shown photo is always the file at photoPath; resultPath is not set anywhere else.
        resultPath = photoPath;
        ImageView preview = (ImageView) _$_findCachedViewById(R.id.iv_preview);
        ViewUtils.show(preview);
        // The same path is written again on each shot, so the picture is read anew every time.
        Glide.with(this).load(resultPath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(preview);
        // The camera view and its controls are hidden while the photo is shown, and resetCapture
        // brings them back.
        ViewUtils.hide(getCameraLayout(this));
        ViewUtils.hide(_$_findCachedViewById(R.id.btn_capture));
        ViewUtils.hide(_$_findCachedViewById(R.id.iv_switch));
        ViewUtils.hide(_$_findCachedViewById(R.id.iv_flash));
        ViewUtils.show(_$_findCachedViewById(R.id.tv_retake));
        ViewUtils.show(_$_findCachedViewById(R.id.btn_confirm));
    }

    /**
     * Same lookup cache as on the continuous page: a lookup that found nothing is stored as null
     * and searched again on the next call.
     */
    public final View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
