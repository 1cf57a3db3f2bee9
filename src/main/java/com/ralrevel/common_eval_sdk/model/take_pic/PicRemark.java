/*
 * A mutable remark item for the picture list. The remark may be null and can be replaced through
 * setRemark.
 */
package com.ralrevel.common_eval_sdk.model.take_pic;

import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PicRemark implements TakePicAdapter.IPicBean {
   private String remark;

   public PicRemark() {
      // Mask 1 selects the default, so the remark starts as null.
      this(null, 1, null);
   }

   public PicRemark(String remark) {
      this.remark = remark;
   }

   // Default-argument constructor: bit 0 of mask means remark is omitted.
   public PicRemark(String remark, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : remark);
   }

   public final String getRemark() {
      return this.remark;
   }

   public final void setRemark(String remark) {
      this.remark = remark;
   }

   @Override
   public int getItemViewType() {
      return 2;
   }

   @Override
   public int getSpanSize() {
      return 2;
   }
}
