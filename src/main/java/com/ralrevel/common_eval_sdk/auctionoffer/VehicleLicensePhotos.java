/*
 * Gson model pairing a vehicle identifier with a list of certificate photo strings. Equality and
 * hashing use both fields, and either field may be null.
 */
package com.ralrevel.common_eval_sdk.auctionoffer;

import com.ralrevel.common_eval_sdk.lookup.Lookups;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class VehicleLicensePhotos {

    @SerializedName("vin")
    public final String vin = null;

    @SerializedName("certificatePhoto")
    public final List<String> certificatePhotos = null;

    @Override
    public final String toString() {
        // The photo list is printed under the label "list", not its JSON key.
        return Lookups.newStringBuilder("VehicleLicensePhotos(vin=").append(this.vin).append(", list=").append(this.certificatePhotos).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VehicleLicensePhotos)) {
            return false;
        }
        VehicleLicensePhotos other = (VehicleLicensePhotos) obj;
        if (!Intrinsics.areEqual(this.vin, other.vin) || !Intrinsics.areEqual(this.certificatePhotos, other.certificatePhotos)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.vin;
        int hashCode = str == null ? 0 : str.hashCode();
        List<String> list = this.certificatePhotos;
        int i = 0;
        if (list != null) {
            i = list.hashCode();
        }
        // Null fields hash as 0, so an instance with both fields null hashes to 0; otherwise the
        // result is 31 times the vin hash plus the list hash.
        return (hashCode * 31) + i;
    }
}
