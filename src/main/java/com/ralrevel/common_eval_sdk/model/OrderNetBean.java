/*
 * Carries an order as a flat set of strings plus an int status and an on-site-collection flag,
 * with a getter and a setter for each field. Every String field starts as an empty string, and
 * every String setter rejects null with an exception, so text values set through this API are
 * never null. Ids, car type and update time are kept as text here, whereas OrderBean holds them as
 * Integer, int and Long values. Copying between the two beans therefore needs parsing or
 * formatting.
 */
package com.ralrevel.common_eval_sdk.model;


import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class OrderNetBean implements Serializable {
    /**
     * Because of the empty-string defaults, a bean built without data reports "" rather than null
     * for every text field.
     */
    private String address = "";
    private String city = "";
    private String path = "";
    private String updateTime = "";
    private String imgPath = "";
    private String orderId = "";
    private String orderNo = "";
    private String vin = "";
    private String provId = "";
    private String cityId = "";
    /**
     * Kept as text. OrderBean compares car_type as an int against its CAR_TYPE_ constants, so a
     * value taken from here must be parsed first.
     */
    private String carType = "";
    private String seriesId = "";
    private String brandId = "";
    private String vehicleNumber = "";
    /**
     * Plain int that defaults to 0. It is not range-checked, so any code is stored exactly as
     * given.
     */
    private int status;
    private String seriesName = "";
    /**
     * Defaults to false and is read through getHasOnSiteCollection rather than an is-prefixed
     * getter.
     */
    private boolean hasOnSiteCollection;
    private String plateNumber = "";

    private String modelName = "";

    public final String getAddress() {
        return this.address;
    }

    public final String getBrandId() {
        return this.brandId;
    }

    public final String getCarType() {
        return this.carType;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCityId() {
        return this.cityId;
    }

    public final boolean getHasOnSiteCollection() {
        return this.hasOnSiteCollection;
    }

    public final String getImgPath() {
        return this.imgPath;
    }

    public final String getModelName() {
        return this.modelName;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getOrderNo() {
        return this.orderNo;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getPlateNumber() {
        return this.plateNumber;
    }

    public final String getProvId() {
        return this.provId;
    }

    public final String getSeriesId() {
        return this.seriesId;
    }

    public final String getSeriesName() {
        return this.seriesName;
    }

    public final int getStatus() {
        return this.status;
    }

    /**
     * Returns the text as stored, with no formatting, unlike OrderBean.getUpdateTimeString, which
     * formats a millisecond value.
     */
    public final String getUpdateTime() {
        return this.updateTime;
    }

    public final String getVehicleNumber() {
        return this.vehicleNumber;
    }

    public final String getVin() {
        return this.vin;
    }

    public final void setAddress(String address) {
        // The check throws before the assignment, so a rejected null leaves the previous value in
        // place. The same holds for every String setter below.
        Intrinsics.checkNotNullParameter(address, "<set-?>");
        this.address = address;
    }

    public final void setBrandId(String brandId) {
        Intrinsics.checkNotNullParameter(brandId, "<set-?>");
        this.brandId = brandId;
    }

    public final void setCarType(String carType) {
        Intrinsics.checkNotNullParameter(carType, "<set-?>");
        this.carType = carType;
    }

    public final void setCity(String city) {
        Intrinsics.checkNotNullParameter(city, "<set-?>");
        this.city = city;
    }

    public final void setCityId(String cityId) {
        Intrinsics.checkNotNullParameter(cityId, "<set-?>");
        this.cityId = cityId;
    }

    public final void setHasOnSiteCollection(boolean hasOnSiteCollection) {
        this.hasOnSiteCollection = hasOnSiteCollection;
    }

    public final void setImgPath(String imgPath) {
        Intrinsics.checkNotNullParameter(imgPath, "<set-?>");
        this.imgPath = imgPath;
    }

    public final void setModelName(String modelName) {
        Intrinsics.checkNotNullParameter(modelName, "<set-?>");
        this.modelName = modelName;
    }

    public final void setOrderId(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "<set-?>");
        this.orderId = orderId;
    }

    public final void setOrderNo(String orderNo) {
        Intrinsics.checkNotNullParameter(orderNo, "<set-?>");
        this.orderNo = orderNo;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setPlateNumber(String plateNumber) {
        Intrinsics.checkNotNullParameter(plateNumber, "<set-?>");
        this.plateNumber = plateNumber;
    }

    public final void setProvId(String provId) {
        Intrinsics.checkNotNullParameter(provId, "<set-?>");
        this.provId = provId;
    }

    public final void setSeriesId(String seriesId) {
        Intrinsics.checkNotNullParameter(seriesId, "<set-?>");
        this.seriesId = seriesId;
    }

    public final void setSeriesName(String seriesName) {
        Intrinsics.checkNotNullParameter(seriesName, "<set-?>");
        this.seriesName = seriesName;
    }

    /**
     * status and hasOnSiteCollection are primitives, so their setters need no null check.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setUpdateTime(String updateTime) {
        Intrinsics.checkNotNullParameter(updateTime, "<set-?>");
        this.updateTime = updateTime;
    }

    public final void setVehicleNumber(String vehicleNumber) {
        Intrinsics.checkNotNullParameter(vehicleNumber, "<set-?>");
        this.vehicleNumber = vehicleNumber;
    }

    public final void setVin(String vin) {
        Intrinsics.checkNotNullParameter(vin, "<set-?>");
        this.vin = vin;
    }
}
