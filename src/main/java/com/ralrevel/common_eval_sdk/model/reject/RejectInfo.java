/*
 * Holds a rejection's comments, reason, reason image and sample as final fields and presents them
 * as an entry in TakePicAdapter's IPicBean list.
 */
package com.ralrevel.common_eval_sdk.model.reject;

import com.ralrevel.common_eval_sdk.model.take_pic.PicCategory;
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicAdapter;

public final class RejectInfo implements TakePicAdapter.IPicBean {
   private final String comments;
   private final String reason;
   private final String reasonImg;
   private final PicCategory.Sample sample;

   /**
    * No argument is checked for null, so any of the fields may be null.
    */
   public RejectInfo(String comments, String reason, String reasonImg, PicCategory.Sample sample) {
      this.comments = comments;
      this.reason = reason;
      this.reasonImg = reasonImg;
      this.sample = sample;
   }

   public final String getComments() {
      return this.comments;
   }

   public final String getReason() {
      return this.reason;
   }

   public final String getReasonImg() {
      return this.reasonImg;
   }

   public final PicCategory.Sample getSample() {
      return this.sample;
   }

   @Override
   public int getItemViewType() {
      // View type 2 and span 2, the same pair PicRemark reports.
      return 2;
   }

   @Override
   public int getSpanSize() {
      return 2;
   }
}
