/*
 * Shows one of two scan fragments in fl_container and keeps the selected state of the two tab
 * views in step with it. Tab clicks reach show through the static handlers, which listener objects
 * call with the activity, and show ignores a click on the tab already shown. The screen stays
 * registered on the EventBus from onCreate to onDestroy, so TabEnable events can lock the tabs
 * while a fragment is busy.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.loadmore.SaveClickListener;
import com.ralrevel.common_eval_sdk.n4.BaseActivity;
import com.ralrevel.common_eval_sdk.vincamera.ActionClickListener;
import com.ralrevel.common_eval_sdk.vincamera.IndexedClickListener;
import com.ralrevel.common_eval_sdk.vincamera.VinCameraFragment;
import com.ralrevel.common_eval_sdk.vincamera.VinOcrFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Scan screen with two tabs: the VIN scanner (VinOcrFragment, returns "vin"/"vin_path") and the
 * licence photo (VinCameraFragment, returns "vin_camera_path"). Extra scan_type 1 opens on the
 * licence tab. While a picture is being taken the tabs are locked (TabEnable events).
 */
public final class VinScanActivity extends BaseActivity {
    public static final int TYPE_VIN = 0;
    public static final int TYPE_LICENSE = 1;
    /**
     * -1 matches no tab, so the first show always builds a fragment.
     */
    private int current = -1;

    /**
     * Posted on the event bus to lock (false) or unlock (true) the tabs.
     */
    public static final class TabEnable {
        public final boolean enable;

        public TabEnable(boolean enable) {
            this.enable = enable;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_eval_sdk_activity_vin_scan);
        findViewById(R.id.fl_back).setOnClickListener(new ActionClickListener(this, 7));
        findViewById(R.id.tv_scan_vin).setOnClickListener(new IndexedClickListener(this, 8));
        findViewById(R.id.tv_drive_license).setOnClickListener(new SaveClickListener(this, 10));
        // Any scan_type other than TYPE_LICENSE, including a missing extra, opens the VIN tab.
        show(getIntent().getIntExtra("scan_type", TYPE_VIN) == TYPE_LICENSE ? TYPE_LICENSE : TYPE_VIN);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void show(int type) {
        // Returning early keeps a running fragment from being rebuilt when its own tab is tapped
        // again.
        if (type == current) return;
        current = type;
        Fragment fragment = type == TYPE_LICENSE ? new VinCameraFragment() : new VinOcrFragment();
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved; that switch can then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
        ((TextView) findViewById(R.id.tv_scan_vin)).setSelected(type == TYPE_VIN);
        ((TextView) findViewById(R.id.tv_drive_license)).setSelected(type == TYPE_LICENSE);
    }

    @Subscribe
    public void onTabEnable(TabEnable event) {
        // EventBus delivers on the posting thread by default, so the view changes are moved to the
        // UI thread.
        runOnUiThread(() -> {
            findViewById(R.id.tv_scan_vin).setEnabled(event.enable);
            findViewById(R.id.tv_drive_license).setEnabled(event.enable);
        });
    }

    /**
     * The licence tab.
     */
    public static void handleClick(VinScanActivity activity, View view) {
        activity.show(TYPE_LICENSE);
    }

    /**
     * The VIN tab.
     */
    public static void onViewClick(VinScanActivity activity, View view) {
        activity.show(TYPE_VIN);
    }

    public static void onCloseClick(VinScanActivity activity, View view) {
        activity.finish();
    }
}
