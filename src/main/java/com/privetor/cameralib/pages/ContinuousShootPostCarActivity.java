/*
 * A continuous-shooting camera screen. onCreate reads its setup from intent extras: tips, max
 * count, flash mode, a picture-quality code and initial paths. It turns the quality code into a
 * size transformer for the capture click listener, binds the buttons to action objects, and shows
 * resultPathList in a horizontal RecyclerView. The camera starts in onStart, stops in onStop, and
 * CameraHolder is released in onDestroy. Back press leaves the screen, returns from picture view
 * to shooting, or asks through a dialog. Views are fetched through findCachedView, and
 * selectedPosition is shared by the adapter highlight and resetCaptureState.
 */
package com.privetor.cameralib.pages;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huitong.yunhuipai.R;
import com.privetor.cameralib.widgets.CameraLayoutForContinuousPostCar;
import com.ralrevel.common_eval_sdk.capture.CameraLayoutForContinuousPostCarBinder;
import com.ralrevel.common_eval_sdk.capture.CaptureUrlGetter;
import com.ralrevel.common_eval_sdk.capture.ImageDownscaler;
import com.ralrevel.common_eval_sdk.cameraactions.BackPressAction;
import com.ralrevel.common_eval_sdk.cameraactions.BgCenterLayoutAdjuster;
import com.ralrevel.common_eval_sdk.cameraactions.CancelAction;
import com.ralrevel.common_eval_sdk.cameraactions.ConfirmResultAction;
import com.ralrevel.common_eval_sdk.cameraactions.DialogDismissAction;
import com.ralrevel.common_eval_sdk.cameraactions.PostCarCaptureClickListener;
import com.ralrevel.common_eval_sdk.cameraactions.PostCarFlashToggle;
import com.ralrevel.common_eval_sdk.cameraactions.PostCarModeClickListener;
import com.ralrevel.common_eval_sdk.cameraactions.PreviewLayoutAdjuster;
import com.ralrevel.common_eval_sdk.cameraactions.ResultListObserver;
import com.ralrevel.common_eval_sdk.n3.Orientation;
import com.ralrevel.common_eval_sdk.camera.Size;
import com.ralrevel.common_eval_sdk.capture.ImageScaler;
import com.ralrevel.common_eval_sdk.a4.ImageLoader2;
import com.ralrevel.common_eval_sdk.utils.CameraHolder;
import com.ralrevel.common_eval_sdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import kotlin.jvm.functions.Function1;

public final class ContinuousShootPostCarActivity extends AppCompatActivity {

    /**
     * Read from the "maxCount" extra, defaulting to 1.
     */
    public int maxCount = 1;
    /**
     * Set in onCreate from the integer "pictureQuality" extra, and it picks the size transformer
     * for captures.
     */
    public Orientation pictureQuality = Orientation.Right.instance;
    /**
     * 已查找过的 View 缓存，按 id 存放
     */
    public HashMap viewCache;

    public boolean needHorizontal = true;
    /**
     * 0 means flash on, 1 off and 2 auto, as updateFlashIcon maps them; any other value leaves the
     * camera configuration and icon untouched.
     */
    public int flashMode = 1;
    public String topTips;

    /**
     * Backs PicAdapter: its size is the item count, and an empty list lets back press close the
     * screen at once.
     */
    public ArrayList<String> resultPathList = new ArrayList<>();
    /**
     * Filled from the "pathList" extra; it is separate from resultPathList, which the adapter
     * shows.
     */
    public ArrayList<String> pathList = new ArrayList<>();
    /**
     * 被点选的拍摄图
     */
    public int selectedPosition = -1;

