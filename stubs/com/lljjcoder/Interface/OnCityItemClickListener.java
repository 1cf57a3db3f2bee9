// Stand-in for citypicker's selection callback (com.lljjcoder, not served here), written from the
// project's callers: told the chosen province, city and district, or that the picker was cancelled.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CustomCityData;

public abstract class OnCityItemClickListener {
    public void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
    }

    public void onCancel() {
    }
}
