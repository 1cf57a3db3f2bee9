/*
 * Shows a live camera, takes one photo per capture tap and lists the photos in a horizontal strip
 * backed by resultPathList. onCreate copies the intent extras into public fields and hands the
 * activity to listener objects, which act on those fields and on the views reached through
 * findCachedView. The camera starts in onStart, stops in onStop and is released in onDestroy.
 * selectedPosition and the visibility of tv_continue_hint together tell whether one photo is shown
 * large, and resetCaptureState and onBackPressed switch back to shooting. After changing
 * resultPathList or selectedPosition, callers must notify the adapter so the strip and its
 * observer catch up.
 */
package com.privetor.cameralib.pages;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huitong.yunhuipai.R;
import com.privetor.cameralib.widgets.CameraLayoutForContinuous;
import com.ralrevel.common_eval_sdk.a4.ImageLoader2;
import com.ralrevel.common_eval_sdk.camera.Size;
import com.ralrevel.common_eval_sdk.cameraactions.ContinuousShootBackListener;
import com.ralrevel.common_eval_sdk.cameraactions.ContinuousShootCancelListener;
import com.ralrevel.common_eval_sdk.cameraactions.ContinuousShootCaptureClickListener;
import com.ralrevel.common_eval_sdk.cameraactions.ContinuousShootConfirmListener;
import com.ralrevel.common_eval_sdk.cameraactions.ContinuousShootFlashToggle;
import com.ralrevel.common_eval_sdk.cameraactions.ContinuousShootModeClickListener;
import com.ralrevel.common_eval_sdk.cameraactions.ContinuousShootPicsObserver;
import com.ralrevel.common_eval_sdk.cameraactions.DialogDismissListener;
import com.ralrevel.common_eval_sdk.capture.CameraLayoutForContinuousBinder;
import com.ralrevel.common_eval_sdk.capture.CaptureUrlGetter;
import com.ralrevel.common_eval_sdk.capture.ImageDownscaler;
import com.ralrevel.common_eval_sdk.capture.ImageScaler;
import com.ralrevel.common_eval_sdk.configuration.UpdateConfiguration;
import com.ralrevel.common_eval_sdk.filter.FilterFactory;
import com.ralrevel.common_eval_sdk.util.ViewUtils;
import com.ralrevel.common_eval_sdk.utils.CameraHolder;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * Takes up to maxCount photos in a row and returns their paths (result_value); like the post-car
 * page, with the photos in the shape of the whole camera area. Extras: toptips, maxCount,
 * flashMode (0 on, 1 off, 2 auto), pictureQuality (1 as taken, 2 height 1080, 3 height 720) and
 * pathList, the files to write the photos to in order (new ones when used up).
 */
