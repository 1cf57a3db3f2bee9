/*
 * Describes one media-store picture or video and derives its content uri from the id and MIME
 * type. Items are built from a cursor row by valueOf or restored from a Parcel. They compare equal
 * by id alone, so sets of selected items stay consistent whichever way an item was made.
 */
package com.ralrevel.matisse.internal.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.ralrevel.matisse.MimeType;

/**
 * One picture or video of the media store.
 */
public class Item implements Parcelable {
    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final String path;
    public final long size;
    public final long duration;

    public Item(long id, String mimeType, String path, long size, long duration) {
        this.id = id;
        this.mimeType = mimeType;
        this.path = path;
        this.size = size;
        this.duration = duration;
        // Video types get the video collection uri; every other type, including null, gets the
        // image one. For example, id 42 with "video/mp4" becomes the video content uri with 42
        // appended.
        Uri base = MimeType.isVideo(mimeType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        this.uri = ContentUris.withAppendedId(base, id);
    }

    /**
     * Reads the id, MIME type, data path and size columns of the cursor's current row; duration is
     * always 0 here. A missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
     */
    public static Item valueOf(Cursor c) {
        return new Item(c.getLong(c.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)),
                c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)),
                c.getString(c.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)),
                c.getLong(c.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)), 0);
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isImage() {
        return MimeType.isImage(mimeType);
    }

    public boolean isVideo() {
        return MimeType.isVideo(mimeType);
    }

    @Override
    public boolean equals(Object o) {
        // Only the id counts, so the same media row read twice is one item even if other fields
        // differ. hashCode uses the same id so hash sets stay correct.
        return o instanceof Item && ((Item) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five fields in constructor order, and CREATOR reads them back in that order. The
        // uri is not parcelled; the constructor rebuilds it on the way back.
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeString(path);
        dest.writeLong(size);
        dest.writeLong(duration);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            return new Item(in.readLong(), in.readString(), in.readString(), in.readLong(), in.readLong());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
