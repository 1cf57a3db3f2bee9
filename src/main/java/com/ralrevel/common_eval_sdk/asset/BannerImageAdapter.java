/*
 * Banner adapter that shows each data item as an image. onCreateHolder inflates
 * item_asset_banner_image into a plain holder. onBindView then loads the item's string form as a
 * URL into that view's iv_img, using the large car default drawable while loading and on failure.
 */
package com.ralrevel.common_eval_sdk.asset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.a4.ImageLoader2;
import com.huitong.yunhuipai.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BannerImageAdapter extends BannerAdapter {
    @Override
    public final void onBindView(Object holderObject, Object data, int position, int size) {
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) holderObject;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_img);
        // A bound view without an iv_img child is left untouched instead of throwing.
        if (imageView != null) {
            Context context = holder.itemView.getContext();
            // A new loader is built on every bind, so no loader state carries over from one banner
            // page to the next.
            ImageLoader2 imageLoader2 = new ImageLoader2<>(context, 1);
            imageLoader2.url(data.toString());
            // The placeholder and the error image are both set before into() starts the load, so
            // they apply to this request.
            imageLoader2.errorResId = R.drawable.img_car_large_default;
            imageLoader2.placeholderResId = R.drawable.img_car_large_default;
            imageLoader2.into(imageView);
        }
    }

    @Override
    public final Object onCreateHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false, so the banner's RecyclerView attaches the view itself while the
        // parent still supplies the layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_asset_banner_image, viewGroup, false);
        return new BannerImageHolder(inflate);
    }

    public BannerImageAdapter(List list) {
        super(list);
    }
}
