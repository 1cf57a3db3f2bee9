/*
 * Data for one upload unit: its type, display name, size, optional payload object, key, picture
 * type and owning order. Every field except status and percent is final. Those two have setters so
 * the same instance can be updated in place as an upload progresses and be seen by anyone holding
 * a reference. Only name and size are required; the second constructor fills defaults from a bit
 * mask and delegates to the first.
 */
package com.ralrevel.common_eval_sdk.packages.upload.uploader;

import com.ralrevel.common_eval_sdk.model.OrderBean;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadItem {

  private final IUploadItemKey key;
  private final String name;
  private final OrderBean orderInfo;
  /**
   * Mutable through setPercent; its range is not checked here.
   */
  private int percent;
  private final String picType;
  private final int type;
  /**
   * Mutable through setStatus; this class gives no meaning to its values.
   */
  private int status;
  private final String size;
  private final Object obj;

  public final IUploadItemKey getKey() {
    return this.key;
  }

  public final String getName() {
    return this.name;
  }

  public final Object getObj() {
    return this.obj;
  }

  public final OrderBean getOrderInfo() {
    return this.orderInfo;
  }

  public final int getPercent() {
    return percent;
  }
  public final void setPercent(int percent){
    this.percent = percent;
  }

  public final String getPicType() {
    return this.picType;
  }

  public final String getSize() {
    return this.size;
  }

  public final int getStatus() {
    return status;
  }
  public final void setStatus(int status){
    this.status = status;
  }

  public final int getType() {
    return this.type;
  }

  /**
   * Throws if name or size is null; obj, key, picType and orderInfo are stored as given and may be
   * null.
   */
  public UploadItem(int type,String name,int status,int percent,String size,  Object obj,
                    IUploadItemKey key,String picType,OrderBean orderInfo) {
    super();
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(size, "size");
    this.type = type;
    this.name = name;
    this.status = status;
    this.percent = percent;
    this.size = size;
    this.obj = obj;
    this.key = key;
    this.picType = picType;
    this.orderInfo = orderInfo;
  }

  // Default-argument constructor: each set bit in defaultsMask replaces that argument with its default
  public UploadItem(int type, String name, int status, int percent, String size, Object obj,
                    IUploadItemKey key, String picType, OrderBean orderInfo, int defaultsMask,
                    DefaultConstructorMarker marker) {
    // Bits 1 and 2 are never tested, so type and name always pass through unchanged. For example,
    // a mask of 0x18 sets bits 8 and 0x10, giving percent 0 and an empty size while the other
    // arguments are kept.
    this(type, name, (defaultsMask & 4) != 0 ? 0 : status, (defaultsMask & 8) != 0 ? 0 : percent,
        (defaultsMask & 0x10) != 0 ? "" : size, (defaultsMask & 0x20) != 0 ? null : obj,
        (defaultsMask & 0x40) != 0 ? null : key, (defaultsMask & 0x80) != 0 ? "" : picType,
        (defaultsMask & 0x100) != 0 ? null : orderInfo);
  }
}
