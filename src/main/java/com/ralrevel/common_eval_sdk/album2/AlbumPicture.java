/*
 * A parcelable picture record with an id, name, file path, date added, bucket id and checked flag.
 * Natural ordering sorts pictures newest first by dateAdded. Equality and hashing depend only on
 * the path, so two records for the same file match in sets and lists even if other fields differ.
 * Parcel writing and reading must keep the same field order.
 */
package com.ralrevel.common_eval_sdk.album2;

import android.os.Parcel;
import android.os.Parcelable;

public final class AlbumPicture implements Parcelable, Comparable<AlbumPicture> {

    public int pictureId;

    public String name;

    public String path;

    public long dateAdded;

    public long bucketId;

    public boolean checked;

    @Override
    public int compareTo(AlbumPicture o) {
        // Subtracts this from the other, so the order is descending. For example, this.dateAdded
        // 100 against o.dateAdded 200 gives 100, which is positive, so this sorts after the newer
        // picture. The long difference is clamped to plus or minus Integer.MAX_VALUE before the
        // narrowing cast.
        long result = o.dateAdded - this.dateAdded;
        if (result > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        } else if (result < -Integer.MAX_VALUE) {
            return -Integer.MAX_VALUE;
        }
        return (int) result;
    }

    @Override
    public boolean equals(Object o) {
        AlbumPicture picture = (AlbumPicture) o;
        // Matches on path alone, consistent with hashCode below.
        return path.equals(picture.path);
    }

    @Override
    public int hashCode() {
        // A null path hashes to 0.
        return path != null ? path.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PhotoAlbumPicture{");
        builder.append("id=").append(pictureId);
        builder.append(", name='").append(name).append('\'');
        builder.append(", isChecked=").append(checked);
        builder.append('}');
        return builder.toString();
    }

    public AlbumPicture() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is id, path, name, date, checked, bucket, and the Parcel constructor
        // must read in the same order.
        dest.writeInt(this.pictureId);
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeLong(this.dateAdded);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeLong(this.bucketId);
    }

    public AlbumPicture(Parcel in) {
        this.pictureId = in.readInt();
        this.path = in.readString();
        this.name = in.readString();
        this.dateAdded = in.readLong();
        this.checked = in.readByte() != 0;
        this.bucketId = in.readLong();
    }

    public static final Creator<AlbumPicture> CREATOR = new Creator<AlbumPicture>() {
        @Override
        public AlbumPicture createFromParcel(Parcel source) {
            return new AlbumPicture(source);
        }

        @Override
        public AlbumPicture[] newArray(int size) {
            return new AlbumPicture[size];
        }
    };
}
