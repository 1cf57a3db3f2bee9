/*
 * Holds the user identity, access token and dev flag handed to SDK setup, and carries them across
 * Android Parcel boundaries. Values are set on Builder and frozen by build(); writeToParcel and
 * the Parcel constructor must handle the six fields in the same order, and CREATOR is what the
 * platform calls to rebuild instances.
 */
package com.ralrevel.common_eval_sdk.init;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


public final class AuctionParams implements Parcelable {
  private final String accessToken;
  /**
   * Nullable: null means the flag was never set, and AuctionSdk.init treats that as false.
   */
  private final Boolean dev;
  private final String userAvatar;

  private final String userId;

  private final String userName;

  private final String userTel;

  public static final CREATOR CREATOR = new CREATOR(null);

  /**
   * Stores the arguments as given with no null checks, so any field left unset on the Builder
   * stays null.
   */
  private AuctionParams(String userName, String userId, String userAvatar, String userTel,
      String accessToken, Boolean dev) {
    this.userName = userName;
    this.userId = userId;
    this.userAvatar = userAvatar;
    this.userTel = userTel;
    this.accessToken = accessToken;
    this.dev = dev;
  }

  /**
   * The marker argument is ignored; this only makes the private constructor reachable from outside
   * the class.
   */
  public AuctionParams(String userName, String userId, String userAvatar, String userTel,
      String accessToken, Boolean dev, DefaultConstructorMarker marker) {
    this(userName, userId, userAvatar, userTel, accessToken, dev);
  }

  public final String getAccessToken() {
    return accessToken;
  }

  public final Boolean getDev() {
    return dev;
  }

  public final String getUserAvatar() {
    return userAvatar;
  }

  public final String getUserId() {
    return userId;
  }

  public final String getUserName() {
    return userName;
  }

  public final String getUserTel() {
    return userTel;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Reads the five strings in the order writeToParcel wrote them (name, id, avatar, tel, token),
   * then the dev value; reordering either side silently swaps fields.
   */
  public AuctionParams(Parcel parcel) {
    this(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), readDev(parcel));
  }

  private static final Boolean readDev(Parcel parcel) {
    // Yields null both when null was written and for any non-Boolean value, so a missing flag
    // comes back as null rather than false.
    Object val = parcel.readValue(boolean.class.getClassLoader());
    return val instanceof Boolean ? (Boolean)val : null;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(this.userName);
    parcel.writeString(this.userId);
    parcel.writeString(this.userAvatar);
    parcel.writeString(this.userTel);
    parcel.writeString(this.accessToken);
    // writeValue is used instead of a primitive write so that a null dev flag survives the round
    // trip.
    parcel.writeValue(this.dev);
  }

  public static final class CREATOR implements Parcelable.Creator<AuctionParams> {
    private CREATOR() {}

    public CREATOR(DefaultConstructorMarker marker) {
      this();
    }

    public AuctionParams createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new AuctionParams(parcel);
    }

    public AuctionParams[] newArray(int size) {
      return new AuctionParams[size];
    }
  }

  /**
   * Every field starts null and build() does no validation, so an unset field reaches
   * AuctionParams as null.
   */
  public static final class Builder {
    private String accessToken;
    private Boolean dev;
    private String userAvatar;
    private String userId;
    private String userName;
    private String userTel;

    public final AuctionParams build() {
      return new AuctionParams(this.userName, this.userId, this.userAvatar, this.userTel, this.accessToken, this.dev);
    }

    public final Builder isDev(boolean isDev) {
      this.dev = isDev;
      return this;
    }

    public final Builder setAccessToken(String accessToken) {
      // Each setter rejects null at call time through Intrinsics, so a null string field can only
      // come from skipping its setter.
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      this.accessToken = accessToken;
      return this;
    }

    public final Builder setUserAvatar(String userAvatar) {
      Intrinsics.checkNotNullParameter(userAvatar, "userAvatar");
      this.userAvatar = userAvatar;
      return this;
    }

    public final Builder setUserId(String userId) {
      Intrinsics.checkNotNullParameter(userId, "userId");
      this.userId = userId;
      return this;
    }

    public final Builder setUserName(String userName) {
      Intrinsics.checkNotNullParameter(userName, "userName");
      this.userName = userName;
      return this;
    }

    public final Builder setUserTel(String userTel) {
      Intrinsics.checkNotNullParameter(userTel, "userTel");
      this.userTel = userTel;
      return this;
    }
  }
}
