/*
 * Dispatches clicks by a fixed index to an action on a stored target, in the same way as
 * ChangeClickListener. Index 0 starts a VIN photo capture on the camera fragment. Indices 1 to 9
 * delegate to the target screen's own handler, 10 opens SafeGuardListActivity, and 11 pauses the
 * video player. Any other index dials a service number read from stored app data. Each case casts
 * the target, so the index and target must be paired when the listener is built.
 */
package com.ralrevel.common_eval_sdk.vincamera;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.camera.ScaleTransformer;
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import com.ralrevel.common_eval_sdk.ktx.ViewKt;
import com.ralrevel.common_eval_sdk.packages.list.SDKLocalListActivity;
import com.ralrevel.common_eval_sdk.packages.preview.UploadPreviewActivity;
import com.ralrevel.common_eval_sdk.packages.preview.VideoPreviewFragment;
import com.ralrevel.common_eval_sdk.packages.take_video.TakeVideoActivity;
import com.ralrevel.common_eval_sdk.packages.take_video.VideoDemoPlayerActivity;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadService;
import com.ralrevel.common_eval_sdk.packages.vinscan.VinScanActivity;
import com.ralrevel.common_eval_sdk.packages.vinscan.views.CameraLayout;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.ht_auction.module.auction.asset.AssetDetailActivity;
import com.ralrevel.ht_auction.module.mine.SafeGuardActivity;
import com.ralrevel.ht_auction.module.mine.SafeGuardListActivity;
import com.ralrevel.ht_auction.module.video.VideoPlayerActivity;
import com.ralrevel.ht_auction.utils.AppUtils;

import java.util.Arrays;
import kotlin.Pair;
import org.greenrobot.eventbus.EventBus;

public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                VinCameraFragment vinCameraFragment = (VinCameraFragment) this.target;
                // captureRunning is the flag that PicEditClickListener toggles with the flash
                // button; when it is set, the flash is opened before the picture is taken.
                if (vinCameraFragment.captureRunning) {
                    View view2 = vinCameraFragment.getView();
                    ((CameraLayout) (view2 == null ? null : view2.findViewById(R.id.camera_view))).openFlash();
                }
                // TabEnable(false) is posted on the default EventBus before the capture starts.
                EventBus.getDefault().post(new VinScanActivity.TabEnable(false));
                // The captured picture is converted to a bitmap through a ScaleTransformer at 0.25
                // and handed to a WeakCallbackWrapper around the fragment's callback.
                View view3 = vinCameraFragment.getView();
                ((CameraLayout) (view3 == null ? null : view3.findViewById(R.id.camera_view))).takePicture()
                        .toBitmap(new ScaleTransformer(0.25F))
                        .whenAvailable(new VinCameraFragment.WeakCallbackWrapper(vinCameraFragment.callback));
                // Making the shutter icon unclickable stops a second capture from starting until
                // other code makes it clickable again.
                View view4 = vinCameraFragment.getView();
                ((ImageView) (view4 != null ? view4.findViewById(R.id.ivCamera) : null)).setClickable(false);
                return;
            }
            case 1: {
                SelectCarActivity selectCarActivity = (SelectCarActivity) this.target;
                selectCarActivity.hideModelPanel();
                return;
            }
            case 2:
                SDKLocalListActivity.onUploadModeToggleClick((SDKLocalListActivity) this.target, view);
                return;
            case 3:
                UploadPreviewActivity.onVideoEditClick((UploadPreviewActivity) this.target, view);
                return;
            case 4:
                VideoPreviewFragment.onPauseClick((VideoPreviewFragment) this.target, view);
                return;
            case 5:
                TakeVideoActivity.handleRecordClick((TakeVideoActivity) this.target, view);
                return;
            case 6:
                VideoDemoPlayerActivity.onSwitchScreenClicked((VideoDemoPlayerActivity) this.target, view);
                return;
            case 7:
                UploadService.continueUpload((UploadService) this.target, view);
                return;
            case 8:
                VinScanActivity.onViewClick((VinScanActivity) this.target, view);
                return;
            case 9:
                AssetDetailActivity.reloadAuctionInfo((AssetDetailActivity) this.target);
                return;
            case 10: {
                SafeGuardActivity safeGuardActivity = (SafeGuardActivity) this.target;
                // An empty Pair array is copied and passed to putExtras, so the intent starts the
                // list screen with no extras.
                Pair[] extras = new Pair[0];
                Intent intent = new Intent(safeGuardActivity, SafeGuardListActivity.class);
                ViewKt.putExtras(intent, (Pair[]) Arrays.copyOf(extras, 0));
                safeGuardActivity.startActivity(intent);
                return;
            }
            case 11: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) this.target;
                videoPlayerActivity.pauseVideoClick();
                return;
            }
            default: {
                // Covers indices above 11 and below 0, and the target must be an
                // AppCompatActivity.
                AppCompatActivity activity = (AppCompatActivity) this.target;
                // The number is read under "auction_service_tel" with a null default.
                // TextUtils.isEmpty is true for both null and an empty value, so the call is
                // skipped when no number is stored.
                String tel = FragmentUtils.getString(AppUtils.getAppContext(), "auction_service_tel", null);
                if (!TextUtils.isEmpty(tel)) {
                    AppUtils.callPhone(activity, tel);
                }
                return;
            }
        }
    }

    /**
     * Takes the target first and the index second; the pairing cannot change after construction.
     */
    public IndexedClickListener(Object object, int i) {
        this.index = i;
        this.target = object;
    }
}
