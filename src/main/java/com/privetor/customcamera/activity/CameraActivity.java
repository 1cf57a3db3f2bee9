/*
 * Runs a step-by-step photo capture screen that walks an index through a list of CarPhotoInfo
 * entries, lets the user shoot or pick a gallery image for each one, and returns the updated list
 * with the indices that changed. initViews reads the list and start index from the intent, sizes
 * the preview and calls setViewMode2, which shows either the live camera or the saved image and
 * then lets updateButtons set every control for that state. A shutter press goes through
 * CameraUtil.doTakePic to onPictureTaken, which registers a save callback in MainThread.listeners
 * and posts a write task; on success savePhotoPath stores the path and switches the screen back.
 * The static currtentIndex, the saving flag that blocks finish, windowReady that gates
 * recordTakeId, and SharedPreferences keys for take ids, flash and facing are shared across these
 * methods.
 */
package com.privetor.customcamera.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.hubert.library.GuideLayout;
import com.privetor.customcamera.CarPhotoInfo;
import com.privetor.customcamera.R;
import com.privetor.customcamera.data.LegendInfo;
import com.privetor.customcamera.interfaces.DialogButtonClickListener;
import com.privetor.customcamera.interfaces.PhotoGetter;
import com.privetor.customcamera.util.CameraUtil;
import com.privetor.customcamera.util.FileUtil;
import com.privetor.customcamera.util.LoggerUtil;
import com.privetor.customcamera.util.SPUtil;
import com.privetor.customcamera.util.ThreadDispatcher;
import com.privetor.customcamera.util.ToastUtil;
import com.privetor.customcamera.util.UIUtill;
import com.privetor.customcamera.util.Util;
import com.privetor.customcamera.view.CameraLayout;
import com.ralrevel.common_eval_sdk.camera.BaseActivity;
import com.ralrevel.common_eval_sdk.camera.CameraExceptionHandler;
import com.ralrevel.common_eval_sdk.camera.FocusRemindAnimationListener;
import com.ralrevel.common_eval_sdk.camera.GuideListener;
import com.ralrevel.common_eval_sdk.camera.SavePhotoCallback;
import com.ralrevel.common_eval_sdk.camera.PreviewSizeAdapter;
import com.ralrevel.common_eval_sdk.guide.GuideBuilder;
import com.ralrevel.common_eval_sdk.guide.GuideHelper;
import com.ralrevel.common_eval_sdk.guide.GuideTouchListener;
import com.ralrevel.common_eval_sdk.guide.GuideViewClickListener;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.camera3.DismissDialogClickListener;
import com.ralrevel.common_eval_sdk.camera3.LegendAdapter;
import com.ralrevel.common_eval_sdk.camera3.LegendBackKeyListener;
import com.ralrevel.common_eval_sdk.camera3.LegendConfirmClickListener;
import com.ralrevel.common_eval_sdk.camera3.LegendDismissClickListener;
import com.ralrevel.common_eval_sdk.camera3.LegendScrollListener;
import com.ralrevel.common_eval_sdk.camera3.ScrollDownClickListener;
import com.ralrevel.common_eval_sdk.camera3.ScrollUpClickListener;
import com.ralrevel.common_eval_sdk.camera3.MainThread;
import com.ralrevel.common_eval_sdk.camera3.HideViewClickListener;
import com.ralrevel.common_eval_sdk.camera3.PhotoWriteTask;
import com.ralrevel.common_eval_sdk.camera3.PhotoCompressTask;
import com.ralrevel.common_eval_sdk.storage.PathHelper;
import uk.co.senab.photoview.PhotoView;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 拍摄界面
 */
public class CameraActivity extends BaseActivity implements Camera.PictureCallback, View.OnClickListener {

    public RelativeLayout shutter_camera_layout, re_camera_layout, right_panel;
    public FrameLayout fl_cl;

    /**
     * Set from the is_reject extra; when true, attaching the window opens the legend dialog
     * directly and updateButtons never calls recordTakeId.
     */
    public boolean isReject;
    public LinearLayout ll_left;
    public TextView takepickure_finish; //退出拍摄按钮
    public TextView take_pre, take_next;//前一张后一章按钮
    public TextView index, tv_remind_focusing;
    public PhotoView temp_img;
    public ImageView index_img;
    public TextView tv_index_comments;// 注释文字
    public TextView tv_index_tips;//主提示可更换

    /**
     * Static, so the value is shared by all instances and kept between launches in one process;
     * initViews overwrites it only when the intent carries extras. Every lookup into photoList
     * uses it, so it must stay within 0..size-1.
     */
    public static int currtentIndex = 0;// 照片编号
    /**
     * Filled from the photo_list extra; each CarPhotoInfo receives its new path here and the whole
     * list is returned in finish.
     */
    public ArrayList<CarPhotoInfo> photoList = new ArrayList<>();
    /**
     * Key and value are both the photo index, so the map works as a set of edited indices:
     * shooting the same index twice still yields one entry.
     */
    public HashMap<Integer, Integer> editIndexMap = new HashMap<>();

    public ImageView iv_picture_legend, iv_flashlight, iv_facing, choose_photo;
    public RelativeLayout rl_picture_legend;
    public RelativeLayout rl_flashligth;
    public RelativeLayout rl_changeface;
    public RelativeLayout rl_choose_photo;
    /**
     * Read once in initViews; when false the switch-camera control is hidden and one fewer slot is
     * counted in the guide and legend layouts.
     */
    public boolean fontOk;

