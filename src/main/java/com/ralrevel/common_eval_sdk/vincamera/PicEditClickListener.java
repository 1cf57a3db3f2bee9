/*
 * Routes clicks by a stored index to one action on a stored target. Most of these actions toggle a
 * flash or hand the click to a screen's own handler. Index 0 flips the VIN camera fragment's
 * captureRunning flag together with its flash icon, and that flag is read by IndexedClickListener
 * before taking a picture. Index 1 toggles the OCR fragment's flashOn and turns the camera flash
 * on or off through CameraSetting. Index 2 runs an optional callback. Any index above 7 or below 0
 * dismisses an ActionSheet's dialog. The target is cast per case, so a mismatched index and target
 * throws ClassCastException on click.
 */
package com.ralrevel.common_eval_sdk.vincamera;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.packages.auction.AuctionBaseInfoActivity;
import com.ralrevel.common_eval_sdk.packages.list.SDKLocalListActivity;
import com.ralrevel.common_eval_sdk.packages.preview.UploadPreviewActivity;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.CameraSetting;
import com.ralrevel.common_eval_sdk.widget.ActionSheet;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.module.auction.asset.AssetListActivity;
import kotlin.jvm.functions.Function0;

public final class PicEditClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                VinCameraFragment vinCameraFragment = (VinCameraFragment) this.target;
                // The flag starts true so that the else branch turns a cleared flag on; the if
                // branch clears it. For example, false leads to the open icon and true, and true
                // leads to the close icon and false.
                boolean flashEnabled = true;
                if (vinCameraFragment.captureRunning) {
                    View view2 = vinCameraFragment.getView();
                    ((ImageView) (view2 != null ? view2.findViewById(R.id.ivFlash) : null))
                            .setImageResource(R.drawable.ic_photograph_flashlight_close);
                    flashEnabled = false;
                } else {
                    View view3 = vinCameraFragment.getView();
                    ((ImageView) (view3 != null ? view3.findViewById(R.id.ivFlash) : null))
                            .setImageResource(R.drawable.ic_photograph_flashlight_open);
                }
                vinCameraFragment.captureRunning = flashEnabled;
                return;
            }
            case 1: {
                VinOcrFragment vinOcrFragment = (VinOcrFragment) this.target;
                ImageView flashIcon;
                // The flashOn flag, the camera flash, the label and the icon are switched
                // together, so the label and icon always show the opposite action to the current
                // state.
                if (vinOcrFragment.flashOn) {
                    vinOcrFragment.flashOn = false;
                    // The flash is switched through the CameraSetting instance for the fragment's
                    // context, acting on the fragment's camera field.
                    CameraSetting.getInstance(vinOcrFragment.getContext()).closedCameraFlash(vinOcrFragment.camera);
                    View view4 = vinOcrFragment.getView();
                    ((TextView) (view4 == null ? null : view4.findViewById(R.id.tv_flash)))
                            .setText("\u8f7b\u89e6\u70b9\u4eae\u624b\u7535\u7b52");
                    View view5 = vinOcrFragment.getView();
                    flashIcon = (ImageView) (view5 == null ? null : view5.findViewById(R.id.iv_flash));
                    Context context = vinOcrFragment.getContext();
                    flashIcon.setImageDrawable(context.getDrawable(R.drawable.ic_ocr_flashlight_off));
                } else {
                    vinOcrFragment.flashOn = true;
                    CameraSetting.getInstance(vinOcrFragment.getContext()).openCameraFlash(vinOcrFragment.camera);
                    View view6 = vinOcrFragment.getView();
                    ((TextView) (view6 == null ? null : view6.findViewById(R.id.tv_flash)))
                            .setText("\u8f7b\u89e6\u5173\u95ed\u624b\u7535\u7b52");
                    View view7 = vinOcrFragment.getView();
                    flashIcon = (ImageView) (view7 == null ? null : view7.findViewById(R.id.iv_flash));
                    Context context2 = vinOcrFragment.getContext();
                    flashIcon.setImageDrawable(context2.getDrawable(R.drawable.ic_ocr_flashlight_on));
                }
                return;
            }
            case 2: {
                Function0 callback = (Function0) this.target;
                // A null target is allowed here, and the click then does nothing.
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            case 3:
                AuctionBaseInfoActivity.onOcrClick((AuctionBaseInfoActivity) this.target, view);
                return;
            case 4:
                SDKLocalListActivity.onUploadButtonClick((SDKLocalListActivity) this.target, view);
                return;
            case 5:
                UploadPreviewActivity.onPicEditClick((UploadPreviewActivity) this.target, view);
                return;
            case 6: {
                MainActivity mainActivity = (MainActivity) this.target;
                // Switches the main screen to the fragment registered for the tab_message id.
                mainActivity.showFragment(com.huitong.yunhuipai.R.id.tab_message);
                return;
            }
            case 7: {
                AssetListActivity assetListActivity = (AssetListActivity) this.target;
                assetListActivity.onBackPressed();
                return;
            }
            default: {
                // Covers indices above 7 and below 0; the dialog field of the target sheet is
                // dismissed directly.
                ActionSheet actionSheet = (ActionSheet) this.target;
                Dialog dialog = actionSheet.dialog;
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Takes the target first and the index second; both fields are final.
     */
    public PicEditClickListener(Object object, int i) {
        this.index = i;
        this.target = object;
    }
}
