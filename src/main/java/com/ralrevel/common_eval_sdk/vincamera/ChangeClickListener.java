/*
 * One listener class serves many screens. The constructor stores a target and an index, and
 * onClick switches on the index, casts the target to the type that case expects, and runs that
 * screen's action. If the index and target do not match, the cast throws ClassCastException at
 * click time. Index 0 returns a photo path as the activity result. Any index above 8 or below 0
 * finds the activity behind a Context and presses back.
 */
package com.ralrevel.common_eval_sdk.vincamera;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import com.ralrevel.common_eval_sdk.n4.BaseListActivity;
import com.ralrevel.common_eval_sdk.packages.auction.BaseInfoHelper;
import com.ralrevel.common_eval_sdk.packages.reject.RejectActivity;
import com.ralrevel.common_eval_sdk.packages.take_video.TakeVideoActivity;
import com.ralrevel.common_eval_sdk.packages.upload.UploadActivity;
import com.ralrevel.common_eval_sdk.weight.VehicleLicenseView;
import com.ralrevel.ht_auction.module.auction.asset.AssetSearchActivity;
import com.ralrevel.ht_auction.module.video.VideoPlayerActivity;

public final class ChangeClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int clickId = this.index;
        Object object = this.target;
        switch (clickId) {
            case 0: {
                VinCameraFragment vinCameraFragment = (VinCameraFragment) object;
                Intent data = new Intent();
                // The path is returned under "vin_camera_path", with result code -1, which is
                // Activity.RESULT_OK.
                data.putExtra("vin_camera_path", vinCameraFragment.photoPath);
                // getActivity returns null once the fragment is detached, so both the result and
                // the finish are guarded separately.
                Activity activity = vinCameraFragment.getActivity();
                if (activity != null) {
                    activity.setResult(-1, data);
                }
                Activity activity2 = vinCameraFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return;
            }
            case 1:
                BaseListActivity.invokeFinishOnClick((BaseListActivity) object, view);
                return;
            case 2:
                BaseInfoHelper.onViewClick((Activity) object, view);
                return;
            case 3:
                RejectActivity.onDemoVideoClick((RejectActivity) object, view);
                return;
            case 4:
                TakeVideoActivity.handleSaveClick((TakeVideoActivity) object, view);
                return;
            case 5:
                UploadActivity.onUploadClick((UploadActivity) object, view);
                return;
            case 6: {
                // performClick re-dispatches to the license view, so its own click listener runs.
                View licenseView = (VehicleLicenseView) object;
                licenseView.performClick();
                return;
            }
            case 7: {
                AssetSearchActivity assetSearchActivity = (AssetSearchActivity) object;
                assetSearchActivity.onBackPressed();
                return;
            }
            case 8: {
                VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) object;
                videoPlayerActivity.startVideoClick();
                return;
            }
            default: {
                Context context = (Context) object;
                Activity activity;
                // Walk the wrapper chain until an Activity is found.
                while (true) {
                    // A context that is not a ContextWrapper ends the search with no activity, and
                    // nothing is pressed.
                    if (!(context instanceof ContextWrapper)) {
                        activity = null;
                        break;
                    }
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    // Unwraps one layer per pass, for example a theme wrapper around an Activity,
                    // until an Activity or a non-wrapper is reached.
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
        }
    }

    /**
     * Takes the target first and the index second; both are final, so one instance always performs
     * the same action.
     */
    public ChangeClickListener(Object object, int i) {
        this.index = i;
        this.target = object;
    }
}
