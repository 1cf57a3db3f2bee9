/*
 * Static, mutable region list shared by the whole process; RegionCollector replaces its contents.
 */
package com.ralrevel.common_eval_sdk.mine;

import com.lljjcoder.bean.CustomCityData;

import java.util.ArrayList;

public final class RegionHolder {
    public static final RegionHolder instance = new RegionHolder();
    public static ArrayList<CustomCityData> regions = new ArrayList<>();
}
