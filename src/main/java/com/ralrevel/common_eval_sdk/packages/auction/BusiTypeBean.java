/*
 * @Keep stops shrinking from removing or renaming the class and its members. A new bean holds id 0
 * and an empty name until the setters change them.
 */
package com.ralrevel.common_eval_sdk.packages.auction;

import androidx.annotation.Keep;

/**
 * One commercial vehicle category of loan/getCommercialVehicleType.
 */
@Keep
public final class BusiTypeBean {
    private Integer id = 0;
    private String name = "";

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
