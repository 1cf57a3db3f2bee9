/*
 * Holds eleven string fields and four boolean flags, and lets an instance be passed between
 * Android components as a Parcelable or copied with clone. writeToParcel and the Parcel
 * constructor form a pair: both handle the eleven strings in one fixed order, then the four flags
 * as single bytes, and CREATOR is how Android rebuilds an instance from that stream. Any field
 * added or reordered must change both methods the same way.
 */
package com.privetor.customcamera;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class CarPhotoInfo implements Parcelable, Cloneable {
    /**
     * The only field with a non-default start value, so an instance from the no-argument
     * constructor reports can_modified as true, unlike the other three flags.
     */
    private boolean can_modified = true;
    private String id;
    private String name;
    private String comments;
    private String guide_image;
    private String path;
    private String save_dir;
    private String tips;
    private String simple_img;
    private String simple_text;
    private String simple_posture;
    private String simple_angle;
    /**
     * These three flags are public, so they can be read or set directly as well as through their
     * accessors; both routes touch the same field.
     */
    public boolean allow_local;
    public boolean optional;
    public boolean not_compress;

    /**
     * Android looks up this static CREATOR to unparcel the class; createFromParcel defers to the
     * Parcel constructor, and newArray returns an array of the requested size whose slots are all
     * null.
     */
    public static final Creator<CarPhotoInfo> CREATOR = new Creator<CarPhotoInfo>() {
        @Override
        public CarPhotoInfo createFromParcel(Parcel in) {
            return new CarPhotoInfo(in);
        }

        @Override
        public CarPhotoInfo[] newArray(int size) {
            return new CarPhotoInfo[size];
        }
    };

    @Override
    public String toString() {
        // Every string except id is wrapped in single quotes; a null field prints as null.
        return "CarPhotoInfo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", comments='" + comments + '\'' +
                ", guide_image='" + guide_image + '\'' +
                ", path='" + path + '\'' +
                ", save_dir='" + save_dir + '\'' +
                ", tips='" + tips + '\'' +
                ", simple_img='" + simple_img + '\'' +
                ", simple_text='" + simple_text + '\'' +
                ", simple_posture='" + simple_posture + '\'' +
                ", simple_angle='" + simple_angle + '\'' +
                ", allow_local=" + allow_local +
                ", optional=" + optional +
                ", not_compress=" + not_compress +
                ", can_modified=" + can_modified +
                '}';
    }

    /**
     * Must read in exactly the order writeToParcel writes, because a Parcel has no field names;
     * swapping two reads would silently put one field's value into another.
     */
    public CarPhotoInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        comments = in.readString();
        guide_image = in.readString();
        path = in.readString();
        save_dir = in.readString();
        tips = in.readString();
        simple_img = in.readString();
        simple_text = in.readString();
        simple_posture = in.readString();
        simple_angle = in.readString();
        // Any nonzero byte counts as true, so the 1 or 0 written by writeToParcel comes back as
        // the original boolean.
        allow_local = in.readByte() != 0;
        optional = in.readByte() != 0;
        not_compress = in.readByte() != 0;
        can_modified = in.readByte() != 0;
    }

    /**
     * Leaves every string null and allow_local, optional and not_compress false.
     */
    public CarPhotoInfo() {
    }

    /**
     * Object.clone makes a shallow copy; the strings are shared, but since String is immutable, a
     * setter on the copy does not change the original. The result is null only if the copy throws,
     * after the stack trace is printed.
     */
    @Override
    public CarPhotoInfo clone() {
        CarPhotoInfo o = null;
        try {
            o = (CarPhotoInfo) super.clone();
        } catch (ClassCastException | CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no file descriptors.
        return 0;
    }

    public String getComments() {
        return comments;
    }

    public String getGuide_image() {
        return guide_image;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getSave_dir() {
        return save_dir;
    }

    public String getSimple_angle() {
        return simple_angle;
    }

    public String getSimple_img() {
        return simple_img;
    }

    public String getSimple_posture() {
        return simple_posture;
    }

    public String getSimple_text() {
        return simple_text;
    }

    public String getTips() {
        return tips;
    }


    public boolean isAllow_local() {
        return allow_local;
    }

    public boolean isCan_modified() {
        return can_modified;
    }

    public boolean isNot_compress() {
        return not_compress;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setAllow_local(boolean allow_local) {
        this.allow_local = allow_local;
    }

    public void setCan_modified(boolean can_modified) {
        this.can_modified = can_modified;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setGuide_image(String guide_image) {
        this.guide_image = guide_image;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNot_compress(boolean not_compress) {
        this.not_compress = not_compress;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSave_dir(String save_dir) {
        this.save_dir = save_dir;
    }

    public void setSimple_angle(String simple_angle) {
        this.simple_angle = simple_angle;
    }

    public void setSimple_img(String simple_img) {
        this.simple_img = simple_img;
    }

    public void setSimple_posture(String simple_posture) {
        this.simple_posture = simple_posture;
    }

    public void setSimple_text(String simple_text) {
        this.simple_text = simple_text;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }


    /**
     * Writes the eleven strings, then one byte per flag in the order allow_local, optional,
     * not_compress, can_modified; for example true, false, false, true becomes 1, 0, 0, 1. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(comments);
        dest.writeString(guide_image);
        dest.writeString(path);
        dest.writeString(save_dir);
        dest.writeString(tips);
        dest.writeString(simple_img);
        dest.writeString(simple_text);
        dest.writeString(simple_posture);
        dest.writeString(simple_angle);
        dest.writeByte((byte) (allow_local ? 1 : 0));
        dest.writeByte((byte) (optional ? 1 : 0));
        dest.writeByte((byte) (not_compress ? 1 : 0));
        dest.writeByte((byte) (can_modified ? 1 : 0));
    }


}
