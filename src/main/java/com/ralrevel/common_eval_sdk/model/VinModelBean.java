/*
 * Builds a vehicle model record from one JSON object, copying sixteen keys into same-named fields,
 * then fills the inherited name and code from model_name and model_id so the record can serve
 * wherever a CodeNameBean is expected. Missing keys give the org.json defaults: "" for strings, 0
 * for ints and NaN for the price. The name and code are set only in the constructor, so the later
 * setters leave them unchanged.
 */
package com.ralrevel.common_eval_sdk.model;

import com.ralrevel.common_eval_sdk.base.CodeNameBean;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Inherits name and code from CodeNameBean; here they mirror model_name and model_id as they stood
 * at construction.
 */
public final class VinModelBean extends CodeNameBean {

    /**
     * Each field is read from the JSON key of the same name; renaming one breaks nothing here, but
     * the key in the constructor must stay as it is.
     */
    private String series_group_name;
    private int min_reg_year;
    private String color;
    private String model_liter;

    private int model_year;
    private String brand_name;
    private int model_id;
    private int max_reg_year;

    private int brand_id;
    private int series_id;
    private String model_name;
    private double model_price;

    private String model_emission_standard;
    private String model_gear;
    private String series_name;
    private int ext_model_id;

    /**
     * The json argument must not be null; Kotlin's runtime check throws NullPointerException
     * before any field is read.
     */
    public VinModelBean(JSONObject json) {
        super();
        Intrinsics.checkNotNullParameter(json, "json");
        series_group_name = json.optString("series_group_name");
        // optInt returns 0 when the key is absent, so a missing year is indistinguishable from a
        // year of 0.
        min_reg_year = json.optInt("min_reg_year");
        color = json.optString("color");
        model_liter = json.optString("model_liter");
        model_year = json.optInt("model_year");
        brand_name = json.optString("brand_name");
        // model_id feeds the inherited code below, so it is read before setCode runs.
        model_id = json.optInt("model_id");
        max_reg_year = json.optInt("max_reg_year");
        brand_id = json.optInt("brand_id");
        series_id = json.optInt("series_id");
        model_name = json.optString("model_name");
        // optDouble returns NaN for a missing or non-numeric price; NaN compares false with every
        // number, including itself, so test it with Double.isNaN.
        model_price = json.optDouble("model_price");
        model_emission_standard = json.optString("model_emission_standard");
        model_gear = json.optString("model_gear");
        series_name = json.optString("series_name");
        ext_model_id = json.optInt("ext_model_id");
        // Must follow the reads above; a missing model_name gives an empty name.
        setName(model_name);
        // Code is the decimal text of model_id: 1234 becomes "1234", and a missing id becomes "0".
        setCode(String.valueOf(model_id));
    }

    public final int getBrand_id() {
        return brand_id;
    }

    public final String getBrand_name() {
        return brand_name;
    }

    public final String getColor() {
        return color;
    }

    public final int getExt_model_id() {
        return ext_model_id;
    }

    public final int getMax_reg_year() {
        return max_reg_year;
    }

    public final int getMin_reg_year() {
        return min_reg_year;
    }

    public final String getModel_emission_standard() {
        return model_emission_standard;
    }

    public final String getModel_gear() {
        return model_gear;
    }

    public final int getModel_id() {
        return model_id;
    }

    public final String getModel_liter() {
        return model_liter;
    }

    public final String getModel_name() {
        return model_name;
    }

    public final double getModel_price() {
        return model_price;
    }

    public final int getModel_year() {
        return model_year;
    }

    public final String getSeries_group_name() {
        return series_group_name;
    }

    public final int getSeries_id() {
        return series_id;
    }

    public final String getSeries_name() {
        return series_name;
    }

    public final void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public final void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setExt_model_id(int ext_model_id) {
        this.ext_model_id = ext_model_id;
    }

    public final void setMax_reg_year(int max_reg_year) {
        this.max_reg_year = max_reg_year;
    }

    public final void setMin_reg_year(int min_reg_year) {
        this.min_reg_year = min_reg_year;
    }

    public final void setModel_emission_standard(String model_emission_standard) {
        this.model_emission_standard = model_emission_standard;
    }

    public final void setModel_gear(String model_gear) {
        this.model_gear = model_gear;
    }

    /**
     * Does not touch the inherited code, which keeps the id given at construction.
     */
    public final void setModel_id(int model_id) {
        this.model_id = model_id;
    }

    public final void setModel_liter(String model_liter) {
        this.model_liter = model_liter;
    }

    /**
     * Does not touch the inherited name, which keeps the value set in the constructor.
     */
    public final void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    /**
     * Accepts any double, including NaN, with no range check.
     */
    public final void setModel_price(double model_price) {
        this.model_price = model_price;
    }

    public final void setModel_year(int model_year) {
        this.model_year = model_year;
    }

    public final void setSeries_group_name(String series_group_name) {
        this.series_group_name = series_group_name;
    }

    public final void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public final void setSeries_name(String series_name) {
        this.series_name = series_name;
    }
}
