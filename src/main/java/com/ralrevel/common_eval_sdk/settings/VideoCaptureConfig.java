/*
 * Video recording settings that can travel between Android components as a Parcel. The no-argument
 * constructor keeps the field defaults. The two-int constructor takes size and bit rate from
 * lookup tables, scales the frame-rate bounds and turns capture on. The Parcel constructor
 * restores each field in the order writeToParcel wrote it.
 */
package com.ralrevel.common_eval_sdk.settings;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrevel.common_eval_sdk.enums.Ordinals;
import com.ralrevel.common_eval_sdk.lookup.Lookups;

public final class VideoCaptureConfig implements Parcelable {
    public int videoWidth = 1280;
    public int videoHeight = 720;
    public int bitRate = 5000000;
    public int minFps = -1;
    public int maxFps = -1;
    public int maxFileSize = -1;
    public boolean enabled = false;
    public int timeout = -1;
    public boolean stabilize = true;
    public int quality = 2;
    public int rotation = 0;
    public int frameRate = 3;
    public int mode = 1;
    public int retryCount = 2;

    /**
     * Creator required by Parcelable; it rebuilds each instance through the Parcel constructor.
     */
    public static final Parcelable.Creator<VideoCaptureConfig> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new VideoCaptureConfig(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new VideoCaptureConfig[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // This order is the wire format. The two booleans are written as bytes right after
        // maxFileSize and before timeout, unlike the declaration order, so any change must be
        // mirrored in the Parcel constructor.
        parcel.writeInt(this.videoWidth);
        parcel.writeInt(this.videoHeight);
        parcel.writeInt(this.bitRate);
        parcel.writeInt(this.minFps);
        parcel.writeInt(this.maxFps);
        parcel.writeInt(this.maxFileSize);
        parcel.writeByte((byte)(this.enabled ? 1 : 0));
        parcel.writeByte((byte)(this.stabilize ? 1 : 0));
        parcel.writeInt(this.timeout);
        parcel.writeInt(this.quality);
        parcel.writeInt(this.rotation);
        parcel.writeInt(this.frameRate);
        parcel.writeInt(this.mode);
        parcel.writeInt(this.retryCount);
    }

    public VideoCaptureConfig(Parcel parcel) {
        // Field initializers run first and are then overwritten, so a parcel from writeToParcel
        // restores the sender's values.
        this.videoWidth = parcel.readInt();
        this.videoHeight = parcel.readInt();
        this.bitRate = parcel.readInt();
        this.minFps = parcel.readInt();
        this.maxFps = parcel.readInt();
        this.maxFileSize = parcel.readInt();
        boolean flag;
        // Any nonzero byte reads as true, which matches the 1 or 0 that was written.
        if (parcel.readByte() != 0) {
            flag = true;
        } else {
            flag = false;
        }

        this.enabled = flag;
        if (parcel.readByte() != 0) {
            flag = true;
        } else {
            flag = false;
        }

        this.stabilize = flag;
        this.timeout = parcel.readInt();
        this.quality = parcel.readInt();
        this.rotation = parcel.readInt();
        this.frameRate = parcel.readInt();
        this.mode = parcel.readInt();
        this.retryCount = parcel.readInt();
    }

    public VideoCaptureConfig(int minFps, int maxFps) {
        this.videoWidth = Lookups.getVideoWidth(7);
        this.videoHeight = Lookups.getVideoHeight(7);
        // Starts at the maximum bit rate, which remains when the ordinal is none of 0, 1 or 2.
        int bitRate = Lookups.getMaxBitrate(7);
        // the bit rate is picked by the ordinal of the selected level
        int ordinal = Ordinals.ordinal(2);
        // Ordinal 0 selects the minimum bit rate, 1 the target, and 2 the maximum.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    bitRate = Lookups.getMaxBitrate(7);
                }
            } else {
                bitRate = Lookups.getTargetBitrate(7);
            }
        } else {
            bitRate = Lookups.getMinBitrate(7);
        }

        this.bitRate = bitRate;
        // Scales both bounds by 1000, e.g. 15 and 30 become 15000 and 30000; inputs above 2147483
        // overflow int.
        this.minFps = minFps * 1000;
        this.maxFps = maxFps * 1000;
        this.maxFileSize = 31457280;
        // Unlike the default constructor, this one enables capture; timeout, quality, rotation,
        // frameRate, mode and retryCount keep their initializer values.
        this.enabled = true;
        this.stabilize = true;
    }

    /**
     * Keeps every initializer default: 1280 by 720 at 5000000, -1 for each unset limit, and
     * capture disabled.
     */
    public VideoCaptureConfig() {
    }
}
