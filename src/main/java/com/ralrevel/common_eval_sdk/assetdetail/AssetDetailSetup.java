/*
 * Configures a binding adapter for a list of car photo addresses held as strings. It registers the
 * photo item layout for String models and installs the shared CarImageBinder. A tap opens a full
 * preview of the whole image list, and a long press opens a naming dialog; both handlers take the
 * activity, and the preview also takes the image list while the dialog takes the tag held here.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.http.RecyclerViewUtils;
import com.ralrevel.common_eval_sdk.util2.Concat;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageAssetDetailActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AssetDetailSetup extends Lambda implements Function2 {
    public final AssetPackageAssetDetailActivity activity;
    public final List<String> images;
    public final String tag;

    @Override
    public final Object invoke(Object receiver, Object recyclerView) {
        BindingAdapter bindingAdapter = (BindingAdapter) receiver;
        // The result of Concat.isInterfaceType chooses how String is registered: the
        // interface-type factory through addInterfaceType, or the default factory written straight
        // into typePool.
        if (Concat.isInterfaceType(bindingAdapter, "$this$setup", (RecyclerView) recyclerView, "it", String.class)) {
            bindingAdapter.addInterfaceType(String.class, new CarPicLayoutFactory());
        } else {
            bindingAdapter.typePool.put(String.class, new CarPicDefaultLayoutFactory());
        }
        bindingAdapter.onBind(CarImageBinder.INSTANCE);
        RecyclerViewUtils.addItemClickListener(bindingAdapter, new ImagePreviewClickHandler(this.activity, this.images));
        RecyclerViewUtils.addItemLongClickListener(bindingAdapter, new CarPhotoLongClickHandler(this.activity, this.tag));
        return Unit.INSTANCE;
    }

    public AssetDetailSetup(AssetPackageAssetDetailActivity assetPackageAssetDetailActivity, List<String> list, String str) {
        super(2);
        this.activity = assetPackageAssetDetailActivity;
        this.images = list;
        this.tag = str;
    }
}
