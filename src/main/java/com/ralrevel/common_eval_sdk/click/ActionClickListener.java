/*
 * One click listener whose int mode picks among three unrelated actions, with target and argument
 * cast to different types in each case. Mode 0 forwards the click to the reject adapter's
 * assist-picture handler. Mode 1 copies a download link to the clipboard and shows a toast. Any
 * other mode opens a url in the web view screen, launched from the asset list activity. The casts
 * hold only when the creator passes objects that match the mode. A mismatch throws
 * ClassCastException at click time, not when the listener is built.
 */
package com.ralrevel.common_eval_sdk.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ralrevel.common_eval_sdk.model.take_pic.AssistPicUrl;
import com.ralrevel.common_eval_sdk.packages.reject.RejectAdapter;
import com.ralrevel.ht_auction.module.auction.VehicleLicensePhotoActivity;
import com.ralrevel.ht_auction.module.auction.asset.AssetListActivity;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import com.ralrevel.ht_auction.utils.ScopeProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.core.content.ContextCompat;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final Object argument;
    /**
     * Selects the branch in onClick: 0, 1, or any other value for the web view case.
     */
    public final int mode;

    public ActionClickListener(Object target, Object argument, int mode) {
        this.target = target;
        this.argument = argument;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                RejectAdapter.AssistPicHolder.onPicClick((RejectAdapter.AssistPicHolder) target, (AssistPicUrl) argument, view);
                return;

            case 1:
                /*复制文字到剪贴板*/
                String zipUrl = (String) target;
                VehicleLicensePhotoActivity activity = (VehicleLicensePhotoActivity) argument;
                // A null or empty link does nothing: nothing is copied and no toast is shown.
                if (!TextUtils.isEmpty(zipUrl)) {
                    VehicleLicensePhotoActivity.Companion companion = VehicleLicensePhotoActivity.Companion;
                    Context context = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                    Object clipboardManagerService = ContextCompat.getSystemService(context, ClipboardManager.class);
                    // The clipboard service lookup can return null, and that is turned into an
                    // IllegalStateException here rather than a later null dereference.
                    if (clipboardManagerService == null) {
                        throw new IllegalStateException("Required value was null.".toString());
                    }
                    ClipboardManager clipboardManager = (ClipboardManager) clipboardManagerService;
                    // The label "text" only describes the clip; the content that gets pasted is
                    // zipUrl itself.
                    ClipData cData = ClipData.newPlainText("text", zipUrl);
                    clipboardManager.setPrimaryClip(cData);
                    ScopeProvider.showToast(activity,"已复制下载链接");
                }
                return;
            default:
                // Opens the given url in the web view screen.
                AssetListActivity assetListActivity = (AssetListActivity) target;
                String url = (String) argument;

                KProperty<Object>[] delegatedProperties = AssetListActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(assetListActivity, "this$0");
                // The asset list activity is the launching context, so the web view screen opens
                // on top of it.
                WebViewActivity.Launcher.start(WebViewActivity.launcher, assetListActivity, url);
                return;
        }
    }
}
