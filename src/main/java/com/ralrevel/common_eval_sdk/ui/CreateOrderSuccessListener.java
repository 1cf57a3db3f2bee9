/*
 * Serves as both a network success callback and a permission action, and its four untyped fields
 * are read differently for each use. With kind 0, onSuccess parses a server reply into groups of
 * picture categories and hands them to a callback, or routes the error to
 * ShootingPlans.confirmShootingPlan. Any other kind passes the reply to
 * Uploader.BaseUpload.handleCreateOrderResult. The five-argument constructor sets kind directly,
 * while the four-argument one sets kind 2 and fills the fields that perform reads to save a file
 * to the album behind a loading dialog.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.content.Context;

import com.privetor.retrofit.interfaces.Success;
import com.ralrevel.common_eval_sdk.album.SaveToAlbumCoroutine;
import com.ralrevel.common_eval_sdk.dialog.LoadingProgressDialog;
import com.ralrevel.common_eval_sdk.http.HttpKt;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;
import com.ralrevel.common_eval_sdk.model.BaseModel;
import com.ralrevel.common_eval_sdk.model.OrderBean;
import com.ralrevel.common_eval_sdk.model.take_pic.PicCategory_Loan;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.Uploader;
import com.ralrevel.common_eval_sdk.permission.PermissionAction;

import java.util.ArrayList;
import java.util.Iterator;

public final class CreateOrderSuccessListener implements Success, PermissionAction {
    /**
     * Selects how onSuccess reads first to fourth, and the casts there throw if a caller stores
     * the fields in a different order than that branch expects.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the arguments out of parameter order (scope in first, context in second, file name in
     * third, url in fourth) because perform reads them back from exactly those slots.
     */
    public CreateOrderSuccessListener(Context context, androidx.lifecycle.LifecycleCoroutineScope lifecycleScope, String url, String fileName) {
        this.kind = 2;
        this.second = context;
        this.first = lifecycleScope;
        this.fourth = url;
        this.third = fileName;
    }

    public CreateOrderSuccessListener(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void onSuccess(String response) {
        switch(this.kind) {
            case 0:
                // For kind 0 the fields hold the dialog, context, result callback and order id, in
                // that order; the dialog may be null, but the other three throw if null.
                LoadingDialog loadingDialog = (LoadingDialog)this.first;
                Context context = (Context)this.second;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)this.third;
                String orderId = (String)this.fourth;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "$callback");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "$orderId");
                if (loadingDialog != null) {
                    loadingDialog.hide();
                }

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(response, "it");
                BaseModel model = new BaseModel(response);
                if (model.isSuccess(context)) {
                    // Parses the data as a list of groups; a null or empty result falls through to
                    // the error path with a fixed message in place of the server's.
                    ArrayList plans = (ArrayList)FragmentUtils.fromJson(model.getData(), new CategoryListTypeToken());
                    if (plans != null && !plans.isEmpty()) {
                        ArrayList categories = new ArrayList();
                        Iterator iterator = plans.iterator();

                        // Keeps the grouping while converting each entry, so [[a,b],[c]] becomes
                        // [[a',b'],[c']] with each PicCategory_Loan turned into its toPicCategory
                        // result.
                        while(iterator.hasNext()) {
                            ArrayList group = (ArrayList)iterator.next();
                            ArrayList converted = new ArrayList();
                            Iterator groupIterator = group.iterator();

                            while(groupIterator.hasNext()) {
                                PicCategory_Loan loan = (PicCategory_Loan)groupIterator.next();
                                converted.add(loan.toPicCategory(loan));
                            }

                            categories.add(converted);
                        }

                        callback.invoke(categories);
                        return;
                    }

                    response = "拍摄方案解析错误";
                } else {
                    response = model.getMsg();
                }

                // Both error cases end here: a failed model passes the server message, a parse
                // failure passes the fixed message, and the dialog is handed on as well.
                ShootingPlans.confirmShootingPlan(context, loadingDialog, orderId, callback, response);
                return;
            default:
                // Other kinds hold the uploader, upload item and order in the fields and leave all
                // handling of the reply to the uploader.
                Uploader.BaseUpload.handleCreateOrderResult((Uploader.BaseUpload)this.first, (Uploader)this.second, (UploadItem)this.third, (OrderBean)this.fourth, response);
                return;
        }
    }

    @Override
    public void perform() {
        Context context = (Context)this.second;
        androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = (androidx.lifecycle.LifecycleCoroutineScope)this.first;
        String url = (String)this.fourth;
        String fileName = (String)this.third;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleScope, "$lifecycleScope");
        // Shows a LoadingProgressDialog while SaveToAlbumCoroutine saves the file at url under
        // fileName, and runs in the given lifecycle scope so the work is cancelled with that
        // lifecycle.
        HttpKt.launchWithLoading(lifecycleScope, new LoadingProgressDialog(context), new SaveToAlbumCoroutine(context, url, fileName, null));
    }
}
