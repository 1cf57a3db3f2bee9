/*
 * Binds series rows from CarItem, with brandId and brandName holding the series id and name.
 * Header rows show only the letter, series rows only the name, highlighted when the id matches
 * selectedItem's.
 */
package com.ralrevel.common_eval_sdk.carselect;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.adapter.CommonQuickAdapter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * 车系适配器
 */
public final class SeriesAdapter extends CommonQuickAdapter {
    public SeriesAdapter(List<?> data) {
        super(R.layout.common_eval_sdk_select_car_series_item, TypeIntrinsics.asMutableList(data));
    }

    /**
     * Read during binding; null leaves every series row with the normal background.
     */
    public CarItem selectedItem;

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        CarItem bean = (CarItem) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(bean, "bean");
        if (bean.isLetter()) {
            // Both views are toggled on each bind so a recycled row never shows the header and the
            // name together.
            holder.setGone(R.id.textChar, false);
            holder.setGone(R.id.text_name, true);
            holder.setText(R.id.textChar, bean.letter);
        } else {
            holder.setGone(R.id.textChar, true);
            holder.setGone(R.id.text_name, false);
            holder.setText(R.id.text_name, bean.brandName);
            String itemBrandId = bean.brandId;
            CarItem selectedItem = this.selectedItem;
            String sBrandId = selectedItem == null ? null : selectedItem.brandId;
            // Ids are compared with areEqual, so "7" against "7" highlights and a null selection
            // matches nothing.
            holder.setBackgroundResource(R.id.text_name,
                Intrinsics.areEqual(itemBrandId, sBrandId) ?
                    R.color.common_eval_sdk_colorBackground :
                    R.drawable.common_eval_sdk_selector_normal_item_bg);
        }
    }
}