    public CameraLayout cameraLayout;
    /**
     * True from the moment a captured or picked image starts saving until savePhotoPath runs;
     * while true, finish only shows a toast and returns.
     */
    public boolean saving = false;

    /**
     * Time of the last volume-key shot, used by onKeyDown to ignore a second press within 1000 ms.
     */
    public long lastVolumeKeyTime = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.kdj_camera_layout_custom_camera2;
    }

    @Override
    public final void finish() {
        // Leaving while a save is in flight would return a list whose path is not yet set, so
        // finishing is refused until savePhotoPath clears the flag.
        if (saving) {
            ToastUtil.show(context, "正在保存照片", Gravity.CENTER);
            return;
        }
        Log.d("CameraActivity", "finish()：" + photoList.toString());
        Intent data = new Intent();
        data.putExtra("photo_list", photoList);
        ArrayList<Integer> editIndexList = new ArrayList<>();
        // Only the values are sent; since they equal the keys, the list holds each edited index
        // once, in the map's iteration order rather than shooting order.
        for (int val : editIndexMap.values()) {
            editIndexList.add(val);
        }
        data.putExtra("edit_index_list", editIndexList);
        // -1 is Activity.RESULT_OK; the intent carries the full list plus the edited indices.
        setResult(-1, data);
        // Cleared after copying so a later finish in this instance does not report the same edits
        // again.
        editIndexMap.clear();
        super.finish();
    }

    @Override
    public final void initViews() {

        // Hides the status and navigation bars; IMMERSIVE_STICKY lets them slide in on a swipe and
        // hide again without resizing the layout.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Starts each launch with no edited indices, since the map is not filled from the intent.
        editIndexMap.clear();

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            isReject = intent.getBooleanExtra("is_reject", false);
            // Defaults to 0 when the key is missing; the value is not range-checked, so the caller
            // must pass an index valid for photo_list.
            currtentIndex = intent.getIntExtra("current_index", 0);
            ArrayList<CarPhotoInfo> dat = intent.getParcelableArrayListExtra(
                    "photo_list");
            // A missing list leaves photoList unchanged; an empty one clears it, and the later
            // get(currtentIndex) calls then throw.
            if (dat != null) {
                photoList.clear();
                photoList.addAll(dat);
            }
        }
        // Each launch starts on the back camera; iv_facing and setFacing read and write the same
        // key.
        SPUtil.saveBoolean(context, "camera.facing.back2", true);
        fl_cl = findViewById(R.id.fl_cl);
        rl_picture_legend = findViewById(R.id.rl_picture_legend);
        iv_picture_legend = findViewById(R.id.iv_picture_legend);
        iv_picture_legend.setOnClickListener(this);
        rl_flashligth = findViewById(R.id.rl_flashlight);
        iv_flashlight = findViewById(R.id.iv_flashlight);
        iv_flashlight.setOnClickListener(this);
        rl_choose_photo = findViewById(R.id.rl_choose_photo);
        choose_photo = findViewById(R.id.choose_photo);
        choose_photo.setOnClickListener(this);
        rl_changeface = findViewById(R.id.rl_changeface);
        iv_facing = findViewById(R.id.iv_facing);
        iv_facing.setOnClickListener(this);
        shutter_camera_layout = findViewById(R.id.shutter_camera);
        shutter_camera_layout.setOnClickListener(this);
        re_camera_layout = findViewById(R.id.re_camera);
        re_camera_layout.setOnClickListener(this);
        takepickure_finish = findViewById(R.id.takepickure_finish);
        takepickure_finish.setOnClickListener(this);
        take_pre = findViewById(R.id.take_pre);
        take_pre.setOnClickListener(this);
        take_next = findViewById(R.id.take_next);
        take_next.setOnClickListener(this);
        temp_img = findViewById(R.id.temp_img);
        index_img = findViewById(R.id.index_img);
        tv_index_comments = findViewById(R.id.index_comments);
        tv_index_tips = findViewById(R.id.index_tips);
        index = findViewById(R.id.index);
        tv_remind_focusing = findViewById(R.id.tv_remind_focusing);
        ll_left = findViewById(R.id.ll_left);
        right_panel = findViewById(R.id.rl_right);

        //设置相机预览比例
        int disHeight = UIUtill.getDisplayHeight(context);
        // 3900/2925 equals 4/3, so the frame is 4:3 and as tall as the display: a 1080 px high
        // display gives width round(1080*4/3)=1440 and height round(1440*3/4)=1080.
        int width = Math.round(disHeight * 3900 / 2925f);
        int height = Math.round(width * 3 / 4f);
        ViewGroup.LayoutParams lp = fl_cl.getLayoutParams();
        lp.width = width;
        lp.height = height;
        fl_cl.setLayoutParams(lp);

        cameraLayout = findViewById(R.id.camera_container);
        cameraLayout.setSizeCallback(new PreviewSizeAdapter(this));
        cameraLayout.setExceptionCallBack(new CameraExceptionHandler(this));
        //启用对焦提示文字闪烁动画
        Animation animation = new AlphaAnimation(0f, 1f);
        // Fades the focus hint from invisible to visible in 1000 ms; three reverse repeats make
        // four passes, about 4 seconds in total.
        animation.setDuration(1000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(3);
        animation.setRepeatMode(Animation.REVERSE);
        tv_remind_focusing.startAnimation(animation);
        // The listener is attached after startAnimation, so it still receives the end callback but
        // may miss the start callback.
        animation.setAnimationListener(new FocusRemindAnimationListener(this));

        //是否开启切换前后镜头功能
        fontOk = SPUtil.loadBoolean(context, "SP_CAMERA_FONT_OK", true);
        rl_changeface.setVisibility(fontOk ? View.VISIBLE : View.GONE);
        //设置按钮状态，并更新图片
        setViewMode2();
        Util.changeAppBrightness(this, 255);
    }

    /**
     * Stays false until onAttachedToWindow has finished its first-run guide or legend handling, so
     * updateButtons does not record take ids during initViews.
     */
    public boolean windowReady = false;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LoggerUtil.d("onAttachedToWindow", getClass().getSimpleName());
        //判断是否为自定义拍照页面
        if (Util.isEmpty(photoList.get(currtentIndex).getSimple_img())) {
            windowReady = true;
            return;
        }
        // With the default empty string the JSON parse fails and an empty list comes back, which
        // marks a first run on this device.
        List<String> takeIds = parseJsonList(SPUtil.loadString(context, "CAEMERA_TAKE_ID", ""));
        // First run: a guide overlay is built and added here instead of showing the legend dialog.
        if (takeIds.size() == 0) {
            GuideBuilder builder = new GuideBuilder(this);
            builder.forceShow = true;
            builder.label = "mask_btnlegend";
            builder.listener = new GuideListener(this);
            CarPhotoInfo carPhotoInfo = photoList.get(currtentIndex);
            int layoutId;
            // Starts at 4 and drops by one for each disabled control (gallery pick, camera
            // switch); the switch maps 3 to the third mask layout, 2 to the second, 1 to the
            // first.
            int index = 4;
            if (!carPhotoInfo.isAllow_local()) {
                index--;
            }
            if (!fontOk) {
                index--;
            }
            switch (index - 1) {
                case 1:
                    layoutId = R.layout.kdj_camera_mask_legend_button;
                    builder.layoutId = layoutId;
                    builder.clickIds = new int[]{};
                    break;
                case 2:
                    layoutId = R.layout.kdj_camera_mask_legend_button2;
                    builder.layoutId = layoutId;
                    builder.clickIds = new int[]{};
                    break;
                case 3:
                    layoutId = R.layout.kdj_camera_mask_legend_button3;
                    builder.layoutId = layoutId;
                    builder.clickIds = new int[]{};
                    break;
            }
            if (TextUtils.isEmpty(builder.label)) {
                throw new IllegalArgumentException("缺少必要参数：label,通过setLabel()方法设置");
            }
            GuideHelper helper = new GuideHelper(builder);
            //未显示过引导或强制显示时，添加引导层
            if (helper.forceShow || !helper.preferences.getBoolean(helper.label, false)) {
                helper.guideLayout = new GuideLayout(helper.activity);
                helper.guideLayout.setHighLights(helper.highLights);
                if (helper.layoutId > 0) {
                    View guideView = LayoutInflater.from(helper.activity)
                            .inflate(helper.layoutId, helper.guideLayout, false);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
                    //避开状态栏
                    int statusBarId = helper.activity.getResources()
                            .getIdentifier("status_bar_height", "dimen", "android");
                    int statusBarHeight;
                    if (statusBarId > 0) {
                        statusBarHeight = helper.activity.getResources().getDimensionPixelSize(statusBarId);
                    } else {
                        // 38 px is used when the platform does not expose status_bar_height.
                        statusBarHeight = 38;
                    }
                    Log.e("Guide", "状态栏的高度:" + statusBarHeight);
                    params.topMargin = statusBarHeight;
                    //存在导航栏时避开导航栏
                    Display display = helper.activity.getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    Point realSize = new Point();
                    display.getSize(size);
                    display.getRealSize(realSize);
                    int navigationBarHeight;
                    // Equal usable and real heights mean no navigation bar takes space, so the
                    // bottom margin is 0; otherwise the platform's navigation_bar_height dimension
                    // is used if it exists.
                    if (realSize.y == size.y) {
                        navigationBarHeight = 0;
                    } else {
                        Resources resources = helper.activity.getResources();
                        int navigationBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        if (navigationBarId > 0) {
                            navigationBarHeight = resources.getDimensionPixelSize(navigationBarId);
                        } else {
                            navigationBarHeight = 0;
                        }
                        Log.e("Guide", "NavigationBar的高度:" + navigationBarHeight);
                    }
                    params.bottomMargin = navigationBarHeight;
                    int[] clickIds = helper.clickIds;
                    if (clickIds != null) {
                        for (int clickId : clickIds) {
                            guideView.findViewById(clickId).setOnClickListener(new GuideViewClickListener(helper));
                        }
                    }
                    helper.guideLayout.addView(guideView, params);
                }
                // The overlay fills the parent view; it is dismissed by touch only when
                // dismissOnTouch is set on the helper.
                helper.parentView.addView(helper.guideLayout, new FrameLayout.LayoutParams(-1, -1));
                helper.preferences.edit().putBoolean(helper.label, true).apply();
                if (helper.dismissOnTouch) {
                    helper.guideLayout.setOnTouchListener(new GuideTouchListener(helper));
                }
            }
            // Returning here leaves windowReady unchanged, so in this instance updateButtons will
            // not call recordTakeId later.
            return;
        } else {
            // On later runs a rejected shoot always shows the legend, while a normal shoot shows
            // it only the first time each photo id is seen.
            if (isReject) {
                showLegendDialog(false);
            } else {
                recordTakeId();
            }
        }
        windowReady = true;
    }

    /**
     * Runs when a save finishes; index is the slot captured when shooting started, not necessarily
     * the current one.
     */
    public static void savePhotoPath(CameraActivity activity, int index, String jpegPath) {
        CarPhotoInfo camera = activity.photoList.get(index);
        // The old file is deleted before the path is replaced, so each slot keeps one file on
        // disk.
        FileUtil.deleteFile(camera.getPath());
        Log.d("CameraActivity", index + "----存储照片路径：" + jpegPath);
        camera.setPath(jpegPath);
        // Marks the slot as edited for the edit_index_list result in finish.
        activity.editIndexMap.put(index, index);
        // Preview is restarted first; setViewMode2 below stops it again when the slot now has a
        // path, showing the saved image instead.
        CameraUtil.getInstance().startPreview();
        activity.ll_left.setVisibility(View.VISIBLE);
        activity.right_panel.setVisibility(View.VISIBLE);
        activity.saving = false;
        activity.updateButtons(true);
        activity.setButtonsClickable(true);
        // Reloads the screen for currtentIndex; saving has already been cleared above, so finish
        // works again.
        activity.setViewMode2();
        activity.saving = false;
    }

    @Override
    public void onClick(View view) {
        // Controls are told apart by id; every branch compares against fields bound in initViews.
        int id = view.getId();
        int viewId = shutter_camera_layout.getId();
        if (id == viewId) {
            // Side panels hide and the capture buttons are disabled during the shot, so a second
            // tap cannot start another capture before savePhotoPath or the error dialog restores
            // them.
            ll_left.setVisibility(View.INVISIBLE);
            right_panel.setVisibility(View.INVISIBLE);
            setButtonsClickable(false);
            try {
                final CameraUtil cameraUtil = CameraUtil.getInstance();
                // This activity is passed as the Camera.PictureCallback, so the JPEG bytes arrive
                // in onPictureTaken.
                cameraUtil.doTakePic(CameraActivity.this);
            } catch (Exception e) {
                Log.e("CameraActivity", e.getLocalizedMessage(), e);
                // On failure the panels stay hidden until the user confirms; onYes repeats the
                // restore steps of savePhotoPath without changing any path.
                UIUtill.showTextDialog("相机准备中，请稍候重试", "", "确定",
                        "取消", false, true, context, new DialogButtonClickListener() {
                            @Override
                            public void onYes() {
                                ll_left.setVisibility(View.VISIBLE);
                                right_panel.setVisibility(View.VISIBLE);
                                saving = false;
                                updateButtons(true);
                                setButtonsClickable(true);
                                setViewMode2();
                            }

                            @Override
                            public void onNo() {
                            }
                        });
            }
        } else if (id == re_camera_layout.getId()) {
            // Retake restarts the preview and switches the controls back to shooting mode; the
            // stored path is only replaced once a new save completes.
            final CameraUtil cameraUtil = CameraUtil.getInstance();
            cameraUtil.startPreview();
            updateButtons(false);
        } else if (id == iv_picture_legend.getId()) {
            showLegendDialog(false);
        } else if (id == iv_flashlight.getId()) {
            // The stored value cycles 0 → 1 → -1 → 0; a missing key starts at "0", so the first
            // tap stores 1.
            int i = Integer.parseInt(SPUtil.loadString(context, "camera.flash.light", "0"));
            i += 1;
            if (i > 1) i = -1;
            SPUtil.saveString(context, "camera.flash.light", i);
            CameraUtil.getInstance().setFlashMode(context);
        } else if (id == choose_photo.getId()) {
            CameraUtil.getInstance().doOpenSystemPhoto(CameraActivity.this, new PhotoGetter.Result() {
                @Override
                public void result(String data) {
                    if (!Util.isEmpty(data)) {
                        // The index is copied now so the result lands in the slot that was current
                        // when the image was picked, even if the user moves on.
                        int index = currtentIndex;
                        CameraActivity.this.temp_img.setVisibility(View.VISIBLE);
                        CameraActivity.this.index_img.setVisibility(View.INVISIBLE);
                        FragmentUtils.loadImage(context, "file://" + data, temp_img);
                        ToastUtil.show(context, CameraActivity.this.getString(R.string.kdj_camera_str_handle_picture),
                                Gravity.CENTER);
                        CameraActivity.this.saving = true;
                        CarPhotoInfo carPhotoInfo = CameraActivity.this.photoList.get(index);
                        SavePhotoCallback callback = new SavePhotoCallback(CameraActivity.this, index);
                        String filename = carPhotoInfo.getSave_dir();
                        String key = PathHelper.generatePath(context, filename);
                        // The listener map is static and written under the MainThread class lock;
                        // its key is the path generated from this slot's save directory, which the
                        // posted task also receives.
                        synchronized (MainThread.class) {
                            MainThread.listeners.put(key, callback);
                        }
                        MainThread.hasEnoughStorage(context, filename);
                        Context appContext = context.getApplicationContext();
                        // The compress task gets the application context, so it holds no reference
                        // to this activity.
                        ThreadDispatcher.post(new PhotoCompressTask(key, filename, appContext, data));
                    }
                }
            });
        } else if (id == iv_facing.getId()) {
            // Toggles the stored facing flag; the default of true means the first tap switches
            // away from the back camera.
            boolean face = !SPUtil.loadBoolean(context, "camera.facing.back2", true);
            setFacing(face);
        } else if (id == take_pre.getId()) {
            // Moving to another photo always resets to the back camera and clears the old guide
            // image before setViewMode2 loads the new one; the index never goes below 0.
            setFacing(true);
            index_img.setImageBitmap(null);
            if (currtentIndex > 0) {
                currtentIndex--;
            }
            setViewMode2();
        } else if (id == take_next.getId()) {
            setFacing(true);
            // updateButtons sets "确定" on the last photo and before an optional one, so this label
            // ends the session instead of advancing.
            if (take_next.getText().toString().equals("确定")) {
                finish();
                return;
            }
            index_img.setImageBitmap(null);
            // On the last index next also finishes, so currtentIndex never passes size-1.
            if (currtentIndex != photoList.size() - 1) {
                currtentIndex += 1;
                setViewMode2();
            } else {
                finish();
            }
        } else if (id == takepickure_finish.getId()) {
            finish();
        }
    }

    @Override
    public final void onPictureTaken(byte[] bytes, Camera camera) {
        // Empty or null data is ignored, which leaves the panels hidden and the buttons disabled.
        if (bytes != null && bytes.length > 0) {
            // The preview is paused and temp_img shows the decoded shot while the full file saves
            // in the background.
            CameraUtil.getInstance().setPreview(false);
            temp_img.setVisibility(View.VISIBLE);

            //按屏幕尺寸计算采样率
            Camera.Size pictureSize = camera.getParameters().getPictureSize();
            int widthPixels = getResources().getDisplayMetrics().widthPixels;
            int heightPixels = getResources().getDisplayMetrics().heightPixels;
            // Sample size is the square root of the picture-to-screen area ratio, with integer
            // division first: a 4000x3000 picture on a 1920x1080 screen gives 12000000/2073600 =
            // 5, sqrt 2.23, so 2; a picture smaller than the screen gives 0, which BitmapFactory
            // treats as 1.
            int inSampleSize = (int) Math.sqrt((long) (pictureSize.width * pictureSize.height)
                    / (widthPixels * heightPixels));
            Log.d("PhotoHelp", "getPhotoOptions-inSampleSize:" + inSampleSize + "--width:" + widthPixels
                    + "--height:" + heightPixels + "--size--width:" + pictureSize.width
                    + "--height:" + pictureSize.height);
            BitmapFactory.Options photoOptions = new BitmapFactory.Options();
            photoOptions.inSampleSize = inSampleSize;
            Bitmap   bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, photoOptions);
            temp_img.setImageBitmap(bmp);
            LoggerUtil.d("CameraActivity", "开始-----处理相机返回的照片：" + System.currentTimeMillis());
            ToastUtil.show(context, CameraActivity.this.getString(R.string.kdj_camera_str_handle_picture)
                    , Gravity.CENTER);
            // Blocks finish until the callback runs savePhotoPath.
            saving = true;
            // Captured before the asynchronous save so the callback writes into this slot even
            // after navigation.
            final int index = currtentIndex;
            CarPhotoInfo carPhotoInfo = photoList.get(index);
            // onSaved goes through savePhotoPath; onSaveFailed shows a toast and changes no other
            // state.
            MainThread.Callback callback = new MainThread.Callback() {
                @Override
                public void onSaved(String path) {
                    savePhotoPath(CameraActivity.this, index,path);
                }

                @Override
                public void onSaveFailed() {
                    ToastUtil.show(CameraActivity.this, "图片保存失败");
                }
            };
            // getExternalFilesDir returns null when external storage is unavailable, so
            // app-private internal storage is used instead.
            File parent = context.getExternalFilesDir("photos");
            if (parent == null) {
                parent = new File(context.getFilesDir(), "photos");
            }
            // The write target comes from the photos directory, while the listener key comes from
            // the slot's save directory.
            File destFile = new File(PathHelper.generatePath(context,
                    parent.getAbsolutePath()));
            String saveDir = carPhotoInfo.getSave_dir();
            String key = PathHelper.generatePath(context, saveDir);
            synchronized (MainThread.class) {
                MainThread.listeners.put(key, callback);
            }
            MainThread.hasEnoughStorage(context, saveDir);
            Context appContext = context.getApplicationContext();
            // The raw JPEG bytes, not the down-sampled bitmap, are handed to the background write.
            ThreadDispatcher.post(new PhotoWriteTask(bytes, destFile, saveDir, appContext, key));
            LoggerUtil.d("CameraActivity", "结束2-----处理相机返回的照片：" + System.currentTimeMillis());
        }
    }

    /**
     * Rebuilds the screen for currtentIndex: reset the surface, show the saved image if any, fill
     * text and legend, then set every control through updateButtons.
     */
    public final void setViewMode2() {
        CarPhotoInfo photo = this.photoList.get(currtentIndex);

        // The surface is rebuilt with the current photo's not_compress flag, so each photo can
        // configure the preview differently.
        cameraLayout.resetSurfaceView2(photo.isNot_compress());
        String png_path = null;
        if (Util.isEmpty(png_path)) {
            png_path = photo.getPath();
        }
        Log.d("CameraActivity", "setViewMode()" + png_path);
        // A non-empty path means the slot is already shot, which selects review mode instead of
        // the live camera.
        boolean file = !Util.isEmpty(png_path);
        if (!file) {
            temp_img.setVisibility(View.GONE);
        } else {
            //显示暂存照片
            temp_img.setImageBitmap(null);
            //正式照片
            String imgUrl = png_path.startsWith("http") ?
                    png_path
                    : "file://" + png_path;
            FragmentUtils.loadImage(context,
                    imgUrl, temp_img);
            temp_img.setVisibility(View.VISIBLE);
            // Preview stops while a saved photo is shown; retake restarts it.
            CameraUtil.getInstance().stopPreview();
        }

        //显示注释文字
        String name = photo.getComments();
        tv_index_comments.setText(name);
        index.setVisibility(View.VISIBLE);
        // Shows a 1-based counter, so index 2 of five photos reads "3/5".
        index.setText(MessageFormat.format("{0}/{1}", currtentIndex + 1, photoList.size()));

        //显示可更换资源
        if (!Util.isEmpty(photo.getTips())) {
            String name2 = photo.getTips();
            tv_index_tips.setText(name2);
            //动态显示提示文字
            Animation animation = new AlphaAnimation(1f, 0f);
            animation.setDuration(300);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(2);
            animation.setRepeatMode(Animation.REVERSE);
            tv_index_tips.startAnimation(animation);
        } else {
            tv_index_tips.setText("");
        }

        // The legend button only appears for photos with a legend image; updateButtons sets this
        // again for the chosen mode.
        rl_picture_legend.setVisibility(!Util.isEmpty(photo.getSimple_img()) ? View.VISIBLE
                : View.GONE);
        //加载图例
        index_img.setImageBitmap(null);
        // Only http(s) guide images are loaded; any other value leaves index_img empty.
        if (photo.getGuide_image() != null &&
                photo.getGuide_image().startsWith("http")) {
            FragmentUtils.loadImage(context, photo.getGuide_image(), index_img);
        }
        //更新闪光灯UI
        CameraUtil.getInstance().setFlashModeView(iv_flashlight);
        //控制按钮可见性
        updateButtons(file);
    }

    //是否为新的拍照说明页面，如果是新拍照页面，显示hand
    public final void showLegendDialog(boolean isGuideMode) {
        // Builds a full-screen help dialog from the current photo's legend fields; nothing is
        // shown when the photo has no legend image.
        CarPhotoInfo photo = photoList.get(currtentIndex);

        String index_comment = photo.getSimple_text();
        String pic_url = photo.getSimple_img();
        String posture = photo.getSimple_posture();
        String angle = photo.getSimple_angle();

        // Four rows in fixed order: image, text, posture image with its hint icon, angle image
        // with its hint icon; -1 marks a row without an icon.
        LegendInfo title_info = new LegendInfo("", pic_url, -1);
        LegendInfo index_comment_info = new LegendInfo(index_comment, "", -1);
        LegendInfo posture_info = new LegendInfo("", posture,
                R.drawable.kdj_camera_ic_posture_hint);
        LegendInfo angle_info = new LegendInfo("", angle,
                R.drawable.kdj_camera_ic_angle_hint);

        if (!Util.isEmpty(pic_url)) {
            View dialogView = LayoutInflater.from(this).inflate(
                    R.layout.kdj_camera_pop_legend_help, null);
            final Dialog dialog = new Dialog(this,
                    R.style.kdj_camera_legend_dialog);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            // The dialog covers the whole screen with a transparent background and content
            // anchored at the top.
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            int gravity;
            gravity = Gravity.TOP;
            window.setGravity(gravity);
            window.setBackgroundDrawableResource(android.R.color.transparent);

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);

            //设置左右切换点
            dialogView.findViewById(R.id.v_left).setOnClickListener(new LegendConfirmClickListener(isGuideMode,
                    this, dialog));
            // The left and right tap areas get separate confirm and dismiss listeners, both told
            // whether guide mode is on.
            dialogView.findViewById(R.id.v_right).setOnClickListener(new LegendDismissClickListener(isGuideMode,
                    this, dialog));

            //加载手势动画
            final View rl_mask = dialogView.findViewById(R.id.rl_mask);
            // Guide mode shows a mask with an animated hand; tapping the mask hides it.
            if (isGuideMode) {
                rl_mask.setVisibility(View.VISIBLE);
                rl_mask.setOnClickListener(new HideViewClickListener(rl_mask));
                ImageView iv_hand = dialogView.findViewById(R.id.iv_hand);
                //设置点击动画
                int p1 = UIUtill.dp2pxInt(this, 30f);
                int p2 = UIUtill.dp2pxInt(this, 45f);
                p1 = -p1;
                // The hand moves from 30 dp above its place to 45 dp below over 1500 ms and back,
                // forever.
                Animation animation_hand = new TranslateAnimation(0, 0, p1, p2);
                animation_hand.setDuration(1500);
                animation_hand.setRepeatMode(Animation.REVERSE);
                animation_hand.setRepeatCount(Animation.INFINITE);
                iv_hand.startAnimation(animation_hand);
            }

            TextView tv_top = dialogView.findViewById(R.id.tv_top);
            tv_top.setText(photo.getComments());
            ImageView iv_sanjiao = dialogView.findViewById(R.id.iv_sanjiao);
            boolean fontOk = SPUtil.loadBoolean(this, "SP_CAMERA_FONT_OK", true);
            // Same slot count as in onAttachedToWindow: 4 minus one for each disabled gallery or
            // camera-switch control.
            int index = 4;
            if (!photo.isAllow_local()) {
                index--;
            }
            if (!fontOk) {
                index--;
            }
            // Height per slot after removing 100 dp: at 1080 px and 3 px per dp, (1080-90-210)/4 =
            // 195, so the marker's bottom margin is 195 + 165 = 360 px.
            int itemH = (UIUtill.getDisplayHeight(this)
                    - UIUtill.dp2pxInt(this, 30f)
                    - UIUtill.dp2pxInt(this, 70f)) / index;
            RelativeLayout.LayoutParams layoutParams
                    = (RelativeLayout.LayoutParams) iv_sanjiao.getLayoutParams();
            layoutParams.bottomMargin = itemH + UIUtill.dp2pxInt(this, 55f);
            iv_sanjiao.setLayoutParams(layoutParams);

            final View ll_down = dialogView.findViewById(R.id.ll_down);
            final View ll_iv_down = dialogView.findViewById(R.id.ll_iv_down);
            View ll_up = dialogView.findViewById(R.id.ll_up);
            View ll_iv_up = dialogView.findViewById(R.id.ll_iv_up);
            final ListView lv_legend = dialogView.findViewById(R.id.lv_legend);
            // The order here is the row order in the list, and the scroll listeners compare
            // positions against this list's size.
            final ArrayList<LegendInfo> mDataList = new ArrayList<>();
            mDataList.add(title_info);
            mDataList.add(index_comment_info);
            mDataList.add(posture_info);
            mDataList.add(angle_info);
            // 自定义尾布局
            View footerView = LayoutInflater.from(this).
                    inflate(R.layout.kdj_camera_layout_footer_btn, null);
            footerView.findViewById(R.id.tv_close).setOnClickListener(new DismissDialogClickListener(dialog));
            // The footer is added before setAdapter, which ListView requires on releases before
            // API 19.
            lv_legend.addFooterView(footerView);
            LegendAdapter adapter = new LegendAdapter(mDataList);
            lv_legend.setAdapter(adapter);

            int p11 = UIUtill.dp2pxInt(this, 5f);
            int p12 = UIUtill.dp2pxInt(this, 5f);
            // Bounces the down arrow 5 dp up and down every 400 ms, forever.
            TranslateAnimation animation_down = new TranslateAnimation(0, 0, -p11, p12);
            animation_down.setDuration(400);
            animation_down.setRepeatMode(Animation.REVERSE);
            animation_down.setRepeatCount(Animation.INFINITE);
            // The down hint is hidden when the last data row is already visible, otherwise its
            // arrow starts bouncing.
            if (lv_legend.getLastVisiblePosition() == mDataList.size() - 1) {
                ll_down.setVisibility(View.GONE);
            } else {
                ll_iv_down.startAnimation(animation_down);
                ll_down.setVisibility(View.VISIBLE);
            }
            // The scroll listener shares the arrow views and the animation, so it can show and
            // hide the up and down hints as the list moves.
            lv_legend.setOnScrollListener(new LegendScrollListener(
                    lv_legend, ll_iv_up, ll_up, animation_down, mDataList, ll_iv_down, ll_down));
            ll_up.setOnClickListener(new ScrollUpClickListener(lv_legend));
            ll_down.setOnClickListener(new ScrollDownClickListener(lv_legend, mDataList));
            // Back-key handling depends on guide mode, so back can behave differently from the
            // close button.
            dialog.setOnKeyListener(new LegendBackKeyListener(isGuideMode, dialog, this));
            dialog.show();
        }
    }

    /**
     * Records the current photo id in the stored JSON array and shows the legend dialog the first
     * time; an id already present does nothing.
     */
    public final void recordTakeId() {
        List<String> takeIds = parseJsonList(SPUtil.loadString(context, "CAEMERA_TAKE_ID", ""));
        CarPhotoInfo photo = CameraActivity.this.photoList.get(currtentIndex);
        String id = photo.getId();
        // contains uses String equals, so each id is stored and its legend shown only once per
        // install.
        if (!takeIds.contains(id)) {
            takeIds.add(id);
            String s = CameraActivity.this.toJson(takeIds);
            SPUtil.saveString(context, "CAEMERA_TAKE_ID", s);
            showLegendDialog(false);
        }
    }

    /**
     * Inverse of parseJsonList: writes the ids as a JSON string array, which is the format stored
     * under CAEMERA_TAKE_ID.
     */
    public final String toJson(List<String> ids) {
        JSONArray jsonArray = new JSONArray();
        Iterator<String> iterator = ids.iterator();
        while (iterator.hasNext()) {
            String id = iterator.next();
            jsonArray.put(id);
        }
        return jsonArray.toString();
    }

    /**
     * Stores the facing choice, rebuilds the surface with the current photo's not_compress flag,
     * and updates the toggle icon.
     */
    public final void setFacing(boolean back) {
        SPUtil.saveBoolean(context, "camera.facing.back2", back);
        cameraLayout.resetSurfaceView2(photoList.get(currtentIndex).isNot_compress());
        // The icon shows the camera a tap would switch to: front when back is active.
        iv_facing.setImageResource(
                back ? R.drawable.kdj_camera_camera_front : R.drawable.kdj_camera_camera_back);
    }

    /**
     * Turns a JSON string array into a list; optString gives "" for a missing element.
     */
    public final List<String> parseJsonList(String json) {
        ArrayList<String> ids = new ArrayList<>();
        try {
            final JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                String id = jsonArray.optString(i);
                ids.add(id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ids;
    }

    /**
     * Sets every control for the current photo: navigation labels, shooting or review mode,
     * gallery access and the locked state.
     */
    public final void updateButtons(boolean showPhoto) {
        LoggerUtil.d("CameraActivity", "checkButtonVisible()  showPhoto=" + showPhoto);
        CarPhotoInfo photo = photoList.get(currtentIndex);
        // Previous is hidden on the first photo and when both this and the previous photo are
        // optional, so the user cannot step back across two optional photos.
        if (currtentIndex == 0) {
            take_pre.setVisibility(View.INVISIBLE);
        } else {
            take_pre.setVisibility(View.VISIBLE);
            if (photo.isOptional() && photoList.get(currtentIndex - 1).isOptional()) {
                take_pre.setVisibility(View.INVISIBLE);
            }
        }
        // Next always shows; on the last photo it reads "确定" and the exit button is removed from
        // the layout.
        if (currtentIndex == photoList.size() - 1) {
            take_next.setText("确定");
            take_next.setVisibility(View.VISIBLE);
            takepickure_finish.setVisibility(View.GONE);
        } else {
            takepickure_finish.setVisibility(View.VISIBLE);
            take_next.setText("下一张");
            take_next.setVisibility(View.VISIBLE);
            // Both branches do the same thing: when the next photo is optional, next becomes "确定"
            // and the exit hides. For [required, required, optional] at index 1, next finishes
            // instead of opening index 2.
            if (photo.isOptional()) {
                if (photoList.get(currtentIndex + 1).isOptional()) {
                    takepickure_finish.setVisibility(View.INVISIBLE);
                    take_next.setText("确定");
                    take_next.setVisibility(View.VISIBLE);
                }
            } else {
                if (photoList.get(currtentIndex + 1).isOptional()) {
                    take_next.setText("确定");
                    take_next.setVisibility(View.VISIBLE);
                    takepickure_finish.setVisibility(View.INVISIBLE);
                }
            }
        }
        // Review mode hides the live preview and capture tools and shows the stored photo with
        // retake; shooting mode does the reverse.
        if (showPhoto) {
            //已拍摄可以选择重拍
            takepickure_finish.setText("确定");
            index_img.setVisibility(View.INVISIBLE);
            rl_picture_legend.setVisibility(View.GONE);
            rl_flashligth.setVisibility(View.GONE);
            if (fontOk) rl_changeface.setVisibility(View.GONE);
            shutter_camera_layout.setVisibility(View.INVISIBLE);
            re_camera_layout.setVisibility(View.VISIBLE);
            cameraLayout.setVisibility(View.INVISIBLE);
            temp_img.setVisibility(View.VISIBLE);
        } else {
            // The exit button reads "返回" while shooting and "确定" when reviewing a shot photo.
            takepickure_finish.setText("返回");
            rl_picture_legend.setVisibility(!Util.isEmpty(photo.getSimple_img()) ? View.VISIBLE : View.GONE);
            //图例按钮在拍摄过程可见
            rl_flashligth.setVisibility(View.VISIBLE);
            if (fontOk) rl_changeface.setVisibility(View.VISIBLE);
            shutter_camera_layout.setVisibility(View.VISIBLE);
            re_camera_layout.setVisibility(View.INVISIBLE);
            cameraLayout.setVisibility(View.VISIBLE);
            index_img.setVisibility(View.VISIBLE);
            temp_img.setVisibility(View.GONE);
        }
        // Gallery picking follows allow_local, but the can_modified check below can hide it again.
        if (this.photoList.get(currtentIndex).isAllow_local()) {
            // 可以从相册选取照片
            rl_choose_photo.setVisibility(View.VISIBLE);
        } else {
            rl_choose_photo.setVisibility(View.GONE);
        }
        // A locked photo hides the whole take area and gallery access in both modes.
        if (!photo.isCan_modified()) {
            // 已经保存不能修改
            findViewById(R.id.take_pickure_ll).setVisibility(View.INVISIBLE);
            rl_choose_photo.setVisibility(View.GONE);
        } else {
            findViewById(R.id.take_pickure_ll).setVisibility(View.VISIBLE);
        }

        // Only after the window is ready and outside reject mode; recordTakeId shows the legend
        // once for each new photo id.
        if (windowReady && !isReject) recordTakeId();
    }

    /**
     * Covers navigation and capture controls only; flash, legend and camera-switch controls stay
     * clickable.
     */
    public final void setButtonsClickable(boolean b) {
        take_pre.setClickable(b);
        take_next.setClickable(b);
        takepickure_finish.setClickable(b);
        choose_photo.setClickable(b);
        shutter_camera_layout.setClickable(b);
        re_camera_layout.setClickable(b);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up and down act as shutter or retake; mute is consumed; other keys go to the
        // superclass.
        LoggerUtil.d("LegendHelp", "onKeyDown:" + keyCode);
        if (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) {
            if (keyCode != KeyEvent.KEYCODE_VOLUME_MUTE) {
                return super.onKeyDown(keyCode, event);
            }
            LoggerUtil.d("CameraUtil", "KeyEvent.KEYCODE_VOLUME_MUTE");
            return true;
        }
        //音量键一秒内只响应一次
        if (System.currentTimeMillis() - lastVolumeKeyTime < 1000) {
            return false;
        }
        lastVolumeKeyTime = System.currentTimeMillis();
        LoggerUtil.d("CameraUtil", "KeyEvent.KEYCODE_VOLUME");
        //音量键用作拍照或重拍
        RelativeLayout target;
        // The visible button picks the action: shutter while shooting, retake while reviewing;
        // when neither is visible the key is consumed with no action.
        if (shutter_camera_layout.getVisibility() == View.VISIBLE) {
            target = shutter_camera_layout;
        } else {
            if (re_camera_layout.getVisibility() != View.VISIBLE) {
                return true;
            }
            target = re_camera_layout;
        }
        // Calling onClick directly bypasses the clickable flag, so a volume key can still trigger
        // the button while setButtonsClickable(false) is in effect.
        onClick(target);
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The surface is rebuilt on each resume with the current photo's flag, so returning from
        // the gallery or background restores the preview.
        cameraLayout.resetSurfaceView2(photoList.get(currtentIndex).isNot_compress());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
