/*
 * Reads per-field form settings from a JSON object in which each key holds a level: 1 or 2 marks
 * the field enabled, and 2 also marks it required. Every getter pair reads the same key through
 * enable and require, so a required field is always also enabled. Values are read on every call,
 * not cached.
 */
package com.ralrevel.common_eval_sdk.model;


import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class AddQuickConfig {

    private final JSONObject json;

    public AddQuickConfig(JSONObject json) {
        Intrinsics.checkNotNullParameter(json, "json");
        this.json = json;
    }

    /**
     * optInt yields 0 for a missing or non-numeric key, so an absent key disables the field. Any
     * level other than 1 or 2, such as 3 or -1, also counts as disabled.
     */
    private final boolean enable(String key) {
        int i = this.json.optInt(key);
        if (i == 1 || i == 2) {
            return true;
        }
        return false;
    }

    private final boolean require(String key) {
        // Example: level 1 gives enabled true and required false, level 2 gives both true, and 0
        // gives both false.
        return this.json.optInt(key) == 2;
    }

    /**
     * Returns the wrapped object itself, so edits to it change what every getter reports
     * afterwards.
     */
    public final JSONObject getJson() {
        return this.json;
    }

    public final boolean getEnableModel() {
        return enable("app_order_require_car_model");
    }

    public final boolean getRequireModel() {
        return require("app_order_require_car_model");
    }

    public final boolean getEnableRegDate() {
        return enable("app_order_require_reg_date");
    }

    public final boolean getRequireRegDate() {
        return require("app_order_require_reg_date");
    }

    public final boolean getEnableVin() {
        return enable("app_order_require_vin");
    }

    public final boolean getRequireVin() {
        return require("app_order_require_vin");
    }

    public final boolean getEnableVehiclelicense() {
        return enable("app_order_require_car_license");
    }

    public final boolean getRequireVehiclelicense() {
        return require("app_order_require_car_license");
    }

    public final boolean getEnableEngineNum() {
        return enable("app_order_require_engine_no");
    }

    public final boolean getRequireEngineNum() {
        return require("app_order_require_engine_no");
    }

    public final boolean getEnableMarketDate() {
        return enable("app_order_require_market_date");
    }

    public final boolean getRequireMarketDate() {
        return require("app_order_require_market_date");
    }

    public final boolean getEnablePlatNum() {
        return enable("app_order_require_car_number");
    }

    public final boolean getRequirePlatNum() {
        return require("app_order_require_car_number");
    }

    public final boolean getEnableTransferCount() {
        return enable("app_order_require_transfer_time");
    }

    public final boolean getRequireTransferCount() {
        return require("app_order_require_transfer_time");
    }

    public final boolean getEnableFromService() {
        return enable("app_order_require_switch_from_service");
    }

    public final boolean getRequireFromService() {
        return require("app_order_require_switch_from_service");
    }

    public final boolean getEnableCarCity() {
        return enable("app_order_require_location");
    }

    public final boolean getRequireCarCity() {
        return require("app_order_require_location");
    }

    public final boolean getEnableColor() {
        return enable("app_order_require_color");
    }

    public final boolean getRequireColor() {
        return require("app_order_require_color");
    }

    /**
     * The mileage pair reads a key outside the app_order_require_ prefix but follows the same
     * level rule.
     */
    public final boolean getEnableMileage() {
        return enable("app_show_mile_input");
    }

    public final boolean getRequireMileage() {
        return require("app_show_mile_input");
    }
}
