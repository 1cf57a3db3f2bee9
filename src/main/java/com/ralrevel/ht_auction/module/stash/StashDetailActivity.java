/*
 * Runs the stash detail screen. onCreate reads a record id from the launching intent and either
 * starts GetDetailCoroutine for it or closes the screen when the id is missing or blank. The
 * binding is created through a delegate backed by ActivityBindingFactory, keyed by the property
 * reference that the static initializer builds. uploadPhoto sends one file through
 * MinioUploadStrategy while a loading dialog shows, and passes a successful result to the caller's
 * callback on the main thread.
 */
package com.ralrevel.ht_auction.module.stash;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.common_eval_sdk.binding.ActivityStashDetailBinding;
import com.ralrevel.common_eval_sdk.file.FileHelper;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.model.OrderBean;
import com.ralrevel.common_eval_sdk.model.PhotoBean;
import com.ralrevel.common_eval_sdk.orderdetail.MinioUploadStrategy;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.IUploadStrategy;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;
import com.ralrevel.common_eval_sdk.stash.GetDetailCoroutine;
import com.ralrevel.common_eval_sdk.stash.ResultCallbackRunnable;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.stash.data.UploadPhoto;
import com.ralrevel.ht_auction.utils.ActivityResultLauncherCompat;
import com.ralrevel.ht_auction.utils.AppUtils;
import com.ralrevel.ht_auction.utils.ScopeProvider;
import com.huitong.yunhuipai.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class StashDetailActivity extends AppCompatActivity {
    public static final KProperty<Object>[] propertyDelegates;

    /**
     * getBinding reads through this delegate using propertyDelegates[0]; the static block fills
     * that array when the class loads, so it is set before any instance exists.
     */
    public final ViewBindingProperty bindingDelegate = (ViewBindingProperty) CommonUtils.viewBinding(
            this,
            new ActivityBindingFactory()
    );
    public final ActivityStashDetailBinding getBinding() {
        return (ActivityStashDetailBinding) bindingDelegate.getValue(this, propertyDelegates[0]);
    }

    public final ArrayList<UploadPhoto> uploadPhotos = new ArrayList<>();

    public String stashId = "";

    public final ActivityResultLauncherCompat<Intent, ActivityResult> photoLauncher =
            new ActivityResultLauncherCompat<>(this, new StartActivityForResult(), this);

    public final ActivityResultLauncherCompat<Intent, ActivityResult> videoLauncher =
            new ActivityResultLauncherCompat<>(this, new StartActivityForResult(), this);

    public StashDetailActivity() {
        super(R.layout.activity_stash_detail);
    }

    /**
     * Status 0 gives the first label; every other value, such as 1 or 3, gives the second.
     */
    public final String getStatusLabel(int status) {
        return status == 0 ? "入库" : "出库";
    }

    /**
     * isPhoto picks the upload item's type code, 1 for a photo and 2 otherwise. orderId fills both
     * the photo record's order id and the order's vin. index is passed unchanged to
     * ResultCallbackRunnable together with the result.
     */
    public final void uploadPhoto(
            boolean isPhoto,
            String orderId,
            String filePath,
            int index,
            Function2 callback
    ) {
        AppUtils.getLoadingDialog(this).show();

        final OrderBean order = new OrderBean();
        final PhotoBean info = new PhotoBean();

        info.setOrder_id(orderId);
        order.setVin(orderId);

        // The file id comes from FileHelper for the given path and is turned into a string; only
        // the array's single element is uploaded.
        final UploadItem[] item = {
                new UploadItem(isPhoto ? 1 : 2, "extra", 0, 0,
                        String.valueOf(FileHelper.INSTANCE.getFileId(filePath)), info, info, "examine", order, 8, null)
        };

        //  上传
        new MinioUploadStrategy().upload(
                item[0],
                new File(filePath),
                new IUploadStrategy.IUploadCallback() {
                    @Override
                    public final void onItemStart(final UploadItem item) {
                    }

                    @Override
                    public final void onItemProgress(final UploadItem item, final double progress) {
                    }

                    @Override
                    public final void onItemCancel(final UploadItem item) {}

                    @Override
                    public final void onItemError(final UploadItem item, String message, Throwable lastError) {
                        // The error path is the only place in this method that dismisses the
                        // loading dialog opened at its start; success and cancel do not dismiss it
                        // here.
                        AppUtils.getLoadingDialog(StashDetailActivity.this).dismiss();
                        ScopeProvider.showToast(StashDetailActivity.this, "图片上传失败");
                    }

                    @Override
                    public final void onItemSuccess(final UploadItem item, IUploadStrategy.Result result) {
                        // A null result produces no callback at all. Otherwise the callback is
                        // posted through runOnUiThread, so it runs on the main thread whichever
                        // thread the upload strategy reports from.
                        if (result != null) {
                            runOnUiThread(
                                    new ResultCallbackRunnable(callback, result, index)
                            );
                        }
                    }
                }
        );
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String it = getIntent().getStringExtra("id");

        if (it != null) {
            // The double negation drops a blank id. A value such as three spaces is therefore
            // treated like a missing extra, and the activity finishes.
            if (!(!StringsKt.isBlank(it))) {
                it = null;
            }
            if (it != null) {
                ViewBindings.launch(
                        this,
                        new GetDetailCoroutine(it, this, null)
                );
                return;
            }
        }
        finish();
    }

    static {
        // Describes the "binding" property; the delegate's getValue receives it as the property
        // key.
        final PropertyReference1Impl property = new PropertyReference1Impl(
                StashDetailActivity.class,
                "binding",
                "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityStashDetailBinding;", 0
        );

        Reflection.property1(property);

        propertyDelegates = new KProperty[]{property};
    }
}
