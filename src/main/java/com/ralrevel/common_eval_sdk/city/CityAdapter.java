/*
 * Binds CityItem rows for a city list in which each row is either a letter header or a city name.
 * A non-empty letter shows the textChar view with that letter and hides the name. An empty letter
 * shows the city name and hides textChar. Items built from JSON always have an empty letter, so
 * they render as name rows.
 */
package com.ralrevel.common_eval_sdk.city;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.adapter.CommonAdapter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

// 城市列表适配器
public final class CityAdapter extends CommonAdapter {

    public CityAdapter(int i, List list) {
        // The list is exposed as mutable for the base adapter; a list that cannot be treated as
        // mutable makes the cast throw.
        super(i, TypeIntrinsics.asMutableList(list));
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object obj) {
        CityItem cityInfoItem = (CityItem) obj;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(cityInfoItem, "item");
        // The nested conditions reduce to letter.length() != 0; CityItem("A") renders as a header
        // showing "A".
        if (((cityInfoItem.letter.length() > 0 ? 1 : 0) == 0 ? 0 : cityInfoItem.letter.length()) != 0) {
            baseViewHolder.setGone(R.id.text_name, true);
            baseViewHolder.setGone(R.id.textChar, false);
            baseViewHolder.setText(R.id.textChar, cityInfoItem.letter);
        } else {
            baseViewHolder.setGone(R.id.textChar, true);
            baseViewHolder.setGone(R.id.text_name, false);
            baseViewHolder.setText(R.id.text_name, cityInfoItem.cityName);
        }
    }
}
