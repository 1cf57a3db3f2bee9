/*
 * A single View.OnClickListener serves many screens. The constructor stores an integer kind and a
 * target object. onClick switches on kind, casts target to the type that branch expects and runs
 * that screen's click action. Kinds 0 to 9 each have their own branch, and any other value falls
 * into the default branch, which expects an AuctionBottomBar. Each kind must be paired with a
 * target of the matching type, because a mismatch throws ClassCastException at click time rather
 * than at construction.
 */
package com.ralrevel.common_eval_sdk.vincamera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrevel.common_eval_sdk.album2.AlbumConfig;
import com.ralrevel.common_eval_sdk.assetdetail.RefreshTargetCoroutine;
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.http.HttpKt;
import com.ralrevel.common_eval_sdk.packages.list.SDKLocalListSearchActivity;
import com.ralrevel.common_eval_sdk.packages.preview.UploadPreviewActivity;
import com.ralrevel.common_eval_sdk.packages.preview.VideoPreviewFragment;
import com.ralrevel.common_eval_sdk.packages.take_video.VideoDemoPlayerActivity;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadService;
import com.ralrevel.common_eval_sdk.packages.vinscan.VinScanActivity;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageAssetDetailActivity;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import com.ralrevel.ht_auction.ui.AuctionBottomBar;
import com.ralrevel.ht_auction.utils.AppUtils;
import com.xhe.photoalbum.PhotoAlbumActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is fixed at construction, so one instance performs the
     * same action on every click.
     */
    public final int kind;
    /**
     * Object the action works on; its runtime type must match what the branch for kind casts it
     * to.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VinOcrFragment vinOcrFragment = (VinOcrFragment) this.target;
                int i = VinOcrFragment.DEFAULT_MODE;
                // Throws NullPointerException if the listener was built with a null target; the
                // string only labels the error.
                Intrinsics.checkNotNullParameter(vinOcrFragment, "this$0");
                Context context = vinOcrFragment.getContext();
                // Both lists stay empty and are passed below as the remove-path and remove-type
                // extras.
                ArrayList<String> arrayList = new ArrayList<>();
                ArrayList<String> arrayList2 = new ArrayList<>();
                int titleBarColor = AlbumConfig.defaultTitleBarColor;
                int titleTextColor = AlbumConfig.defaultTitleTextColor;
                int checkedColor = AlbumConfig.defaultCheckedColor;
                int uncheckedColor = AlbumConfig.defaultUncheckedColor;
                int statusBarColor = AlbumConfig.defaultStatusBarColor;
                int backIcon = AlbumConfig.defaultBackIcon;
                // The builder is filled with AlbumConfig's default colours and back icon, with
                // lightStatusBar off.
                AlbumConfig.Builder builder = new AlbumConfig.Builder();
                builder.statusBarColor = statusBarColor;
                builder.titleBarColor = titleBarColor;
                builder.titleTextColor = titleTextColor;
                builder.uncheckedColor = uncheckedColor;
                builder.checkedColor = checkedColor;
                builder.backIcon = backIcon;
                builder.lightStatusBar = false;
                AlbumConfig albumConfig = new AlbumConfig(builder);
                // install the album config only if none is set yet
                if (AlbumConfig.instance == null) {
                    // The second null check inside the lock stops two concurrent clicks from both
                    // installing a config: the first one wins and every later config built here is
                    // discarded.
                    synchronized (AlbumConfig.class) {
                        if (AlbumConfig.instance == null) {
                            AlbumConfig.instance = albumConfig;
                        }
                    }
                }
                Intent intent = new Intent();
                // The extras ask for at most one selection and no camera entry.
                intent.putExtra("KEY_ALBUM_MAX_LIMIT_COUNT", 1);
                intent.putExtra("KEY_ALBUM_SHOW_CAMERA", false);
                intent.putStringArrayListExtra("KEY_ALBUM_REMOVE_PATHS", arrayList2);
                intent.putStringArrayListExtra("KEY_ALBUM_REMOVE_EXPAND_TYPES", arrayList);
                // getContext() returns null once the fragment is detached; this turns that case
                // into a NullPointerException with a clear message instead of a failure inside
                // setClass.
                Objects.requireNonNull(context, "context must be not null");
                intent.setClass(context, PhotoAlbumActivity.class);
                // The pick comes back to vinOcrFragment's onActivityResult with request code 1000,
                // so any handler there has to match that code.
                vinOcrFragment.startActivityForResult(intent, 1000);
                return;
            case 1:
                SelectCarActivity selectCarActivity = (SelectCarActivity) this.target;
                int j = SelectCarActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(selectCarActivity, "this$0");
                selectCarActivity.goBack();
                return;
            case 2:
                SDKLocalListSearchActivity.onCancelClick((SDKLocalListSearchActivity) this.target, view);
                return;
            case 3:
                UploadPreviewActivity.onCommentEditClick((UploadPreviewActivity) this.target, view);
                return;
            case 4:
                VideoPreviewFragment.onPlayClick((VideoPreviewFragment) this.target, view);
                return;
            case 5:
                VideoDemoPlayerActivity.onPauseClicked((VideoDemoPlayerActivity) this.target, view);
                return;
            case 6:
                UploadService.cancelUpload((UploadService) this.target, view);
                return;
            case 7:
                VinScanActivity.onCloseClick((VinScanActivity) this.target, view);
                return;
            case 8:
                AssetPackageAssetDetailActivity detailActivity = (AssetPackageAssetDetailActivity) this.target;
                KProperty<Object>[] properties = AssetPackageAssetDetailActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // Launches RefreshTargetCoroutine in the activity's lifecycle scope together with
                // a loading dialog from AppUtils.createLoading; the null second argument is passed
                // to the coroutine as given.
                HttpKt.launchWithLoading(FragmentUtils.getLifecycleScope(detailActivity),
                        AppUtils.createLoading(detailActivity), new RefreshTargetCoroutine(detailActivity, null));
                return;
            case 9:
                WebViewActivity webViewActivity = (WebViewActivity) this.target;
                WebViewActivity.Companion companion = WebViewActivity.Companion;
                Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                // Steps back through the web page history first, and lets the activity handle back
                // only when the WebView has no earlier page.
                if (webViewActivity.getBinding().webView.canGoBack()) {
                    webViewActivity.getBinding().webView.goBack();
                } else {
                    webViewActivity.onBackPressed();
                }
                return;
            // Reached for any kind other than 0 to 9.
            default:
                AuctionBottomBar auctionBottomBar = (AuctionBottomBar) this.target;
                int i2 = AuctionBottomBar.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(auctionBottomBar, "this$0");
                Context context2 = auctionBottomBar.getContext();
                // context3 is checked for null and used to build the intent; context2, from the
                // same getContext() call, starts it.
                Context context3 = auctionBottomBar.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                Pair[] pairs = new Pair[1];
                // The auctionId is sent as a string extra under auction_order_id, so an id of 42
                // becomes "42".
                String orderId = String.valueOf(auctionBottomBar.auctionId);
                pairs[0] = new Pair<>("auction_order_id", orderId);
                Intent orderIntent = new Intent(context3, OrderDetailActivity.class);
                // fillIntent receives a copy of the one-element pair array as its varargs.
                ViewBindings.fillIntent(orderIntent, Arrays.copyOf(pairs, 1));
                // The order detail screen is started first, and the host activity is finished
                // afterwards.
                context2.startActivity(orderIntent);
                Activity activity = auctionBottomBar.activity;
                // activity is a late-initialized property: if it was never set, the click ends
                // with Kotlin's uninitialized-property exception after the order screen has
                // already been started.
                if (activity != null) {
                    activity.finish();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
        }
    }

    /**
     * Argument order is target first, then kind.
     */
    public ActionClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
