/*
 * Routes a view click to one of fifteen actions picked by type, and each action casts target to
 * the object it works on. Type 0 retries a LoadMoreModule load, 1 restarts the VinCameraFragment
 * camera and 2 toggles a CheckBox. Types 3 to 10 pass the clicked view to a static activity
 * handler, 11 clears a form field, 12 dismisses a PopupWindow and 13 refreshes asset package
 * auction info. Any other type toggles full screen on a VideoPlayerActivity. A target that does
 * not match its type throws ClassCastException on click.
 */
package com.ralrevel.common_eval_sdk.loadmore;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.packages.auction.AuctionBaseInfoActivity;
import com.ralrevel.common_eval_sdk.packages.auction.BaseInfoHelper;
import com.ralrevel.common_eval_sdk.packages.list.SDKLocalListActivity;
import com.ralrevel.common_eval_sdk.packages.preview.UploadPreviewActivity;
import com.ralrevel.common_eval_sdk.packages.reject.RejectActivity;
import com.ralrevel.common_eval_sdk.packages.take_video.TakeVideoActivity;
import com.ralrevel.common_eval_sdk.packages.take_video.VideoDemoPlayerActivity;
import com.ralrevel.common_eval_sdk.packages.vinscan.VinScanActivity;
import com.ralrevel.common_eval_sdk.packages.vinscan.views.CameraLayout;
import com.ralrevel.common_eval_sdk.vincamera.VinCameraFragment;
import com.ralrevel.common_eval_sdk.weight.CommonEvalSdkFormView;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageDetailActivity;
import com.ralrevel.ht_auction.module.video.VideoPlayerActivity;
import com.huitong.yunhuipai.R;

public final class SaveClickListener implements View.OnClickListener{
    /**
     * Fixed per instance; decides which branch onClick takes and therefore what class target must
     * be.
     */
    public final int type;
    public final Object target;

    public SaveClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View it) {
        switch (this.type){
            case 0:{
                LoadMoreModule module = (LoadMoreModule) this.target;
                // Either state re-triggers loading through retryLoadMore, which does nothing while
                // the state is 2.
                if (module.loadState == 3) {
                    module.retryLoadMore();
                } else if (module.loadState == 1) {
                    module.retryLoadMore();
                }
            }
            return;
            case 1:{
                VinCameraFragment fragment = (VinCameraFragment) this.target;
                fragment.photoTaken = false;
                // The fragment must still have a view: with none the lookup yields null and start
                // throws NullPointerException.
                View view = fragment.getView();
                ((CameraLayout)(view == null ? null : view.findViewById(com.huitong.yunhuipai.R.id.camera_view))).start();
                fragment.showCameraState();
            }
            return;
            case 2:{
                CheckBox checkBox = (CheckBox) this.target;
                checkBox.setChecked(!checkBox.isChecked());
            }
            return;
            case 3:{
                // Types 3 to 10 hand the clicked view to a static handler on the target; type 4
                // accepts any Activity, while the rest need the named activity class.
                AuctionBaseInfoActivity.onAgreementClick( (AuctionBaseInfoActivity) target,it);
            }
            return;
            case 4:{
                BaseInfoHelper.finishActivity(  (Activity) target,it);
            }
            return;
            case 5:{
                SDKLocalListActivity.onSelectAllClick( (SDKLocalListActivity) target,it);
            }
            return;
            case 6:{
                UploadPreviewActivity.onUploadClick(  (UploadPreviewActivity) target,it);
            }
            return;
            case 7:{
                RejectActivity.onTakeVideoClick( (RejectActivity) target,it);
            }
            return;
            case 8:{
                TakeVideoActivity.handleBackClick( (TakeVideoActivity) target,it);
            }
            return;
            case 9:{
                VideoDemoPlayerActivity.onStartClicked(  (VideoDemoPlayerActivity) target,it);
            }
            return;
            case 10:{
                VinScanActivity.handleClick( (VinScanActivity) target,it);
            }
            return;
            case 11:{
                CommonEvalSdkFormView formView = (CommonEvalSdkFormView) this.target;
                TextView textView = formView.getTextView();
                // A form view with no TextView is left as it is.
                if (textView != null) {
                    textView.setText("");
                }
            }
            return;
            case 12:{
                PopupWindow popup = (PopupWindow) this.target;
               popup.dismiss();
            }
            return;
            case 13:{
                AssetPackageDetailActivity assetActivity = (AssetPackageDetailActivity) this.target;
                assetActivity.refreshTargetAuctionInfo();
            }
            return;
            default:{
                VideoPlayerActivity player = (VideoPlayerActivity) this.target;
                // The first click builds the full-screen layout and sets isFullScreen; a click
                // while it is true calls portScreenSetting instead.
                if (!player.isFullScreen) {
                    // The orientation is requested only when it differs from the current request.
                    if (player.getRequestedOrientation() != 0) {
                        player.setRequestedOrientation(0);
                    }
                    WindowManager.LayoutParams attrs = player.getWindow().getAttributes();
                    // OR-ing keeps the window's other flags; the change applies only once the
                    // attributes are set back on the next line.
                    attrs.flags |= 1024;
                    player.getWindow().setAttributes(attrs);
                    player.getWindow().addFlags(512);
                    // A fresh LayoutParams replaces the old one, so any rules the video layout had
                    // before are dropped.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
                    params.addRule(12);
                    params.addRule(10);
                    params.addRule(9);
                    params.addRule(11);
                    player.getBinding().videoLayout.setLayoutParams(params);
                    // Swaps the button icon and dims the control bar to 60 percent opacity.
                    player.getBinding().fullScreenButton.setImageResource(R.drawable.ic_video_fullsize);
                    player.getBinding().controlBar.setAlpha(0.6f);
                    player.isFullScreen = true;
                    // Returning here limits the portScreenSetting call below to the case where the
                    // player was already full screen.
                    return;
                }
                player.portScreenSetting();
            }
        }
    }
}
