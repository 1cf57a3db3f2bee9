/*
 * Binds one vehicle row of a list adapter. It gets the row's view binding, or creates it once and
 * caches it on the item view, then fills the row from the row's VehicleInfo model. The image is
 * loaded with a rounded corner and a car drawable for the placeholder and error cases. The title
 * is a span built from the model name and the auction room type of the package, and the
 * description is set from the model. AssetVehicleSetup installs this class as the adapter's
 * onBind, so one package info object is shared by every row it binds.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.ralrevel.common_eval_sdk.binding.AuctionItemBinding;
import com.ralrevel.common_eval_sdk.image.ImageLoaders;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.data.AuctionType;
import com.ralrevel.ht_auction.module.auction.asset_package.data.AssetPackageDetailInfo;
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction;
import com.ralrevel.ht_auction.module.auction.asset_package.data.VehicleInfo;
import com.huitong.yunhuipai.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetVehicleBinder extends Lambda<Unit> implements Function1<com.drake.brv.BindingAdapter.BindingViewHolder, Unit> {
    /**
     * Can be null; in that case the room type passed to the title span is null.
     */
    public final AssetPackageDetailInfo $packageInfo;

    public AssetVehicleBinder(AssetPackageDetailInfo assetPackageDetailInfo) {
        super(1);
        this.$packageInfo = assetPackageDetailInfo;
    }

    @Override
    public final Unit invoke(com.drake.brv.BindingAdapter.BindingViewHolder onBind) {
        Auction auction;
        Intrinsics.checkNotNullParameter(onBind, "$this$onBind");
        // Reuse the binding cached on the item view, or create and cache a new one
        Object tag = onBind.itemView.getTag(R.id.tag_view_holder_bing);
        AuctionItemBinding bind;
        // A tag that is not a ViewBinding is ignored and replaced by a freshly bound one, so later
        // binds of the same recycled view skip AuctionItemBinding.bind.
        if (tag != null && androidx.viewbinding.ViewBinding.class.isAssignableFrom(tag.getClass())) {
            bind = (AuctionItemBinding) tag;
        } else {
            View itemView = onBind.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "this.itemView");
            bind = AuctionItemBinding.bind(itemView);
            onBind.itemView.setTag(R.id.tag_view_holder_bing, bind);
        }
        // This cast throws ClassCastException if a row's model is not a VehicleInfo.
        VehicleInfo vehicleInfo = (VehicleInfo) onBind.getModel();
        Context context = bind.imageView.getContext();
        // A new loader is made on every bind. Radius, placeholder and error drawable are set after
        // load() but before into(imageView), so into must stay the last call.
        ImageLoaders.ImageLoader2 imageLoader2 = new ImageLoaders.ImageLoader2<>(context, 1);
        imageLoader2.load(vehicleInfo.getVehicleImage());
        imageLoader2.cornerRadius = ViewBindings.getDpToPx(1);
        imageLoader2.placeholderRes = R.drawable.img_car_default;
        imageLoader2.errorRes = R.drawable.img_car_default;
        ImageView imageView = bind.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "bind.ivImg");
        imageLoader2.into(imageView);
        TextView textView = bind.titleView;
        AuctionType auctionType = AuctionType.INSTANCE;
        String modelName = vehicleInfo.getModelName();
        AssetPackageDetailInfo assetPackageDetailInfo = this.$packageInfo;
        // Stays null when the package info or its auction is missing, so toAuctionTypeSpan must
        // accept a null room type.
        Integer valueOf = null;
        if (assetPackageDetailInfo != null && (auction = assetPackageDetailInfo.getAuction()) != null) {
            valueOf = auction.getAuctionRoomType();
        }
        textView.setText(auctionType.toAuctionTypeSpan(modelName, valueOf));
        bind.descView.setText(vehicleInfo.getDesc());
        Group groupOtherInfo = bind.groupOtherInfo;
        Intrinsics.checkNotNullExpressionValue(groupOtherInfo, "bind.groupOtherInfo");
        // The group is hidden on every bind, so a recycled view never shows other info left over
        // from an earlier row.
        groupOtherInfo.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
