/*
 * Binds a PreviewItem to an image tile row. The tile's ViewBinding is cached on the item view
 * under R.id.tag_view_holder_bing so that recycled holders reuse it. Each bind hides the icon,
 * position and delete views. For type 1 it then loads the item's path into the image with
 * ImageLoader2; for any other type it sets a black background and shows the video tag.
 */
package com.ralrevel.common_eval_sdk.stash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.binding.ImageTileItemBinding;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.a4.ImageLoader2;
import com.ralrevel.common_eval_sdk.padding.ViewExtKt;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.PreviewItem;
import com.ralrevel.ht_auction.ui.DrawableTextView;
import com.huitong.yunhuipai.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class PreviewItemBinder extends Lambda implements Function1 {
    /**
     * Context handed to ImageLoader2 when binding type 1 items.
     */
    public final StashDetailActivity activity;

    public PreviewItemBinder(StashDetailActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object holder) {
        this.invoke((BindingAdapter.BindingViewHolder) holder);
        return Unit.INSTANCE;
    }

    public void invoke(BindingAdapter.BindingViewHolder $this$onBind) {
        Intrinsics.checkNotNullParameter($this$onBind, "$this$onBind");
        ImageTileItemBinding bind;
        Object tag = $this$onBind.itemView.getTag(R.id.tag_view_holder_bing);
        // A missing tag, or one that is not a ViewBinding, means this view has not been bound yet.
        // The new binding is stored so that later binds of the same recycled view skip
        // ImageTileItemBinding.bind.
        if (tag == null || !ViewBinding.class.isAssignableFrom(tag.getClass())) {
            View itemView = $this$onBind.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "this.itemView");

            ImageTileItemBinding created = ImageTileItemBinding.bind(itemView);
            itemView = $this$onBind.itemView;
            itemView.setTag(R.id.tag_view_holder_bing, created);
            bind = created;
        } else {
            bind = (ImageTileItemBinding) tag;
        }

        // The holder's model is taken to be a PreviewItem; any other model type fails here with
        // ClassCastException.
        PreviewItem previewItem = (PreviewItem) $this$onBind.getModel();

        DrawableTextView drawableTextView = bind.dtvIcon;
        Intrinsics.checkNotNullExpressionValue(drawableTextView, "bind.dtvIcon");
        ViewExtKt.hide(drawableTextView);
        TextView textView = bind.tvPosition;
        Intrinsics.checkNotNullExpressionValue(textView, "bind.tvPosition");
        ViewExtKt.hide(textView);
        ImageView imageView = bind.ivDelete;
        Intrinsics.checkNotNullExpressionValue(imageView, "bind.ivDelete");
        ViewExtKt.hide(imageView);
        if (previewItem.getType() == 1) {
            // A fresh loader is built on each bind with the activity and 1. It is then given the
            // path and the target image view.
            ImageLoader2 imageLoader2 = new ImageLoader2(this.activity, 1);
            imageLoader2.load(previewItem.getPath());
            imageView = bind.ivImg;
            Intrinsics.checkNotNullExpressionValue(imageView, "bind.ivImg");
            imageLoader2.into(imageView);
        } else {
            bind.ivImg.setBackgroundResource(R.color.black);
            imageView = bind.ivVideoTag;
            Intrinsics.checkNotNullExpressionValue(imageView, "bind.ivVideoTag");
            ViewExtKt.show(imageView);
        }

    }
}
