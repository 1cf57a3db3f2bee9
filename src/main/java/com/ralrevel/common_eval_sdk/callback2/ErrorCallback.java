/*
 * Shared callback whose two untyped fields are read differently by each entry point. onGranted
 * treats them as a SettingsLauncher and an Intent and launches the intent, falling back to the app
 * details screen. onSuccess treats them as a Context and a LocationCallBack, turns a JSON reply
 * into an address plus coordinates, and reports that result. Each instance serves only the role
 * matching the objects it was built with; calling the other method fails on the casts.
 */
package com.ralrevel.common_eval_sdk.callback2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.privetor.retrofit.interfaces.Success;
import com.ralrevel.baidulocation.LocationCallBack;
import com.ralrevel.baidulocation.Coor;
import com.ralrevel.baidulocation.IP_Location;
import com.ralrevel.baidulocation.PlaceInfo;
import com.ralrevel.common_eval_sdk.e6.SettingsLauncher;
import com.ralrevel.common_eval_sdk.model.BaseModel;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorCallback implements Success,
        com.ralrevel.common_eval_sdk.q7.OnPermissionsGranted {
    /**
     * Holds a SettingsLauncher in the permission role and a Context in the location role.
     */
    public final Object context;
    /**
     * Holds the Intent to launch or the LocationCallBack to report to, depending on the role.
     */
    public final Object callback;

    @Override
    public final void onGranted() {
        SettingsLauncher holder = (SettingsLauncher) context;
        Intent intent = (Intent) callback;
        Objects.requireNonNull(holder);

        try {
            // Request code 11 identifies this launch in the activity result; with no activity to
            // handle the intent, openAppDetails() runs instead.
            holder.activity.startActivityForResult(intent, 11);
        } catch (ActivityNotFoundException e) {
            holder.openAppDetails();
        }
    }

    public ErrorCallback(Object context, Object callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String str) {
        // A null context skips the whole body, so the location callback is not called at all in
        // that case.
        Context context = (Context) this.context;
        LocationCallBack callback = (LocationCallBack) this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(str, "json");
            BaseModel model = new BaseModel(str);
            double latitude;
            double longitude;
            LocationCallBack.Address address;
            // A reply that is not successful is reported as a null address with coordinates 0.0,
            // 0.0.
            if (model.isSuccess(context, false)) {
                // Empty data or the literal text null counts as no location, giving the same empty
                // result.
                if (model.getData().length() == 0 || Intrinsics.areEqual(model.getData(), "null")) {
                    address = null;
                    longitude = 0.0D;
                    latitude = 0.0D;
                } else if (com.ralrevel.common_eval_sdk.util.FragmentUtils.parseJsonObject(model.getData()) != null) {
                    IP_Location location = (IP_Location) com.ralrevel.common_eval_sdk.util.FragmentUtils.fromJson(model.getData(),
                            IP_Location.class);
                    Coor coor = location.getCoor();
                    PlaceInfo placeInfo = location.getPlace_info();
                    // Both the coordinate part and the place part are needed; if either is
                    // missing, the result is empty.
                    if (coor != null && placeInfo != null) {
                        // Joins province and city names with no separator, so province A and city
                        // B give AB; a null part becomes the text null.
                        String fullName = Intrinsics.stringPlus(placeInfo.getProv_name(), placeInfo.getCity_name());
                        String cityName = placeInfo.getCity_name();
                        address = new LocationCallBack.Address(fullName, cityName);
                        // Coordinates arrive as strings; a non-numeric value throws
                        // NumberFormatException here and the callback is not reached.
                        longitude = Double.parseDouble(coor.getLon());
                        latitude = Double.parseDouble(coor.getLat());
                    } else {
                        latitude = 0.0D;
                        address = null;
                        longitude = 0.0D;
                    }
                } else {
                    latitude = 0.0D;
                    address = null;
                    longitude = 0.0D;
                }
            } else {
                latitude = 0.0D;
                address = null;
                longitude = 0.0D;
            }
            // Longitude is passed before latitude, matching the order of the parameters of
            // onLocationResult.
            callback.onLocationResult(address, longitude, latitude);
        }

    }
}
