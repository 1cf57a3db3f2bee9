package com.ralrevel.common_eval_sdk.mine;

import com.ralrevel.common_eval_sdk.fa.a;
import com.ralrevel.ht_auction.module.mine.AddressEditActivity;
import com.ralrevel.ht_auction.module.mine.data.MineAddress;
import com.ralrevel.ht_auction.utils.ScopeProvider;

public final class AddressRegionCallback extends com.ralrevel.common_eval_sdk.uc.c {
    public final MineAddress address;
    public final AddressEditActivity activity;

    public AddressRegionCallback(MineAddress mineAddress, AddressEditActivity addressEditActivity) {
        this.address = mineAddress;
        this.activity = addressEditActivity;
    }

    public final void p() {
    }

    /**
     * All three levels are required. If any is missing, only a message is shown and the address is
     * left untouched.
     */
    public final void q(a province, a city, a district) {
        if (province == null || city == null || district == null) {
            ScopeProvider.showMessage(this.activity, "结果出错！");
            return;
        }
        // Null names and ids are stored as empty strings so the address never holds null region
        // fields.
        String provName = province.b;
        String empty = "";
        if (provName == null) {
            provName = empty;
        }
        this.address.setProvName(provName);
        String provId = province.a;
        if (provId == null) {
            provId = empty;
        }
        this.address.setProvId(provId);
        String cityName = city.b;
        if (cityName == null) {
            cityName = empty;
        }
        this.address.setCityName(cityName);
        String cityId = city.a;
        if (cityId == null) {
            cityId = empty;
        }
        this.address.setCityId(cityId);
        String distName = district.b;
        if (distName == null) {
            distName = empty;
        }
        this.address.setDistName(distName);
        String distId = district.a;
        if (distId == null) {
            distId = empty;
        }
        this.address.setDistId(distId);
        // same province and city name: the city part is left out of the label
        if (kotlin.jvm.internal.Intrinsics.areEqual(province.b, city.b)) {
            // A municipality-style selection such as "Beijing"/"Beijing" would otherwise print the
            // name twice, giving "Beijing Beijing Chaoyang".
            this.activity.getBinding().tvRegion.setText(this.address.getProvName() + " " + this.address.getDistName());
        } else {
            // The label is built from the stored values, so null parts appear as empty text
            // between the spaces.
            this.activity.getBinding().tvRegion.setText(this.address.getProvName() + " " + this.address.getCityName() + " " + this.address.getDistName());
        }
    }
}
