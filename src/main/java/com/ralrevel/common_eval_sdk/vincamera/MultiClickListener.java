/*
 * A second click dispatcher works the same way: onClick switches on the stored kind, casts the
 * stored target to the type that branch expects and performs one screen's action. Kinds 0 to 8
 * have their own branches, and any other value reaches the default branch, which expects an
 * AuctionBottomBar. Kind 0 writes the shared picker settings singleton before opening the picker,
 * so those settings stay in place for the next code that reads the singleton. A target of the
 * wrong type fails with ClassCastException only when the view is clicked.
 */
package com.ralrevel.common_eval_sdk.vincamera;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.common_eval_sdk.binding.EditImageBinding;
import com.ralrevel.common_eval_sdk.busitype.BusiTypeDialog;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.http.HttpKt;
import com.ralrevel.common_eval_sdk.loading.BottomBarActionTask;
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;
import com.ralrevel.matisse.MimeType;
import com.ralrevel.common_eval_sdk.packages.auction.AuctionAfterLoanFragment;
import com.ralrevel.common_eval_sdk.packages.preview.UploadPreviewActivity;
import com.ralrevel.common_eval_sdk.packages.take_video.TakeVideoActivity;
import com.ralrevel.common_eval_sdk.packages.upload.UploadActivity;
import com.ralrevel.common_eval_sdk.packages.upload.UploadActivity$callback$1;
import com.ralrevel.matisse.internal.entity.CaptureStrategy;
import com.ralrevel.matisse.internal.entity.SelectionSpec;
import com.ralrevel.common_eval_sdk.ui.WeakRefHolder;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.weight.VehicleLicenseView;
import com.ralrevel.ht_auction.module.auction.asset.AssetSearchActivity;
import com.ralrevel.ht_auction.ui.AuctionBottomBar;
import com.huitong.yunhuipai.R;
import com.ralrevel.matisse.ui.MatisseActivity;

import java.lang.ref.WeakReference;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.lifecycle.LifecycleCoroutineScope;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and never changes after construction.
     */
    public final int kind;
    /**
     * Object the branch acts on; it must be of the type that branch casts to.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final VinCameraFragment vinCameraFragment = (VinCameraFragment) this.target;
                int i = VinCameraFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(vinCameraFragment, "this$0");
                // The activity used to build the intent is read back from this holder's primary
                // reference further down.
                WeakRefHolder holder = new WeakRefHolder(vinCameraFragment);
                Set<MimeType> mimeTypes = MimeType.ofImage();
                // reset the shared picker options, then apply the single-image capture settings
                SelectionSpec config = SelectionSpec.InstanceHolder.INSTANCE;
                config.showSingleMediaType = false;
                config.themeId = R.style.Matisse_Zhihu;
                config.countable = false;
                config.maxSelectable = 1;
                config.capture = false;
                config.captureOptions = null;
                config.spanCount = 3;
                config.thumbnailScale = 0.5F;
                config.initialized = true;
                config.maxOriginalSize = Integer.MAX_VALUE;
                config.showPreview = true;
                config.pageSize = 20;
                config.minSelectable = 1;
                config.mimeTypes = mimeTypes;
                config.mediaTypeExclusive = true;
                // This -1 is replaced by 1 a few lines later.
                config.orientation = -1;
                config.imageEngine = new CommonUtils();
                config.maxSelectable = 1;
                // spec is the same singleton as config, so these writes turn on capture with a new
                // CaptureStrategy, orientation 1 and a single media type on top of the values just
                // set.
                SelectionSpec spec = SelectionSpec.InstanceHolder.INSTANCE;
                spec.capture = true;
                spec.captureOptions = new CaptureStrategy();
                spec.orientation = 1;
                spec.showSingleMediaType = true;
                // The final thumbnail scale is 0.85, replacing the 0.5 set above.
                config.thumbnailScale = 0.85F;
                Activity activity = (Activity) ((WeakReference) holder.primary).get();
                Intent intent;
                // If the weak reference has been cleared, an empty intent with no target component
                // is started instead.
                if (activity == null) {
                    intent = new Intent();
                } else {
                    intent = new Intent(activity, MatisseActivity.class);
                }
                // Request code 1 is the value VinCameraFragment.onActivityResult checks before
                // reading the selected path.
                vinCameraFragment.startActivityForResult(intent, 1);
                return;
            case 1:
                Activity activity2 = (Activity) this.target;
                // Finishes the target, which must be an Activity.
                Intrinsics.checkNotNullParameter(activity2, "$this_errorDialog");
                activity2.finish();
                return;
            case 2:
                AuctionAfterLoanFragment.onConfigRetry((AuctionAfterLoanFragment) this.target, view);
                return;
            case 3:
                ((BusiTypeDialog) this.target).close();
                return;
            case 4:
                UploadPreviewActivity.onBaseEditClick((UploadPreviewActivity) this.target, view);
                return;
            case 5:
                TakeVideoActivity.onDemoClick((TakeVideoActivity) this.target, view);
                return;
            case 6:
                UploadActivity$callback$1.onSuccessButtonClick((UploadActivity) this.target, view);
                return;
            case 7:
                VehicleLicenseView vehicleLicenseView = (VehicleLicenseView) this.target;
                int i2 = VehicleLicenseView.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(vehicleLicenseView, "this$0");
                // Turns the photo a quarter turn and wraps at 360; for example, 270 becomes (270 +
                // 90) % 360 = 0.
                vehicleLicenseView.rotationDegrees = (vehicleLicenseView.rotationDegrees + 90) % 360;
                vehicleLicenseView.photoView.setRotationTo(vehicleLicenseView.rotationDegrees);
                return;
            case 8:
                EditImageBinding searchBarBinding = (EditImageBinding) this.target;
                KProperty<Object>[] properties = AssetSearchActivity.delegatedProperties;
                Intrinsics.checkNotNullParameter(searchBarBinding, "$searchBarBinding");
                // Passing null clears the search input field.
                searchBarBinding.inputField.setText(null);
                return;
            default:
                AuctionBottomBar auctionBottomBar = (AuctionBottomBar) this.target;
                int i3 = AuctionBottomBar.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(auctionBottomBar, "this$0");
                // The first button is disabled before the task starts, so repeated taps cannot
                // launch it twice; nothing in this branch turns it back on.
                auctionBottomBar.binding.textFirst.setClickable(false);
                AppCompatActivity activity3 = auctionBottomBar.activity;
                // activity and loading are both late-initialized; if either was never set, the
                // click throws Kotlin's uninitialized-property exception with textFirst already
                // left unclickable.
                if (activity3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                LifecycleCoroutineScope scope = FragmentUtils.getLifecycleScope(activity3);
                LoadingDialog loadingDialog = auctionBottomBar.loading;
                if (loadingDialog != null) {
                    // Runs BottomBarActionTask in the activity's lifecycle scope, using the bar's
                    // own loading dialog.
                    HttpKt.launchWithLoading(scope, loadingDialog, new BottomBarActionTask(auctionBottomBar, null));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loading");
                    throw null;
                }
        }
    }

    public MultiClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
