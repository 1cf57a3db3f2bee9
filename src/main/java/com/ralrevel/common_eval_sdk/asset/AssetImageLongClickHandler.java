/*
 * Long-press callback for the asset image list. It saves the pressed image through ImageSaver,
 * which runs in the activity's lifecycle coroutine scope. The file name is built from the captured
 * asset name and the row position.
 */
package com.ralrevel.common_eval_sdk.asset;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.media.ImageSaver;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.ht_auction.module.auction.asset.AssetDetailActivity;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleCoroutineScope;

public final class AssetImageLongClickHandler extends Lambda implements Function2 {
    public final AssetDetailActivity $activity;
    public final String $name;

    public AssetImageLongClickHandler(AssetDetailActivity assetDetailActivity, String name) {
        super(2);
        this.$activity = assetDetailActivity;
        this.$name = name;
    }

    @Override
    public final Object invoke(Object holderObject, Object image) {
        BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) holderObject;
        String url = (String) image;
        Intrinsics.checkNotNullParameter(holder, "$this$onItemLongClick");
        Intrinsics.checkNotNullParameter(url, "it");
        AssetDetailActivity activity = this.$activity;
        LifecycleCoroutineScope scope = FragmentUtils.getLifecycleScope(activity);
        String name = this.$name;
        // A null name becomes empty so that String.format never writes the text null into the file
        // name. For example, a null name at position 2 gives "_车身照_2".
        if (name == null) {
            name = "";
        }
        // Arrays.copyOf with length 2 only copies the two-element argument array. %s takes the
        // name and %d the holder's model position, so a name "A1" at position 3 gives "A1_车身照_3".
        ImageSaver.saveImage(activity, scope, url, String.format("%s_车身照_%d", Arrays.copyOf(new Object[]{name, holder.getModelPosition()}, 2)));
        return Unit.INSTANCE;
    }
}
