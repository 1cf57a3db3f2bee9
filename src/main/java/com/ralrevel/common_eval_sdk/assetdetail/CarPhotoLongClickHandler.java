/*
 * Handles a long press on a car photo row. It opens PhotoNameDialog for the pressed photo address
 * with a generated name, passing the activity and the activity's lifecycle coroutine scope.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.photo.PhotoNameDialog;
import kotlinx.coroutines.CoroutineScope;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageAssetDetailActivity;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CarPhotoLongClickHandler extends Lambda implements Function2 {
    public final AssetPackageAssetDetailActivity activity;
    public final String tag;

    @Override
    public final Object invoke(Object receiver, Object item) {
        BindingAdapter.BindingViewHolder bindingHolder = (BindingAdapter.BindingViewHolder) receiver;
        String url = (String) item;
        Intrinsics.checkNotNullParameter(bindingHolder, "$this$onItemLongClick");
        Intrinsics.checkNotNullParameter(url, "it");
        CoroutineScope fragmentContext = FragmentUtils.getLifecycleScope(this.activity);
        // A null tag becomes an empty prefix so the name still formats: tag "A1" at model position
        // 3 gives "A1_车身照_3", and no tag gives "_车身照_3".
        String name = "";
        String tag = this.tag;
        if (tag != null) {
            name = tag;
        }
        PhotoNameDialog.show(this.activity, fragmentContext, url, String.format("%s_车身照_%d", Arrays.copyOf(new Object[]{name, bindingHolder.getModelPosition()}, 2)));
        return Unit.INSTANCE;
    }

    public CarPhotoLongClickHandler(AssetPackageAssetDetailActivity assetPackageAssetDetailActivity, String str) {
        super(2);
        this.activity = assetPackageAssetDetailActivity;
        this.tag = str;
    }
}