    /**
     * Called when the activity is being created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_lib_activity_camera_post_car);
        // Applied right after the content view is set, so the fullscreen mode is in place before
        // any views are looked up.
        ViewUtils.applyFullscreen(this);
        Intent intent = getIntent();
        if (intent != null) {
            // May stay null, and is then not written into tv_toptips at the end of onCreate.
            this.topTips = intent.getStringExtra("toptips");
            intent.getBooleanExtra("needHorizontal", false);
            this.maxCount = intent.getIntExtra("maxCount", 1);
            this.flashMode = intent.getIntExtra("flashMode", 1);
            // The default of 2 means a missing extra gives Orientation.Right, the same as an
            // explicit 2.
            int int1 = intent.getIntExtra("pictureQuality", 2);
            // Maps 1 to Default, 2 to Right and 3 to Left; any other code, such as 0 or 5, falls
            // back to Right.
            this.pictureQuality = int1 != 1
                    ? int1 != 2
                    ? int1 != 3 ? Orientation.Right.instance : Orientation.Left.instance
                    : Orientation.Right.instance : Orientation.Default.instance;
            ArrayList<String> extraPaths = intent.getStringArrayListExtra("pathList");
            if (extraPaths != null) {
                for (String string : extraPaths) {
                    ArrayList<String> pathList = this.pathList;
                    // Null entries are stored as empty strings, so pathList never holds null.
                    if (string == null) {
                        string = "";
                    }
                    pathList.add(string);
                }
            }
            Objects.toString(this.pictureQuality);
        }
        // Default keeps the original size, Right scales to 1080 and Left to 720
        Orientation quality = this.pictureQuality;
        // A Size-to-Size function that is handed only to the capture click listener.
        Function1<Size, Size> transformer;
        if (Objects.equals(quality, Orientation.Default.instance)) {
            transformer = new ImageScaler(1.0F);
        } else if (Objects.equals(quality, Orientation.Right.instance)) {
            transformer = new ImageDownscaler(1080);
        } else {
            transformer = new ImageDownscaler(720);
        }
        ImageView btn_capture = (ImageView) findCachedView(R.id.btn_capture);
        // The capture listener gets this activity and the chosen transformer, so every shot uses
        // the quality fixed at creation.
        btn_capture.setOnClickListener(new PostCarCaptureClickListener(this, transformer));
        ViewUtils.bindClick((ImageView) findCachedView(R.id.iv_switch), new PostCarFlashToggle(this));
        ((ImageView) findCachedView(R.id.iv_flash)).setOnClickListener(new PostCarModeClickListener(this));
        ViewUtils.bindClick((TextView) findCachedView(R.id.tv_finish), new BackPressAction(this));
        ViewUtils.bindClick((TextView) findCachedView(R.id.btn_confirm), new ConfirmResultAction(this));
        ((LinearLayout) findCachedView(R.id.bg_center)).post(new BgCenterLayoutAdjuster(this));
        ((ImageView) findCachedView(R.id.iv_preview)).post(new PreviewLayoutAdjuster(this));
        RecyclerView rvPics = (RecyclerView) findCachedView(R.id.rv_pics);
        // Orientation 0 is horizontal, and items are not reversed.
        rvPics.setLayoutManager(new LinearLayoutManager(this, 0, false));
        rvPics.setAdapter(
                new ContinuousShootPostCarActivity.PicAdapter());
        // The adapter is read back from the view, so the observer is attached to the adapter the
        // list actually uses.
        RecyclerView.Adapter adapter = rvPics.getAdapter();
        if (adapter != null) {
            // ResultListObserver is told of every change to the adapter's data, including the
            // notifyDataSetChanged in onBackPressed.
            adapter.registerAdapterDataObserver(new ResultListObserver(this));
        }

        String topTips = this.topTips;
        // The tips are parsed as HTML, so the extra may carry markup.
        if (topTips != null) {
            ((TextView) findCachedView(R.id.tv_toptips)).setText(Html.fromHtml(topTips));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        CameraLayoutForContinuousPostCar cameraLayout = (CameraLayoutForContinuousPostCar) this.findCachedView(R.id.cameraLayout);
        // Started on every onStart and stopped in onStop, so the camera runs only while the screen
        // is visible.
        cameraLayout.fotoapparat.start();
        // The capabilities query runs only while zoomSteps is zero or negative. Its result goes
        // through CaptureUrlGetter and then to a binder built for this layout.
        if (cameraLayout.zoomSteps <= 0) {
            cameraLayout.fotoapparat.getCapabilities().transform(CaptureUrlGetter.INSTANCE).whenAvailable(new CameraLayoutForContinuousPostCarBinder(cameraLayout));
        }

        // Called after start so the current flashMode is pushed to the camera that was just
        // started.
        this.updateFlashIcon();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ((CameraLayoutForContinuousPostCar) this.findCachedView(R.id.cameraLayout)).fotoapparat.stop();
    }

    @Override
    public final void onDestroy() {
        CameraHolder holder = CameraHolder.INSTANCE;
        // Called in the static form, before super.onDestroy.
        CameraHolder.releaseAll();
        super.onDestroy();
    }

    @Override
    public final void onBackPressed() {
        // With no captured pictures, back behaves as the default and closes the screen.
        if (resultPathList.isEmpty()) {
            super.onBackPressed();
        } else {
            TextView tv_continue_hint = (TextView) findCachedView(R.id.tv_continue_hint);
            // Zero is View.VISIBLE. resetCaptureState hides this hint, so a visible hint means the
            // screen is not in shooting mode.
            if ((tv_continue_hint.getVisibility() == 0)) {
                resetCaptureState();
                selectedPosition = -1;
                RecyclerView rv_pics = (RecyclerView) findCachedView(R.id.rv_pics);
                RecyclerView.Adapter adapter = rv_pics.getAdapter();

                // Redraws every row so the cleared selectedPosition removes the highlight from the
                // row that had it.
                if (adapter != null) adapter.notifyDataSetChanged();

            } else {
                // Inflated without a root, because the dialog sets the view into its own
                // container.
                View view = LayoutInflater.from(this).inflate(R.layout.camera_lib_layout_custom_dialog, (ViewGroup) null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(view);
                AlertDialog dialog = builder.show();
                View continueView = view.findViewById(R.id.tv_continue);
                // "Continue" only dismisses the dialog, while "quit" passes both the activity and
                // the dialog to CancelAction.
                ViewUtils.bindClick(continueView, new DialogDismissAction(dialog));
                View quitView = view.findViewById(R.id.tv_quit);
                ViewUtils.bindClick(quitView, new CancelAction(this, dialog));
            }
        }

    }

    /**
     * Back to shooting: shows the camera view in place of the emptied iv_preview, the tips and
     * center overlay, and the flash button only when the camera layout is active.
     */
    public final void resetCaptureState() {
        selectedPosition = -1;
        ViewUtils.show((CameraLayoutForContinuousPostCar) findCachedView(R.id.cameraLayout));
        ((ImageView) findCachedView(R.id.iv_preview)).setImageDrawable((Drawable) null);
        ViewUtils.hide((ImageView) findCachedView(R.id.iv_preview));
        ViewUtils.show((TextView) findCachedView(R.id.tv_toptips));
        ViewUtils.show((LinearLayout) findCachedView(R.id.bg_center));
        ViewUtils.setVisibleIf(
                (ImageView) findCachedView(R.id.iv_flash),
                ((CameraLayoutForContinuousPostCar) findCachedView(R.id.cameraLayout)).isActive());
        ViewUtils.setGone((TextView) findCachedView(R.id.tv_continue_hint));
        ((ImageView) findCachedView(R.id.btn_capture)).setImageResource(R.mipmap.camera_lib_icon_shoot);
    }