public final class ContinuousShootActivity extends AppCompatActivity {
    /**
     * Stays 1 when the intent has no maxCount extra; this class only reads it into the field.
     */
    public int maxCount = 1;
    /**
     * Created on the first findCachedView call and keyed by layout id; a lookup that found nothing
     * stores null, so that id is looked up again on every call.
     */
    public HashMap<Integer, View> viewCache;
    public boolean needHorizontal = true;
    /**
     * Written in onCreate and read by updateFlashIcon; any value other than 0 or 2 is handled as
     * off.
     */
    public int flashMode = 1;
    public String topTips;
    /**
     * Backs PicAdapter, so its size is the item count; while it is empty, back leaves the page at
     * once.
     */
    public ArrayList<String> resultPathList = new ArrayList<>();
    /**
     * Holds the pathList extra in order, with null entries stored as empty strings.
     */
    public ArrayList<String> pathList = new ArrayList<>();
    /** The picture shown large, -1 while shooting. */
    public int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_lib_activity_camera_continuous);
        ViewUtils.applyFullscreen(this);
        Intent intent = getIntent();
        topTips = intent.getStringExtra("toptips");
        maxCount = intent.getIntExtra("maxCount", 1);
        flashMode = intent.getIntExtra("flashMode", 1);
        // When the extra is missing, 2 is used, which means the downscaler with 1080.
        int quality = intent.getIntExtra("pictureQuality", 2);
        ArrayList<String> extraPaths = intent.getStringArrayListExtra("pathList");
        if (extraPaths != null) {
            // Null entries become "" so that later code reading pathList never meets a null.
            for (String path : extraPaths) pathList.add(path == null ? "" : path);
        }
        // Example: quality 1 gives ImageScaler(1.0F), quality 3 gives ImageDownscaler(720), and 2
        // or any other value gives ImageDownscaler(1080).
        Function1<Size, Size> transformer = quality == 1 ? new ImageScaler(1.0F) : new ImageDownscaler(quality == 3 ? 720 : 1080);
        // Only the capture listener receives the size transformer, so this is the one place where
        // pictureQuality takes effect.
        findCachedView(R.id.btn_capture).setOnClickListener(new ContinuousShootCaptureClickListener(this, transformer));
        ViewUtils.bindClick(findCachedView(R.id.iv_switch), new ContinuousShootFlashToggle(this));
        findCachedView(R.id.iv_flash).setOnClickListener(new ContinuousShootModeClickListener(this));
        ViewUtils.bindClick(findCachedView(R.id.tv_finish), new ContinuousShootBackListener(this));
        ViewUtils.bindClick(findCachedView(R.id.btn_confirm), new ContinuousShootConfirmListener(this));
        RecyclerView rvPics = (RecyclerView) findCachedView(R.id.rv_pics);
        rvPics.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        PicAdapter adapter = new PicAdapter();
        rvPics.setAdapter(adapter);
        // The observer is registered before the notify at the end of onCreate, so it sees that
        // first change while the list is still empty.
        adapter.registerAdapterDataObserver(new ContinuousShootPicsObserver(this));
        if (topTips != null) {
            ((TextView) findCachedView(R.id.tv_toptips)).setText(Html.fromHtml(topTips));
        }
        // resultPathList is still empty here, so this tells the observer about the starting state
        // with zero photos.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        CameraLayoutForContinuous cameraLayout = (CameraLayoutForContinuous) findCachedView(R.id.cameraLayout);
        // Paired with stop in onStop, so the camera runs only while the page is visible.
        cameraLayout.fotoapparat.start();
        // The capabilities are fetched, run through CaptureUrlGetter and handed to the binder only
        // while zoomSteps is not positive; once it is, a restart skips this step.
        if (cameraLayout.zoomSteps <= 0) {
            cameraLayout.fotoapparat.getCapabilities().transform(CaptureUrlGetter.INSTANCE).whenAvailable(new CameraLayoutForContinuousBinder(cameraLayout));
        }
        // Flash is set again on every start, after the camera has been started above.
        updateFlashIcon();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((CameraLayoutForContinuous) findCachedView(R.id.cameraLayout)).fotoapparat.stop();
    }

    @Override
    protected void onDestroy() {
        // Everything that CameraHolder holds is released before the activity itself is torn down.
        CameraHolder.releaseAll();
        super.onDestroy();
    }

    /** Without photos back leaves; while one is shown large it goes back to shooting; else it asks. */
    @Override
    public void onBackPressed() {
        // Example: with no photos, back leaves the page; with photos and the hint visible, it
        // returns to shooting; with photos and the hint hidden, it asks first.
        if (resultPathList.isEmpty()) {
            super.onBackPressed();
        } else if (findCachedView(R.id.tv_continue_hint).getVisibility() == View.VISIBLE) {
            resetCaptureState();
            RecyclerView.Adapter adapter = ((RecyclerView) findCachedView(R.id.rv_pics)).getAdapter();
            // Rebinding removes the mask, because resetCaptureState has set selectedPosition to
            // -1.
            if (adapter != null) adapter.notifyDataSetChanged();
        } else {
            // The layout is inflated without a parent because the dialog takes it through setView.
            View view = LayoutInflater.from(this).inflate(R.layout.camera_lib_layout_custom_dialog, (ViewGroup) null);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(view).show();
            // Continue only closes the dialog; quit goes to the cancel listener with the activity.
            ViewUtils.bindClick(view.findViewById(R.id.tv_continue), new DialogDismissListener(dialog));
            ViewUtils.bindClick(view.findViewById(R.id.tv_quit), new ContinuousShootCancelListener(this));
        }
    }

    /** Back to shooting: the camera shows in place of the emptied iv_preview, with its buttons. */
    public final void resetCaptureState() {
        // -1 matches no item, but the strip only redraws after the caller notifies the adapter.
        selectedPosition = -1;
        ViewUtils.show(findCachedView(R.id.cameraLayout));
        ((ImageView) findCachedView(R.id.iv_preview)).setImageDrawable((Drawable) null);
        ViewUtils.hide(findCachedView(R.id.iv_preview));
        ViewUtils.show(findCachedView(R.id.tv_toptips));
        ViewUtils.show(findCachedView(R.id.iv_switch));
        // The flash button is visible only when the camera layout reports that it is active.
        ViewUtils.setVisibleIf(findCachedView(R.id.iv_flash), ((CameraLayoutForContinuous) findCachedView(R.id.cameraLayout)).isActive());
        ViewUtils.setGone(findCachedView(R.id.tv_continue_hint));
        ((ImageView) findCachedView(R.id.btn_capture)).setImageResource(R.mipmap.camera_lib_icon_shoot);
    }

    /** flashMode 0 is on, 1 off, 2 auto: set on the camera and shown on the flash button. */
    public final void updateFlashIcon() {
        // Example: flashMode 0 gives flashOn, 2 gives flashAuto, and 1 or any other value gives
        // flashOff; the same choice picks the icon below.
        Function1 flash = flashMode == 0 ? FilterFactory.flashOn() : flashMode == 2 ? FilterFactory.flashAuto() : FilterFactory.flashOff();
        ((CameraLayoutForContinuous) findCachedView(R.id.cameraLayout)).fotoapparat.updateConfiguration(new UpdateConfiguration(flash, null, null, null, null, null, null, null, null, null));
        ((ImageView) findCachedView(R.id.iv_flash)).setImageResource(flashMode == 0 ? R.mipmap.camera_lib_icon_flash_on
                : flashMode == 2 ? R.mipmap.camera_lib_icon_flash_auto : R.mipmap.camera_lib_icon_flash_off);
    }

    /** Flag 4 drops the error picture, flag 8 shows the picture as a circle. */
    public static void showPreview(ContinuousShootActivity activity, String url, ImageView imageView, int errorResId, int flags) {
        // A new loader is made on every call, so settings never carry over from one picture to the
        // next.
        ImageLoader2 loader = new ImageLoader2<>(activity, 1);
        // Example: the adapter passes flags 8, so 8 & 8 is not zero and the picture is drawn as a
        // circle.
        loader.setCircle((flags & 8) != 0);
        // Example: flags 12 has bit 4 set, so errorResId becomes -1 whatever was passed in.
        loader.errorResId = (flags & 4) != 0 ? -1 : errorResId;
        loader.url = url;
        // The picture already in the view, such as one from a recycled item, serves as the
        // placeholder while the new one loads.
        if (imageView.getDrawable() != null) {
            loader.placeholder = imageView.getDrawable();
        }
        loader.into(imageView);
    }

    /**
     * Finds a view by id and remembers it in viewCache, so repeated calls from the listeners skip
     * the view tree search.
     */
    public final View findCachedView(int id) {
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

    /**
     * Lists one item per entry in resultPathList and reads selectedPosition from the outer
     * activity.
     */
    public final class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicViewHolder> {
        /**
         * Exposes the outer activity to anything that holds the adapter, such as the item actions
         * created in onBindViewHolder.
         */
        public final ContinuousShootActivity activity = ContinuousShootActivity.this;

        @Override
        public int getItemCount() {
            return resultPathList.size();
        }

        @Override
        public void onBindViewHolder(PicViewHolder holder, int position) {
            // Only the item at selectedPosition gets the mask; every other item has its background
            // cleared, because recycled views may still carry an old one.
            holder.itemBg.setBackground(selectedPosition == position
                    ? ResourcesCompat.getDrawable(getResources(), R.drawable.camera_lib_bg_mask_item, null) : null);
            // Each bind reloads the path as a circle with no error image, since flags is 8 and
            // errorResId is -1.
            showPreview(ContinuousShootActivity.this, resultPathList.get(position), holder.picView, -1, 8);
            // Both actions keep the position from bind time, so after the list changes the adapter
            // must be notified again before the positions are correct.
            ViewUtils.bindClick(holder.deleteView, new ContinuousShootRemoveItemAction(this, position));
            ViewUtils.bindClick(holder.picView, new ContinuousShootShowPreviewAction(this, position));
        }

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing false leaves attaching the item view to the RecyclerView itself.
            return new PicViewHolder(LayoutInflater.from(ContinuousShootActivity.this).inflate(R.layout.camera_lib_layout_item_pic, parent, false));
        }

        public final class PicViewHolder extends RecyclerView.ViewHolder {
            public final View itemBg;
            public final ImageView picView;
            public final ImageView deleteView;

            public PicViewHolder(View view) {
                super(view);
                this.itemBg = view.findViewById(R.id.v_bg);
                this.picView = view.findViewById(R.id.iv_pic);
                this.deleteView = view.findViewById(R.id.iv_delete);
            }
        }
    }
}
