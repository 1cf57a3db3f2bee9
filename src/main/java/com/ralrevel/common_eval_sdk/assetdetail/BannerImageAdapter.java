/*
 * Shows a list of image addresses in a banner carousel, with each page an inflated banner image
 * layout wrapped in a plain ItemViewHolder. Binding loads the page's item into that layout's image
 * view. The default large car picture serves as both placeholder and error image.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.image.Images;
import com.huitong.yunhuipai.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BannerImageAdapter extends BannerAdapter {
    @Override
    public final Object onCreateHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_asset_banner_image, viewGroup, false);
        return new ItemViewHolder(inflate);
    }

    /**
     * The item is turned into a string before loading, so any object whose toString yields the
     * address works; a null item fails the not-null check.
     */
    @Override
    public final void onBindView(Object holder, Object data, int position, int size) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        ImageView imageView = (ImageView) viewHolder.itemView.findViewById(R.id.iv_img);
        // If the layout lacks iv_img, the page simply stays without an image.
        if (imageView != null) {
            Context context = viewHolder.itemView.getContext();
            Images.ImageLoader2 imageLoader2 = new Images.ImageLoader2<>(context, 1);
            imageLoader2.load(data.toString());
            imageLoader2.placeholder = R.drawable.img_car_large_default;
            imageLoader2.error = R.drawable.img_car_large_default;
            imageLoader2.into(imageView);
        }
    }

    public BannerImageAdapter(List list) {
        super(list);
    }
}
