/*
 * Binds the brand list, where each CarItem is either a letter header or a brand. Headers hide the
 * brand block and show the letter. Brand rows show the name and logo, and are highlighted when
 * their id matches selectedItem's.
 */
package com.ralrevel.common_eval_sdk.carselect;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.adapter.CommonQuickAdapter;
import com.ralrevel.common_eval_sdk.image.ImageLoaderInternal;
import com.ralrevel.common_eval_sdk.init.AuctionSdk;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * 品牌适配器
 */
public final class BrandAdapter extends CommonQuickAdapter {
    /**
     * A value of 1 selects the large jpg logo path; any other value selects the png path.
     */
    public final int listType;

    public BrandAdapter(int layoutResId, List<?> data, int listType) {
        super(layoutResId, TypeIntrinsics.asMutableList(data));
        this.listType = listType;
    }

    /**
     * Read at bind time, so a change shows only on rows bound afterwards; null highlights no row.
     */
    public CarItem selectedItem;

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        CarItem bean = (CarItem) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (bean.isLetter()) {
            holder.setGone(R.id.layoutCar, true);
            holder.setText(R.id.textChar, bean.letter);
            holder.setBackgroundResource(R.id.layoutCar, R.drawable.common_eval_sdk_selector_normal_item_bg);
        } else {
            holder.setGone(R.id.layoutCar, false);
            holder.setText(R.id.text_name, bean.brandName);
            ImageView view = holder.getView(R.id.imageLogo);

            String url;
            if (this.listType == 1) {
                // The logo address is the brand id inside a fixed path, e.g. brandId "12" ends in
                // "b12.jpg".
                url = "https://assets.brandcdn.example/theme/images/brand/large/b" + bean.brandId + ".jpg";
            } else {
                url = "https://assets.brandcdn.example/theme/images/cv_brand/cvb" + bean.brandId + ".png";
            }
            // No image is requested when the SDK has no image loader set.
            ImageLoaderInternal imageLoader = AuctionSdk.Companion.getInstance().getImageLoader();
            if (imageLoader != null) {
                imageLoader.display(view.getContext(), url, view);
            }
            String itemBrandId = bean.brandId;
            CarItem selectedItem = this.selectedItem;
            String sBrandId = selectedItem == null ? null : selectedItem.brandId;
            // areEqual accepts nulls. With no selection sBrandId is null while brandId is never
            // null, so no row is highlighted; ids "12" and "12" give the plain colour background.
            holder.setBackgroundResource(R.id.layoutCar,
                Intrinsics.areEqual(itemBrandId, sBrandId) ?
                    R.color.common_eval_sdk_colorBackground :
                    R.drawable.common_eval_sdk_selector_normal_item_bg);
        }
    }
}
