/*
 * Binds one key/value detail row. It reuses or creates an InfoItemBinding cached on the item view,
 * then fills the title and info text. The info button is shown only for the delay-period row, and
 * its click opens the explanation alert. The activity is held only to hand to that click listener.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import android.view.View;
import android.widget.ImageView;

import com.ralrevel.common_eval_sdk.binding.InfoItemBinding;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.ht_auction.module.auction.asset.data.DetailKeyValue;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageDetailActivity;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class DetailKeyValueBinder extends Lambda implements Function1 {
    public final AssetPackageDetailActivity activity;

    @Override
    public final Object invoke(Object receiver) {
        BindingAdapter.BindingViewHolder bindingHolder = (BindingAdapter.BindingViewHolder) receiver;
        Intrinsics.checkNotNullParameter(bindingHolder, "$this$onBind");
        DetailKeyValue detailKeyValue = (DetailKeyValue) bindingHolder.getModel();
        // The binding is cached under a view tag so a recycled view is inflated into a binding
        // only once. The tag is accepted only when its class is a ViewBinding; otherwise a fresh
        // binding is made and stored.
        Object tag = bindingHolder.itemView.getTag(R.id.tag_view_holder_bing);
        InfoItemBinding infoItemBinding = (!(tag != null) || !ViewBinding.class.isAssignableFrom(tag.getClass())) ? null : (InfoItemBinding) tag;
        if (infoItemBinding == null) {
            View view = bindingHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "this.itemView");
            infoItemBinding = InfoItemBinding.bind(view);
            bindingHolder.itemView.setTag(R.id.tag_view_holder_bing, infoItemBinding);
        }
        infoItemBinding.titleView.setText(detailKeyValue.getKey());
        infoItemBinding.infoView.setText(detailKeyValue.getValue());
        ImageView imageView = infoItemBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "bind.ivBtn");
        // Visibility 0 is VISIBLE and 8 is GONE, so only a row whose key is exactly "延时周期" shows
        // the button; a key of "起拍价", for example, hides it.
        imageView.setVisibility(Intrinsics.areEqual((Object) detailKeyValue.getKey(), (Object) "延时周期") ? 0 : 8);
        ImageView imageView2 = infoItemBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView2, "bind.ivBtn");
        // A new listener is set on every bind and captures this row's item, so a recycled view
        // never keeps the previous row's value.
        ViewExtKt.setDebouncedClickListener(imageView2, new DetailDelayClickListener(this.activity, detailKeyValue));
        return Unit.INSTANCE;
    }

    public DetailKeyValueBinder(AssetPackageDetailActivity assetPackageDetailActivity) {
        super(1);
        this.activity = assetPackageDetailActivity;
    }
}