    public final void updateFlashIcon() {
        // Each case sends an UpdateConfiguration whose first argument is the flash filter and
        // whose other nine are null, then sets the matching icon.
        switch (flashMode) {
            case 0:
                ((CameraLayoutForContinuousPostCar) findCachedView(R.id.cameraLayout)).fotoapparat.updateConfiguration(new com.ralrevel.common_eval_sdk.configuration.UpdateConfiguration(com.ralrevel.common_eval_sdk.filter.FilterFactory.flashOn(), null, null, null, null, null, null, null, null, null));
                ((ImageView) findCachedView(R.id.iv_flash)).setImageResource(R.mipmap.camera_lib_icon_flash_on);
                break;
            case 1:
                ((CameraLayoutForContinuousPostCar) findCachedView(R.id.cameraLayout)).fotoapparat.updateConfiguration(new com.ralrevel.common_eval_sdk.configuration.UpdateConfiguration(com.ralrevel.common_eval_sdk.filter.FilterFactory.flashOff(), null, null, null, null, null, null, null, null, null));
                ((ImageView) findCachedView(R.id.iv_flash)).setImageResource(R.mipmap.camera_lib_icon_flash_off);
                break;
            case 2:
                ((CameraLayoutForContinuousPostCar) findCachedView(R.id.cameraLayout)).fotoapparat.updateConfiguration(new com.ralrevel.common_eval_sdk.configuration.UpdateConfiguration(com.ralrevel.common_eval_sdk.filter.FilterFactory.flashAuto(), null, null, null, null, null, null, null, null, null));
                ((ImageView) findCachedView(R.id.iv_flash)).setImageResource(R.mipmap.camera_lib_icon_flash_auto);
        }

    }

