// Stand-in for citypicker's CityConfig (com.lljjcoder, not served here), written from the project's
// callers: what the city picker shows (title, wheels, item layout, colours) and its province list.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.List;

public class CityConfig {
    /** Marks an item layout or text view id that was not set; compared by identity. */
    public static final Integer UNSET = Integer.valueOf(-1);

    /** 1 shows provinces, 2 adds cities, 3 adds districts. */
    public int wheelType = 3;
    public String titleText;
    public int titleTextSize;
    public String confirmText;
    public int confirmTextSize;
    public String cancelText;
    public int cancelTextSize;
    public boolean dimBackground = true;
    public List<CustomCityData> provinceList;
    public String defaultProvince;
    public int visibleItems;
    public boolean cyclicProvince;
    public boolean cyclicCity;
    public boolean cyclicDistrict;
    public boolean drawShadows = true;
    public int lineWidth = 3;
    private final Integer itemLayoutRes;
    private final Integer itemTextViewId;

    public CityConfig(Builder builder) {
        titleText = builder.title;
        visibleItems = builder.visibleItems;
        itemLayoutRes = builder.itemLayout != 0 ? Integer.valueOf(builder.itemLayout) : UNSET;
        itemTextViewId = builder.itemTextViewId != 0 ? Integer.valueOf(builder.itemTextViewId) : UNSET;
        provinceList = builder.provinces;
        cyclicProvince = builder.cyclicProvince;
        cyclicCity = builder.cyclicCity;
        cyclicDistrict = builder.cyclicDistrict;
    }

    public Integer itemLayoutRes() {
        return itemLayoutRes;
    }

    public Integer itemTextViewId() {
        return itemTextViewId;
    }

    /** Colours as "#RRGGBB" (the '#' may be left out); empty keeps the layout's own colour. */
    public String titleBackgroundColor() {
        return "";
    }

    public String titleTextColor() {
        return "";
    }

    public String confirmTextColor() {
        return "";
    }

    public String cancelTextColor() {
        return "";
    }

    public String lineColor() {
        return "#C7C7C7";
    }

    public static class Builder {
        public String title;
        public int visibleItems = 5;
        public int itemLayout;
        public int itemTextViewId;
        public List<CustomCityData> provinces;
        public boolean cyclicProvince = true;
        public boolean cyclicCity = true;
        public boolean cyclicDistrict = true;
    }
}
