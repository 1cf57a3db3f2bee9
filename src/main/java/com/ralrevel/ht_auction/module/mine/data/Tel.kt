/*
 * Describes one contact entry and lets it pass through a Parcel, written and read field by field
 * in a fixed order.
 */
package com.ralrevel.ht_auction.module.mine.data

import android.os.Parcel
import android.os.Parcelable

data class Tel(
    var key: String = "",
    var icon: String = "",
    var value: String = "",
    var desc: String = ""
): Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes key, icon, value, desc; createFromParcel must read in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(icon)
        out.writeString(value)
        out.writeString(desc)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Tel> {
            // Null strings read back become empty strings.
            override fun createFromParcel(parcel: Parcel) =
                Tel(parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "", parcel.readString() ?: "")

            override fun newArray(size: Int): Array<Tel?> = arrayOfNulls(size)
        }
    }
}