    /**
     * Flag 4 resets errorResId to -1, flag 8 turns circle on.
     */
    public static void showPreview(ContinuousShootPostCarActivity activity, String url, ImageView imageView, int errorResId, int flags) {
        // Adapter rows pass errorResId 4 with flags 12 (4 | 8), so both bits are set: errorResId
        // becomes -1 and circle is true.
        if ((flags & 4) != 0) {
            errorResId = -1;
        }

        boolean circle = (flags & 8) != 0;
        Objects.requireNonNull(activity);
        // A new loader is built on each call, so every bind starts a fresh load into the view.
        ImageLoader2 loader = new ImageLoader2<>(activity, 1);
        loader.setCircle(circle);
        loader.errorResId = errorResId;
        loader.url = url;
        // When the view already shows an image, that drawable becomes the placeholder, which
        // matters when a recycled row is rebound.
        if (imageView.getDrawable() != null) {
            Drawable drawable = imageView.getDrawable();
            loader.placeholder = drawable;
        }

        loader.into(imageView);
    }

    public final View findCachedView(int id) {
        // The map is created lazily on first use and lives as long as the activity.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View convertView = (View) viewCache.get(id);
        // A null result from findViewById is stored too, but get then returns null again, so such
        // ids are looked up afresh each time.
        if (convertView == null) {
            convertView = findViewById(id);
            viewCache.put(id, convertView);
        }
        return convertView;
    }

    /**
     * Shows one row per entry of resultPathList and reads selectedPosition to decide which row is
     * highlighted.
     */
    public final class PicAdapter extends RecyclerView.Adapter<ContinuousShootPostCarActivity.PicAdapter.PicViewHolder> {
        public final ContinuousShootPostCarActivity activity = ContinuousShootPostCarActivity.this;

        @Override
        public final int getItemCount() {
            return resultPathList.size();
        }

        @Override
        public final void onBindViewHolder(PicViewHolder holder, int position) {
            String path = resultPathList.get(position);

            // The background is set or cleared on every bind, because a recycled holder may still
            // carry the highlight from another position.
            if (selectedPosition == position) {
                Resources resources = getResources();
                holder.itemBg.setBackground(androidx.core.content.res.ResourcesCompat.getDrawable(resources, R.drawable.camera_lib_bg_mask_item, null));
            } else {
                holder.itemBg.setBackground((Drawable) null);
            }

            // Flags 12 give a round image with no error drawable; the 4 passed as errorResId is
            // replaced by -1.
            ContinuousShootPostCarActivity.showPreview(ContinuousShootPostCarActivity.this, path, holder.picView, 4, 12);
            // Both actions get the position as it was at bind time, together with this adapter.
            ViewUtils.bindClick(holder.deleteView, new ContinuousShootPostCarRemoveItemAction(this, position));
            ViewUtils.bindClick(holder.picView, new ContinuousShootPostCarShowPreviewAction(this, position));
        }

        @Override
        public final ContinuousShootPostCarActivity.PicAdapter.PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for layout params but not attached, since RecyclerView
            // adds the view itself.
            View view = LayoutInflater.from(ContinuousShootPostCarActivity.this).inflate(R.layout.camera_lib_layout_item_pic, parent, false);
            return new ContinuousShootPostCarActivity.PicAdapter.PicViewHolder(view);
        }

        public final class PicViewHolder extends RecyclerView.ViewHolder {
            public final View itemBg;
            public final ImageView picView;
            public final ImageView deleteView;

            /**
             * Looks up the three child views once, so binding does not search the row again.
             */
            public PicViewHolder(View view) {
                super(view);
                this.itemBg = view.findViewById(R.id.v_bg);
                this.picView = (ImageView) view.findViewById(R.id.iv_pic);
                this.deleteView = (ImageView) view.findViewById(R.id.iv_delete);
            }
        }
    }
}
