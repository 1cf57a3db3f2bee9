/*
 * Receives the province, city and district chosen in the city picker. It copies their names and
 * ids into the MineAddress being edited and writes a region label into the edit screen's tvRegion.
 * Cancelling changes neither the address nor the label.
 */
package com.ralrevel.common_eval_sdk.mine;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.ralrevel.ht_auction.module.mine.AddressEditActivity;
import com.ralrevel.ht_auction.module.mine.data.MineAddress;
import com.ralrevel.ht_auction.utils.ScopeProvider;

public final class AddressRegionCallback extends OnCityItemClickListener {
    public final MineAddress address;
    public final AddressEditActivity activity;

    public AddressRegionCallback(MineAddress mineAddress, AddressEditActivity addressEditActivity) {
        this.address = mineAddress;
        this.activity = addressEditActivity;
    }

    public final void onCancel() {
    }

    public final void onSelected(CustomCityData province, CustomCityData city, CustomCityData district) {
        // If any of the three levels is missing, only an error message is shown and the address
        // keeps its old values, so a partial region is never stored.
        if (province == null || city == null || district == null) {
            ScopeProvider.showMessage(this.activity, "结果出错！");
            return;
        }
        String provName = province.name;
        // Any null name or id is stored as this empty string, so the address setters never receive
        // null.
        String empty = "";
        if (provName == null) {
            provName = empty;
        }
        this.address.setProvName(provName);
        String provId = province.id;
        if (provId == null) {
            provId = empty;
        }
        this.address.setProvId(provId);
        String cityName = city.name;
        if (cityName == null) {
            cityName = empty;
        }
        this.address.setCityName(cityName);
        String cityId = city.id;
        if (cityId == null) {
            cityId = empty;
        }
        this.address.setCityId(cityId);
        String distName = district.name;
        if (distName == null) {
            distName = empty;
        }
        this.address.setDistName(distName);
        String distId = district.id;
        if (distId == null) {
            distId = empty;
        }
        this.address.setDistId(distId);
        // same province and city name: the city part is left out of the label
        if (kotlin.jvm.internal.Intrinsics.areEqual(province.name, city.name)) {
            // The check uses the raw picker names, not the substituted ones. For example, province
            // 北京, city 北京 and district 朝阳区 give the label 北京 朝阳区. Two null names also count as
            // equal, so the city is left out.
            this.activity.getBinding().tvRegion.setText(this.address.getProvName() + " " + this.address.getDistName());
        } else {
            // With distinct names, all three parts are joined by single spaces.
            this.activity.getBinding().tvRegion.setText(this.address.getProvName() + " " + this.address.getCityName() + " " + this.address.getDistName());
        }
    }
}
