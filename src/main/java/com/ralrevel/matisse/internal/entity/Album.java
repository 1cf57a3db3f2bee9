/*
 * Holds one media-store folder's id, name and item count, and travels between screens as a
 * Parcelable. The all-media album is built by all() and recognised by isAll().
 */
package com.ralrevel.matisse.internal.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A folder of the media store; id "-1" stands for all media.
 */
public class Album implements Parcelable {
    public static final String ALBUM_ID_ALL = "-1";
    public final String id;
    public final String displayName;
    public final long count;

    public Album(String id, String displayName, long count) {
        this.id = id;
        this.displayName = displayName;
        this.count = count;
    }

    /**
     * The all-media album carries count 0; no count is computed here.
     */
    public static Album all() {
        return new Album(ALBUM_ID_ALL, "所有图片", 0);
    }

    /**
     * Calling equals on the constant means a null id gives false rather than an exception.
     */
    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in the order id, name, count, and CREATOR reads them back in that same
     * order. Changing one side alone would mix the values up.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(displayName);
        dest.writeLong(count);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in.readString(), in.readString(), in.readLong());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
