/*
 * A parcelable album folder that holds a position, a title, a checked flag and a growable list of
 * pictures that addPicture appends to. Parcel writing and the Parcel constructor must handle the
 * fields in the same order.
 */
package com.ralrevel.common_eval_sdk.album2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AlbumFolder implements Parcelable {

    public int position;
    public String title;
    public ArrayList<AlbumPicture> pictures = new ArrayList<>();
    public boolean checked;

    public AlbumFolder() {
    }

    public final void addPicture(AlbumPicture picture) {
        pictures.add(picture);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes position, title, pictures, then checked; the Parcel constructor reads them back
        // in exactly this order.
        dest.writeInt(this.position);
        dest.writeString(this.title);
        dest.writeList(this.pictures);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public AlbumFolder(Parcel in) {
        this.position = in.readInt();
        this.title = in.readString();
        this.pictures = new ArrayList<AlbumPicture>();
        // Recreates each element with AlbumPicture's class loader so the parcelled pictures come
        // back as AlbumPicture objects.
        in.readList(this.pictures, AlbumPicture.class.getClassLoader());
        this.checked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AlbumFolder> CREATOR = new Parcelable.Creator<AlbumFolder>() {
        @Override
        public AlbumFolder createFromParcel(Parcel source) {
            return new AlbumFolder(source);
        }

        @Override
        public AlbumFolder[] newArray(int size) {
            return new AlbumFolder[size];
        }
    };
}
