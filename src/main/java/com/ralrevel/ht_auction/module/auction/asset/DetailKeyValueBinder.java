/*
 * Binds one key-value row of the asset detail list. It reuses or creates the row's cached view
 * binding, then writes the key into the title text and the value into the info text. The tip icon
 * is shown only on the row whose key equals one fixed text. The icon gets a debounced click
 * listener that opens the delay-rule alert with that row's detail.
 */
package com.ralrevel.ht_auction.module.auction.asset;

import android.view.View;
import android.widget.ImageView;

import com.ralrevel.common_eval_sdk.binding.InfoItemBinding;
import com.drake.brv.BindingAdapter.BindingViewHolder;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.ht_auction.module.auction.asset.data.DetailKeyValue;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class DetailKeyValueBinder extends Lambda implements Function1 {

    public final AssetDetailActivity activity;

    @Override
    public final Object invoke(Object o) {
        BindingViewHolder $this$onBind = (BindingViewHolder) o;
        Intrinsics.checkNotNullParameter($this$onBind, "$this$onBind");
        DetailKeyValue detail = (DetailKeyValue) $this$onBind.getModel();
        // Reuse the binding cached on the item view, or create and cache one.
        Object tagVb = ((BindingViewHolder) $this$onBind).itemView.getTag(R.id.tag_view_holder_bing);
        InfoItemBinding bind = null;
        boolean isTagVb = false;
        if (tagVb != null) {
            Class javaClass = tagVb.getClass();
            // Any ViewBinding in the tag is taken to be this row's InfoItemBinding; any other tag
            // value causes a fresh bind.
            isTagVb = ViewBinding.class.isAssignableFrom(javaClass);
        }
        if (isTagVb) {
            bind = (InfoItemBinding) tagVb;
        } else {
            View itemView = $this$onBind.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "this.itemView");
            InfoItemBinding bv = InfoItemBinding.bind(itemView);
            bind = bv;
            ((BindingViewHolder) $this$onBind).itemView.setTag(R.id.tag_view_holder_bing, bind);
        }
        bind.titleView.setText(detail.getKey());
        bind.infoView.setText(detail.getValue());
        ImageView imageView = bind.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "bind.ivBtn");
        // 0 and 8 are View.VISIBLE and View.GONE, so every other row hides the icon and it takes
        // no layout space.
        imageView.setVisibility(Intrinsics.areEqual(detail.getKey(), "\u5ef6\u65f6\u5468\u671f") ? 0 : 8);
        ImageView imageView2 = bind.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView2, "bind.ivBtn");
        // A new listener holding this row's detail is set on every bind, including rows where the
        // icon is hidden.
        ViewExtKt.setDebouncedClickListener(imageView2, new DelayTipClickListener(activity, detail));
        return Unit.INSTANCE;
    }

    public DetailKeyValueBinder(AssetDetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
