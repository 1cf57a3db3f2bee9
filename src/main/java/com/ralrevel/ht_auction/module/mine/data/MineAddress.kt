/*
 * Holds one address record decoded from JSON through Gson key names, and lets it pass between
 * Android components as a Parcelable. writeToParcel writes the eleven string properties in
 * declaration order, and CREATOR reads them back in that same order, passing them to the
 * constructor by position.
 */
package com.ralrevel.ht_auction.module.mine.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each region has a name and an id stored side by side, and only the three ids are nullable.
 * default carries is_default as a string, with "0" as its constructor default.
 */
data class MineAddress(
    var id: String="",
    @SerializedName("name") var name: String="",
    @SerializedName("phone") var phone: String="",
    @SerializedName("prov_name") var provName: String="",
    @SerializedName("city_name") var cityName: String="",
    @SerializedName("dist_name") var distName: String="",
    @SerializedName("prov_id") var provId: String?="",
    @SerializedName("city_id") var cityId: String?="",
    @SerializedName("dist_id") var distId: String?="",
    @SerializedName("address") var address: String="",
    @SerializedName("is_default") var default: String="0",
) :Parcelable{
    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel format. CREATOR reads the strings back by position, so adding,
     * removing or reordering a property needs the same change here and in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(phone)
        out.writeString(provName)
        out.writeString(cityName)
        out.writeString(distName)
        out.writeString(provId)
        out.writeString(cityId)
        out.writeString(distId)
        out.writeString(address)
        out.writeString(default)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MineAddress> {
            override fun createFromParcel(parcel: Parcel): MineAddress {
                // The eleven reads fill the constructor parameters in order. For example, the
                // seventh read fills provId because provId was the seventh string written.
                return MineAddress(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MineAddress?> {
                return arrayOfNulls(size)
            }
        }
    }
}
